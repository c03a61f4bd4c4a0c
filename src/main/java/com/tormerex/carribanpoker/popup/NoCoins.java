/*
 * Shows an out-of-coins popup as an image-backed custom view whose background drawable holds the
 * artwork, with two tappable areas scaled from a 1024x768 layout to the view's size. Lifting a
 * finger in the watch area calls the inherited playRewardVideo. Lifting it in the buy area opens
 * BuyScreen when Utilities.isOnline reports a connection, and shows a toast otherwise. Neither
 * action finishes the popup.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.BuyScreen;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;

public class NoCoins extends BaseActivity {

    CustomView view;
    private SharedPreferences apppref;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new CustomView(this);
        view.setBackgroundResource(R.drawable.pop_up_free_chips);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();
        setContentView(view);
        // Forces one redraw 300 ms later.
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
        // Sets the exit animation for when this popup is finished or covered, the counterpart of
        // the pair used on entry.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(): the view goes to Utilities.unbindDrawables, sounds go
        // through the SoundHelper singleton, and then a garbage collection is requested.
        Utilities.unbindDrawables(view);
        SoundHelper.getInstance().releaseAllSound();
        System.gc();
    }
    private class CustomView extends ImageView {
        private Paint textPaint;
        private Paint strokePaint;

        private int screenHeight, screenWidth;
        private RectF rectBtnWatch, rectBtnbuy, rectText;


        public CustomView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldW, int oldH) {
            screenHeight = h;
            screenWidth = w;

            // Button areas are laid out on a 1024x768 reference background
            rectBtnbuy = new RectF(208f / 1024f * screenWidth, 471f / 768f * screenHeight,
                    445f / 1024f * screenWidth, 583f / 768f * screenHeight);

            // On a 1280x720 view the watch area spans x 576.25 to 1015 and y about 441.6 to 546.6,
            // beside the buy area with a gap of 16 reference units between them.
            rectBtnWatch = new RectF(461f / 1024f * screenWidth, 471f / 768f * screenHeight,
                    812f / 1024f * screenWidth, 583f / 768f * screenHeight);

            super.onSizeChanged(w, h, oldW, oldH);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final float x = event.getX();

            final float y = event.getY();
            // Returning true for every event keeps the gesture on this view so ACTION_UP reaches
            // the button checks; only ACTION_UP acts.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    break;
                case MotionEvent.ACTION_UP:

                    if(rectBtnWatch.contains(x, y)) {
                        playRewardVideo();
                    }

                    if (rectBtnbuy.contains(x, y)) {
                        if (Utilities.isOnline(NoCoins.this)) {
                            // BuyScreen starts on top of this popup, so the popup stays in the
                            // back stack and shows again when the user returns.
                            startActivity(new Intent(NoCoins.this, BuyScreen.class));

                        }else{
                            Toast.makeText(NoCoins.this, "Not Connected To Internet", 2000).show();
                        }

                    }
                    break;
            }
            return true;
        }

    }

}
