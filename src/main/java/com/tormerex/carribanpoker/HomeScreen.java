/*
 * The home lobby screen shows the stored chip balance, the level and its progress, a page carousel
 * and a daily-bonus countdown, and sends each button tap to another screen. onCreate builds the
 * layout in code and opens the "pref" preferences. It then posts one setup run and onResume posts
 * another, so views are looked up only once the layout is attached. Those setup runs read the keys
 * BALANCE, CURRENLEVEL, LEVELPROGRESS and timetillend. The countdown runs on a background Timer
 * that posts each tick back to the UI thread. onPause and onStop cancel it, the next resume
 * restarts it from the stored end time, and onDestroy stops the Timer.
 */
package com.tormerex.carribanpoker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.tormerex.carribanpoker.adapter.CustomPagerAdapter;
import com.tormerex.carribanpoker.popup.AchievementActivity;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.FriendInviteScreen;
import com.tormerex.carribanpoker.popup.LoginBonusActivity;
import com.tormerex.carribanpoker.popup.ReroutePopUp;
import com.tormerex.carribanpoker.popup.RulesScreen;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.tormerex.carribanpoker.view.TextBoxMarker;
import com.tormerex.carribanpoker.view.ViewHomeScreen;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLoginListener;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeScreen extends BaseGameActivity implements View.OnClickListener {

    /**
     * Elapsed-realtime value of the last click that was accepted; onClick compares against it to
     * drop taps that come within 400 ms of each other.
     */
    private long mLastClickTime;
    private TextView totaldollars;
    private ViewFlipper viewfl;
    private ProgressBar progressbar;
    private ImageView store, left_arrow, right_arrow;
    private ViewHomeScreen mainLayout;
    int bonusval;
    /**
     * These ids are passed to findViewById in init and matched in onClick, so they have to equal
     * the ids the layout gives its views.
     */
    public static final int ID_STORE = 1;
    public static final int ID_SOUND = 3;
    public static final int ID_OPTIONS = 2;
    public static final int ID_BALANCE = 0;
    public static final int ID_COLLECT_BONUS = 6;
    public static final int ID_INVITE = 11;
    public static final int ID_LEADERBOARD = 12;
    public static final int ID_Rules = 15;
    public static final int ID_GIFT = 60;
    public static final int ID_RANK = 61;
    public static final int ID_PROGRESSBAR = 16;
    public static final int ID_PROGRESSBAR_TEXT = 17;
    public static final int ID_VIEWPAGER = 90;
    public static final int ID_SETTING = 57;
    public static final int ID_REQGIFT = 80;
    public static final int ID_ACHIEVEMENTS = 91;
    Random rnd = new Random();
    private TextBoxMarker progresstext, reqId;
    public SimpleFacebook mSimpleFacebook;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private boolean mSignedIn = false, leaderboard = false,
            achievement = false;


    Permission[] permissions = new Permission[]{
            Permission.USER_PHOTOS,
            Permission.EMAIL,
            Permission.PUBLISH_ACTION,
            Permission.USER_FRIENDS
    };

    /**
     * Created during field initialisation on the main thread, so runnables posted to it run on the
     * UI thread; TimerTask.run executes on the Timer's own thread and must not touch views
     * directly.
     */
    Handler bonusHandler = new Handler();
    TimerTask bonusTimerTask;
    /**
     * Number of one-second ticks since the current countdown began; timertaskBonus resets it to
     * zero.
     */
    int count = 0;
    /**
     * A single Timer is shared by every countdown task; only onDestroy cancels it, and once
     * cancelled it throws on any further schedule call.
     */
    Timer bonusTimer = new Timer();
    long tablevalueMIN, talevalueMax;
    TextBoxMarker bonusLabel;
    Calendar c;

    private ViewPager pager;
    private ViewPager carousel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mainLayout = new ViewHomeScreen(this);
        setContentView(mainLayout);

        // The reroute popup is started on every create and opens over this screen.
        Intent mIntent = new Intent(this, ReroutePopUp.class);
        startActivity(mIntent);


        // Mode 0 is MODE_PRIVATE; the same "pref" file is where the login screen stores the user
        // name, picture URL and balance.
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();

        // Posting waits until the view is attached, so initViews has built its children before
        // init looks them up by id.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
                showBalance();
                getprogress();
                dailyBonus();
            }
        });
        // googleplay integration
        apiClient = new GoogleApiClient.Builder(this).addApi(
                Games.API).addScope(Games.SCOPE_GAMES).build();
        // With zero automatic attempts, Games sign-in starts only when the leaderboard button
        // calls beginUserInitiatedSignIn.
        getGameHelper().setMaxAutoSignInAttempts(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sounds are reloaded on every resume because onStop releases all of them.
        SoundHelper.getInstance().init(this);
        SoundHelper.getInstance().loadHomeSound();
        SoundHelper.getInstance().playHomeSound();
        mSimpleFacebook = SimpleFacebook.getInstance(this);

        // On first launch this runs right after the runnable from onCreate, so init runs twice;
        // dailyBonus cancels any earlier task, so only one countdown ticks.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                init();
                showBalance();
                getprogress();
                dailyBonus();

            }
        });


    }


    /**
     * Only onSignInSucceeded connects this client, and showLeaderBoard decides between the
     * leaderboard and sign-in by its connection state.
     */
    public GoogleApiClient apiClient;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without a data intent are not passed to Facebook; the base game activity gets
        // every result, as a sign-in resolution often returns none.
        if (data != null) {
            // Exceptions from the Facebook handler are swallowed so that super.onActivityResult
            // still runs.
            try {
                mSimpleFacebook.onActivityResult(requestCode, resultCode, data);

            } catch (Exception e) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();

        // The countdown is cancelled here as well as in onPause; the next onResume starts a new
        // task.
        SoundHelper.getInstance().releaseAllSound();
        if (bonusTimerTask != null) {
            bonusTimerTask.cancel();
        }
    }

    private void getprogress() {
        // Any exception, such as views not found yet, is caught here; level and progress both
        // default to 0 when nothing is stored.
        try {
            int level = prefs.getInt("CURRENLEVEL", 0);
            progresstext.setText(level + "");
            int progress = prefs.getInt("LEVELPROGRESS", 0);
            progressbar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBalance() {
        if (totaldollars != null) {
            // In both posted runnables this runs after init, so its 6000 default is the value left
            // on screen when no balance is stored.
            long totdoll = prefs.getLong("BALANCE", 6000L);
            totaldollars.setText(totdoll + "");
        }
    }


    private void showLeaderBoard() {
        Log.e("api client", apiClient.isConnected() + "");
        // When connected, the leaderboard opens with request code 1 and the stored balance is
        // submitted if positive. Otherwise sign-in starts, and the user must tap again after it
        // succeeds.
        if (apiClient.isConnected()) {

            long score = prefs.getLong("BALANCE", 0);
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    getApiClient(), "LEADERBOARD_ID_PLACEHOLDER"), 1);

            if (score > 0) {
                Games.Leaderboards.submitScore(apiClient,
                        "LEADERBOARD_ID_PLACEHOLDER", score);
            }
        } else {
            beginUserInitiatedSignIn();
        }

    }

    public void addBalance(long bet) {
        // bet is added as given, so a negative value lowers the balance: with nothing stored and
        // bet -500, the result is 6000 - 500 = 5500. commit writes synchronously.
        long balance = prefs.getLong("BALANCE", 6000L) + bet;
        prefEditor.putLong("BALANCE", balance);
        prefEditor.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drawables are unbound before sounds are released and the Timer is stopped.
        Utilities.unbindDrawables(mainLayout);
        System.gc();
        SoundHelper.getInstance().releaseAllSound();
        bonusTimer.cancel();
    }


    private void init() {
        try {
            // The layout is the content view, so the activity's findViewById and
            // mainLayout.findViewById search the same tree.
            totaldollars = (TextView) findViewById(ID_BALANCE);
            store = (ImageView) findViewById(ID_STORE);
            progresstext = (TextBoxMarker) mainLayout.findViewById(ID_PROGRESSBAR_TEXT);
            progressbar = (ProgressBar) mainLayout.findViewById(ID_PROGRESSBAR);
            reqId = (TextBoxMarker) mainLayout.findViewById(ID_REQGIFT);
            bonusLabel = (TextBoxMarker) mainLayout.findViewById(ID_COLLECT_BONUS);


            pager = (ViewPager) mainLayout.findViewById(ID_VIEWPAGER);
            pager.setAdapter(new CustomPagerAdapter(this));

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Half the screen width, in whole quarters: 1080 px gives (1080/4)*2 = 540, and 1081
            // gives 540 as well. The negative margin makes neighbouring pages overlap the current
            // one.
            int pageMargin = (metrics.widthPixels / 4) * 2;
            pager.setPageMargin(-pageMargin);

            long totdoll = prefs.getLong("BALANCE", 0);
            totaldollars.setText(totdoll + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dailyBonus() {
        if (bonusTimerTask != null) {
            bonusTimerTask.cancel();
        }
        // timetillend holds an absolute epoch time in milliseconds; the default 0 is always in the
        // past, so the label shows "BONUS".
        long timeToComplete = prefs.getLong("timetillend", 0);
        long timeNow = Calendar.getInstance().getTimeInMillis();
        long timeDiff = timeToComplete - timeNow;
        if (timeDiff > 0) {
            timertaskBonus(timeDiff);
        } else {
            if (bonusLabel != null) {
                bonusLabel.setText("BONUS");
            }
        }
    }


    private void timertaskBonus(final long timeDiff) {
        // A cancelled TimerTask cannot be scheduled again, so every call creates a fresh task and
        // restarts count at zero.
        count = 0;
        bonusTimerTask = new TimerTask() {
            @Override
            public void run() {
                bonusHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        count++;
                        // Remaining time is worked out from the tick count, not the clock:
                        // timeDiff 3,725,500 ms gives 3725 s, and on the first tick 3724 s prints
                        // as "01:02:04".
                        int totalSeconds = (int) (timeDiff / 1000);
                        int remainingSeconds = totalSeconds - count;
                        if (remainingSeconds > 0) {
                            if (bonusLabel != null) {
                                bonusLabel.setText((getHours(remainingSeconds) < 10 ? "0" : "")
                                        + getHours(remainingSeconds) + ":"
                                        + getminutes(remainingSeconds) + ":"
                                        + getSeconds(remainingSeconds));
                            }
                        } else {
                            // At zero, timetillend is cleared so that later calls to dailyBonus
                            // show "BONUS" immediately.
                            bonusTimerTask.cancel();
                            prefEditor.putLong("timetillend", 0);
                            prefEditor.commit();
                            if (bonusLabel != null) {
                                bonusLabel.setText("BONUS");
                            }
                        }

                    }
                });

            }
        };
        // Fixed-delay schedule: the first tick comes after one second, then one follows each
        // second.
        bonusTimer.schedule(bonusTimerTask, 1000, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bonusTimerTask != null) {
            bonusTimerTask.cancel();
        }

    }


    @Override
    public void onClick(View v) {

        // Taps within 400 ms of the last accepted one are dropped before the click sound plays.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        SoundHelper.getInstance().playButtonClick();
        switch (v.getId()) {
            case ID_STORE:
                Intent in = new Intent(this, BuyScreen.class);
                startActivity(in);
                break;

            case ID_COLLECT_BONUS:
                // The bonus screen opens only while the label reads "BONUS"; during a countdown
                // the tap does nothing.
                if (bonusLabel.getText().toString().equals("BONUS")) {
                    Intent mIntent = new Intent(HomeScreen.this, LoginBonusActivity.class);
                    startActivity(mIntent);
                }
                break;
            case ID_INVITE:
                invite_Fb();
                break;
            case ID_LEADERBOARD:
                showLeaderBoard();
                break;

            case ID_Rules:
                in = new Intent(this, RulesScreen.class);
                startActivity(in);
                break;
            case ID_SETTING:
                Intent settingIntent = new Intent(HomeScreen.this, SettingScreen.class);
                startActivity(settingIntent);
                break;
            case ID_GIFT:
                // The gift button only shows a toast.
                Toast.makeText(this, "Feature unavailable", Toast.LENGTH_LONG).show();
                break;
            case ID_ACHIEVEMENTS:
                in = new Intent(HomeScreen.this, AchievementActivity.class);
                startActivity(in);
                break;
            default:
                break;
        }
    }

    private void invite_Fb() {
        Intent mIntent = new Intent(HomeScreen.this, FriendInviteScreen.class);
        startActivity(mIntent);
    }

    /**
     * Whole hours, not zero-padded; the caller adds a leading "0" below ten.
     */
    private long getHours(int val) {
        // Returns a long, so 90000 seconds gives 25.
        return val / 3600;
    }

    private String getminutes(int val) {
        // Minutes within the current hour, padded to two digits: 3724 s gives 62 % 60 = 2, shown
        // as "02".
        int min = (val / 60) % 60;
        String temp;
        if (min < 10) {
            temp = "0" + min;
        } else {
            temp = min + "";
        }
        return temp;
    }

    private String getSeconds(int val) {
        // Seconds within the minute, padded to two digits: 3724 % 60 = 4, shown as "04".
        int sec = val % 60;
        String temp;
        if (sec < 10) {
            temp = "0" + sec;
        } else {
            temp = sec + "";
        }
        return temp;
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    // To show dialogue
    private void showAchievement(String text, String achievementKey) {
        // The pref key achievementKey is set true and committed before the popup starts.
        Intent in = new Intent(this, Achievementpopup.class);
        in.putExtra("showtext", text);
        prefEditor.putBoolean(achievementKey, true);
        prefEditor.commit();
        startActivity(in);
    }

    @Override
    public void onSignInFailed() {
        mSignedIn = false;

    }

    @Override
    public void onSignInSucceeded() {
        Log.e("api sign in", mSignedIn + "");
        mSignedIn = true;
        // connect is asynchronous, so isConnected in showLeaderBoard can still be false if the
        // user taps again right away.
        apiClient.connect();

    }


    // -----------------------------------------------------------------------------
    // ------------------------------Facebook integration--------------------------
    // ----------------------------------------------------------------------------------------------------------------------


    public OnLoginListener onLoginListener = new OnLoginListener() {

        @Override
        public void onFail(String reason) {
        }

        @Override
        public void onException(Throwable throwable) {
        }

        @Override
        public void onLogin(String accessToken, List<Permission> acceptedPermissions,
                            List<Permission> declinedPermissions) {
        }

        @Override
        public void onCancel() {

        }

    };

}
