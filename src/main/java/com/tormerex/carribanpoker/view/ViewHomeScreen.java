/*
 * Builds the home screen of the card game as one full-screen layout, placing every button, label,
 * pager and progress bar at positions given in a 1024x768 design grid. The constructor only sets
 * the background; initViews must be called later, after onSizeChanged has recorded the real size,
 * because getParamsRelative scales each design value by that stored size. Until then both stored
 * dimensions are zero, so every scaled width, height and margin would come out zero. Clicks on the
 * interactive views all go to the owning HomeScreen, which tells them apart by the numeric id each
 * view is given.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tormerex.carribanpoker.HomeScreen;
import com.tormerex.carribanpoker.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class ViewHomeScreen extends RelativeLayout {

    
    
    /**
     * Last size passed to onSizeChanged; getAdjustedValue divides by the 768 design height against
     * this value.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * The hosting activity, used as the context for every child and as the shared click listener,
     * so it must implement View.OnClickListener.
     */
    private HomeScreen mContext;
	public ViewHomeScreen(Context context) {
		super(context);
		// The cast throws ClassCastException if this view is created with any context other than a
		// HomeScreen.
		mContext = (HomeScreen) context;
		setBackgroundResource(R.drawable.c_home_bg);
		
	}

	 /**
	  * Adds every child in a fixed order. Later children draw over earlier ones, so the bar added
	  * first sits beneath the buttons placed over it. No child is kept in a field, so each id set
	  * here is the only way to reach a view afterwards. Sizes are computed once here; a later
	  * onSizeChanged does not rescale views already added.
	  */
	 public void initViews( )
	    {
	        
	       
	        
	        
	        // Full design width at the top edge, added first so it is drawn underneath the buttons
	        // that share its area.
	        TintableImageView bgBottom = new TintableImageView(mContext);
	        bgBottom.setImageDrawable(getResources().getDrawable(R.drawable.c_home_button_bar));
	        bgBottom.setLayoutParams(getParamsRelative( 1024, 106, 0, 0));
	        bgBottom.setScaleType(ImageView.ScaleType.FIT_XY);
	        this.addView(bgBottom);        
	        
	        
	        
	        
	        TintableImageView btnBuyCoins = new TintableImageView(mContext);
	        btnBuyCoins.setImageDrawable(getResources().getDrawable(R.drawable.c_home_store));
	        btnBuyCoins.setLayoutParams(getParamsRelative( 130, 90, 190, 0));
	        btnBuyCoins.setClickable(true);
	        btnBuyCoins.setColorFilter(getColorStateList());
	        btnBuyCoins.setOnClickListener(mContext);
	        // Ids 1, 60, 91, 15, 12, 6, 11 and 57 mark the clickable views for the shared
	        // listener; each must stay distinct.
	        btnBuyCoins.setId(1);
	        this.addView(btnBuyCoins);
	        
	        
	        TintableImageView gift = new TintableImageView(mContext);
	        gift.setImageDrawable(getResources().getDrawable(R.drawable.c_home_gift));
	        gift.setLayoutParams(getParamsRelative( 154, 95,  890, 102));
	        gift.setClickable(true);
	        gift.setColorFilter(getColorStateList());
	        gift.setOnClickListener(mContext);
	        gift.setId(60);
	        this.addView(gift);
	        
	          
	        
	        // Covers almost the same area as the gift button and is added after it, so when made
	        // visible it draws on top; it starts GONE.
	        TextBoxMarker gifttxt = new TextBoxMarker(mContext); 
	        gifttxt.setLayoutParams(getParamsRelative(158 , 97,  905 , 102)); 
	        gifttxt.setId(80);
	        gifttxt.setVisibility(View.GONE);
	        gifttxt.setTextColor(Color.BLACK);
	        this.addView(gifttxt);
	        
	       
	      	        
	        TintableImageView achivement = new TintableImageView(mContext);
	        achivement.setLayoutParams(getParamsRelative( 154, 95, 705, 102));
	        achivement.setClickable(true);
	        achivement.setBackgroundResource(R.drawable.c_home_achivement_but);
	        achivement.setColorFilter(getColorStateList());
	        achivement.setOnClickListener(mContext);
	        achivement.setId(91);
	        this.addView(achivement);
	        
	        
	        
	        
	        
	        TintableImageView rules = new TintableImageView(mContext);
	        rules.setImageDrawable(getResources().getDrawable(R.drawable.c_home_rule));
	        rules.setLayoutParams(getParamsRelative( 130, 90, 720, 0));
	        rules.setClickable(true);
	        rules.setColorFilter(getColorStateList());	      
	        rules.setOnClickListener(mContext);
	        rules.setId(15);
	        this.addView(rules);
	        
	        
	        // Placed at design y 680 near the bottom edge. Its text starts empty and is
	        // right-aligned with 30px right padding, so the value clears the left part of the
	        // background image.
	        TextBoxMarker tvBalance = new TextBoxMarker(mContext);
	        tvBalance.setLayoutParams(getParamsRelative(225, 70, 0, 680));	       
		    tvBalance.setId(0);
		    tvBalance.setText("");
		    tvBalance.setTextSize(12);
		    tvBalance.setBackgroundResource(R.drawable.c_table1_blance);		
		    tvBalance.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		    tvBalance.setPadding(0, 0, 30, 0);
		    tvBalance.setTextColor(Color.WHITE);
		    this.addView(tvBalance);
	        
	          
	        TintableImageView btnLeaderboard = new TintableImageView(mContext);	     
	        btnLeaderboard.setImageDrawable(getResources().getDrawable(R.drawable.c_home_leader));
	        btnLeaderboard.setLayoutParams(getParamsRelative( 179, 103,  0, 0));
	        btnLeaderboard.setClickable(true);
	        btnLeaderboard.setColorFilter(getColorStateList());
	        btnLeaderboard.setOnClickListener(mContext);
	        btnLeaderboard.setId(12);
	        this.addView(btnLeaderboard);
	        
	        
	        
	        // A text view used as a button; unlike the image buttons it gets no tint list, only
	        // the click listener and id 6.
	        TextBoxMarker  btnCollectBonus = new  TextBoxMarker(mContext);
	        btnCollectBonus.setBackgroundResource(R.drawable.c_home_bonus_timer);
	        btnCollectBonus.setLayoutParams(getParamsRelative(  125, 68,  549, 0));
	        btnCollectBonus.setClickable(true);
	        btnCollectBonus.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	        btnCollectBonus.setOnClickListener(mContext);
	        btnCollectBonus.setId(6);
	        this.addView(btnCollectBonus); 
	        
	        
	        TintableImageView invite = new TintableImageView(mContext);	     
	        invite.setImageDrawable(getResources().getDrawable(R.drawable.c_home_invite));
	        invite.setLayoutParams(getParamsRelative( 130, 90,  354, 0));
	        invite.setClickable(true);
	        invite.setColorFilter(getColorStateList());
	        invite.setOnClickListener(mContext);
	        invite.setId(11);
	        this.addView(invite);
	        
	        
	        
	        TintableImageView setting = new TintableImageView(mContext);
	        
	        setting.setImageDrawable(getResources().getDrawable(R.drawable.c_home_setting));
	        setting.setLayoutParams(getParamsRelative( 130, 90, 870, 0));
	        setting.setClickable(true);
	        setting.setColorFilter(getColorStateList());
	        setting.setOnClickListener(mContext);
	        setting.setId(57);
	        this.addView(setting);
	        
	        
	        // Spans the full design width between the top row and the bottom status row (design y
	        // 150 to 500).
	        ViewPager vpSpinBonus = new ViewPager(mContext);
	        vpSpinBonus.setLayoutParams(getParamsRelative(1024 , 350,0, 150));
	        vpSpinBonus.setId(90);
	        this.addView(vpSpinBonus);  
	        
	        
	

	        ProgressBar pg_score = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
	        pg_score.setLayoutParams(getParamsRelative(250 , 13, 760 , 700));
	      
	        // Eight values give the x and y radius for each of the four corners, all 5px.
	        float[] roundedCornerRadius = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
	        ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(
	            roundedCornerRadius, null, null));
	        pgDrawable.getPaint().setColor(Color.parseColor("#663300"));
	      
	        // ProgressBar drives the level of this ClipDrawable from its progress, so the brown
	        // shape shows clipped from the left edge in proportion to progress.
	        ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT,
	            ClipDrawable.HORIZONTAL);
	      
	        pg_score.setProgressDrawable(progress);
	        
	        pg_score.setId(16);
	        this.addView(pg_score);
	        pg_score.setBackgroundResource(R.drawable.progresshorizontal);       
	        
	        
	        // Sits just left of the progress bar (design x 710 versus 760) on the same bottom row.
	        TextBoxMarker tvLevel = new TextBoxMarker(mContext);
	        tvLevel.setLayoutParams(getParamsRelative(53 , 52, 710 , 682));
	      

	       tvLevel.setBackgroundResource(R.drawable.c_table1_level_icon);
	       tvLevel.setTextSize(12);
	       tvLevel.setTextColor(Color.BLACK);
	     
	       tvLevel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	       tvLevel.setId(17);
	       this.addView(tvLevel);
	        
	    }
	    
	    // Scales a value from the 1024x768 design layout to the current view size.
	    protected int getAdjustedValue(int pxValue, boolean isWidth) {
	    	// Integer division truncates. For example, with a 1280px wide view a design x of 190
	    	// gives 1280*190/1024 = 237.5, which becomes 237.
	    	int retValue = 0;
	    	if(isWidth)
	    	{
	    		retValue = (screenWidth * pxValue) / 1024 ;
	    	}
	    	else
	    	{
	    		// Height uses the 768 design height. With a 720px tall view, design y 680 gives
	    		// 720*680/768 = 637.5, which becomes 637.
	    		retValue = (screenHeight  * pxValue) / 768;
	    	}
	    	return retValue;
	    }

	    /**
	     * Records the laid-out size that getAdjustedValue scales against; this runs only once the
	     * view has been given a size.
	     */
	    @Override
	    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	        screenHeight = h;
	        screenWidth = w;
	        super.onSizeChanged(w, h, oldw, oldh);
	    }
	    /**
	     * Width and height are scaled on separate axes, so on a screen whose ratio differs from
	     * 4:3 each box stretches rather than keeping its design proportions.
	     */
	    protected LayoutParams getParamsRelative( int width, int height, int leftMargin, int topMargin) {
	        LayoutParams params = new LayoutParams(getAdjustedValue(width, true), getAdjustedValue(height,
	                false));
	        // Only left and top margins are set, so each child is positioned from the layout's
	        // top-left corner with no alignment rules.
	        params.setMargins(getAdjustedValue(leftMargin, true),getAdjustedValue(topMargin,false), 0, 0);
	        return params;
	    }
	    /**
	     * Parses the selector resource into a fresh ColorStateList on every call, so each button
	     * gets its own instance. It returns null if the resource is missing or the XML cannot be
	     * read, after printing the stack trace.
	     */
	    protected ColorStateList getColorStateList() {
	    	XmlResourceParser xml = null;
	    	ColorStateList colors = null;
			try {
				xml = getResources().getXml(R.drawable.color_selector);
				 colors = ColorStateList.createFromXml(getResources(), xml);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The parser is closed in finally so it is released on both the success and the
				// failure paths.
				if (xml != null)
					xml.close();
			}
	       
	    	 return colors; 
			
		}
}
