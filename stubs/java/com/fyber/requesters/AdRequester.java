// Stand-in for the shared part of Fyber's requesters (see README): a request always finds an ad and
// answers on the main thread with an explicit Intent for StandInAdActivity.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;
import com.fyber.ads.StandInAdActivity;

abstract class AdRequester {

    private final RequestCallback callback;
    private final AdFormat format;

    AdRequester(RequestCallback callback, AdFormat format) {
        this.callback = callback;
        this.format = format;
    }

    public void request(Context context) {
        final Intent intent = new Intent(context, StandInAdActivity.class)
                .putExtra(StandInAdActivity.EXTRA_AD_FORMAT, format.name());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdAvailable(intent);
            }
        });
    }
}
