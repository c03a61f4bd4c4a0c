/*
 * Serves as a parent activity that keeps the player's chip balance in the "pref" preferences, adds
 * to it through Facebook invites and rewarded videos, and shows interstitial ads only when online,
 * when the "removeadd" flag is unset and when a minimum interval has passed. Ad requests go
 * through Fyber requesters whose callbacks cache the returned ad Intent. A later decideType or
 * playRewardVideo call launches that cached Intent with startActivityForResult, and
 * onActivityResult records the outcome, credits rewards and requests a fresh ad. onCreate must run
 * first because it opens the preferences and editor; onResume starts Fyber and fetches the
 * Facebook instance.
 */
package com.tormerex.carribanpoker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.tormerex.carribanpoker.util.Constants;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnFriendsListener;
import com.sromku.simple.fb.listeners.OnInviteListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.List;
import java.util.Random;

public class BaseActivity extends Activity {

    public SimpleFacebook mSimpleFacebook;

    /**
     * Request codes let onActivityResult tell which ad activity has returned.
     */
    protected static final int REWARDED_VIDEO_REQUEST_CODE = 5678;
    protected static final int INTERSTITIAL_REQUEST_CODE = 9012;
    protected boolean mSignedIn = false;
    public Toast mToast;
    Activity activity = this;
    Random rndm = new Random();

    public SharedPreferences apppref;
    public SharedPreferences.Editor prefEditor;

    public Intent interstitialIntent;
    private Intent rewardedVideoIntent;
    /**
     * Permissions handed to the Facebook configuration built in onCreate.
     */
    Permission[] permissions = new Permission[]{
            Permission.USER_PHOTOS,
            Permission.EMAIL,
            Permission.PUBLISH_ACTION,
            Permission.USER_FRIENDS
    };



    String TAG = "base activtity";


    ProgressDialog pd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE; the single editor made here is reused by addBalance.
        apppref = getSharedPreferences("pref", 0);
        prefEditor = apppref.edit();

        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId("YOUR_FACEBOOK_APP_ID")
                .setNamespace("YOUR_FACEBOOK_NAMESPACE")
                .setPermissions(permissions)
                .build();

        SimpleFacebook.setConfiguration(configuration);
    }

    /**
     * Requests an ad first if none is cached, so the ad is only shown on a later call after
     * requestCallback has stored its Intent.
     */
    public void decideType() {
        if (Utilities.isOnline(this)) {
            if (!apppref.getBoolean("removeadd",false)) {
                // an interstitial is shown at most once every two minutes
                long interval = Constants.AD_TIME_INTERVAL;
                // Positive only once more than the interval has passed since the stored time. For
                // example, with an interval of 120000 ms, a last appearance at 1000000 and now at
                // 1100000, the result is -20000 and nothing happens. With no stored time (0), it
                // is large and positive.
                long pastTime = System.currentTimeMillis() - (apppref.getLong("AD_LAST_APPEARANCE", 0) + interval);
                Log.e("ads", "outside");
                if (pastTime > 0) {
                    if (pastTime > 0) {
                        Log.e("ads", "inside");
                        if (interstitialIntent == null) {
                            Log.e("ads", "called");
                            InterstitialRequester.create(requestCallback).request(activity);
                        } else {
                            Log.e("ads", "shown");
                            startActivityForResult(interstitialIntent, INTERSTITIAL_REQUEST_CODE);
                        }
                    }
                }
            }
        }
    }

    protected void showToast(String message) {
        // Cancelling the previous toast keeps messages from queueing up behind each other.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, message, 2000);
        mToast.show();
    }





    /**
     * Works like decideType without the interval or remove-ads checks. When offline, it warns the
     * user instead.
     */
    public void playRewardVideo() {
        if (Utilities.isOnline(this)) {
            if (rewardedVideoIntent == null)
                RewardedVideoRequester.create(requestCallbackRewarded).request(this);
            else
                startActivityForResult(rewardedVideoIntent, REWARDED_VIDEO_REQUEST_CODE);
        } else {
            showToast("Check connection setting!!!");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Facebook results are forwarded first, and any exception from it is ignored so the ad
        // handling below still runs.
        try {
            mSimpleFacebook.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
        if (requestCode == INTERSTITIAL_REQUEST_CODE) {
            // The appearance time is stored whatever the result code, which restarts the interval
            // checked in decideType. The request then lets requestCallback replace or clear the
            // cached interstitial Intent.
            SharedPreferences.Editor ed = apppref.edit();
            ed.putLong("AD_LAST_APPEARANCE", System.currentTimeMillis());
            ed.commit();
            InterstitialRequester.create(requestCallback).request(activity);
        }
        // A rewarded video that did not return OK is used up too: it is dropped and a new one
        // requested.
        if (requestCode == REWARDED_VIDEO_REQUEST_CODE && resultCode != RESULT_OK) {
            rewardedVideoIntent = null;
            RewardedVideoRequester.create(requestCallbackRewarded).request(this);
        }
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case REWARDED_VIDEO_REQUEST_CODE:
                    // The engagement status decides the reward: only a finished video adds 300
                    // chips, while aborted or failed plays are just logged.
                    switch(data.getStringExtra("ENGAGEMENT_STATUS")) {
                        case "CLOSE_FINISHED":
                            addBalance(300);
                            showToast("Amount $300 added");
                            break;
                        case "CLOSE_ABORTED":
                            Log.d(TAG, "The video ad was dismissed because the user explicitly closed it");
                            break;
                        case "ERROR":
                            Log.d(TAG, "The video ad was dismissed error during playing");
                            break;
                    }
                    // A successful return leaves the old Intent cached until this new request's
                    // callback replaces or clears it.
                    RewardedVideoRequester.create(requestCallbackRewarded).request(this);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fyber is started on every resume with these credentials, before any requester in this
        // class is used.
        String AppId = "YOUR_FYBER_APP_ID", SecurityToken = "YOUR_FYBER_SECURITY_TOKEN";

        Fyber.with(AppId, activity).withSecurityToken(SecurityToken).start();
        // The instance is fetched on each resume for this activity and is then used by
        // onActivityResult.
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public OnPublishListener onPublishListener = new OnPublishListener() {

        @Override
        public void onComplete(String response) {
            Log.i("publish", "Published successfully. The new post id = " + response);
            Toast.makeText(BaseActivity.this, "Published on facebook acount", 3000).show();

        }
    };

    public OnInviteListener onInviteListener = new OnInviteListener() {
        @Override
        public void onComplete(List<String> invitedFriends, String requestId) {
            Log.i("share invite", "Invitation was sent to " +
                    invitedFriends.size() +
                    " users with request id " + requestId);
            // Each invited friend earns 500 chips; for example, three invites add 1500.
            addBalance(invitedFriends.size() * 500);
        }

        @Override
        public void onCancel() {
            Log.i("share invite", "Canceled the dialog");
        }

        @Override
        public void onException(Throwable throwable) {

        }

        @Override
        public void onFail(String s) {

        }
    };


    /**
     * Only logs friend-list results and never changes the balance.
     */
    OnFriendsListener onFriendsListener = new OnFriendsListener() {

        @Override
        public void onComplete(List<Profile> friends) {
            Log.v("Number of friends = ", " fr: " + friends.size());

        }

        @Override
        public void onException(Throwable throwable) {
            Log.v("except", "" + throwable.getMessage());

        }

        @Override
        public void onFail(String reason) {
            Log.v("fail", "" + reason);

        }
    };

    /**
     * Reads the stored balance, defaulting to 6000 when none exists, adds the amount and commits
     * it synchronously. For example, a first addBalance(300) stores 6300.
     */
    public void addBalance(long amount) {
        long balance = apppref.getLong("BALANCE", 6000);
        balance = balance + amount;
        prefEditor.putLong("BALANCE", balance);
        prefEditor.commit();
    }

    /**
     * Caches the interstitial Intent for decideType. It clears the Intent when no ad is available
     * or on error, so the next decideType call requests again instead of launching a stale Intent.
     */
    RequestCallback requestCallback = new RequestCallback() {

        @Override
        public void onAdAvailable(Intent intent) {
            interstitialIntent = intent;
            Log.e(TAG, "ad available");
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            interstitialIntent = null;
            Log.e(TAG, "No ad available");
        }

        @Override
        public void onRequestError(RequestError requestError) {
            interstitialIntent = null;
            Log.e(TAG, "Something went wrong with the request: "
                    + requestError.getDescription());
        }
    };

    /**
     * Does the same as requestCallback for rewarded videos, caching the Intent that
     * playRewardVideo launches.
     */
    RequestCallback requestCallbackRewarded = new RequestCallback() {
        @Override
        public void onAdAvailable(Intent intent) {
            rewardedVideoIntent = intent;
            Log.d(TAG, "Offers are available");
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            rewardedVideoIntent = null;
            Log.d(TAG, "No ad available");
        }

        @Override
        public void onRequestError(RequestError requestError) {
            rewardedVideoIntent = null;
            Log.d(TAG, "Something went wrong with the request: "
                    + requestError.getDescription());
        }
    };


}
