/*
 * Invite popup that draws a fixed reward line and offers two tap areas, one for a Facebook invite
 * and one to close. A tap on the invite area needs a network connection and a logged-in session on
 * the inherited mSimpleFacebook. Offline shows a toast, logged out opens LoginFBActivity, and
 * otherwise the invite dialog opens with onInviteListener. When the invite completes, the balance
 * grows by 200 per invited id and the screen closes. Sounds and the view's drawables are released
 * in onDestroy.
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
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.sromku.simple.fb.listeners.OnInviteListener;

import java.util.List;

public class FriendInviteScreen extends BaseActivity {
	CustomView view ;

	private  SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view=new CustomView(this);
		view.setBackgroundResource(R.drawable.c_pop_up_invite);
		prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
		setContentView(view);


		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				view.invalidate();					
			}
		},300);

		// Sets the entry animation pair here; onPause sets the exit pair.
		overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
	}
	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Utilities.unbindDrawables(view);
		SoundHelper.getInstance().releaseAllSound();
		System.gc();
	}

	private class CustomView extends ImageView {
		private int screenWidth,screenHeight;
		private RectF rectBtnSkip,rectBtnFacebook;
		private Paint textPaint;
		private Paint strokePaint;
		private RectF rectText;
		
		public CustomView(Context context) {
			super(context);
			Typeface face = Typeface.createFromAsset(getAssets(),"BEBAS.ttf" );
			// The text gradient runs from yellow at the top to orange at textSize pixels down,
			// mirrored beyond that.
			int colorStart = Color.YELLOW;
			int colorEnd = 0xFFFF6E02;
			float textSize = getResources().getDimensionPixelSize(R.dimen.textSize_credits_spins);

			textPaint = new Paint();
			textPaint.setTypeface(face);
			textPaint.setTextSize(textSize);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setShader(new LinearGradient(0, 0, 0, textSize, colorStart, colorEnd, Shader.TileMode.MIRROR));


			strokePaint = new Paint();
			strokePaint.setTypeface(face);
			strokePaint.setTextSize(textSize+3);
			strokePaint.setTextAlign(Paint.Align.CENTER);


		}




		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			drawRectText("$200   for   inviting  friend   ",canvas,rectText);
		}


		private void drawRectText(String s,Canvas canvas,RectF r) {
			int w=(int) r.width();

			// Counts how many leading characters of s fit within the rectangle width.
			int numOfChars = textPaint.breakText(s, true, w,null);

			// Centre slice of the text that fits.
			int start = (s.length() - numOfChars) / 2;
			canvas.drawText(s, start, start + numOfChars, r.centerX(), r.bottom-5, textPaint);

		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			int x=1024;
			int y=768;
			screenHeight=h;
			screenWidth=w;	

			// Rectangles come from a 1024 by 768 layout scaled to the view, e.g. at 1280 pixels
			// wide the invite area starts at 530/1024*1280 = 662.5. The skip area ends at 410 and
			// the invite area starts at 530, so a tap hits at most one.
			rectBtnSkip=new RectF((float)150/x*screenWidth,(float)470/y*screenHeight, (float)410/x*screenWidth, (float)600/y*screenHeight);
			rectBtnFacebook=new RectF((float)530/x*screenWidth,(float)470/y*screenHeight, (float)790/x*screenWidth, (float)578/y*screenHeight);	
			rectText=new RectF((float)305/x*screenWidth,(float)300/y*screenHeight, (float)767/x*screenWidth, (float)451/y*screenHeight);




			super.onSizeChanged(w, h, oldw, oldh);
		}





		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float eventX = event.getX();
			float eventY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if(rectBtnFacebook.contains(eventX,eventY)){
					if(Utilities.isOnline(FriendInviteScreen.this))
					{
						if(mSimpleFacebook.isLogin())
						{
						// The result, cancel or failure comes back through onInviteListener.
						mSimpleFacebook.invite("I thought you would be interested in this Poker game", onInviteListener,"");

						}
						else
						{
							startActivity(new Intent(FriendInviteScreen.this,LoginFBActivity.class));
						}

					}
					else{
					
						Toast.makeText(FriendInviteScreen.this, "Not Connected To Internet",2000).show();
					}
				}

				if(rectBtnSkip.contains(eventX,eventY)){
					finish();

				}
				break;
			}
			return true;
		}


	}
	/**
	 * Invite result handler; onException and onFail do nothing and onCancel only logs, so in those
	 * cases the popup stays open and no balance is added.
	 */
	public  OnInviteListener onInviteListener = new OnInviteListener() {

		@Override
		public void onException(Throwable throwable) {

		}

		@Override
		public void onComplete(List<String> ids, String requestId) {
			// The reward is 200 per invited id, e.g. three ids add 600, after which the popup
			// closes.
			addBalance(ids.size()*200);
			finish();
		}

		@Override
		public void onFail(String reason) {
		}

		@Override
		public void onCancel() {
			Log.i("share invite", "Canceled the dialog");
		}


	};
}
