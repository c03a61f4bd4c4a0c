/*
 * Shows an achievement popup image with a line of text taken from the "showtext" intent extra,
 * plays the popup sound on creation, and closes when the skip area is tapped. The custom view
 * recomputes its text and skip rectangles whenever its size changes, scaling positions from a 1024
 * by 768 layout. onDraw then writes the text centred in its rectangle.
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
import com.tormerex.carribanpoker.util.SoundHelper;

public class Achievementpopup extends BaseActivity {

	
	CustomView view ;
	
	private String showText;
	private  SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
		view=new CustomView(this);
		view.setImageResource(R.drawable.c_achivementpopup);
		setContentView(view);
		SoundHelper.getInstance().init(this);
		SoundHelper.getInstance().loadHomeSound();		
		SoundHelper.getInstance().playpopup();
		
		// If the extra is missing this is null, and onDraw then draws the text "null".
		showText=getIntent().getStringExtra("showtext");
		// Forces one redraw 300 ms later, after showText is set.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				view.invalidate();					
			}
		},300);
		
		
	}
	 private class CustomView extends ImageView {
		 private int screenWidth,screenHeight;
		 private RectF rectBtnSkip;
		 private Paint textPaint;
		 private Paint strokePaint;
		 private RectF rectText;
		  	   
			public CustomView(Context context) {
				super(context);
			Typeface face = Typeface.createFromAsset(getAssets(),"BEBAS.ttf" );
			int colorStart = Color.WHITE;
			int colorEnd = Color.WHITE;
			// Start and end colours are both white, so the gradient shader paints solid white; the
			// text is drawn 3 pixels larger than the dimension.
			float textSize = getResources().getDimensionPixelSize(R.dimen.textSize_credits_spins);
			
			textPaint = new Paint();
			textPaint.setTypeface(face);
			textPaint.setTextSize(textSize+3);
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
				drawRectText(""+showText,canvas,rectText);
			}

		

			/**
			 * breakText counts how many leading characters fit in the rectangle width, and the
			 * drawn slice is taken from the middle of the string. For example, 20 characters with
			 * 14 fitting gives start 3 and draws characters 3 to 16, centred on r.centerX with the
			 * baseline 5 pixels above the bottom.
			 */
			private void drawRectText(String s,Canvas canvas,RectF r) {
				int w=(int) r.width();

				int numOfChars = textPaint.breakText(s, true, w,null);

				int start = (s.length() - numOfChars) / 2;
				canvas.drawText(s, start, start + numOfChars, r.centerX(), r.bottom-5, textPaint);
			}
	
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				// Positions are written for a 1024 by 768 layout and scaled to the real size, e.g.
				// at 2048 pixels wide the skip area's left edge is 428/1024*2048 = 856.
				int x=1024;
				int y=768;
				screenHeight=h;
				screenWidth=w;	
					
				
				rectBtnSkip=new RectF((float)428/x*screenWidth,(float)429/y*screenHeight, (float)615/x*screenWidth, (float)503/y*screenHeight);
				
				rectText=new RectF((float)342/x*screenWidth,(float)314/y*screenHeight, (float)708/x*screenWidth, (float)399/y*screenHeight);			
	
				
				

			super.onSizeChanged(w, h, oldw, oldh);
			}

		

			

		    @Override
		    public boolean onTouchEvent(MotionEvent event) {
		        float eventX = event.getX();
		        float eventY = event.getY();
		        
		        // Returning true for every action keeps the touch stream coming to this view,
		        // which is needed for ACTION_UP to arrive after ACTION_DOWN.
		        switch (event.getAction()) {
		        case MotionEvent.ACTION_UP:
		        	if(rectBtnSkip.contains(eventX, eventY))
		        	{
		        		
		        		finish();
		        	 
		        		
		        	}
		        	
		        	
		            break;
		        }
		        return true;
		    }
			
		
	 }
}
