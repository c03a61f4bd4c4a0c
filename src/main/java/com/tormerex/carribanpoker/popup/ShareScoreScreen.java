/*
 * Shows a full-screen share popup that draws the chips value stored under SCORESHARE over its
 * artwork and turns taps into actions. CustomView builds its text and button rects from a 1024x768
 * reference on each size change, draws two lines of text into those rects, and hit-tests finger-up
 * events against them. A tap on the Facebook rect starts a login through mSimpleFacebook when
 * online. On success, onLoginListener logs an Answers event, publishes a feed post, grants the
 * share reward when the achievement check allows it, and closes the screen. The skip rect just
 * closes it.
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

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.AchievementsConstants;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;

import java.util.List;

public class ShareScoreScreen extends BaseActivity {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	/**
	 * Sets the entry animation pair at creation and asks for one more redraw 300 ms later, so
	 * onDraw reads SCORESHARE again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Mode 0 is MODE_PRIVATE; the same editor is kept for showAchievement, which commits its
		// writes.
		prefs = getSharedPreferences("pref", 0);
		prefEditor = prefs.edit();

		view = new CustomView(this);
		view.setImageResource(R.drawable.c_pop_up_share);

		setContentView(view);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.invalidate();
			}
		}, 300);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	}

	/**
	 * The exit animation pair is set on every pause, not only when the popup finishes.
	 */
	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	CustomView view;

	/**
	 * onDraw and onTouchEvent both read the rects, which stay null until the first onSizeChanged
	 * creates them.
	 */
	private class CustomView extends ImageView {

		private RectF rectBtnFacebook;
		private RectF rectText1;
		private RectF rectText2;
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
			// The gradient runs vertically from the first colour at y=0 to the second at
			// y=textSize and mirrors beyond that, so the fade repeats down taller text.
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
			// The whole string is centred on the rect, so the leading spaces push the visible
			// words to the right of centre.
			drawRectText("        Awesome Score !!!", canvas, rectText1);
			drawRectText(
					"Tell Your Friends,You received: "
							+ prefs.getLong("SCORESHARE", 0) + " chips",
					canvas, rectText2);

		}

		// draws the centred part of the text that fits the rect's width
		private void drawRectText(String text, Canvas canvas, RectF boundsRect) {

			// Example: a 40-character text whose first 30 characters fit gives textLen 30 and
			// offset (40-30)/2 = 5, so characters 5 to 34 are drawn; a text that fits whole gives
			// offset 0. Align.CENTER puts the middle of that run at the rect's centre X, with its
			// baseline 5 px above the rect's bottom.
			int textWidth = (int) boundsRect.width();
			int textLen = textPaint.breakText(text, true, textWidth, null);
			int offset = (text.length() - textLen) / 2;

			canvas.drawText(text, offset, offset + textLen,
					boundsRect.centerX(),
					boundsRect.bottom - 5, textPaint);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Each rect is given in 1024x768 artwork units and scaled to the view; on a 2048x1536
			// view the skip rect's left edge is 727/1024*2048 = 1454 px. The skip and Facebook
			// rects do not overlap, so a tap hits at most one of them.
			screenHeight = h;
			screenWidth = w;

			float padWidth = 1024f;
			float padHeight = 768f;

			rectBtnSkip = new RectF(727f / padWidth * screenWidth,
					155f / padHeight * screenHeight,
					889f / padWidth * screenWidth,
					285f / padHeight * screenHeight);

			rectBtnFacebook = new RectF(380f / padWidth * screenWidth,
					470f / padHeight * screenHeight,
					640f / padWidth * screenWidth,
					578f / padHeight * screenHeight);

			rectText1 = new RectF(284f / padWidth * screenWidth,
					290f / padHeight * screenHeight,
					746f / padWidth * screenWidth,
					360f / padHeight * screenHeight);

			rectText2 = new RectF(270f / padWidth * screenWidth,
					350f / padHeight * screenHeight,
					760f / padWidth * screenWidth,
					420f / padHeight * screenHeight);

			super.onSizeChanged(w, h, oldw, oldh);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {

			// Only ACTION_UP acts, but true is returned for every event so the view keeps
			// receiving the rest of the gesture after ACTION_DOWN.
			float x = e.getX();
			float y = e.getY();
			switch (e.getAction()) {
			case MotionEvent.ACTION_UP:
				if (rectBtnFacebook.contains(x, y)) {

					// Without a connection no login is attempted and the popup stays open.
					if (Utilities.isOnline(ShareScoreScreen.this)) {
						mSimpleFacebook.login(onLoginListener);
					} else {
						Toast.makeText(ShareScoreScreen.this,
								"Not Connected To Internet", 2000).show();
					}

				}
				if (rectBtnSkip.contains(x, y)) {
					ShareScoreScreen.this.finish();
				}
				break;
			default:
				break;
			}

			return true;
		}
	}

	// FACEBOOK START

	public OnLoginListener onLoginListener = new OnLoginListener() {

		// Failures, exceptions and cancels are all ignored: the popup stays open with no message
		// and the button can be tapped again.
		@Override
		public void onFail(String reason) {
		}

		@Override
		public void onException(Throwable throwable) {
		}

		// The feed is published before the reward check, and finish() runs whether or not the
		// reward was given. The 5000 chips and the achievement popup follow only when
		// checkAchievement(23, apppref) returns false.
		@Override
		public void onLogin(String accessToken, List<Permission> acceptedPs,
				List<Permission> declinedPs) {

			publishFeed();
			if (!AchievementsConstants.checkAchievement(23, apppref)) {

				addBalance(5000);
				showAchievement(" SCORE SHARED ON FACEBOOK",
						AchievementsConstants.ACHIEVEMENTSHARESCORE);
			}
			finish();
		}

		@Override
		public void onCancel() {
			// user canceled the dialog
		}
	};

	private void publishFeed() {

		// Balance is sent as a string attribute and level as a number; a missing key is reported
		// as 0.
		Answers.getInstance().logCustom(
				new CustomEvent("Score Shared")
						.putCustomAttribute(
								"Current level",
								prefs.getInt(
										"CURRENLEVEL", 0))
						.putCustomAttribute(
								"balance",
								prefs.getLong(
										"BALANCE", 0) + ""));

		// The message carries the same SCORESHARE value that the view draws.
		Feed feed = new Feed.Builder()
				.setMessage("I scored " + prefs.getLong("SCORESHARE", 0))
				.setName("Carribean poker Casino")
				.setCaption("Carribean poker")
				.setDescription("Carribean poker multiple Casino Tables ")
				.setLink(
						"https://play.google.com/store/apps/details?id=com.example.cardgame&hl=en")
				.addProperty("Stars", "200").build();

		// publish the feed; onPublishListener tells of its success
		mSimpleFacebook.publish(feed, true, onPublishListener);
	}

	/**
	 * Opens Achievementpopup with msg as its "showtext" extra, then stores true under
	 * achievementId in the "pref" file; commit() writes synchronously before returning.
	 */
	private void showAchievement(String msg, String achievementId) {
		final Intent aintent = new Intent(ShareScoreScreen.this,
				Achievementpopup.class);
		aintent.putExtra("showtext", msg);
		startActivity(aintent);
		prefEditor.putBoolean(achievementId, true);
		prefEditor.commit();
	}
	// FACEBOOK END

	@Override
	protected void onDestroy() {
		// Unbinds the view's drawables, calls releaseAllSound and requests a garbage collection as
		// the popup is torn down.
		super.onDestroy();

		Utilities.unbindDrawables(view);
		SoundHelper.getInstance().releaseAllSound();
		System.gc();
	}

}
