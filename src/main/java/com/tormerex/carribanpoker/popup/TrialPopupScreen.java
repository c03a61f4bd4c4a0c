/*
 * Confirms paying a table's entry fee in chips and, when the balance covers it, starts GameScreen
 * for the matching casino. The table index arrives as the "tableno" extra and is kept in childpos.
 * CustomView draws only the popup background and hit-tests finger-up taps against a confirm rect
 * and a skip rect scaled from 1024x768 artwork. Confirm runs confirmatrial with childpos and then
 * closes the popup whatever the payment outcome; skip only closes it. confirmatrial reads the
 * balance from apppref and writes the reduced BALANCE and CASINONUMBER through the "pref" editor.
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
import com.tormerex.carribanpoker.GameScreen;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.SoundHelper;

public class TrialPopupScreen extends BaseActivity {
	
	CustomView view;
	private SharedPreferences prefs;
	private int childpos;
	private SharedPreferences.Editor prefEditor;

	/**
	 * Each creation plays the popup sound once, after SoundHelper is initialised and the home
	 * sounds are loaded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view = new CustomView(this);
		view.setBackgroundResource(R.drawable.ci_achivement_tableopenpopup);
		
		prefs =  getSharedPreferences("pref", 0);
		prefEditor = prefs.edit();

		setContentView(view);
		SoundHelper.getInstance().init(this);
		SoundHelper.getInstance().loadHomeSound();
		SoundHelper.getInstance().playpopup();
		// A missing "tableno" extra gives 0, which in confirmatrial is the table with the smallest
		// fee.
		childpos=getIntent().getIntExtra("tableno", 0);
		// A redraw is requested 300 ms after creation.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	view.invalidate();
            }
        }, 300);
		
	}
	
	
	/**
	 * onTouchEvent reads the button rects, which only onSizeChanged creates.
	 */
	private class CustomView extends ImageView {

		private RectF rectBtnConfirm;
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

		/**
		 * Draws only what ImageView draws, which is the background set in onCreate; no text is
		 * added here.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}

		@SuppressWarnings("unused")
		private void drawRectText(String text, Canvas canvas, RectF boundsRect) {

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

			// Confirm (x 510–740) and skip (x 270–500) share the band y 472–562 in artwork units,
			// and the 10-unit gap keeps one tap from hitting both. On a 1280x800 view, confirm
			// spans x 637.5–925 and y about 491.7–585.4.
			rectBtnConfirm = new RectF(510f / padWidth * screenWidth,
					472f / padHeight * screenHeight,
					740f / padWidth * screenWidth,
					562f / padHeight * screenHeight);
			
			rectBtnSkip = new RectF(270f / padWidth * screenWidth,
					472f / padHeight * screenHeight,
					500f / padWidth * screenWidth,
					562f / padHeight * screenHeight);
			 
			rectText = new RectF(332f / padWidth * screenWidth,
					167f / padHeight * screenHeight,
					696f / padWidth * screenWidth,
					290f / padHeight * screenHeight);


			super.onSizeChanged(w, h, oldw, oldh);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {

			float x = e.getX();
			float y = e.getY();
			switch (e.getAction()) {

			case MotionEvent.ACTION_UP:
				// finish() follows confirmatrial even when the balance is short, so the toast
				// appears as the popup closes; when the fee is paid, GameScreen is started first
				// and the popup then closes.
				if (rectBtnConfirm.contains(x, y)) {
					confirmatrial(childpos);
					finish();
				}
				if (rectBtnSkip.contains(x, y)) {
					finish();
				}
				break;
			default:
				break;
			}

			return true;
		}
	}

	// pays the table's entry fee and opens the matching casino
	private void confirmatrial(int pos) {
		// Index pos picks a fixed fee, and CASINONUMBER is pos + 3: 0→50000, 1→80000, 2→120000,
		// 3→160000, 4→250000, 5→300000, 6→350000, 7→500000, 8→600000, 9→750000, 10→900000,
		// 11→1100000. Any other pos matches no branch, so nothing is charged and nothing is
		// started.
		if (pos == 0) {
			// The check uses >=, so a balance equal to the fee is accepted and drops to 0; for
			// example, 60000 at table 0 leaves 10000.
			if (apppref.getLong("BALANCE", 0) >= 50000) {
				
				// The balance is read again from apppref, while the new value is written through
				// prefEditor on the "pref" file.
				long bal = apppref.getLong(
						"BALANCE", 0);
				
				bal = bal - 50000;
				prefEditor.putLong("BALANCE", bal);
				// commit() stores the new balance and CASINONUMBER together before GameScreen is
				// started.
				prefEditor.putInt("CASINONUMBER",
						3);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				// When the fee is not covered, balance and CASINONUMBER stay as they were and only
				// a toast is shown.
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		// Same steps as table 0, with an 80000 fee and casino 4.
		if (pos == 1) {
			if (apppref.getLong("BALANCE", 0) >= 80000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 80000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						4);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 2) {
			if (apppref.getLong("BALANCE", 0) >= 120000) {
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 120000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						5);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		// Example: a 200000 balance here leaves 40000 and selects casino 6.
		if (pos == 3) {
			if (apppref.getLong("BALANCE", 0) >= 160000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 160000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						6);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 4) {
			if (apppref.getLong("BALANCE", 0) >= 250000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 250000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						7);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 5) {
			if (apppref.getLong("BALANCE", 0) >= 300000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 300000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						8);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 6) {
			if (apppref.getLong("BALANCE", 0) >= 350000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 350000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						9);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		// A 500000 fee; a balance of 499999 gets only the toast.
		if (pos == 7) {
			if (apppref.getLong("BALANCE", 0) >= 500000) {
				
				long bal =  apppref.getLong("BALANCE", 0);
				bal = bal - 500000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						10);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 8) {
			if (apppref.getLong("BALANCE", 0) >= 600000) {
				
				
				long bal =apppref.getLong("BALANCE", 0);
				bal = bal - 600000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						11);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 9) {
			if (apppref.getLong("BALANCE", 0) >= 750000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 750000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						12);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		if (pos == 10) {
			if (apppref.getLong("BALANCE", 0) >= 900000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 900000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						13);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}
		// This is the highest fee; a balance of exactly 1100000 drops to 0 and selects casino 14.
		if (pos == 11) {
			if (apppref.getLong("BALANCE", 0) >= 1100000) {
				
				long bal = apppref.getLong(
						"BALANCE", 0);
				bal = bal - 1100000;
				
				prefEditor.putLong("BALANCE", bal);
				prefEditor.putInt("CASINONUMBER",
						14);
				prefEditor.commit();

				Intent in = new Intent(this,
						GameScreen.class);
				startActivity(in);
			} else {
				Toast.makeText(this,
						"Not Enough Balance", 2000)
						.show();
			}

		}

	}

}
