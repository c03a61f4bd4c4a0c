/*
 * The entry screen lets the user play as a guest or log in with Facebook. Either way it stores a
 * display name and a picture URL in "pref", logs the login method to Answers and opens the home
 * screen. For Facebook, the login callback grants a one-time chip bonus and requests the profile.
 * The profile callback then saves the name and picture and starts the home screen. onCreate also
 * preloads the home sound and asks for an interstitial and a rewarded video.
 */
package com.tormerex.carribanpoker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RewardedVideoRequester;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.tormerex.carribanpoker.view.LoginView;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.utils.Attributes;
import com.sromku.simple.fb.utils.PictureAttributes;

import java.util.List;

public class LoginScreen extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks {
    private LoginView mainLayout;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    /**
     * onClick acts only on ID_LOGINOFFLINE and ID_LOGINWITHFB; the other ids fall through the
     * switch with no effect.
     */
    public static final int ID_LOGINWITHFB = 1;
    public static final int ID_LOGINWITHGM = 2;
    public static final int ID_LOGINASGUEST = 3;
    public static final int ID_LOGINOFFLINE = 5;
    public static final int ID_LANGUAGE = 6;
    public static final int ID_PRACTICE = 7;
    private Spinner spnr;
    private long mLastClickTime;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();
        mainLayout = new LoginView(this);
        // The views are built 2000 ms after create, so taps before then have nothing to hit.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                mainLayout.initViews();
            }
        }, 2000);
        setContentView(mainLayout);

        SoundHelper.getInstance().init(this);
        SoundHelper.getInstance().loadHomeSound();

        // Both ad requests are made once per create, and their results go to requestCallback and
        // requestCallbackRewarded.
        InterstitialRequester.create(requestCallback).request(activity);
        RewardedVideoRequester
                .create(requestCallbackRewarded)
                .request(activity);

    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the one-second debounce check, so taps that are dropped
        // still make a sound.
        SoundHelper.getInstance().playButtonClick();
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case ID_LOGINOFFLINE:
                if (Utilities.isOnline(this)) {
                    // When online, any Facebook session is logged out first; the logout is not
                    // awaited before the guest profile is written.
                    mSimpleFacebook.logout(onLogoutListener);
                }


                // The stored profile is replaced with the name "Guest" and an empty image URL,
                // which the rest of the app reads from "pref".
                prefEditor.putString("username", "Guest");
                prefEditor.putString("imgurl", "");
                prefEditor.commit();
                Answers.getInstance().logLogin(
                        new LoginEvent()
                                .putMethod("guest"));
                Intent loginintent = new Intent(LoginScreen.this,
                        HomeScreen.class);
                startActivity(loginintent);
                break;
            case ID_LOGINWITHFB:
                if (!Utilities.isOnline(this)) {
                    showToast("No Internet Available");
                } else {
                    // Login goes through mSimpleFacebook; the result arrives in onLoginListener
                    // below.
                    mSimpleFacebook.login(onLoginListener);
                }
                break;
        }

    }

    OnLoginListener onLoginListener = new OnLoginListener() {
        @Override
        public void onFail(String reason) {
        }

        @Override
        public void onException(Throwable throwable) {
        }

        @Override
        public void onLogin(String accessToken, List<Permission> acceptedPermissions,
                            List<Permission> declinedPermissions) {
            PictureAttributes pictureAttributes = Attributes
                    .createPictureAttributes();
            // Asks for a 200x200 square profile picture.
            pictureAttributes.setHeight(200);
            pictureAttributes.setWidth(200);
            pictureAttributes.setType(PictureAttributes.PictureType.SQUARE);

            // initialize the profile properties you would like to get based on
            // given permissions
            Profile.Properties properties = new Profile.Properties.Builder()
                    .add(Profile.Properties.NAME)
                    .add(Profile.Properties.EMAIL)
                    .add(Profile.Properties.PICTURE, pictureAttributes).build();
            // firstfblogin defaults to true. The first Facebook login adds 50000 to BALANCE and
            // clears the flag in the same commit, so a stored 6000 becomes 56000 and later logins
            // add nothing.
            if (apppref.getBoolean("firstfblogin", true)) {

                prefEditor.putBoolean("firstfblogin", false);
                prefEditor.putLong("BALANCE", apppref.getLong("BALANCE", 0) + 50000);
                prefEditor.commit();
            }
            // The home screen opens only if this profile request succeeds; on failure or exception
            // it is logged and the user stays here.
            mSimpleFacebook.getProfile(properties, onProfileListener);
        }

        @Override
        public void onCancel() {
        }
    };
    OnProfileListener onProfileListener = new OnProfileListener() {
        @Override
        public void onComplete(Profile profile) {
            // The name and picture URL saved here are the same keys the guest path writes.
            prefEditor.putString("username", profile.getName());
            prefEditor.putString("imgurl", profile.getPicture());
            prefEditor.commit();
            Answers.getInstance().logLogin(
                    new LoginEvent()
                            .putMethod("fb"));
            Intent loginintent = new Intent(LoginScreen.this,
                    HomeScreen.class);
            startActivity(loginintent);

        }

        @Override
        public void onFail(String reason) {
            Log.v("failed", reason);
        }

        @Override
        public void onException(Throwable throwable) {
            Log.v("exception", "" + throwable.getLocalizedMessage());
            throwable.printStackTrace();
        }
    };

    OnLogoutListener onLogoutListener = new OnLogoutListener() {
        @Override
        public void onLogout() {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

}
