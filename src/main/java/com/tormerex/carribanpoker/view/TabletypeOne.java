/*
 * Builds the layout for one poker table: it sets the table background, then fills the view with
 * buttons, bet areas, card slots, score and bet text boxes, placeholder chips, a level progress
 * bar and pools of hidden draggable views. Every child gets a hard-coded integer id, and most
 * clickable ones share the hosting GameScreen as their click listener, so that screen can tell
 * them apart only by id. The constructor needs a GameScreen as its context, and initViews must run
 * before any lookup by id can find these children. Children added later are drawn above earlier
 * ones, so the overlay container added last sits on top of the table.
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
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tormerex.carribanpoker.GameScreen;
import com.tormerex.carribanpoker.R;

/**
 * Table variant whose children are all created in code. Their ids form a contract with the host
 * screen, so changing an id number means changing the code that looks it up.
 */
public class TabletypeOne extends AbstractRelativeLayout {
    /**
     * Host screen. It is the Context for every child view and the OnClickListener for every
     * control that takes clicks.
     */
    private GameScreen mContext;
    private SharedPreferences prefs;

    /**
     * The cast throws ClassCastException for any Context that is not a GameScreen, such as an
     * application context.
     */
    public TabletypeOne(Context context) {
        super(context);
        mContext = (GameScreen) context;
        // Opens the app-private preferences file named "pref" once per table instance.
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The background is set here, so it shows even before initViews has added any children.
        setBackgroundResource(R.drawable.table1_bg);

    }

    @Override
    public void initViews() {
        // The parent's views are added first, so every view added below is drawn above them.
        super.initViews();

        initBottomBar();

    }

    private void initBottomBar() {

        ImageView history = new ImageView(mContext);
        history.setImageResource(R.drawable.history_but);
        // Every view is sized and placed through the parent class's getParamsRelative. The numbers
        // are fixed for this table's artwork, so moving a control means changing these literals.
        history.setLayoutParams(getParamsRelative(182, 90, 5, 70));
        history.setClickable(true);
        // Sharing one listener means GameScreen's onClick must branch on the clicked view's getId.
        history.setOnClickListener(mContext);
        // Ids are plain ints chosen by hand. Each must stay unique in this layout, or a find-by-id
        // can return the wrong view.
        history.setId(1400);
        addView(history);

        ImageView deal = new ImageView(mContext);
        deal.setImageResource(R.drawable.table1_deal_button);
        deal.setLayoutParams(getParamsRelative(111, 94, 80, 650));
        deal.setClickable(true);
        deal.setOnClickListener(mContext);
        deal.setId(12);
        addView(deal);

        ImageView clear = new ImageView(mContext);
        clear.setImageDrawable(getResources().getDrawable(R.drawable.table1_undo_button));
        clear.setLayoutParams(getParamsRelative(111, 94, 760, 650));
        clear.setClickable(true);
        clear.setOnClickListener(mContext);
        clear.setId(14);
        addView(clear);

        ImageView surrender = new ImageView(mContext);
        surrender.setImageDrawable(getResources().getDrawable(R.drawable.table1_fold_button));
        surrender.setLayoutParams(getParamsRelative(111, 94, 630, 650));
        surrender.setClickable(true);
        surrender.setOnClickListener(mContext);
        // The id values are small here (1, 6–9, 11, 12, 14), while the draggable pools use
        // 300–384. A new control must avoid both.
        surrender.setId(1);
        addView(surrender);


        ImageView rebet = new ImageView(mContext);
        rebet.setImageDrawable(getResources().getDrawable(R.drawable.table1_rebet_button));
        rebet.setLayoutParams(getParamsRelative(111, 94, 900, 650));
        rebet.setClickable(true);
        rebet.setOnClickListener(mContext);
        rebet.setId(1100);
        addView(rebet);


        ImageView playButton = new ImageView(mContext);
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.table1_play_button));
        playButton.setLayoutParams(getParamsRelative(111, 94, 23, 650));
        playButton.setClickable(true);
        playButton.setOnClickListener(mContext);
        playButton.setId(809);
        addView(playButton);

        // A plain RelativeLayout used as a tappable bet area with id 712. setOnClickListener makes
        // a View clickable, so no setClickable call is needed.
        RelativeLayout anti = new RelativeLayout(mContext);
        anti.setLayoutParams(getParamsRelative(182, 170, 228, 312));
        anti.setOnClickListener(mContext);
        anti.setId(712);
        addView(anti);

        // The matching tappable area for the second bet, id 713, at the same height as the first
        // area.
        RelativeLayout play = new RelativeLayout(mContext);
        play.setLayoutParams(getParamsRelative(182, 170, 567, 312));
        play.setOnClickListener(mContext);
        play.setId(713);
        addView(play);

        // The chip selector row runs left to right with ids counting down: x 250 → id 9, 350 → 8,
        // 450 → 7, 550 → 6. The first chip uses text size 7 and the other three use 9.
        TextBoxMarker chip1Table = new TextBoxMarker(mContext);
        chip1Table.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
        // These chips are marked clickable but get no listener here.
        chip1Table.setLayoutParams(getParamsRelative(90, 90, 250, 650));
        chip1Table.setClickable(true);
        chip1Table.setTextSize(7);
        chip1Table.setTextColor(Color.WHITE);
        chip1Table.setGravity(Gravity.CENTER);
        chip1Table.setId(9);
        addView(chip1Table);

        TextBoxMarker chip2Table = new TextBoxMarker(mContext);
        chip2Table.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
        chip2Table.setLayoutParams(getParamsRelative(90, 90, 350, 650));
        chip2Table.setClickable(true);
        chip2Table.setTextSize(9);
        chip2Table.setTextColor(Color.WHITE);
        chip2Table.setGravity(Gravity.CENTER);
        chip2Table.setId(8);
        addView(chip2Table);

        TextBoxMarker chip3Table = new TextBoxMarker(mContext);
        chip3Table.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
        chip3Table.setLayoutParams(getParamsRelative(90, 90, 450, 650));
        chip3Table.setClickable(true);
        chip3Table.setTextSize(9);
        chip3Table.setTextColor(Color.WHITE);
        chip3Table.setGravity(Gravity.CENTER);
        chip3Table.setId(7);
        addView(chip3Table);


        TextBoxMarker chip4Table = new TextBoxMarker(mContext);
        chip4Table.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
        chip4Table.setLayoutParams(getParamsRelative(90, 90, 550, 650));
        chip4Table.setClickable(true);
        chip4Table.setTextSize(9);
        chip4Table.setTextColor(Color.WHITE);
        chip4Table.setGravity(Gravity.CENTER);
        chip4Table.setId(6);
        addView(chip4Table);

        // Score board at the top-left corner. It starts with empty text, so whatever fills it must
        // look it up by id 11.
        TextBoxMarker total = new TextBoxMarker(mContext);
        total.setLayoutParams(getParamsRelative(284, 68, 0, 0));
        total.setId(11);
        total.setText("");
        total.setTextSize(12);
        // getDimensionPixelOffset converts the dimension resource to whole pixels, truncating any
        // fraction. Only the top gets padding, which pushes the centred text down inside the board
        // image.
        total.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.PADDINNG_4), 0, 0);
        total.setGravity(Gravity.CENTER);
        total.setTextColor(Color.WHITE);
        total.setBackgroundResource(R.drawable.table1_score_board);
        addView(total);

        // Image slot with no drawable and no listener. It stays blank until some code sets an
        // image on id 800.
        ImageView cardDown = new ImageView(mContext);
        cardDown.setLayoutParams(getParamsRelative(43, 54, 400, 0));
        cardDown.setClickable(true);
        cardDown.setId(800);
        addView(cardDown);

        // Text box for the dealer's result, id 1305. It starts empty.
        TextBoxMarker dealerScore = new TextBoxMarker(mContext);
        dealerScore.setLayoutParams(getParamsRelative(280, 90, 380, 250));
        dealerScore.setTextSize(12);
        dealerScore.setText("");
        dealerScore.setTextColor(Color.WHITE);
        dealerScore.setGravity(Gravity.CENTER);
        dealerScore.setId(1305);
        addView(dealerScore);

        ImageView card1D = new ImageView(mContext);
        // Dealer card slots use ids 500–504 with x stepping by 100 from 180 to 580. They share one
        // row and a 70 by 100 size.
        card1D.setLayoutParams(getParamsRelative(70, 100, 180, 107));
        card1D.setClickable(true);
        card1D.setOnClickListener(mContext);
        card1D.setId(500);
        addView(card1D);

        ImageView card2D = new ImageView(mContext);
        card2D.setLayoutParams(getParamsRelative(70, 100, 280, 107));
        card2D.setClickable(true);
        card2D.setOnClickListener(mContext);
        card2D.setId(501);
        addView(card2D);

        ImageView card3D = new ImageView(mContext);
        card3D.setLayoutParams(getParamsRelative(70, 100, 380, 107));
        card3D.setClickable(true);
        card3D.setOnClickListener(mContext);
        card3D.setId(502);
        addView(card3D);

        ImageView card4D = new ImageView(mContext);
        card4D.setLayoutParams(getParamsRelative(70, 100, 480, 107));
        card4D.setClickable(true);
        card4D.setOnClickListener(mContext);
        card4D.setId(503);
        addView(card4D);

        ImageView card5D = new ImageView(mContext);
        card5D.setLayoutParams(getParamsRelative(70, 100, 580, 107));
        card5D.setClickable(true);
        card5D.setOnClickListener(mContext);
        card5D.setId(504);
        addView(card5D);
        // ///////////////////**************PLAYER CARDS*********************///////////////////

        ImageView card1P = new ImageView(mContext);
        // Player card slots use ids 601–605, starting at 601 rather than 600. Their x steps by 100
        // from 250 to 650. Setting a listener makes them clickable without an explicit
        // setClickable.
        card1P.setLayoutParams(getParamsRelative(70, 100, 250, 497));
        card1P.setOnClickListener(mContext);
        card1P.setId(601);
        addView(card1P);

        ImageView card2P = new ImageView(mContext);
        card2P.setLayoutParams(getParamsRelative(70, 100, 350, 497));
        card2P.setOnClickListener(mContext);
        card2P.setId(602);
        addView(card2P);

        ImageView card3P = new ImageView(mContext);
        card3P.setLayoutParams(getParamsRelative(70, 100, 450, 497));
        card3P.setOnClickListener(mContext);
        card3P.setId(603);
        addView(card3P);

        ImageView card4P = new ImageView(mContext);
        card4P.setLayoutParams(getParamsRelative(70, 100, 550, 497));
        card4P.setOnClickListener(mContext);
        card4P.setId(604);
        addView(card4P);

        ImageView card5P = new ImageView(mContext);
        card5P.setLayoutParams(getParamsRelative(70, 100, 650, 497));
        card5P.setOnClickListener(mContext);
        card5P.setId(605);
        addView(card5P);


        TextBoxMarker playerScore = new TextBoxMarker(mContext);
        // Text box for the player's result, id 1202, placed between the card rows.
        playerScore.setLayoutParams(getParamsRelative(280, 100, 380, 397));
        playerScore.setTextSize(12);
        playerScore.setText("");
        playerScore.setTextColor(Color.WHITE);
        playerScore.setGravity(Gravity.CENTER);
        playerScore.setId(1202);
        addView(playerScore);


        ImageView dealerB = new ImageView(mContext);
        dealerB.setLayoutParams(getParamsRelative(204, 140, 368, 0));
        dealerB.setClickable(true);
        dealerB.setId(100);
        // FIT_XY stretches any image to fill the 204 by 140 box, ignoring its aspect ratio.
        dealerB.setScaleType(ScaleType.FIT_XY);
        dealerB.setOnClickListener(mContext);
        // INVISIBLE hides the view but keeps its space in the layout. It can be shown later
        // without shifting anything.
        dealerB.setVisibility(View.INVISIBLE);
        addView(dealerB);


        // ************* ANIMATION PLACEHOLDERS *********//

        TextBoxMarker animplace1anti = new TextBoxMarker(mContext);
        // Four stacked chip placeholders for the first bet sit 30 apart at x 260–350. Their ids in
        // x order are 701, 702, 703, then 700, so code stepping through ids does not follow their
        // screen order.
        animplace1anti.setLayoutParams(getParamsRelative(46, 46, 260, 370));
        animplace1anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace1anti.setTextSize(7);
        animplace1anti.setTextColor(Color.WHITE);
        animplace1anti.setGravity(Gravity.CENTER);
        animplace1anti.setId(701);
        addView(animplace1anti);

        TextBoxMarker animplace2anti = new TextBoxMarker(mContext);
        animplace2anti.setLayoutParams(getParamsRelative(46, 46, 290, 370));
        animplace2anti.setTextSize(7);
        animplace2anti.setTextColor(Color.WHITE);
        animplace2anti.setGravity(Gravity.CENTER);
        animplace2anti.setClickable(true);
        animplace2anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace2anti.setId(702);
        addView(animplace2anti);

        TextBoxMarker animplace3anti = new TextBoxMarker(mContext);
        animplace3anti.setLayoutParams(getParamsRelative(46, 46, 320, 370));
        animplace3anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace3anti.setTextSize(7);
        animplace3anti.setTextColor(Color.WHITE);
        animplace3anti.setGravity(Gravity.CENTER);
        animplace3anti.setId(703);
        addView(animplace3anti);

        TextBoxMarker animplace4anti = new TextBoxMarker(mContext);
        animplace4anti.setLayoutParams(getParamsRelative(46, 46, 350, 370));
        animplace4anti.setTextSize(7);
        animplace4anti.setTextColor(Color.WHITE);
        animplace4anti.setGravity(Gravity.CENTER);
        animplace4anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace4anti.setId(700);
        addView(animplace4anti);


        TextBoxMarker animplace1play = new TextBoxMarker(mContext);
        // The second bet's four placeholders use ids 704–707 in x order 600–690, again 30 apart.
        animplace1play.setLayoutParams(getParamsRelative(46, 46, 600, 370));
        animplace1play.setGravity(Gravity.CENTER);
        animplace1play.setTextSize(7);
        animplace1play.setTextColor(Color.WHITE);
        animplace1play.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace1play.setId(704);
        addView(animplace1play);

        TextBoxMarker animplace2play = new TextBoxMarker(mContext);
        animplace2play.setLayoutParams(getParamsRelative(46, 46, 630, 370));
        animplace2play.setGravity(Gravity.CENTER);
        animplace2play.setTextSize(7);
        animplace2play.setTextColor(Color.WHITE);
        animplace2play.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace2play.setId(705);
        addView(animplace2play);

        TextBoxMarker animplace3play = new TextBoxMarker(mContext);
        animplace3play.setLayoutParams(getParamsRelative(46, 46, 660, 370));
        animplace3play.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace3play.setTextSize(7);
        animplace3play.setTextColor(Color.WHITE);
        animplace3play.setGravity(Gravity.CENTER);
        animplace3play.setId(706);
        addView(animplace3play);

        TextBoxMarker animplace4play = new TextBoxMarker(mContext);
        animplace4play.setLayoutParams(getParamsRelative(46, 46, 690, 370));
        animplace4play.setClickable(true);
        animplace4play.setTextSize(7);
        animplace4play.setTextColor(Color.WHITE);
        animplace4play.setBackgroundResource(R.drawable.board_2_chip_1);
        animplace4play.setGravity(Gravity.CENTER);
        animplace4play.setId(707);
        addView(animplace4play);

        // ************* ANIMATION PLACEHOLDERS End*********//

        TextBoxMarker totalbetanti = new TextBoxMarker(mContext);
        // Bet totals flank the two bet areas. The first is right-aligned so it ends next to the
        // first area, and the second (id 1302) is left-aligned so it starts next to the second
        // area.
        totalbetanti.setLayoutParams(getParamsRelative(170, 40, 60, 362));
        totalbetanti.setTextSize(10);
        totalbetanti.setTextColor(Color.WHITE);
        totalbetanti.setGravity(Gravity.RIGHT);
        totalbetanti.setId(1300);
        addView(totalbetanti);


        TextBoxMarker totalbetPlay = new TextBoxMarker(mContext);
        totalbetPlay.setLayoutParams(getParamsRelative(170, 40, 746, 362));
        // Resource id 0 clears any background, leaving the text over the table image.
        totalbetPlay.setBackgroundResource(0);
        totalbetPlay.setTextSize(10);
        totalbetPlay.setTextColor(Color.WHITE);
        totalbetPlay.setGravity(Gravity.LEFT);
        totalbetPlay.setId(1302);
        addView(totalbetPlay);


        // ******************** SHARE IMAGE AND TEXT *******************/
        TintableImageView sharebg = new TintableImageView(mContext);
        // Full-size overlay with id 1000. It starts with no image, so it covers the table only
        // once an image is set on it.
        sharebg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        sharebg.setId(1000);
        addView(sharebg);

        TintableImageView close = new TintableImageView(mContext);
        // Close and share targets (ids 1001, 1002) send clicks to the same shared listener as the
        // table buttons.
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
        // Bet text of the popup, id 1003, placed on the left side. parseColor would throw
        // IllegalArgumentException on a malformed colour string.
        betimg.setLayoutParams(getParamsRelative(170, 50, 60, 420));
        betimg.setId(1003);
        betimg.setGravity(Gravity.RIGHT);
        betimg.setTextSize(13);
        betimg.setTextColor(Color.parseColor("#e5e500"));
        addView(betimg);

        // ******************** Ends *******************/


        // ******************** Win Popup img *******************/
        TextBoxMarker winimg = new TextBoxMarker(mContext);
        // Win text of the popup, id 1004. It mirrors the bet text on the right side, with the same
        // colour and size.
        winimg.setLayoutParams(getParamsRelative(170, 50, 746, 420));
        winimg.setTextColor(Color.parseColor("#e5e500"));
        winimg.setTextSize(13);
        winimg.setGravity(Gravity.LEFT);
        winimg.setId(1004);
        addView(winimg);
        // ******************** Ends *******************/
        // ******************** total img for dealer / player total win *******************/
        TextBoxMarker totalANIM = new TextBoxMarker(mContext);
        // Holder for a total shown in an animation, id 1005. It has no text style set here.
        totalANIM.setLayoutParams(getParamsRelative(270, 70, 581, 445));
        totalANIM.setId(1005);
        addView(totalANIM);
        // ******************** Ends *******************/


        // ******************** PROGRESS BAR *******************/

        ProgressBar levelBar = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        // The horizontal style gives a determinate bar, which is needed for the clipped progress
        // drawable below to show a fill amount.
        levelBar.setLayoutParams(getParamsRelative(250, 10, 760, 20));

        // RoundRectShape takes eight values, an x and y radius for each of the four corners. All
        // are 5, so every corner is rounded equally.
        float[] rndCornerSet = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        // Passing null for the inset and inner radii draws a solid rounded rectangle rather than a
        // ring.
        ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(rndCornerSet, null, null));
        pgDrawable.getPaint().setColor(
                Color.parseColor("#663300"));
        // ProgressBar sets the drawable level to progress/max × 10000, and the ClipDrawable shows
        // that fraction from the left. For example, progress 30 of 100 gives level 3000, and only
        // the left 30% of the brown bar is drawn.
        ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        levelBar.setProgressDrawable(progress);
        levelBar.setId(900);

        addView(levelBar);
        // The background is set after addView. This order does not matter for display because the
        // frame image sits behind the clipped fill either way.
        levelBar.setBackgroundResource(R.drawable.progresshorizontal);

        TextBoxMarker levelText = new TextBoxMarker(mContext);
        // Badge with id 901 that carries the level number next to the bar (id 900). Its black text
        // is centred on the icon.
        levelText.setLayoutParams(getParamsRelative(82, 75, 680, 0));
        levelText.setBackgroundResource(R.drawable.c_table1_level_icon);
        levelText.setTextSize(12);
        levelText.setTextColor(Color.BLACK);
        levelText.setGravity(Gravity.CENTER);
        levelText.setId(901);
        addView(levelText);


        ImageView userpic = new ImageView(mContext);
        // Profile picture slot, stretched with FIT_XY to 77 by 77.
        userpic.setLayoutParams(getParamsRelative(77, 77, 17, 540));
        userpic.setId(1500);
        userpic.setScaleType(ScaleType.FIT_XY);
        addView(userpic);


        TextBoxMarker username = new TextBoxMarker(mContext);
        // Player name, left-aligned beside the picture.
        username.setLayoutParams(getParamsRelative(172, 50, 90, 550));
        username.setClickable(true);
        username.setTextSize(12);
        username.setTextColor(Color.WHITE);
        username.setGravity(Gravity.LEFT);
        username.setId(1501);
        addView(username);

        // ///**************** CREATE ABSOLUTE LAYOUT *****//

        AbsoluteLayout abContainer = new AbsoluteLayout(mContext);
        // FILL_PARENT at 0,0 makes the container cover the whole table. Being added last, it draws
        // its children above every other view.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 0, 0);
        abContainer.setLayoutParams(lp);
        addView(abContainer);

        //**************** CHIPS DRAG *****//
        for (int i = 0; i < 21; i++) {
            // Pool of 21 chip images with ids 300–320. They are GONE, so they take no space and
            // get no touches until code reveals and positions them.
            ImageView draggablecoin = new ImageView(mContext);
            draggablecoin.setLayoutParams(getParamsRelative(102, 100, 0, 0));
            // Raising the count above 25 would produce id 325 and collide with the text pool
            // below.
            draggablecoin.setId(i + 300);
            draggablecoin.setVisibility(View.GONE);
            abContainer.addView(draggablecoin);

        }

        //**************** TEXT DRAG *****//
        for (int i = 0; i < 60; i++) {
            // Pool of 60 text labels with ids 325–384. The next id in use is 500, so this count
            // could rise to 175 before colliding.
            TextBoxMarker draggabletext = new TextBoxMarker(mContext);
            draggabletext.setLayoutParams(getParamsRelative(102, 10, 0, 0));
            draggabletext.setId(i + 325);
            // These labels are also GONE, so they stay hidden and untouchable until shown.
            draggabletext.setVisibility(View.GONE);
            draggabletext.setTextSize(7);
            draggabletext.setGravity(Gravity.CENTER);
            abContainer.addView(draggabletext);

        }
    }
}
