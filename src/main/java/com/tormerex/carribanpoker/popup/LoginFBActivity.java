/*
 * Shows a login popup as an image-backed custom view whose background drawable carries the
 * artwork, and turns taps into actions by hit-testing rectangles scaled from a 1024x768 layout to
 * the view's real size. Lifting a finger in the Facebook area starts a login through the inherited
 * mSimpleFacebook when Utilities.isOnline reports a connection, and shows a toast otherwise.
 * Lifting it in the skip area finishes the activity. A successful login also finishes it, through
 * onLoginListener.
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

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.listeners.OnLoginListener;

import java.util.List;

public class LoginFBActivity extends BaseActivity {

    CustomView view;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new CustomView(this);
        view.setBackgroundResource(R.drawable.c_home_login_popup);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();

        setContentView(view);
        // A Handler built here uses the main thread's looper, so the runnable runs on the UI
        // thread and invalidates the view once, 300 ms after creation, which triggers another
        // onDraw.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        }, 300);

        // Replaces the default window animation for the transition that brings this popup on
        // screen.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calling overridePendingTransition in onPause sets the animation for the transition that
        // takes the popup off screen, whether it finishes or another activity covers it.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy(): the view goes to Utilities.unbindDrawables, sounds
        // go through the SoundHelper singleton, and then a garbage collection is requested, which
        // the runtime may ignore.
        Utilities.unbindDrawables(view);
        SoundHelper.getInstance().releaseAllSound();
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
        }

        private void drawRectText(String text, Canvas canvas, RectF rect) {
            int myWidth = (int) rect.width();
            int numOfChars = textPaint.breakText(text, true, myWidth, null);
            int start = (text.length() - numOfChars) / 2;
            canvas.drawText(text, start,start + numOfChars,rect.centerX(),
                    rect.bottom - 5, textPaint);

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldW, int oldH) {
            screenHeight = h;
            // The hit rectangles are rebuilt on every size change so they follow the view's
            // dimensions; they stay null until the first call.
            screenWidth = w;

            // Button areas are laid out on a 1024x768 reference background
            rectBtnSkip = new RectF(308f / 1024f * screenWidth, 458f / 768f * screenHeight,
                    472f / 1024f * screenWidth, 522f / 768f * screenHeight);

            // On a 2048x1536 view the Facebook area spans x 1134 to 1462 and y 916 to 1044, in the
            // same vertical band as the skip area but to its right.
            rectBtnFacebook = new RectF(567f / 1024f * screenWidth, 458f / 768f * screenHeight,
                    731f / 1024f * screenWidth, 522f / 768f * screenHeight);

            rectText = new RectF(311f / 1024f * screenWidth, 401f / 768f * screenHeight,
                    475f / 1024f * screenWidth, 342f / 768f * screenHeight);

            super.onSizeChanged(w, h, oldW, oldH);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final float x = event.getX();

            final float y = event.getY();
            // Returning true for every event, ACTION_DOWN included, keeps the gesture on this view
            // so the ACTION_UP that fires the buttons is delivered; other actions are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    break;
                case MotionEvent.ACTION_UP:

                    // Both checks test the same lift point, but the two areas do not overlap, so
                    // at most one action fires.
                    if(rectBtnFacebook.contains(x, y)) {
                        if (Utilities.isOnline(LoginFBActivity.this)) {
                            mSimpleFacebook.login(onLoginListener);
                        }else{
                            Toast.makeText(LoginFBActivity.this, "Not Connected To Internet", 2000).show();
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

    private OnLoginListener onLoginListener = new OnLoginListener() {
        @Override
        public void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions) {
            // Success only closes the popup. Cancel and exceptions are ignored, and a failure
            // shows an error toast through the inherited showToast while the popup stays open.
            finish();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFail(String reason) {
            showToast("Error !!!");
        }

        @Override
        public void onException(Throwable throwable) {

        }
    };

}
