/*
 * Builds one style of card-table screen in code as a RelativeLayout. The constructor ties it to
 * the hosting GameScreen, opens the "pref" shared preferences and sets the table background.
 * initViews then runs the parent's setup and adds every button, chip, card slot, label, progress
 * bar and hidden animation view. Each view gets a fixed numeric id, and most interactive ones get
 * the GameScreen as their click listener. No references are kept, so the activity receives the
 * taps and must find views by id to change them. Since RelativeLayout draws children in the order
 * they are added, the addView sequence decides which views cover which, and the hidden animation
 * pool, added last, draws on top.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tormerex.carribanpoker.GameScreen;
import com.tormerex.carribanpoker.R;

/**
 * Lays out one table style as a single RelativeLayout whose children are all created in code;
 * after construction they are reachable only through their ids.
 */
public class TableTypeFour extends AbstractRelativeLayout {
    /**
     * Kept as GameScreen rather than Context because the same object is passed as the click
     * listener to nearly every interactive view.
     */
    private GameScreen mContext;
    private SharedPreferences prefs;

    public TableTypeFour(Context context) {
        super(context);
        // Throws ClassCastException if the view is built from any Context other than a GameScreen,
        // so only that activity can create this table.
        mContext = (GameScreen) context;
        // MODE_PRIVATE makes the "pref" file private to this app; any other code that reads or
        // writes these settings must use the same file name for the values to match.
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        setBackgroundResource(R.drawable.table4_bg);

    }

    @Override
    public void initViews() {

        // The parent's setup runs first, so any children it adds come earlier in child order and
        // are drawn beneath the views added below.
        super.initViews();

        initBottomBar();
    }

    /**
     * Builds every control, label, card slot and animation view in one pass. No reference survives
     * the method, so the numeric ids given here are the only way for other code to find these
     * views; changing an id, or reusing one already in use, breaks that lookup.
     */
    private void initBottomBar() {

        ImageView history = new ImageView(mContext);
        history.setImageResource(R.drawable.history_but);
        // Each getParamsRelative call passes size first and position second, as the full-screen
        // view's 1024, 768, 0, 0 shows; here that is a 182 by 90 button at left 5, top 70.
        history.setLayoutParams(getParamsRelative(182, 90, 5, 70));
        history.setClickable(true);
        // GameScreen must implement View.OnClickListener for this to compile; one listener serves
        // all controls, so it has to tell them apart by view id.
        history.setOnClickListener(mContext);
        history.setId(1400);
        addView(history);


        ImageView deal = new ImageView(mContext);
        deal.setImageResource(R.drawable.table4_deal_button);
        deal.setLayoutParams(getParamsRelative(111, 94, 80, 650));
        deal.setClickable(true);
        deal.setOnClickListener(mContext);
        deal.setId(12);
        addView(deal);

        ImageView buttonClear = new ImageView(mContext);
        buttonClear.setImageDrawable(getResources().getDrawable(R.drawable.table4_undo_button));
        buttonClear.setLayoutParams(getParamsRelative(111, 94, 760, 650));
        buttonClear.setClickable(true);
        buttonClear.setOnClickListener(mContext);
        buttonClear.setId(14);
        addView(buttonClear);

        ImageView buttonSurrender = new ImageView(mContext);
        buttonSurrender.setImageDrawable(getResources().getDrawable(R.drawable.table4_fold_button));
        buttonSurrender.setLayoutParams(getParamsRelative(111, 94, 630, 650));
        buttonSurrender.setClickable(true);
        buttonSurrender.setOnClickListener(mContext);
        buttonSurrender.setId(1);
        addView(buttonSurrender);


        ImageView buttonReBet = new ImageView(mContext);
        buttonReBet.setImageDrawable(getResources().getDrawable(R.drawable.table4_rebet_button));
        buttonReBet.setLayoutParams(getParamsRelative(111, 94, 900, 650));
        buttonReBet.setClickable(true);
        buttonReBet.setOnClickListener(mContext);
        buttonReBet.setId(1100);
        addView(buttonReBet);

        ImageView buttonDealPlay = new ImageView(mContext);
        buttonDealPlay.setImageDrawable(getResources().getDrawable(R.drawable.table4_play_button));
        // The action buttons share top 650 and form one row. Play at left 23 spans 23 to 134 and
        // deal at 80 spans 80 to 191, so where both are visible, play, which is added later, draws
        // over deal.
        buttonDealPlay.setLayoutParams(getParamsRelative(111, 94, 23, 650));
        buttonDealPlay.setClickable(true);
        buttonDealPlay.setOnClickListener(mContext);
        buttonDealPlay.setId(809);
        addView(buttonDealPlay);

        RelativeLayout paybox = new RelativeLayout(mContext);
        // paybox and playerbox are empty 182 by 170 containers at lefts 228 and 567, with no
        // content or background set here; they serve as tap areas through their click listener.
        paybox.setLayoutParams(getParamsRelative(182, 170, 228, 312));

        paybox.setOnClickListener(mContext);
        paybox.setId(712);
        addView(paybox);


        RelativeLayout playerbox = new RelativeLayout(mContext);
        playerbox.setLayoutParams(getParamsRelative(182, 170, 567, 312));

        playerbox.setOnClickListener(mContext);
        playerbox.setId(713);
        addView(playerbox);


        TextBoxMarker chip1 = new TextBoxMarker(mContext);
        // The four chips share one drawable and step their left edge by 100 from 250 to 550, while
        // their ids run downward from 9 to 6, so the leftmost chip has the highest id.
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

        TextBoxMarker buttonInfo = new TextBoxMarker(mContext);
        // Score board in the top-left corner; its text starts empty and is filled in later through
        // id 11.
        buttonInfo.setLayoutParams(getParamsRelative(284, 68, 0, 0));
        buttonInfo.setId(11);
        buttonInfo.setText("");
        buttonInfo.setTextSize(12);
        // getDimensionPixelOffset turns the dimension into whole pixels, dropping any fraction,
        // and the top padding moves the text down inside the board image.
        buttonInfo.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.PADDINNG_4), 0, 0);
        buttonInfo.setGravity(Gravity.CENTER);
        buttonInfo.setTextColor(Color.WHITE);


        buttonInfo.setBackgroundResource(R.drawable.table4_score_board);
        addView(buttonInfo);


        ImageView btnDummyCard = new ImageView(mContext);
        btnDummyCard.setLayoutParams(getParamsRelative(43, 54, 400, 0));
        // Clickable but given no listener, so it takes touches in its 43 by 54 area without
        // raising a click in GameScreen.
        btnDummyCard.setClickable(true);
        btnDummyCard.setId(800);
        addView(btnDummyCard);

        TextBoxMarker dealerpoints = new TextBoxMarker(mContext);
        // Starts empty like the other score labels and relies on id 1305 for updates; its top of
        // 250 is just below the dealer card row, which ends at 107 + 100 = 207.
        dealerpoints.setLayoutParams(getParamsRelative(280, 90, 380, 250));
        dealerpoints.setTextSize(12);
        dealerpoints.setText("");
        dealerpoints.setTextColor(Color.WHITE);
        dealerpoints.setGravity(Gravity.CENTER);
        dealerpoints.setId(1305);
        addView(dealerpoints);


        // Dealer cards
        ImageView[] cardView1 = new ImageView[5];

        // Dealer card slots are 70 by 100 with lefts 180 to 580 in steps of 100 and ids 500 to
        // 504, so slot n has id 500 + n; the array exists only inside this method.
        cardView1[0] = new ImageView(mContext);
        cardView1[0].setLayoutParams(getParamsRelative(70, 100, 180, 107));
        cardView1[0].setClickable(true);
        cardView1[0].setOnClickListener(mContext);
        cardView1[0].setId(500);
        addView(cardView1[0]);

        cardView1[1] = new ImageView(mContext);
        cardView1[1].setLayoutParams(getParamsRelative(70, 100, 280, 107));
        cardView1[1].setClickable(true);
        cardView1[1].setOnClickListener(mContext);
        cardView1[1].setId(501);
        addView(cardView1[1]);


        cardView1[2] = new ImageView(mContext);
        cardView1[2].setLayoutParams(getParamsRelative(70, 100, 380, 107));
        cardView1[2].setClickable(true);
        cardView1[2].setOnClickListener(mContext);
        cardView1[2].setId(502);
        addView(cardView1[2]);


        cardView1[3] = new ImageView(mContext);
        cardView1[3].setLayoutParams(getParamsRelative(70, 100, 480, 107));
        cardView1[3].setClickable(true);
        cardView1[3].setOnClickListener(mContext);
        cardView1[3].setId(503);
        addView(cardView1[3]);


        cardView1[4] = new ImageView(mContext);
        cardView1[4].setLayoutParams(getParamsRelative(70, 100, 580, 107));
        cardView1[4].setClickable(true);
        cardView1[4].setOnClickListener(mContext);
        cardView1[4].setId(504);
        addView(cardView1[4]);


        // Player cards

        ImageView[] cardView = new ImageView[5];


        cardView[0] = new ImageView(mContext);
        // Player card slots step by 100 from 250 to 650 at top 497, with ids 601 to 605, so slot n
        // has id 601 + n, one more than the dealer's 500 + n. They skip setClickable, but
        // setOnClickListener marks a view clickable itself, so they still receive taps.
        cardView[0].setLayoutParams(getParamsRelative(70, 100, 250, 497));
        cardView[0].setOnClickListener(mContext);
        cardView[0].setId(601);
        addView(cardView[0]);

        cardView[1] = new ImageView(mContext);
        cardView[1].setLayoutParams(getParamsRelative(70, 100, 350, 497));
        cardView[1].setOnClickListener(mContext);
        cardView[1].setId(602);
        addView(cardView[1]);


        cardView[2] = new ImageView(mContext);
        cardView[2].setLayoutParams(getParamsRelative(70, 100, 450, 497));
        cardView[2].setOnClickListener(mContext);
        cardView[2].setId(603);
        addView(cardView[2]);


        cardView[3] = new ImageView(mContext);
        cardView[3].setLayoutParams(getParamsRelative(70, 100, 550, 497));
        cardView[3].setOnClickListener(mContext);
        cardView[3].setId(604);
        addView(cardView[3]);

        cardView[4] = new ImageView(mContext);
        cardView[4].setLayoutParams(getParamsRelative(70, 100, 650, 497));
        cardView[4].setOnClickListener(mContext);
        cardView[4].setId(605);
        addView(cardView[4]);


        TextBoxMarker userpoints = new TextBoxMarker(mContext);
        // The player points label spans tops 397 to 497 and ends where the player card row begins.
        userpoints.setLayoutParams(getParamsRelative(280, 100, 380, 397));
        userpoints.setTextSize(12);
        userpoints.setText("");
        userpoints.setTextColor(Color.WHITE);
        userpoints.setGravity(Gravity.CENTER);
        userpoints.setId(1202);
        addView(userpoints);




        ImageView animationView = new ImageView(mContext);
        // Starts INVISIBLE rather than GONE, so it is not drawn but keeps its 204 by 140 slot in
        // layout; FIT_XY stretches any image set on it to that exact size, ignoring aspect ratio.
        animationView.setLayoutParams(getParamsRelative(204, 140, 368, 0));
        animationView.setClickable(true);
        animationView.setId(100);
        animationView.setScaleType(ImageView.ScaleType.FIT_XY);
        animationView.setOnClickListener(mContext);
        animationView.setVisibility(INVISIBLE);
        addView(animationView);


        // Ante animation views

        TextBoxMarker animPlace1anti = new TextBoxMarker(mContext);
        // Ante spots are 46 wide but placed 30 apart at lefts 260, 290, 320 and 350, so each
        // overlaps the previous one by 16; their ids from left to right are 701, 702, 703 and 700.
        animPlace1anti.setLayoutParams(getParamsRelative(46, 46, 260, 370));
        animPlace1anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace1anti.setTextSize(7);
        animPlace1anti.setTextColor(Color.WHITE);
        animPlace1anti.setGravity(Gravity.CENTER);
        animPlace1anti.setId(701);
        addView(animPlace1anti);

        TextBoxMarker animPlace2anti = new TextBoxMarker(mContext);
        animPlace2anti.setLayoutParams(getParamsRelative(46, 46, 290, 370));
        animPlace2anti.setTextSize(7);
        animPlace2anti.setTextColor(Color.WHITE);
        animPlace2anti.setGravity(Gravity.CENTER);
        animPlace2anti.setClickable(true);
        animPlace2anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace2anti.setId(702);
        addView(animPlace2anti);

        TextBoxMarker animPlace3anti = new TextBoxMarker(mContext);
        animPlace3anti.setLayoutParams(getParamsRelative(46, 46, 320, 370));
        animPlace3anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace3anti.setTextSize(7);
        animPlace3anti.setTextColor(Color.WHITE);
        animPlace3anti.setGravity(Gravity.CENTER);
        animPlace3anti.setId(703);
        addView(animPlace3anti);

        TextBoxMarker animPlace4anti = new TextBoxMarker(mContext);
        animPlace4anti.setLayoutParams(getParamsRelative(46, 46, 350, 370));
        animPlace4anti.setTextSize(7);
        animPlace4anti.setTextColor(Color.WHITE);
        animPlace4anti.setGravity(Gravity.CENTER);
        animPlace4anti.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace4anti.setId(700);
        addView(animPlace4anti);

        // Player animation view

        TextBoxMarker animPlace1player = new TextBoxMarker(mContext);
        // The player-side spots mirror the ante row at lefts 600 to 690, again 30 apart, with ids
        // 704 to 707 in order; together the two rows use ids 700 to 707 with no gaps.
        animPlace1player.setLayoutParams(getParamsRelative(46, 46, 600, 370));
        animPlace1player.setGravity(Gravity.CENTER);
        animPlace1player.setTextSize(7);
        animPlace1player.setTextColor(Color.WHITE);
        animPlace1player.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace1player.setId(704);
        addView(animPlace1player);


        TextBoxMarker animPlace2player = new TextBoxMarker(mContext);
        animPlace2player.setLayoutParams(getParamsRelative(46, 46, 630, 370));
        animPlace2player.setGravity(Gravity.CENTER);
        animPlace2player.setTextSize(7);
        animPlace2player.setTextColor(Color.WHITE);
        animPlace2player.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace2player.setId(705);
        addView(animPlace2player);

        TextBoxMarker animPlace3player = new TextBoxMarker(mContext);
        animPlace3player.setLayoutParams(getParamsRelative(46, 46, 660, 370));
        animPlace3player.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace3player.setTextSize(7);
        animPlace3player.setTextColor(Color.WHITE);
        animPlace3player.setGravity(Gravity.CENTER);
        animPlace3player.setId(706);
        addView(animPlace3player);

        TextBoxMarker animPlace4player = new TextBoxMarker(mContext);
        animPlace4player.setLayoutParams(getParamsRelative(46, 46, 690, 370));

        // Like the dummy card, this is clickable with no listener, so it absorbs touches without
        // calling GameScreen.
        animPlace4player.setClickable(true);
        animPlace4player.setTextSize(7);
        animPlace4player.setTextColor(Color.WHITE);
        animPlace4player.setBackgroundResource(R.drawable.board_2_chip_1);
        animPlace4player.setGravity(Gravity.CENTER);
        animPlace4player.setId(707);
        addView(animPlace4player);

        TextBoxMarker totalbetanti = new TextBoxMarker(mContext);
        // Right gravity pushes the ante total against its right edge at 60 + 170 = 230, beside the
        // left box's 228. The play total at 746 is left-aligned, near the right box's edge at 567
        // + 182 = 749. The yellow labels further down reuse these two positions.
        totalbetanti.setLayoutParams(getParamsRelative(170, 40, 60, 362));
        totalbetanti.setTextSize(10);
        totalbetanti.setTextColor(Color.WHITE);
        totalbetanti.setGravity(Gravity.RIGHT);
        totalbetanti.setId(1300);

        addView(totalbetanti);

        TextBoxMarker totalbetPlay = new TextBoxMarker(mContext);
        totalbetPlay.setLayoutParams(getParamsRelative(170, 40, 746, 362));
        // Passing 0 clears any background the view may already carry.
        totalbetPlay.setBackgroundResource(0);
        totalbetPlay.setTextSize(10);
        totalbetPlay.setTextColor(Color.WHITE);
        totalbetPlay.setGravity(Gravity.LEFT);
        totalbetPlay.setId(1302);

        addView(totalbetPlay);

        TintableImageView shareBg = new TintableImageView(mContext);
        // Added after the table controls, so this full 1024 by 768 view covers all of them once it
        // is given an image; the two share views added next draw over it in turn.
        shareBg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        shareBg.setId(1000);
        addView(shareBg);

        TintableImageView shareClose = new TintableImageView(mContext);
        shareClose.setLayoutParams(getParamsRelative(207, 157, 750, 81));
        shareClose.setId(1001);
        shareClose.setOnClickListener(mContext);
        addView(shareClose);

        TintableImageView shareImage = new TintableImageView(mContext);
        shareImage.setLayoutParams(getParamsRelative(294, 94, 360, 400));
        shareImage.setId(1002);
        shareImage.setOnClickListener(mContext);
        addView(shareImage);

        TextBoxMarker labelBet = new TextBoxMarker(mContext);
        labelBet.setLayoutParams(getParamsRelative(170, 50, 60, 420));
        labelBet.setId(1003);
        labelBet.setGravity(Gravity.RIGHT);
        labelBet.setTextSize(13);
        // parseColor accepts the #RRGGBB form and throws IllegalArgumentException on a malformed
        // string, which here would happen while the table is being built.
        labelBet.setTextColor(Color.parseColor("#e5e500"));
        addView(labelBet);


        TextBoxMarker labelWinAmount = new TextBoxMarker(mContext);
        labelWinAmount.setLayoutParams(getParamsRelative(170, 50, 746, 420));
        labelWinAmount.setTextColor(Color.parseColor("#e5e500"));
        labelWinAmount.setTextSize(13);
        labelWinAmount.setGravity(Gravity.LEFT);
        labelWinAmount.setId(1004);
        addView(labelWinAmount);

        // Has no text settings; with the share and label views it completes the continuous id run
        // 1000 to 1005.
        TextBoxMarker label10 = new TextBoxMarker(mContext);
        label10.setLayoutParams(getParamsRelative(270, 70, 581, 445));
        label10.setId(1005);
        addView(label10);

        // Level progress bar
        ProgressBar levelBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        levelBar.setLayoutParams(getParamsRelative(250, 10, 760, 20));

        // The eight values are x and y radii for each of the four corners, all 5, and the null
        // inset and inner radii give a solid rounded rectangle.
        float[] radii = {5, 5, 5, 5, 5, 5, 5, 5};
        ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        pgDrawable.getPaint().setColor(Color.parseColor("#663300"));
        // ClipDrawable draws only a left-anchored share of the fill, scaled by its level from 0 to
        // 10000; ProgressBar sets that level from progress over max, so at progress 30 of 100 the
        // left 30 percent of the 250-wide bar is filled.
        ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);

        levelBar.setProgressDrawable(progress);
        levelBar.setId(900);

        addView(levelBar);
        // The background is drawn under the clipped fill, so it shows through the unfilled part;
        // setting it after addView still takes effect because a background change triggers a
        // redraw.
        levelBar.setBackgroundResource(R.drawable.progresshorizontal);

        TextBoxMarker levelNo = new TextBoxMarker(mContext);
        levelNo.setLayoutParams(getParamsRelative(82, 75, 680, 0));
        // The level badge, id 901, sits just left of the bar, id 900: 680 + 82 = 762 against the
        // bar's left edge at 760.
        levelNo.setBackgroundResource(R.drawable.c_table1_level_icon);
        levelNo.setTextSize(12);
        levelNo.setTextColor(Color.BLACK);
        levelNo.setGravity(Gravity.CENTER);
        levelNo.setId(901);
        addView(levelNo);

        ImageView profileImgUser = new ImageView(mContext);
        // FIT_XY stretches the profile picture to 77 by 77, so a non-square image is distorted
        // rather than cropped; its name label next to it takes the following id, 1501.
        profileImgUser.setLayoutParams(getParamsRelative(77, 77, 17, 500));
        profileImgUser.setId(1500);
        profileImgUser.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(profileImgUser);

        TextBoxMarker userName = new TextBoxMarker(mContext);
        userName.setLayoutParams(getParamsRelative(172, 50, 90, 550));
        userName.setClickable(true);
        userName.setTextSize(12);
        userName.setTextColor(Color.WHITE);
        userName.setGravity(Gravity.LEFT);
        userName.setId(1501);
        addView(userName);

        AbsoluteLayout containerAbsolute = new AbsoluteLayout(mContext);
        // MATCH_PARENT makes the container cover the whole table. As the last direct child it
        // draws above every other view, and so do the animation views placed inside it.
        AbsoluteLayout.LayoutParams lp_Container = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT,
                0, 0);
        containerAbsolute.setLayoutParams(lp_Container);
        addView(containerAbsolute);


        // Hidden views used for card and chip animations
        for (int i = 0; i < 21; i++) {
            // 21 hidden card views get ids 300 to 320 (i + 300 for i from 0 to 20). GONE means
            // they take no space and are not drawn until code makes them visible.
            ImageView animCard = new ImageView(mContext);
            animCard.setLayoutParams(getParamsRelative(102, 100, 0, 0));
            animCard.setId(i + 300);
            animCard.setVisibility(GONE);
            containerAbsolute.addView(animCard);
        }

        for (int i = 0; i < 60; i++) {
            // 60 hidden text views get ids 325 to 384. The range starts after the card views' 320,
            // so the two pools never share an id, and neither overlaps any other id used on this
            // table.
            TextBoxMarker animCardTxt = new TextBoxMarker(mContext);
            animCardTxt.setLayoutParams(getParamsRelative(102, 10, 0, 0));
            animCardTxt.setId(i + 325);
            animCardTxt.setVisibility(GONE);
            animCardTxt.setTextSize(7);
            animCardTxt.setGravity(Gravity.CENTER);
            containerAbsolute.addView(animCardTxt);
        }
    }


}
