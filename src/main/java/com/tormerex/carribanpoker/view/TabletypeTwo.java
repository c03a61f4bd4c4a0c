/*
 * Builds the screen for the second table style: a full-screen layout with a fixed background,
 * action buttons, bet chips, card slots for dealer and player, text labels, a share overlay, a
 * level bar, the player's picture and name, and a pool of hidden animation views. The constructor
 * only sets the background. initViews must run afterwards to create the children, and it lets the
 * parent class add its views first. No child is kept in a field. Each one is known only by the
 * integer id given here. Every view given a click listener reports to the hosting GameScreen,
 * which can tell them apart only by those ids. Views added later are drawn above earlier ones, so
 * the order of addView calls is also the stacking order.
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
 * Table layout whose child views are created in code, all through getParamsRelative, rather than
 * inflated from XML.
 */
public class TabletypeTwo extends AbstractRelativeLayout {
    /**
     * Hosting activity. It is used as the Context for every child and as the shared
     * OnClickListener for every clickable child.
     */
    private GameScreen mContext;
    /**
     * Private preferences file named "pref", opened once at construction.
     */
    private SharedPreferences prefs;

    /**
     * Requires a GameScreen as the context. Any other Context fails the cast below with a
     * ClassCastException before the layout is usable.
     */
    public TabletypeTwo(Context context) {
        super(context);
        // The cast happens here, so a wrong host fails at construction rather than at the first
        // click.
        mContext = (GameScreen) context;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Only the background is set here. The table stays empty until initViews is called.
        setBackgroundResource(R.drawable.table2_bg);
    }

    /**
     * Populates the table. Calling it twice would add a second set of children with the same ids,
     * and a lookup by id would then find only one of each.
     */
    @Override
    public void initViews() {
        // Runs before initBottomBar, so everything added below is stacked above whatever the
        // parent class adds.
        super.initViews();
        initBottomBar();
    }

    /**
     * Adds all table children in one pass. Each widget is configured, given a hard-coded id, and
     * then added. The ids are unique within this method: 1, 6–9, 11, 12, 14, 100, 300–320,
     * 325–384, 500–504, 601–605, 700–707, 712, 713, 800, 809, 900, 901, 1000–1005, 1100, 1202,
     * 1300, 1302, 1305, 1400, 1500 and 1501.
     */
    private void initBottomBar() {
        ImageView history_but = new ImageView(mContext);
        history_but.setImageResource(R.drawable.history_but);
        history_but.setLayoutParams(getParamsRelative(182, 90, 5, 70));
        history_but.setClickable(true);
        // Clicks go to GameScreen, which receives this view and can tell it apart only by the id
        // 1400 set next.
        history_but.setOnClickListener(mContext);
        history_but.setId(1400);
        addView(history_but);

        // The five action buttons (deal, clear, surrender, rebet and play) share the size
        // arguments 111 and 94 and the last argument 650. They differ only in the third argument
        // and in their ids 12, 14, 1, 1100 and 809.
        ImageView deal = new ImageView(mContext);
        deal.setImageResource(R.drawable.table2_deal_button);
        deal.setLayoutParams(getParamsRelative(111, 94, 80, 650));
        deal.setClickable(true);
        deal.setOnClickListener(mContext);
        deal.setId(12);
        addView(deal);

        ImageView clear = new ImageView(mContext);
        clear.setImageDrawable(getResources().getDrawable(R.drawable.table2_undo_button));
        clear.setLayoutParams(getParamsRelative(111, 94, 760, 650));
        clear.setClickable(true);
        clear.setOnClickListener(mContext);
        clear.setId(14);
        addView(clear);

        ImageView surrender = new ImageView(mContext);
        surrender.setImageDrawable(getResources().getDrawable(R.drawable.table2_fold_button));
        surrender.setLayoutParams(getParamsRelative(111, 94, 630, 650));
        surrender.setClickable(true);
        surrender.setOnClickListener(mContext);
        surrender.setId(1);
        addView(surrender);

        ImageView rebet = new ImageView(mContext);
        rebet.setImageDrawable(getResources().getDrawable(R.drawable.table2_rebet_button));
        rebet.setLayoutParams(getParamsRelative(111, 94, 900, 650));
        rebet.setClickable(true);
        rebet.setOnClickListener(mContext);
        rebet.setId(1100);
        addView(rebet);

        ImageView play = new ImageView(mContext);
        play.setImageDrawable(getResources().getDrawable(R.drawable.table2_play_button));
        play.setLayoutParams(getParamsRelative(111, 94, 23, 650));
        play.setClickable(true);
        play.setOnClickListener(mContext);
        play.setId(809);
        addView(play);


        // Empty container with no background or content. It serves as a tappable bet area with id
        // 712. Setting a click listener also makes it clickable, so it needs no separate
        // setClickable call.
        RelativeLayout chip_antibet = new RelativeLayout(mContext);
        chip_antibet.setLayoutParams(getParamsRelative(182, 170, 228, 312));
        chip_antibet.setOnClickListener(mContext);
        chip_antibet.setId(712);
        addView(chip_antibet);

        // Second bet area, with id 713. It uses the same size arguments and the same last argument
        // 312 as the first, and only the third argument differs.
        RelativeLayout chip_playerbox = new RelativeLayout(mContext);
        chip_playerbox.setLayoutParams(getParamsRelative(182, 170, 567, 312));
        chip_playerbox.setOnClickListener(mContext);
        chip_playerbox.setId(713);
        addView(chip_playerbox);


        // The four chip buttons use ids 9, 8, 7 and 6, counting down from left to right as the
        // third argument rises by 100 (250, 350, 450, 550). They are clickable but get no listener
        // here, so a tap is consumed by the chip and does not reach views below it.
        TextBoxMarker chip1 = new TextBoxMarker(mContext);
        chip1.setBackgroundDrawable(getResources().getDrawable(R.drawable.board_2_chip_1));
        chip1.setLayoutParams(getParamsRelative(90, 90, 250, 650));
        chip1.setClickable(true);
        // Text size is 7 for this chip and 9 for the other three.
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


        // Score board with id 11. It starts with empty text and is filled in later by whoever
        // looks it up by id.
        TextBoxMarker total = new TextBoxMarker(mContext);
        total.setLayoutParams(getParamsRelative(284, 68, 0, 0));
        total.setId(11);
        total.setText("");
        total.setTextSize(12.0f);
        // Top padding comes from a dimension resource, so it scales with screen density instead of
        // being a fixed pixel count.
        total.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.PADDINNG_4), 0, 0);
        total.setGravity(Gravity.CENTER);
        total.setTextColor(Color.WHITE);
        total.setBackgroundResource(R.drawable.table2_score_board);
        addView(total);

        // Clickable view with no image and no listener, id 800. It only consumes touches over its
        // area.
        ImageView dummy = new ImageView(mContext);
        dummy.setLayoutParams(getParamsRelative(43, 54, 400, 0));
        dummy.setClickable(true);
        dummy.setId(800);
        addView(dummy);

        // Empty text label for the dealer's hand, id 1305, centred and white.
        TextBoxMarker textHand_Dealer = new TextBoxMarker(mContext);
        textHand_Dealer.setLayoutParams(getParamsRelative(280, 90, 380, 250));
        textHand_Dealer.setTextSize(12.0f);
        textHand_Dealer.setText("");
        textHand_Dealer.setTextColor(Color.WHITE);
        textHand_Dealer.setGravity(Gravity.CENTER);
        textHand_Dealer.setId(1305);
        addView(textHand_Dealer);

//5 open card 500-504
        ImageView dealer_open_1 = new ImageView(mContext);
        // Dealer card slots start without an image. Their ids run 500 to 504 while the third
        // argument rises by 100 per card (180 to 580), so a card's index is its id minus 500.
        dealer_open_1.setLayoutParams(getParamsRelative(70, 100, 180, 107));
        dealer_open_1.setClickable(true);
        dealer_open_1.setOnClickListener(mContext);
        dealer_open_1.setId(500);
        addView(dealer_open_1);
        ImageView dealer_open_2 = new ImageView(mContext);
        dealer_open_2.setLayoutParams(getParamsRelative(70, 100, 280, 107));
        dealer_open_2.setClickable(true);
        dealer_open_2.setOnClickListener(mContext);
        dealer_open_2.setId(501);
        addView(dealer_open_2);
        ImageView dealer_open_3 = new ImageView(mContext);
        dealer_open_3.setLayoutParams(getParamsRelative(70, 100, 380, 107));
        dealer_open_3.setClickable(true);
        dealer_open_3.setOnClickListener(mContext);
        dealer_open_3.setId(502);
        addView(dealer_open_3);
        ImageView dealer_open_4 = new ImageView(mContext);
        dealer_open_4.setLayoutParams(getParamsRelative(70, 100, 480, 107));
        dealer_open_4.setClickable(true);
        dealer_open_4.setOnClickListener(mContext);
        dealer_open_4.setId(503);
        addView(dealer_open_4);
        ImageView dealer_open_5 = new ImageView(mContext);
        dealer_open_5.setLayoutParams(getParamsRelative(70, 100, 580, 107));
        dealer_open_5.setClickable(true);
        dealer_open_5.setOnClickListener(mContext);
        dealer_open_5.setId(504);
        addView(dealer_open_5);

//5 player card 601-605
        ImageView player_open_1 = new ImageView(mContext);
        // Player card slots use ids 601 to 605, so a card's index is its id minus 601. Unlike the
        // dealer slots, they become clickable only through setOnClickListener.
        player_open_1.setLayoutParams(getParamsRelative(70, 100, 250, 497));
        player_open_1.setOnClickListener(mContext);
        player_open_1.setId(601);
        addView(player_open_1);
        ImageView player_open_2 = new ImageView(mContext);
        player_open_2.setLayoutParams(getParamsRelative(70, 100, 350, 497));
        player_open_2.setOnClickListener(mContext);
        player_open_2.setId(602);
        addView(player_open_2);
        ImageView player_open_3 = new ImageView(mContext);
        player_open_3.setLayoutParams(getParamsRelative(70, 100, 450, 497));
        player_open_3.setOnClickListener(mContext);
        player_open_3.setId(603);
        addView(player_open_3);
        ImageView player_open_4 = new ImageView(mContext);
        player_open_4.setLayoutParams(getParamsRelative(70, 100, 550, 497));
        player_open_4.setOnClickListener(mContext);
        player_open_4.setId(604);
        addView(player_open_4);
        ImageView player_open_5 = new ImageView(mContext);
        player_open_5.setLayoutParams(getParamsRelative(70, 100, 650, 497));
        player_open_5.setOnClickListener(mContext);
        player_open_5.setId(605);
        addView(player_open_5);

        TextBoxMarker textHand_Player = new TextBoxMarker(mContext);
        // Player hand label, id 1202. It uses the same third argument 380 as the dealer label but
        // has a height argument of 100 instead of 90.
        textHand_Player.setLayoutParams(getParamsRelative(280, 100, 380, 397));
        textHand_Player.setTextSize(12.0f);
        textHand_Player.setText("");
        textHand_Player.setTextColor(Color.WHITE);
        textHand_Player.setGravity(Gravity.CENTER);
        textHand_Player.setId(1202);
        addView(textHand_Player);


        // Deal image, id 100. It is scaled with FIT_XY to fill its bounds whatever the image's
        // aspect ratio.
        ImageView dealimage = new ImageView(mContext);
        dealimage.setLayoutParams(getParamsRelative(204, 140, 368, 0));
        dealimage.setClickable(true);
        dealimage.setId(100);
        dealimage.setScaleType(ScaleType.FIT_XY);
        dealimage.setOnClickListener(mContext);
        // INVISIBLE still reserves its space but is neither drawn nor handed touch events, so the
        // listener set above fires only after the view is made VISIBLE.
        dealimage.setVisibility(View.INVISIBLE);
        addView(dealimage);

        // Dealer bet markers are spaced 30 apart in the third argument (260, 290, 320, 350) and
        // all use the last argument 370.
        TextBoxMarker dealer_place_1 = new TextBoxMarker(mContext);
        dealer_place_1.setLayoutParams(getParamsRelative(46, 46, 260, 370));
        dealer_place_1.setBackgroundResource(R.drawable.board_2_chip_1);
        dealer_place_1.setTextSize(7.0f);
        dealer_place_1.setTextColor(Color.WHITE);
        dealer_place_1.setGravity(Gravity.CENTER);
        dealer_place_1.setId(701);
        addView(dealer_place_1);

        TextBoxMarker dealer_place_2 = new TextBoxMarker(mContext);
        dealer_place_2.setLayoutParams(getParamsRelative(46, 46, 290, 370));
        dealer_place_2.setTextSize(7.0f);
        dealer_place_2.setTextColor(Color.WHITE);
        dealer_place_2.setGravity(Gravity.CENTER);
        // Of the dealer markers, only this one is clickable.
        dealer_place_2.setClickable(true);
        dealer_place_2.setBackgroundResource(R.drawable.board_2_chip_1);
        dealer_place_2.setId(702);
        addView(dealer_place_2);

        TextBoxMarker dealer_place_3 = new TextBoxMarker(mContext);
        dealer_place_3.setLayoutParams(getParamsRelative(46, 46, 320, 370));
        dealer_place_3.setBackgroundResource(R.drawable.board_2_chip_1);
        dealer_place_3.setTextSize(7.0f);
        dealer_place_3.setTextColor(Color.WHITE);
        dealer_place_3.setGravity(Gravity.CENTER);
        dealer_place_3.setId(703);
        addView(dealer_place_3);

        TextBoxMarker dealer_place_4 = new TextBoxMarker(mContext);
        dealer_place_4.setLayoutParams(getParamsRelative(46, 46, 350, 370));
        dealer_place_4.setTextSize(7.0f);
        dealer_place_4.setTextColor(Color.WHITE);
        dealer_place_4.setGravity(Gravity.CENTER);
        dealer_place_4.setBackgroundResource(R.drawable.board_2_chip_1);
        // The fourth dealer marker takes id 700, below the 701–703 of the first three, so the ids
        // do not follow screen order here.
        dealer_place_4.setId(700);
        addView(dealer_place_4);


        // Player bet markers continue with ids 704 to 707 and the same spacing of 30 (600 to 690).
        TextBoxMarker player_place_1 = new TextBoxMarker(mContext);
        player_place_1.setLayoutParams(getParamsRelative(46, 46, 600, 370));
        player_place_1.setGravity(Gravity.CENTER);
        player_place_1.setTextSize(7.0f);
        player_place_1.setTextColor(Color.WHITE);
        player_place_1.setBackgroundResource(R.drawable.board_2_chip_1);
        player_place_1.setId(704);
        addView(player_place_1);

        TextBoxMarker player_place_2 = new TextBoxMarker(mContext);
        player_place_2.setLayoutParams(getParamsRelative(46, 46, 630, 370));
        player_place_2.setGravity(Gravity.CENTER);
        player_place_2.setTextSize(7.0f);
        player_place_2.setTextColor(Color.WHITE);
        player_place_2.setBackgroundResource(R.drawable.board_2_chip_1);
        player_place_2.setId(705);
        addView(player_place_2);


        TextBoxMarker player_place_3 = new TextBoxMarker(mContext);
        player_place_3.setLayoutParams(getParamsRelative(46, 46, 660, 370));
        player_place_3.setBackgroundResource(R.drawable.board_2_chip_1);
        player_place_3.setTextSize(7.0f);
        player_place_3.setTextColor(Color.WHITE);
        player_place_3.setGravity(Gravity.CENTER);
        player_place_3.setId(706);
        addView(player_place_3);

        TextBoxMarker player_place_4 = new TextBoxMarker(mContext);
        player_place_4.setLayoutParams(getParamsRelative(46, 46, 690, 370));
        // Of the player markers, only this one is clickable.
        player_place_4.setClickable(true);
        player_place_4.setTextSize(7.0f);
        player_place_4.setTextColor(Color.WHITE);
        player_place_4.setBackgroundResource(R.drawable.board_2_chip_1);
        player_place_4.setGravity(Gravity.CENTER);
        player_place_4.setId(707);
        addView(player_place_4);

        // Right-aligned bet amount text, id 1300. It pairs with the left-aligned one below, and
        // both use the last argument 362.
        TextBoxMarker textMarker_Betnum_RIGHT = new TextBoxMarker(mContext);
        textMarker_Betnum_RIGHT.setLayoutParams(getParamsRelative(170, 40, 50, 362));
        textMarker_Betnum_RIGHT.setTextSize(10.0f);
        textMarker_Betnum_RIGHT.setTextColor(Color.WHITE);
        textMarker_Betnum_RIGHT.setGravity(Gravity.RIGHT);
        textMarker_Betnum_RIGHT.setId(1300);
        addView(textMarker_Betnum_RIGHT);

        TextBoxMarker textMarker_Betnum_LEFT = new TextBoxMarker(mContext);
        textMarker_Betnum_LEFT.setLayoutParams(getParamsRelative(170, 40, 746, 362));
        // Resource id 0 clears the background rather than loading a drawable.
        textMarker_Betnum_LEFT.setBackgroundResource(0);
        textMarker_Betnum_LEFT.setTextSize(10.0f);
        textMarker_Betnum_LEFT.setTextColor(Color.WHITE);
        textMarker_Betnum_LEFT.setGravity(Gravity.LEFT);
        textMarker_Betnum_LEFT.setId(1302);
        addView(textMarker_Betnum_LEFT);


//Share bg
        TintableImageView image_share_bg = new TintableImageView(mContext);
        // Share overlay base, id 1000. It is passed 1024, 768, 0, 0, the largest size arguments in
        // this file. It is added after the table widgets, so it is drawn above them.
        image_share_bg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        image_share_bg.setId(1000);
        addView(image_share_bg);


        // Close and share controls of the overlay, ids 1001 and 1002, report clicks to GameScreen
        // like the table buttons.
        TintableImageView image_close = new TintableImageView(mContext);
        image_close.setLayoutParams(getParamsRelative(207, 157, 750, 81));
        image_close.setId(1001);
        image_close.setOnClickListener(mContext);
        addView(image_close);

//image_share
        TintableImageView image_share = new TintableImageView(mContext);
        image_share.setLayoutParams(getParamsRelative(294, 94, 360, 400));
        image_share.setId(1002);
        image_share.setOnClickListener(mContext);
        addView(image_share);

//Text_Marker_Right
        TextBoxMarker Text_Marker_Right = new TextBoxMarker(mContext);
        Text_Marker_Right.setLayoutParams(getParamsRelative(170, 50, 60, 420));
        Text_Marker_Right.setId(1003);
        Text_Marker_Right.setGravity(Gravity.RIGHT);
        Text_Marker_Right.setTextSize(13.0f);
        // The color string is parsed on each call. Text_Marker_Left repeats the same value.
        Text_Marker_Right.setTextColor(Color.parseColor("#e5e500"));
        addView(Text_Marker_Right);

//Text_Marker_Left
        TextBoxMarker Text_Marker_Left = new TextBoxMarker(mContext);
        Text_Marker_Left.setLayoutParams(getParamsRelative(170, 50, 746, 420));
        Text_Marker_Left.setTextColor(Color.parseColor("#e5e500"));
        Text_Marker_Left.setTextSize(13.0f);
        Text_Marker_Left.setGravity(Gravity.LEFT);
        Text_Marker_Left.setId(1004);
        addView(Text_Marker_Left);

        // Share text label, id 1005. It keeps default size, color and gravity.
        TextBoxMarker text_Marker_Share_Top = new TextBoxMarker(mContext);
        text_Marker_Share_Top.setLayoutParams(getParamsRelative(270, 70, 581, 445));
        text_Marker_Share_Top.setId(1005);
        addView(text_Marker_Share_Top);


        // Horizontal style, so progress is drawn as a bar filling from one side rather than as a
        // spinner.
        ProgressBar levelBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        levelBar.setLayoutParams(getParamsRelative(250, 10, 760, 20));
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, all 5
        // here. The two nulls give a solid shape with no inner hole.
        float[] radius = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
        shapeDrawable.getPaint().setColor(Color.parseColor("#663300"));
        // ClipDrawable shows only a left-anchored horizontal slice of the shape. The ProgressBar
        // sets its level from progress over max, so at progress 30 of 100 only the leftmost 30% of
        // the brown bar is drawn.
        ClipDrawable progress = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        levelBar.setProgressDrawable(progress);
        levelBar.setId(900);
        addView(levelBar);
        // The background is the track drawn behind the clipped progress. It can be set after
        // addView because it only changes how the bar is drawn.
        levelBar.setBackgroundResource(R.drawable.progresshorizontal);

        TextBoxMarker layout_level = new TextBoxMarker(mContext);
        // Level badge, id 901, with black centred text over a level icon. It sits next to the
        // level bar (id 900).
        layout_level.setLayoutParams(getParamsRelative(82, 75, 680, 0));
        layout_level.setBackgroundResource(R.drawable.c_table1_level_icon);
        layout_level.setTextSize(12.0f);
        layout_level.setTextColor(Color.BLACK);
        layout_level.setGravity(Gravity.CENTER);
        layout_level.setId(901);
        addView(layout_level);

        ImageView layout_user_pic = new ImageView(mContext);
        // User picture slot, id 1500. It has no image at creation, and FIT_XY stretches whatever
        // is set later to the full 77 by 77 box.
        layout_user_pic.setLayoutParams(getParamsRelative(77, 77, 17, 500));
        layout_user_pic.setId(1500);
        layout_user_pic.setScaleType(ScaleType.FIT_XY);
        addView(layout_user_pic);


        // User name label, id 1501. It is clickable without a listener, so it only consumes
        // touches.
        TextBoxMarker layout_user_name = new TextBoxMarker(mContext);
        layout_user_name.setLayoutParams(getParamsRelative(172, 50, 90, 550));
        layout_user_name.setClickable(true);
        layout_user_name.setTextSize(12.0f);
        layout_user_name.setTextColor(Color.WHITE);
        layout_user_name.setGravity(Gravity.LEFT);
        layout_user_name.setId(1501);
        addView(layout_user_name);


        // Container added last, so its children are stacked above every other table view.
        // FILL_PARENT with position 0,0 makes it cover the whole table.
        AbsoluteLayout abContainer = new AbsoluteLayout(mContext);
        AbsoluteLayout.LayoutParams aparam = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT,
                AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
        abContainer.setLayoutParams(aparam);
        addView(abContainer);

        // Card pool for animations, ids 300 to 320 (300 + i for i from 0 to 20). Each one starts
        // GONE, so it takes no space and is not drawn until shown.
        for (int i = 0; i < 21; i++) {
            ImageView amination_card = new ImageView(mContext);
            amination_card.setLayoutParams(getParamsRelative(102, 100, 0, 0));
            amination_card.setId(300 + i);
            amination_card.setVisibility(View.GONE);
            abContainer.addView(amination_card);
        }
        // Text pool for animations, ids 325 to 384 (325 + i for i from 0 to 59). The range starts
        // at 325, which leaves 321–324 unused between the two pools.
        for (int i = 0; i < 60; i++) {
            TextBoxMarker amination_txt = new TextBoxMarker(mContext);
            amination_txt.setLayoutParams(getParamsRelative(102, 10, 0, 0));
            // With 60 entries, the last id is 325 + 59 = 384. It stays below the dealer card ids
            // that start at 500.
            amination_txt.setId(325 + i);
            amination_txt.setVisibility(View.GONE);
            amination_txt.setTextSize(7.0f);
            amination_txt.setGravity(Gravity.CENTER);
            abContainer.addView(amination_txt);
        }
    }
}
