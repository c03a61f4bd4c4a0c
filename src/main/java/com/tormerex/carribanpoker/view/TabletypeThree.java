/*
 * Builds one table screen of the card game in code: a background drawable, then a fixed set of
 * image, text, layout and progress views, each placed through the inherited getParamsRelative
 * helper and given a numeric id. The hosting GameScreen is the Context for every view and the one
 * click listener for every view that takes clicks. The listener receives the View and can tell
 * views apart only by getId. The constructor sets only the background, so the views exist only
 * after initViews runs, and initViews adds the parent class's views before this class's own.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tormerex.carribanpoker.GameScreen;
import com.tormerex.carribanpoker.R;

/**
 * No field keeps a reference to any view created in initBottomBar, so after initViews returns the
 * ids set there are the only handle on those views.
 */
public class TabletypeThree extends AbstractRelativeLayout {

	/**
	 * Preferences opened under the name "pref" in private mode and held for the life of the view.
	 */
	private SharedPreferences prefs;

	/**
	 * The context, cast once; it serves as the construction context for each child and as their
	 * shared OnClickListener.
	 */
	private GameScreen mContext;
	 
	public TabletypeThree(Context context) {
		super(context);
		// The cast throws ClassCastException if the view is built with any Context other than a
		// GameScreen, so this layout can only live inside that activity.
		mContext = (GameScreen) context;
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Only the background is set here; the children are created later, in initViews.
		setBackgroundResource(R.drawable.table3_bg);
	}

	/**
	 * RelativeLayout draws children in the order they were added, so calling super first makes
	 * everything from initBottomBar paint above what the parent added.
	 */
	@Override
	public void initViews() {
		
		super.initViews();
		
		initBottomBar();
	}

	/**
	 * The suppression covers the deprecated Resources.getDrawable(int), setBackgroundDrawable and
	 * AbsoluteLayout calls below.
	 */
	@SuppressWarnings("deprecation")
	private void initBottomBar() {
		
		// Each view below follows the same steps: create it with mContext, size and place it
		// through getParamsRelative, optionally route its clicks to mContext, give it an id, then
		// addView. Changing an id here changes which branch of the shared click handler deals with
		// that view.
		ImageView history = new ImageView(mContext);
		history.setImageResource(R.drawable.history_but);
		history.setLayoutParams(getParamsRelative(182, 90, 5, 70));
		history.setClickable(true);
		history.setOnClickListener(mContext);
		history.setId(1400);
		addView(history);
		
		ImageView deal = new ImageView(mContext);
		deal.setImageResource(R.drawable.table3_deal_button);
		deal.setLayoutParams(getParamsRelative(111, 94, 80, 650));
		deal.setClickable(true);
		deal.setOnClickListener(mContext);
		deal.setId(12);
		addView(deal);
		
		ImageView clear = new ImageView(mContext);
		clear.setImageDrawable(getResources().getDrawable(R.drawable.table3_undo_button));
		clear.setLayoutParams(getParamsRelative(111, 94, 760, 650));
		clear.setClickable(true);
		clear.setOnClickListener(mContext);
		clear.setId(14);
		addView(clear);
		
		ImageView surrender = new ImageView(mContext);
		surrender.setImageDrawable(getResources().getDrawable(R.drawable.table3_fold_button));
		surrender.setLayoutParams(getParamsRelative(111, 94, 630, 650));
		surrender.setClickable(true);
		surrender.setOnClickListener(mContext);
		surrender.setId(1);
		addView(surrender);
		
		ImageView rebet = new ImageView(mContext);
		rebet.setImageDrawable(getResources().getDrawable(R.drawable.table3_rebet_button));
		rebet.setLayoutParams(getParamsRelative(111, 94, 900, 650));
		rebet.setClickable(true);
		rebet.setOnClickListener(mContext);
		rebet.setId(1100);
		addView(rebet);
		
		ImageView play = new ImageView(mContext);
		play.setImageDrawable(getResources().getDrawable(R.drawable.table3_play_button));
		play.setLayoutParams(getParamsRelative(111, 94, 23, 650));
		play.setClickable(true);
		play.setOnClickListener(mContext);
		play.setId(809);
		addView(play);
		
		// A bare RelativeLayout with no image; setOnClickListener alone makes it clickable, so it
		// acts as a tap region over the table background.
		RelativeLayout antibet = new RelativeLayout(mContext);
		antibet.setLayoutParams(getParamsRelative(182, 170, 228, 312));
		antibet.setOnClickListener(mContext);
		antibet.setId(712);
		addView(antibet);
		
		RelativeLayout playerbox = new RelativeLayout(mContext);
		playerbox.setLayoutParams(getParamsRelative(182, 170, 567, 312));
		playerbox.setOnClickListener(mContext);
		playerbox.setId(713);
		addView(playerbox);
		
		// The chips are TextBoxMarkers so a value can be drawn centred over the chip drawable;
		// their ids run 9, 8, 7, 6 from chip1 to chip4.
		TextBoxMarker chip1 = new TextBoxMarker(mContext);
		chip1.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
		chip1.setLayoutParams(getParamsRelative(90, 90, 250, 650));
		chip1.setClickable(true);
		chip1.setTextSize(7.0f);
		chip1.setTextColor(Color.WHITE);
		chip1.setGravity(Gravity.CENTER);
		chip1.setId(9);
		addView(chip1);
		
		TextBoxMarker chip2 = new TextBoxMarker(mContext);
		chip2.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
		chip2.setLayoutParams(getParamsRelative(90, 90, 350, 650));
		chip2.setClickable(true);
		chip2.setTextSize(9.0f);
		chip2.setTextColor(Color.WHITE);
		chip2.setGravity(Gravity.CENTER);
		chip2.setId(8);
		addView(chip2);
		
		TextBoxMarker chip3 = new TextBoxMarker(mContext);
		chip3.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
		chip3.setLayoutParams(getParamsRelative(90, 90, 450, 650));
		chip3.setClickable(true);
		chip3.setTextSize(9.0f);
		chip3.setTextColor(Color.WHITE);
		chip3.setGravity(Gravity.CENTER);
		chip3.setId(7);
		addView(chip3);
		
		TextBoxMarker chip4 = new TextBoxMarker(mContext);
		chip4.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
		chip4.setLayoutParams(getParamsRelative(90, 90, 550, 650));
		chip4.setClickable(true);
		chip4.setTextSize(9.0f);
		chip4.setTextColor(Color.WHITE);
		chip4.setGravity(Gravity.CENTER);
		chip4.setId(6);
		addView(chip4);
		
		// The top padding taken from the PADDINNG_4 dimension pushes the centred text down inside
		// the score-board background; getDimensionPixelOffset truncates the scaled value to whole
		// pixels.
		TextBoxMarker total = new TextBoxMarker(mContext);
		total.setLayoutParams(getParamsRelative(284, 68, 0, 0));
		total.setId(11);
		total.setText("");
		total.setTextSize(12);
		 total.setPadding(0, getResources().
	                getDimensionPixelOffset(R.dimen.PADDINNG_4), 0, 0);	
		total.setGravity(Gravity.CENTER);
		total.setTextColor(Color.WHITE);
		total.setBackgroundResource(R.drawable.table3_score_board);
		
		addView(total);	
		
		// Clickable with no listener, so it consumes touches inside its bounds instead of passing
		// them to views underneath.
		ImageView dummycard = new ImageView(mContext);
		dummycard.setLayoutParams(getParamsRelative(43, 54, 400, 0));
		dummycard.setClickable(true);
		dummycard.setId(800);
		addView(dummycard);
		
		TextBoxMarker dealerscore = new TextBoxMarker(mContext);
		dealerscore.setLayoutParams(getParamsRelative(280, 90, 380, 250));
		dealerscore.setTextSize(12);
		dealerscore.setText("");
		dealerscore.setTextColor(Color.WHITE);
		dealerscore.setGravity(Gravity.CENTER);
		dealerscore.setId(1305);
		addView(dealerscore);
		
		// The dealer card slots have ids 500 to 504, start with no image and step 100 apart on one
		// row; the player slots below use ids 601 to 605, not 600 to 604, with the same step.
		ImageView card1 = new ImageView(mContext);
		card1.setLayoutParams(getParamsRelative(70, 100, 180, 107));
		card1.setClickable(true);
		card1.setOnClickListener(mContext);
		card1.setId(500);
		addView(card1);
		
		ImageView card2 = new ImageView(mContext);
		card2.setLayoutParams(getParamsRelative(70, 100, 280, 107));
		card2.setClickable(true);
		card2.setOnClickListener(mContext);
		card2.setId(501);
		addView(card2);
		
		ImageView card3 = new ImageView(mContext);
		card3.setLayoutParams(getParamsRelative(70, 100, 380, 107));
		card3.setClickable(true);
		card3.setOnClickListener(mContext);
		card3.setId(502);
		addView(card3);
		
		ImageView card4 = new ImageView(mContext);
		card4.setLayoutParams(getParamsRelative(70, 100, 480, 107));
		card4.setClickable(true);
		card4.setOnClickListener(mContext);
		card4.setId(503);
		addView(card4);
		
		ImageView card5 = new ImageView(mContext);
		card5.setLayoutParams(getParamsRelative(70, 100, 580, 107));
		card5.setClickable(true);
		card5.setOnClickListener(mContext);
		card5.setId(504);
		addView(card5);
		
		// There is no setClickable call here, but setOnClickListener makes each player card
		// clickable anyway.
		ImageView card1player = new ImageView(mContext);
		card1player.setLayoutParams(getParamsRelative(70, 100, 250, 497));
		card1player.setOnClickListener(mContext);
		card1player.setId(601);
		addView(card1player);
		
		ImageView card2player = new ImageView(mContext);
		card2player.setLayoutParams(getParamsRelative(70, 100, 350, 497));
		card2player.setOnClickListener(mContext);
		card2player.setId(602);
		addView(card2player);
		
		ImageView card3player = new ImageView(mContext);
		card3player.setLayoutParams(getParamsRelative(70, 100, 450, 497));
		card3player.setOnClickListener(mContext);
		card3player.setId(603);
		addView(card3player);
		
		ImageView card4player = new ImageView(mContext);
		card4player.setLayoutParams(getParamsRelative(70, 100, 550, 497));
		card4player.setOnClickListener(mContext);
		card4player.setId(604);
		addView(card4player);
		
		ImageView card5player = new ImageView(mContext);
		card5player.setLayoutParams(getParamsRelative(70, 100, 650, 497));
		card5player.setOnClickListener(mContext);
		card5player.setId(605);
		addView(card5player);
		
		
		TextBoxMarker playerscore = new TextBoxMarker(mContext);
        playerscore.setLayoutParams(getParamsRelative(280, 100, 380, 397));
        playerscore.setTextSize(12);
        playerscore.setText("");
        playerscore.setTextColor(Color.WHITE);
        playerscore.setGravity(Gravity.CENTER);
        playerscore.setId(1202);
        addView(playerscore);
		
		ImageView dealerimg = new ImageView(mContext);
		dealerimg.setLayoutParams(getParamsRelative(204, 140, 368, 0));
		dealerimg.setClickable(true);
		dealerimg.setId(100);
		dealerimg.setScaleType(ScaleType.FIT_XY);
		dealerimg.setOnClickListener(mContext);
		// The view stays hidden but keeps its place in layout, unlike GONE.
		dealerimg.setVisibility(View.INVISIBLE);
		addView(dealerimg);
		
		
		
		// Eight small chip markers carry ids 700 to 707. Taken in the order they are added here,
		// the anti group's ids are 701, 702, 703, 700, so for that group id order is not creation
		// order.
		TextBoxMarker animplace1anti = new TextBoxMarker(mContext);
		animplace1anti.setLayoutParams(getParamsRelative(46, 46, 260, 370));
		animplace1anti.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace1anti.setTextSize(7.0f);
		animplace1anti.setTextColor(Color.WHITE);
		animplace1anti.setGravity(Gravity.CENTER);
		animplace1anti.setId(701);
		addView(animplace1anti);
		
		TextBoxMarker animplace2anti = new TextBoxMarker(mContext);
		animplace2anti.setLayoutParams(getParamsRelative(46, 46, 290, 370));
		animplace2anti.setTextSize(7.0f);
		animplace2anti.setTextColor(Color.WHITE);
		animplace2anti.setGravity(Gravity.CENTER);
		// Clickable without a listener, so this marker swallows touches; animplace4player below is
		// set up the same way.
		animplace2anti.setClickable(true);
		animplace2anti.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace2anti.setId(702);
		addView(animplace2anti);
		
		TextBoxMarker animplace3anti = new TextBoxMarker(mContext);
		animplace3anti.setLayoutParams(getParamsRelative(46, 46, 320, 370));
		animplace3anti.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace3anti.setTextSize(7.0f);
		animplace3anti.setTextColor(Color.WHITE);
		animplace3anti.setGravity(Gravity.CENTER);
		animplace3anti.setId(703);
		addView(animplace3anti);
		
		TextBoxMarker animplace4anti = new TextBoxMarker(mContext);
		animplace4anti.setLayoutParams(getParamsRelative(46, 46, 350, 370));
		animplace4anti.setTextSize(7.0f);
		animplace4anti.setTextColor(Color.WHITE);
		animplace4anti.setGravity(Gravity.CENTER);
		animplace4anti.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace4anti.setId(700);
		addView(animplace4anti);
		
		TextBoxMarker animplace1player = new TextBoxMarker(mContext);
		animplace1player.setLayoutParams(getParamsRelative(46, 46, 600, 370));
		animplace1player.setGravity(Gravity.CENTER);
		animplace1player.setTextSize(7.0f);
		animplace1player.setTextColor(Color.WHITE);
		animplace1player.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace1player.setId(704);
		addView(animplace1player);
		
		TextBoxMarker animplace2player = new TextBoxMarker(mContext);
		animplace2player.setLayoutParams(getParamsRelative(46, 46, 630, 370));
		animplace2player.setGravity(Gravity.CENTER);
		animplace2player.setTextSize(7.0f);
		animplace2player.setTextColor(Color.WHITE);
		animplace2player.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace2player.setId(705);
		addView(animplace2player);
		
		TextBoxMarker animplace3player = new TextBoxMarker(mContext);
		animplace3player.setLayoutParams(getParamsRelative(46, 46, 660, 370));
		animplace3player.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace3player.setTextSize(7.0f);
		animplace3player.setTextColor(Color.WHITE);
		animplace3player.setGravity(Gravity.CENTER);
		animplace3player.setId(706);
		addView(animplace3player);
		
		TextBoxMarker animplace4player = new TextBoxMarker(mContext);
		animplace4player.setLayoutParams(getParamsRelative(46, 46, 690, 370));
		animplace4player.setClickable(true);
		animplace4player.setTextSize(7.0f);
		animplace4player.setTextColor(Color.WHITE);
		animplace4player.setBackgroundResource(R.drawable.board_2_chip_1);
		animplace4player.setGravity(Gravity.CENTER);
		animplace4player.setId(707);
		addView(animplace4player);
		
		
		
		// The anti bet total is right-aligned and the play bet total left-aligned, so each label's
		// text lines up against the side its gravity names.
		TextBoxMarker totalbetanti = new TextBoxMarker(mContext);
		totalbetanti.setLayoutParams(getParamsRelative(170, 40, 60, 362));
		totalbetanti.setTextSize(10.0F);
		totalbetanti.setTextColor(Color.WHITE);
		totalbetanti.setGravity(Gravity.RIGHT);
		totalbetanti.setId(1300);
		addView(totalbetanti);
		
		
		TextBoxMarker totalbetPlay = new TextBoxMarker(mContext);
		totalbetPlay.setLayoutParams(getParamsRelative(170, 40, 746, 362));
		// A resource id of 0 clears any background rather than loading one.
		totalbetPlay.setBackgroundResource(0);
		totalbetPlay.setTextSize(10.0F);
		totalbetPlay.setTextColor(Color.WHITE);
		totalbetPlay.setGravity(Gravity.LEFT);
		totalbetPlay.setId(1302);
		addView(totalbetPlay);
		
		
		// Added after the cards and chips, so when it holds an image it paints over them. The
		// close and share views follow it, so they draw above it and, since touches go to the
		// top-most child first, receive taps before it does.
		TintableImageView sharebg = new TintableImageView(mContext);
		sharebg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
		sharebg.setId(1000);
		addView(sharebg);
		
		TintableImageView close = new TintableImageView(mContext);
		close.setLayoutParams(getParamsRelative(207, 157, 750, 81));
		close.setId(1001);
		close.setOnClickListener(mContext);
		addView(close);
		
		TintableImageView shareimg = new TintableImageView(mContext);
		shareimg.setLayoutParams(getParamsRelative(294, 94, 360, 400));
		shareimg.setId(1002);
		shareimg.setOnClickListener(mContext);
		addView(shareimg);
		
		
		TextBoxMarker betimg = new TextBoxMarker(mContext);
		betimg.setLayoutParams(getParamsRelative(170, 50, 60, 420));
		betimg.setId(1003);
		betimg.setGravity(Gravity.RIGHT);
		betimg.setTextSize(13.0f);
		// Color.parseColor accepts the "#RRGGBB" form and throws IllegalArgumentException on a
		// malformed string; winimg uses the same colour string.
		betimg.setTextColor(Color.parseColor("#e5e500"));
		addView(betimg);
		
		TextBoxMarker winimg = new TextBoxMarker(mContext);
		winimg.setLayoutParams(getParamsRelative(170, 50, 746, 420));
		winimg.setTextColor(Color.parseColor("#e5e500"));
		winimg.setTextSize(13.0f);
		winimg.setGravity(Gravity.LEFT);
		winimg.setId(1004);	
		addView(winimg);

		// The horizontal style gives a determinate bar whose default maximum is 100.
		ProgressBar levelBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
		levelBar.setLayoutParams(getParamsRelative(250, 10, 760, 20));
		// Eight radii given as x,y pairs for the four corners; with null inset and null inner
		// radii the shape is a solid rounded rectangle.
		float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
		ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
		pgDrawable.getPaint().setColor(Color.parseColor("#663300"));
		// ClipDrawable shows only a left-anchored fraction of the shape. ProgressBar sets its
		// level to progress/max scaled to 0..10000, so a progress of 25 out of 100 gives level
		// 2500 and reveals the left quarter.
		ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		levelBar.setProgressDrawable(progress);
		levelBar.setId(900);
		addView(levelBar);
		// Setting the background after addView still takes effect; it shows behind the clipped
		// fill, so the unfilled part of the bar shows this drawable.
		levelBar.setBackgroundResource(R.drawable.progresshorizontal);
		
		TextBoxMarker levelText = new TextBoxMarker(mContext);
		levelText.setLayoutParams(getParamsRelative(82, 75, 680, 0));
		levelText.setBackgroundResource(R.drawable.c_table1_level_icon);
		levelText.setTextSize(12.0f);
		levelText.setTextColor(Color.BLACK);
		levelText.setGravity(Gravity.CENTER);
		levelText.setId(901);
		addView(levelText);
        
        // FIT_XY stretches whatever image is later set to fill the view's bounds without keeping
        // its aspect ratio.
        ImageView userpic = new ImageView(mContext);
        userpic.setLayoutParams(getParamsRelative(77, 77, 17, 500));
        userpic.setId(1500);
        userpic.setScaleType(ScaleType.FIT_XY);
        addView(userpic);
        
        TextBoxMarker username = new TextBoxMarker(mContext);
        username.setLayoutParams(getParamsRelative(172, 50, 90, 550));
        username.setClickable(true);
        username.setTextSize(12.0F);
        username.setTextColor(Color.WHITE);
        username.setGravity(Gravity.LEFT);
        username.setId(1501);
        addView(username);

		// The container fills the parent from the origin and is added last, so the pool views it
		// holds draw above every other child of this layout.
		AbsoluteLayout abContainer = new AbsoluteLayout(mContext);
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				0, 0);
		abContainer.setLayoutParams(lp);
		addView(abContainer);

		// pool of hidden views, looked up later by id
		for (int i = 0; i < 21; i++) {
			// The 21 ImageViews get ids 300 to 320: i=0 gives 300 and i=20 gives 320.
			ImageView hidden = new ImageView(mContext);
			hidden.setLayoutParams(getParamsRelative(102,
					100, 0, 0));
			hidden.setId(i + 300);
			// GONE views take no layout space and receive no touches until their visibility
			// changes.
			hidden.setVisibility(View.GONE);

			abContainer.addView(hidden);
		}
		for (int i = 0; i < 60; i++) {
			TextBoxMarker hiddentxt = new TextBoxMarker(mContext);
			hiddentxt.setLayoutParams(getParamsRelative(102, 10, 0, 0));
			// i=0 gives 325 and i=59 gives 384, so ids 321 to 324 are never assigned. No other id
			// set in this method falls between 300 and 384, so an id lookup for these values finds
			// the pool entries.
			hiddentxt.setId(i + 300 + 25);
			hiddentxt.setVisibility(View.GONE);
			hiddentxt.setTextSize(7.0f);
			hiddentxt.setGravity(Gravity.CENTER);

			abContainer.addView(hiddentxt);
		}
		
	}
}
