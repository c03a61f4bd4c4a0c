// Stand-in for Fyber's ad screen (see README): it shows nothing and closes at once, reporting the
// ad as watched to the end (ENGAGEMENT_STATUS = CLOSE_FINISHED).
package com.fyber.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class StandInAdActivity extends Activity {

    public static final String EXTRA_AD_FORMAT = "AD_FORMAT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Fyber", "stand-in ad " + getIntent().getStringExtra(EXTRA_AD_FORMAT) + " finished");
        setResult(RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
        finish();
    }
}
