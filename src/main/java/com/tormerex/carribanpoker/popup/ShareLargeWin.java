/*
 * Shows a win popup that draws the stored SCORESHARE value over its artwork and offers a share
 * area and a skip area, all placed by scaling a 1024x768 layout to the view's size. Lifting a
 * finger in the share area starts a login through the inherited mSimpleFacebook when online, and
 * shows a toast otherwise. Lifting it in the skip area finishes the popup. On a successful login,
 * onLoginListener calls publishFeed, which logs an Answers event and publishes a post carrying the
 * score, and then the activity finishes.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;

import java.util.List;

public class ShareLargeWin extends BaseActivity {
    CustomView view;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new CustomView(this);
        view.setBackgroundResource(R.drawable.c_pop_up_cong);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();

        setContentView(view);
        // A single invalidate 300 ms after creation forces another onDraw, and each onDraw reads
        // SCORESHARE again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        }, 300);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utilities.unbindDrawables(view);
        // After the helper call, setBackgroundResource(0) removes the background drawable from the
        // view.
        view.setBackgroundResource(0);
        System.gc();
    }
    private class CustomView extends ImageView {
        private Paint textPaint;
        private Paint strokePaint;

        private int screenHeight, screenWidth;
        private RectF rectBtnFacebook, rectBtnSkip, rectText;


        public CustomView(Context context) {
            super(context);
            Typeface font = Typeface.createFromAsset(getAssets(), "BEBAS.ttf");
            int startTextColor = 0xFFFFFF00;
            int endTextColor = 0xFFFF6E02;

            float textSize = getResources().getDimensionPixelSize(R.dimen.textSize_credits_spins);
            textPaint = new Paint();
            textPaint.setTypeface(font);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The vertical gradient runs from y 0 to textSize in canvas coordinates and mirrors
            // beyond that, so its bands repeat down the view instead of being tied to the text's
            // position.
            textPaint.setShader(new LinearGradient(0, 0, 0, textSize,
                    startTextColor, endTextColor, Shader.TileMode.MIRROR));
            strokePaint = new Paint();
            strokePaint.setTypeface(font);
            strokePaint.setTextSize(textSize + 3);
            strokePaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // SCORESHARE defaults to 0, so the popup shows "0" until that key has been stored.
            drawRectText(prefs.getLong("SCORESHARE",0) + "",canvas, rectText);

        }

        private void drawRectText(String text, Canvas canvas, RectF rect) {
            int myWidth = (int) rect.width();
            // breakText counts how many leading characters fit in the rectangle's width, and start
            // centers a slice of that length. For example, 10 characters with 6 fitting gives
            // start 2, and characters 2 through 7 are drawn.
            int numOfChars = textPaint.breakText(text, true, myWidth, null);
            int start = (text.length() - numOfChars) / 2;
            // With CENTER alignment the slice is centered on the rectangle's middle, and the
            // baseline sits 5 px above its bottom edge.
            canvas.drawText(text, start,start + numOfChars,rect.centerX(),
                    rect.bottom - 5, textPaint);

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldW, int oldH) {
            screenHeight = h;
            screenWidth = w;

            // Button and text areas are laid out on a 1024x768 reference background
            rectBtnSkip = new RectF(767f / 1024f * screenWidth, 123f / 768f * screenHeight,
                    986f / 1024f * screenWidth, 244f / 768f * screenHeight);

            rectBtnFacebook = new RectF(380f / 1024f * screenWidth, 470f / 768f * screenHeight,
                    640f / 1024f * screenWidth, 578f / 768f * screenHeight);

            // At 1024x768 every factor is 1, so the text area is 462 px wide and centered at x
            // 536, and drawRectText puts the baseline at y 459.
            rectText = new RectF(305f / 1024f * screenWidth, 313f / 768f * screenHeight,
                    767f / 1024f * screenWidth, 464f / 768f * screenHeight);

            super.onSizeChanged(w, h, oldW, oldH);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final float x = event.getX();

            final float y = event.getY();
            // Returning true for every event keeps the gesture on this view so ACTION_UP reaches
            // the area checks.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    break;
                case MotionEvent.ACTION_UP:

                    // The skip area sits to the upper right and does not overlap the share area,
                    // so one lift triggers at most one of them.
                    if(rectBtnFacebook.contains(x, y)) {
                        if (Utilities.isOnline(ShareLargeWin.this)) {
                            mSimpleFacebook.login(onLoginListener);
                        }else{
                            Toast.makeText(ShareLargeWin.this, "Not Connected To Internet", 2000).show();
                        }
                    }

                    if (rectBtnSkip.contains(x, y)) {
                        finish();
                    }
                    break;
            }
            return true;
        }

    }

    public OnLoginListener onLoginListener = new OnLoginListener() {
        @Override
        public void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions) {
            // publishFeed starts before finish() is called. Cancel, failure and exception all
            // leave the popup open with no message.
            publishFeed();
            finish();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFail(String reason) {
        }

        @Override
        public void onException(Throwable throwable) {

        }
    };


    private void publishFeed() {
        // The level is logged as an int and the balance as a string built from the stored long,
        // and both default to 0 when their keys are absent.
        Answers.getInstance().logCustom(new CustomEvent("Score Large Shared")
                .putCustomAttribute("Current level",prefs.getInt("CURRENLEVEL",0))
                .putCustomAttribute("balance",prefs.getLong("BALANCE",0) + ""));

        // The message embeds the same SCORESHARE value that onDraw shows on screen.
        Feed feed = new Feed.Builder()
                .setMessage("I scored " + prefs.getLong("SCORESHARE",0))
                .setName("Carribean poker Casino")
                .setCaption("Carribean poker")
                .setDescription("Carribean poker multiple Casino Tables ")
                .setLink("https://play.google.com/store/apps/details?id=com.example.carribanpoker&hl=en")
                .addProperty("Stars", "200")
                .build();
        // onPublishListener tells of the publish's success.
        mSimpleFacebook.publish(feed, true, onPublishListener);
    }

}
