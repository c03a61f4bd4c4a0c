/*
 * Shows an unlock-table popup that pays chips for either of its two buttons and can post an unlock
 * message to Facebook. CustomView scales a Facebook rect and a skip rect from 1024x768 artwork on
 * each size change and hit-tests finger-up taps against them. The Facebook rect credits 500 chips
 * on its first tap. It then publishes the feed if a session is logged in, or opens LoginFBActivity
 * if not. Skip credits 500 and closes the popup.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.Intent;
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
import com.sromku.simple.fb.entities.Feed;

public class UnlockTableActivity extends BaseActivity {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	// The Facebook button pays its 500 once per popup, however often it is tapped.
	private boolean facebookCredited;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = new CustomView(this);
		view.setBackgroundResource(R.drawable.c_pop_up_unlock_table);

		prefs = getSharedPreferences("pref", 0);
		prefEditor = prefs.edit();

		setContentView(view);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.invalidate();
			}
		}, 300);

		// The entry animation pair is set here and the exit pair in onPause.
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	}

	CustomView view;

	private class CustomView extends ImageView {

		private RectF rectBtnFacebook;
		private RectF rectText;
		private RectF rectBtnSkip;
		private Paint textPaint;
		private Paint strokePaint;

		private int screenWidth;
		private int screenHeight;

		@SuppressWarnings("deprecation")
		public CustomView(Context context) {
			super(context);

			Typeface tf = Typeface.createFromAsset(getAssets(),
					"BEBAS.ttf");
			int color1 = 0xFFFFFF00;
			int color2 = 0xFFFF6D46;

			float textSize = getResources().getDimensionPixelSize(
					R.dimen.textSize_credits_spins);

			textPaint = new Paint();
			textPaint.setTypeface(tf);
			textPaint.setTextSize(textSize);

			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setShader(new LinearGradient(0, 0, 0, textSize, color1,
					color2, Shader.TileMode.MIRROR));

			strokePaint = new Paint();
			strokePaint.setTypeface(tf);
			strokePaint.setTextSize(textSize + 3);
			strokePaint.setTextAlign(Paint.Align.CENTER);

		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Only a single space is passed, so nothing visible is drawn over the background.
			drawRectText(" ", canvas, rectText);

		}

		// draws the centred part of the text that fits the rect's width
		private void drawRectText(String text, Canvas canvas, RectF boundsRect) {

			// With the one-character text from onDraw, textLen is 1 when the rect is wide enough
			// and offset is 0.
			int textWidth = (int) boundsRect.width();
			int textLen = textPaint.breakText(text, true, textWidth, null);
			int offset = (text.length() - textLen) / 2;

			canvas.drawText(text, offset, offset + textLen,
					boundsRect.centerX(), boundsRect.bottom - 5,
					textPaint);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			screenHeight = h;
			screenWidth = w;

			float padWidth = 1024f;
			float padHeight = 768f;

			// Skip sits at the top right. rectText lies just above the Facebook rect and overlaps
			// it by 6 artwork units (y 470–476), but only the two button rects are hit-tested.
			rectBtnSkip = new RectF(725f / padWidth * screenWidth,
					170f / padHeight * screenHeight,
					838f / padWidth * screenWidth,
					278f / padHeight * screenHeight);

			rectBtnFacebook = new RectF(350f / padWidth * screenWidth,
					470f / padHeight * screenHeight,
					683f / padWidth * screenWidth,
					548f / padHeight * screenHeight);

			rectText = new RectF(350f / padWidth * screenWidth,
					398f / padHeight * screenHeight,
					683f / padWidth * screenWidth,
					476f / padHeight * screenHeight);

			super.onSizeChanged(w, h, oldw, oldh);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {

			float x = e.getX();
			float y = e.getY();
			switch (e.getAction()) {
			case MotionEvent.ACTION_UP:
				if (rectBtnFacebook.contains(x, y)) {

					// The 500 is credited on the first tap of this button, before the connectivity
					// and login checks, whatever they return.
					if (!facebookCredited) {
						facebookCredited = true;
						addBalance(500);
					}
					// Offline or logged out, the credit above has already been given.
					if (Utilities.isOnline(UnlockTableActivity.this)) {
						// After LoginFBActivity opens, nothing here publishes the feed; a later
						// tap publishes it once isLogin() returns true.
						if (mSimpleFacebook.isLogin()) {
							publishFeed();
						} else {
							// not logged in: open the login screen

							startActivity(new Intent(
									UnlockTableActivity.this,
									LoginFBActivity.class));
						}
					} else {
						Toast.makeText(UnlockTableActivity.this,
								"Not Connected To Internet", 2000).show();
					}

				}
				// Skip credits 500 each time it is tapped and does not check facebookCredited, so
				// a Facebook tap followed by skip gives 1000 chips in total.
				if (rectBtnSkip.contains(x, y)) {
					addBalance(500);
					finish();
				}
				break;
			default:
				break;
			}

			return true;
		}
	}

	// FACEBOOK START

	private void publishFeed() {

		// The message is fixed and carries no score or table number.
		Feed feed = new Feed.Builder()
				.setMessage("I Unlocked new Table  ")
				.setName("Carribean poker Casino")
				.setCaption("Carribean poker")
				.setDescription("Carribean poker multiple Casino Tables ")
				.setLink(
						"https://play.google.com/store/apps/details?id=com.example.cardgame&hl=en")
				.addProperty("Stars", "200").build();

		// publish the feed; onPublishListener tells of its success.
		mSimpleFacebook.publish(feed, onPublishListener);
	}

	// FACEBOOK END

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the view's drawables and calls releaseAllSound before requesting garbage
		// collection.
		Utilities.unbindDrawables(view);
		SoundHelper.getInstance().releaseAllSound();
		System.gc();
	}

	@Override
	public void onPause() {
		// The exit animation pair is set on every pause.
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

}
