/*
 * Shows the level-up popup. An ImageView subclass draws the popup image with a fitted bonus label.
 * Its touches either post a feed entry (or open the login screen) or close the activity. Each
 * creation pays any milestone reward for the stored level, and after a short delay a first
 * creation pays any table-unlock reward. Each of these rewards is paid only when
 * AchievementsConstants.checkAchievement reports its id as not yet earned, and showAchievement
 * stores the matching key before starting the achievement popup. Analytics logging and an AppRater
 * call follow, both keyed by the stored level.
 */
package com.tormerex.carribanpoker.popup;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LevelStartEvent;
import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.AchievementsConstants;
import com.tormerex.carribanpoker.util.GameConstatnts;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.entities.Feed;

public class LevelClearedActivity extends BaseActivity {
	/**
	 * The single content view; onDestroy unbinds its drawables through Utilities.
	 */
	CustomView view;
	/**
	 * Handle on the "pref" preferences file opened in onCreate; its editor is what showAchievement
	 * uses to record earned achievement keys.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new CustomView(this);
		view.setImageResource(R.drawable.c_pop_up_level);
		prefs=getSharedPreferences("pref", 0);
		prefEditor=prefs.edit();
		setContentView(view);
		// Credited once per level-up: a recreation (a rotation, say) brings a saved state and pays
		// nothing. The achievement rewards below are each guarded by their own flag.
		if (savedInstanceState == null)
			addBalance(500);
		// The level comes from the "pref" store with 0 as default, and 0 matches no milestone in
		// checkAchievement, so a missing level pays nothing here.
		checkAchievement(prefs.getInt("CURRENLEVEL", 0));
		// Runs 300 ms after onCreate, so any achievement popup started above is launched before
		// the unlock popup started by checkUnlockTable(); a recreation does not open it again.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				view.invalidate();
				if (savedInstanceState == null)
					checkUnlockTable();
			}
		}, 300);
		// Balance and level are reported as ranges from GameConstatnts rather than raw values; the
		// balance range is concatenated into a string attribute.
		Answers.getInstance().logLevelStart(new LevelStartEvent()
	     .putCustomAttribute("balance", ""
	     +GameConstatnts.getBalanceRange( prefs.getLong("BALANCE", 0))
	     ).putCustomAttribute("level", GameConstatnts.getLevelRange(prefs.getInt("CURRENLEVEL", 0))));
		// Read from apppref rather than prefs; an even level, including the default 0, calls
		// AppRater.app_launched.
		if(apppref.getInt("CURRENLEVEL", 0)%2==0)
			AppRater.app_launched(this);
		// Pairs with onPause, which sets the reverse pair of animations for the closing
		// transition.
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
		// Tears down the view's drawables and every sound held by SoundHelper, then requests a
		// garbage collection.
		Utilities.unbindDrawables(view);
		SoundHelper.getInstance().releaseAllSound();
		System.gc();
	}

	/**
	 * Popup image view whose hit areas and label area are rebuilt in onSizeChanged from the view
	 * size; onDraw and onTouchEvent read them.
	 */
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
			int gradientColor1 = Color.YELLOW;
			int gradientColor2 = 0xFFFF6E02;
			float textSize = getResources().getDimensionPixelSize(R.dimen.textSize_credits_spins);

			textPaint = new Paint();
			textPaint.setTypeface(face);
			textPaint.setTextSize(textSize);
			textPaint.setTextAlign(Paint.Align.CENTER);
			// The gradient runs vertically from y=0 to y=textSize in canvas coordinates and
			// mirrors beyond that, so the label's colour follows its y position in bands of
			// textSize pixels, not the text's own top.
			textPaint.setShader(new LinearGradient(0f, 0f, 0f, textSize, gradientColor1, gradientColor2, Shader.TileMode.MIRROR));

			strokePaint = new Paint();
			strokePaint.setTypeface(face);
			strokePaint.setTextSize(textSize+3);
			strokePaint.setTextAlign(Paint.Align.CENTER);
		}
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The label is padded with spaces, so when breakText trims a character from each side
			// the spaces go first; all 23 characters keep their words whenever at least 21 fit.
			drawRectText(" $500   Level up Bonus ", canvas, rectText);
		}
		/**
		 * Draws the centred run of characters that fits the rect width, trimming equally from both
		 * ends. The 23-character label, if only 19 fit, gives start=2 and draws chars 2..20.
		 * The baseline sits 5 px above rect.bottom, and the text is centred on centerX by
		 * Align.CENTER.
		 */
		private void drawRectText(String string, Canvas canvas, RectF rect) {
			int w = (int) rect.width();
			int numOfChars = textPaint.breakText(string, true, w, null);
			// Integer division gives the odd leftover to the end: 23 characters with 20 fitting
			// gives start=1, so one character is cut before and two after.
			int start = (string.length()-numOfChars)/2;
			// Drawing only the subrange start..start+numOfChars with Align.CENTER centres the kept
			// characters on centerX.
			canvas.drawText(string,start,start+numOfChars,rect.centerX(),rect.bottom-5, textPaint);
		}
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			screenHeight = h;
			screenWidth = w;
			// areas are given on a 1024x768 reference image and scaled to the view
			float x = 1024;
			float y = 768;
			// Each coordinate is a fraction of the reference size times the view size; at 1280x960
			// the skip rect is 971.25,225 to 1150,385.
			rectBtnSkip = new RectF((777f/x)*screenWidth, (180f/y)*screenHeight, (920f/x)*screenWidth, (308f/y)*screenHeight);
			rectBtnFacebook = new RectF((350f/x)*screenWidth, (488f/y)*screenHeight, (683f/x)*screenWidth, (566f/y)*screenHeight);
			// rectText is 401/1024 of the view width, 501.25 px at 1280 wide, which drawRectText
			// truncates to 501 before fitting the label.
			rectText = new RectF((311f/x)*screenWidth, (350f/y)*screenHeight, (712f/x)*screenWidth, (430f/y)*screenHeight);
			super.onSizeChanged(w, h, oldw, oldh);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float touchX = event.getX();
			float touchY = event.getY();
			switch (event.getAction()) {
			// Only the finger-up event acts, so a press acts once, on release; the two areas do
			// not overlap vertically, so at most one of the branches below fires.
			case MotionEvent.ACTION_UP:
				if(rectBtnFacebook.contains(touchX, touchY)){
					// Offline shows a toast; online, a logged-in session posts the feed directly,
					// otherwise LoginFBActivity is started and nothing is posted from here.
					if (Utilities.isOnline(LevelClearedActivity.this)) {
						if (mSimpleFacebook.isLogin()) publishFeed();
						else 
							startActivity(new Intent(LevelClearedActivity.this,LoginFBActivity.class));
					}else
						Toast.makeText(LevelClearedActivity.this, "Not Connected To Internet", 2000).show();
				}
				if(rectBtnSkip.contains(touchX, touchY)){
					finish();
				}
				break;
			}
			// Returning true for every action, ACTION_DOWN included, keeps the view receiving the
			// gesture so that ACTION_UP reaches it.
			return true;
		}
	}
	private void publishFeed() {

		// The message carries the current level read from apppref at the moment of the tap.
		Feed feed = new Feed.Builder()
		.setMessage("I got level up "+apppref.getInt("CURRENLEVEL", 0))
		.setName("Carribean poker Casino")
		.setCaption("Carribean poker")
		.setDescription("Carribean poker multiple Casino Tables ")
		.setLink("https://play.google.com/store/apps/details?id=com.example.pokerapp&hl=en")
		.addProperty("Stars", "200")
		.build();

		// The outcome goes to onPublishListener, inherited along with mSimpleFacebook.
		mSimpleFacebook.publish(feed, true, onPublishListener);
	}
	/**
	 * Levels 5, 8, 12, 16, 20, 25, 35, 50, 60, 75, 90, 110 and 125 start UnlockTableActivity with
	 * tables 1 to 13 in that order, and all but 125 also pay a one-time reward under ids 26 to 37.
	 * Level 8, for example, starts table 2 and, if id 27 is not yet earned, pays 1000 and marks
	 * UNLOCKTABLE5. The conditions test distinct values, so at most one branch runs.
	 */
	private void checkUnlockTable() {
		if(apppref.getInt("CURRENLEVEL", 0)==5)
		{
			// The unlock screen opens each time this runs at the level, whatever the achievement
			// flag; only the reward and popup below are guarded, and they are started after it.
			getUnlcokTable(1);
			if(!AchievementsConstants.checkAchievement(26, apppref))
			{
				addBalance(500);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE4);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==8)
		{
			getUnlcokTable(2);
			if(!AchievementsConstants.checkAchievement(27, apppref))
			{
				addBalance(1000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE5);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==12)
		{
			getUnlcokTable(3);
			if(!AchievementsConstants.checkAchievement(28, apppref))
			{
				addBalance(1500);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE6);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==16)
		{
			getUnlcokTable(4);
			if(!AchievementsConstants.checkAchievement(29, apppref))
			{
				addBalance(2000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE7);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==20)
		{
			getUnlcokTable(5);
			if(!AchievementsConstants.checkAchievement(30, apppref))
			{
				addBalance(2500);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE8);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==25)
		{
			getUnlcokTable(6);
			if(!AchievementsConstants.checkAchievement(31, apppref))
			{
				addBalance(3000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE9);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==35)
		{
			getUnlcokTable(7);
			if(!AchievementsConstants.checkAchievement(32, apppref))
			{
				addBalance(3500);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE10);
			}
		}

		if(apppref.getInt("CURRENLEVEL", 0)==50)
		{
			getUnlcokTable(8);
			if(!AchievementsConstants.checkAchievement(33, apppref))
			{
				addBalance(4000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE11);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==60)
		{
			getUnlcokTable(9);
			if(!AchievementsConstants.checkAchievement(34, apppref))
			{
				addBalance(5000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE12);
			}
			
		}if(apppref.getInt("CURRENLEVEL", 0)==75)
		{
			getUnlcokTable(10);
			if(!AchievementsConstants.checkAchievement(35, apppref))
			{
				addBalance(5500);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE13);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==90)
		{
			getUnlcokTable(11);
			if(!AchievementsConstants.checkAchievement(36, apppref))
			{
				addBalance(5000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE14);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==110)
		{
			getUnlcokTable(12);
			if(!AchievementsConstants.checkAchievement(37, apppref))
			{
				addBalance(6000);
				showAchievement("Unlocked Table", AchievementsConstants.UNLOCKTABLE15);
			}
		}
		if(apppref.getInt("CURRENLEVEL", 0)==125)
		{
			// Level 125 only opens the unlock screen; no reward or achievement key is tied to it.
			getUnlcokTable(13);
		}
	}
	/**
	 * Milestones 1 to 100 map to achievement ids 4 to 22. From level 6 on, the reward is 200 times
	 * the level (level 31 pays 6200), while level 1 pays 500. This runs on every creation,
	 * including a recreation, with the checkAchievement result as the only guard.
	 */
	private void checkAchievement(int level) {
		if(level==1)
		{
			if(!AchievementsConstants.checkAchievement(4, apppref))
			{
				addBalance(500);
				showAchievement("Level  1  cleared", AchievementsConstants.ACHIEVEMENTLEVELUP);
			}
		}

		if(level==6)
		{
			if(!AchievementsConstants.checkAchievement(5, apppref))
			{
				addBalance(1200);
				showAchievement("Level 6 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP6);
			}
		}
		if(level==10)
		{
			if(!AchievementsConstants.checkAchievement(6, apppref))
			{
				addBalance(2000);
				showAchievement("Level 10 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP10);
			}
		}
		if(level==15)
		{
			if(!AchievementsConstants.checkAchievement(7, apppref))
			{
				addBalance(3000);
				showAchievement("Level 15 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP15);
			}
		}
		if(level==19)
		{
			if(!AchievementsConstants.checkAchievement(8, apppref))
			{
				addBalance(3800);
				showAchievement("Level 19 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP19);
			}

		}if(level==22)
		{
			if(!AchievementsConstants.checkAchievement(9, apppref))
			{
				addBalance(4400);
				showAchievement("Level 22 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP22);
			}
		}
		if(level==26)
		{
			if(!AchievementsConstants.checkAchievement(10, apppref))
			{
				addBalance(5200);
				showAchievement("Level 26 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP26);
			}
		}
		if(level==31)
		{
			if(!AchievementsConstants.checkAchievement(11, apppref))
			{
				addBalance(6200);
				showAchievement("Level 31 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP31);
			}
		}
		if(level==34)
		{
			if(!AchievementsConstants.checkAchievement(12, apppref))
			{
				addBalance(6800);
				showAchievement("Level 34 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP34);
			}
		}

		if(level==40)
		{
			if(!AchievementsConstants.checkAchievement(13, apppref))
			{
				addBalance(8000);
				showAchievement("Level 40 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP40);
			}
		}	

		if(level==45)
		{
			if(!AchievementsConstants.checkAchievement(14, apppref))
			{
				addBalance(9000);
				showAchievement("Level 45 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP45);
			}
		}

		if(level==51)
		{
			if(!AchievementsConstants.checkAchievement(15, apppref))
			{
				addBalance(10200);
				showAchievement("Level 51 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP51);
			}
		}
		if(level==55)
		{
			if(!AchievementsConstants.checkAchievement(16, apppref))
			{
				addBalance(11000);
				showAchievement("Level 55 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP55);
			}
		}if(level==65)
		{
			if(!AchievementsConstants.checkAchievement(17, apppref))
			{
				addBalance(13000);
				showAchievement("Level 65 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP65);
			}
		}if(level==71)
		{
			if(!AchievementsConstants.checkAchievement(18, apppref))
			{
				addBalance(14200);
				showAchievement("Level 71 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP71);
			}
		}
		if(level==80)
		{
			if(!AchievementsConstants.checkAchievement(19, apppref))
			{
				addBalance(16000);
				showAchievement("Level 80 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP80);
			}
		}
		if(level==87)
		{
			if(!AchievementsConstants.checkAchievement(20, apppref))
			{
				addBalance(17400);
				showAchievement("Level 87 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP87);
			}
		}
		if(level==95)
		{
			if(!AchievementsConstants.checkAchievement(21, apppref))
			{
				addBalance(19000);
				showAchievement("Level 95 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP95);
			}

		}
		if(level==100)
		{
			if(!AchievementsConstants.checkAchievement(22, apppref))
			{
				addBalance(20000);
				showAchievement("Level 100 cleared", AchievementsConstants.ACHIEVEMENTLEVELUP100);
			}
		}
	}
	/**
	 * The table number travels as the "unlocktable" int extra; nothing is stored here.
	 */
	private void getUnlcokTable(int tableno) {
		Intent in=new Intent(this,UnlockTableActivity.class);
		in.putExtra("unlocktable", tableno);
		startActivity(in);
	}
	/**
	 * commit writes synchronously, so the achievement key is already stored as true when
	 * Achievementpopup starts with the given text.
	 */
	private void showAchievement(String text, String achievementKey) {
		Intent in=new Intent(this,Achievementpopup.class);
		in.putExtra("showtext", text);
		// Written to the "pref" store through prefEditor, while the checks read apppref by numeric
		// id.
		prefEditor.putBoolean(achievementKey, true);
		prefEditor.commit();
		startActivity(in);
	}
}
