/*
 * Shows the login-bonus popup as a single ImageView whose background is the popup image and whose
 * drawing adds nothing to it. The due-bonus check and its stored end time come first, then the
 * sound setup and content view, then a delayed redraw. One skip area, scaled from a 1024x768
 * reference layout, plays a click and closes the activity.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.Constants;
import com.tormerex.carribanpoker.util.SoundHelper;

/**
 * Login-bonus popup that credits the daily bonus when it is due and plays the popup sound on open.
 * Only the skip area reacts to touch.
 */
public class LoginBonusActivity extends BaseActivity {
	/**
	 * Only content view; CustomView's onDraw adds nothing to what ImageView draws from the
	 * background.
	 */
	CustomView view;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new CustomView(this);
		view.setBackgroundResource(R.drawable.c_loginbonus_popup);
		prefs=getSharedPreferences("pref", 0);
		prefEditor=prefs.edit();
		// While the bonus is due (no end time, or one already past) opening the popup takes it and
		// starts the wait that HomeScreen counts down; during the wait it pays nothing.
		if (prefs.getLong(Constants.TIME_TILL_END, 0) <= System.currentTimeMillis()) {
			addBalance(Constants.DAILY_BONUS);
			// The new end is counted from this open, so a payment at time t makes the next one
			// possible from t + BONUS_WAIT; an earlier open leaves the end unchanged.
			prefEditor.putLong(Constants.TIME_TILL_END, System.currentTimeMillis() + Constants.BONUS_WAIT);
			// commit stores the end time synchronously, before sound loading and layout.
			prefEditor.commit();
		}
		// init and loadHomeSound are called before playpopup on each open.
		SoundHelper.getInstance().init(this);
		SoundHelper.getInstance().loadHomeSound();
		SoundHelper.getInstance().playpopup();
		setContentView(view);
		// Redraws the view 300 ms after it is set as content.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				view.invalidate();
			}
		}, 300);

	}
	private class CustomView extends ImageView {
		private int screenHeight;
		private int screenWidth;
		private RectF rectBtnSkip;
		private RectF rectText;
		private RectF rectBtnFacebook;
		private Paint textPaint;
		private Paint strokePaint;
		public CustomView(Context context) {
			super(context);

			Typeface face = Typeface.createFromAsset(getAssets(),"BEBAS.ttf");
			int gradientColor1 = Color.WHITE;
			int gradientColor2 = 0xFFFF6E02;
			float textSize = getResources().getDimensionPixelSize(R.dimen.textSize_credits_spins);

			textPaint = new Paint();
			textPaint.setTypeface(face);
			textPaint.setTextSize(textSize);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setShader(new LinearGradient(0f, 0f, 0f, textSize, gradientColor1, gradientColor2, Shader.TileMode.MIRROR));

			strokePaint = new Paint();
			strokePaint.setTypeface(face);
			strokePaint.setTextSize(textSize+3);
			strokePaint.setTextAlign(Paint.Align.CENTER);
		}
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
		private void drawRectText(String string, Canvas canvas, RectF rect) {
			int w = (int) rect.width();
			int numOfChars = textPaint.breakText(string, true, w, null);
			int start = (string.length()-numOfChars)/2;
			canvas.drawText(string,start,start+numOfChars,rect.centerX(),rect.bottom-5, textPaint);
		}
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			screenHeight = h;
			screenWidth = w;
			// the skip button is given on a 1024x768 reference image and scaled to the view
			float x = 1024;
			float y = 768;
			// At 512x384 the skip area runs from 313,81 to 369,137.
			rectBtnSkip = new RectF((626f/x)*screenWidth, (162f/y)*screenHeight, (738f/x)*screenWidth, (274f/y)*screenHeight);
			super.onSizeChanged(w, h, oldw, oldh);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float touchX = event.getX();
			float touchY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if(rectBtnSkip.contains(touchX, touchY)){
					SoundHelper.getInstance().playButtonClick();
					finish();
				}
				break;
			}
			// Consuming every event, ACTION_DOWN included, is what lets ACTION_UP reach this view.
			return true;
		}
	}
}
