/*
 * Runs a poker round against a dealer on one table. Chip taps build an ante, Deal draws ten cards
 * from BiasingValues and flies them in, and Play takes a raise of twice the ante. calculateScore
 * then settles the round, and initialzeVariables resets the board. Each round moves through the
 * flags ante, gameplay and canSurrender, the amounts antibet and playerbet, and the two five-card
 * lists, with Handler delays fixing the order of steps. Balance, level progress, counters and
 * achievement flags are stored in preferences and committed right away. View fields are null until
 * findViews runs from the Runnable that onCreate posts.
 */
package com.tormerex.carribanpoker;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RewardedVideoRequester;
import com.tormerex.carribanpoker.model.Cards;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.HistoryScreen;
import com.tormerex.carribanpoker.popup.LevelClearedActivity;
import com.tormerex.carribanpoker.popup.NoCoins;
import com.tormerex.carribanpoker.popup.ShareScoreScreen;
import com.tormerex.carribanpoker.rules.Rules;
import com.tormerex.carribanpoker.rules.Scoring;
import com.tormerex.carribanpoker.util.AchievementsConstants;
import com.tormerex.carribanpoker.util.BiasingValues;
import com.tormerex.carribanpoker.util.ChipsValue;
import com.tormerex.carribanpoker.util.GameConstatnts;
import com.tormerex.carribanpoker.util.ProfileImage;
import com.tormerex.carribanpoker.util.Scaleandtransition;
import com.tormerex.carribanpoker.util.ScaleandtransitionCards;
import com.tormerex.carribanpoker.util.SoundHelper;
import com.tormerex.carribanpoker.util.Utilities;
import com.tormerex.carribanpoker.view.AbstractRelativeLayout;
import com.tormerex.carribanpoker.view.RootViewFactory;
import com.tormerex.carribanpoker.view.TextBoxMarker;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameScreen extends BaseActivity implements View.OnClickListener,
		ProfileImage.ImageLoaderGame {
	/**
	 * Ids the root layout gives its child views; every lookup goes through findViewById with these
	 * numbers. Id_HiddenImage and Id_Hiddentxt act as bases of view pools: a flying card or chip
	 * uses the view at base plus a slot number, so two flights running at the same time need
	 * different slots.
	 */
	public static final int DUMMYCARD = 800;
	public static final int ID_ANIMIMAGE1 = 201;
	public static final int ID_ANIMIMAGE2 = 202;
	public static final int ID_ANIMIMAGE3 = 203;
	public static final int ID_ANIMIMAGE4 = 204;
	public static final int ID_ANIMSCORE = 807;
	public static final int ID_BANKERBOX = 712;
	public static final int ID_BANKERCARD1 = 500;
	public static final int ID_BANKERCARD2 = 501;
	public static final int ID_BANKERCARD3 = 502;
	public static final int ID_BANKERCARD4 = 503;
	public static final int ID_BANKERCARD5 = 504;
	public static final int ID_BANKERTOTAL = 1300;
	public static final int ID_BANKER_ANIMIMAGE1 = 701;
	public static final int ID_BANKER_ANIMIMAGE2 = 702;
	public static final int ID_BANKER_ANIMIMAGE3 = 703;
	public static final int ID_BANKER_ANIMIMAGE4 = 700;
	public static final int ID_BETSCORE = 1003;
	/**
	 * The chip buttons carry descending ids, but chip1 to chip4 still pair with chips[0] to
	 * chips[3], with betpos slots 0 to 3 and with the resting chips animChip1 to animChip4.
	 */
	public static final int ID_CHIP1 = 9;
	public static final int ID_CHIP2 = 8;
	public static final int ID_CHIP3 = 7;
	public static final int ID_CHIP4 = 6;
	public static final int ID_CLEAR = 14;
	public static final int ID_DEAL = 12;
	public static final int ID_DEALERHAND = 24;
	public static final int ID_DEALERIMG = 100;
	public static final int ID_DEALERSCORE = 1305;
	public static final int ID_HISTORY = 1400;
	public static final int ID_PLAY = 809;
	public static final int ID_PLAYERBOX = 713;
	public static final int ID_PLAYERHAND1 = 20;
	public static final int ID_PLAYERHAND2 = 105;
	public static final int ID_PLAYERHAND3 = 106;
	public static final int ID_PLAYERIMG = 101;
	public static final int ID_PLAYERSCORE = 1202;
	public static final int ID_PLAYERTOTAL = 1302;
	public static final int ID_PLAYER_ANIMIMAGE1 = 704;
	public static final int ID_PLAYER_ANIMIMAGE2 = 705;
	public static final int ID_PLAYER_ANIMIMAGE3 = 706;
	public static final int ID_PLAYER_ANIMIMAGE4 = 707;
	public static final int ID_POPUPCLOSE = 1001;
	public static final int ID_PROGRESSBAR = 900;
	public static final int ID_PROGRESSBAR_TEXT = 901;
	public static final int ID_REBET = 1100;
	public static final int ID_SCOREBANKER = 802;
	public static final int ID_SCOREBANKERWIN = 1303;
	public static final int ID_SHARESCORE = 1002;
	public static final int ID_SHARESCOREBG = 1000;
	public static final int ID_STORE = 90;
	public static final int ID_SURRENDER = 1;
	public static final int ID_TIETOTAL = 805;
	public static final int ID_TIE_ANIMIMAGE1 = 708;
	public static final int ID_TIE_ANIMIMAGE2 = 709;
	public static final int ID_TIE_ANIMIMAGE3 = 710;
	public static final int ID_TIE_ANIMIMAGE4 = 711;
	public static final int ID_TOTALCHIPS = 1005;
	public static final int ID_TV_BALANCE = 11;
	public static final int ID_TV_BET = 15;
	public static final int ID_TV_WIN = 10;
	public static final int ID_USERNAME = 1501;
	public static final int ID_USERPIC = 1500;
	public static final int ID_WINSCORE = 1004;
	public static final int Id_ANIMCOIN = 806;
	public static final int Id_ANIMCOINBG = 808;
	public static final int Id_HiddenArrow = 1405;
	public static final int Id_HiddenImage = 300;
	public static final int Id_Hiddentxt = 325;
	public static final int PLAYERCAD1 = 601;
	public static final int PLAYERCAD2 = 602;
	public static final int PLAYERCAD3 = 603;
	public static final int PLAYERCAD4 = 604;
	public static final int PLAYERCAD5 = 605;
	int chipposition = -1;
	/**
	 * hiddenIMAGE is the blink hint view that animateBlink and stopAnimation look up and store
	 * here; animateCardViews uses a local of the same name, so card flights never touch this
	 * field.
	 */
	private ImageView deal, clear, fold, playcards, rebet, hiddenIMAGE,
			dummyCard, userpic, coinwinanim, coinwinanimBG, sharescore,
			sharescoreBG, charac1img, charac2img, arrowImg, close;
	/**
	 * chip1 to chip4 are the tappable chips. The animChip views are the chips resting in the ante
	 * box (banker) and the raise box (player), which chippositionVisible shows as chips land and
	 * the end-of-round animations fly away.
	 */
	private TextBoxMarker chip1, chip2, chip3, chip4, animChip1banker,
			animChip2banker, animChip3banker, animChip4banker,
			animChip1player, animChip2player, animChip3player,
			animChip4player, bankerTotal, playerTotal, showanimTotalChips,
			playerScoretxt, baknerScoretxt, username;
	private RelativeLayout bankerBox, playerBox;
	private ImageView card1banker, card2banker, card3banker, card4banker,
			card5banker;
	private ImageView card1player, card2player, card3player, card4player,
			card5player;
	TextBoxMarker progresstext;
	ProgressBar progressbar;
	private TextView win, total, bet, txtScoreanim, playerscore, dealerscore,
			antewinscore, raisewinscore;
	/**
	 * antibet is the ante built from chip taps, and playerbet is the raise, set to twice the ante
	 * on Play. Each is taken from the balance when placed, so payouts must add stakes back as well
	 * as winnings.
	 */
	private long playerbet = 0, antibet = 0;
	/**
	 * mLastClickTime holds the elapsed-realtime stamp of the last accepted tap, read by the 400 ms
	 * guard in onClick.
	 */
	private long mLastClickTime, gameendDelay = 9000;
	/**
	 * ante is true while bets may be placed and Deal is accepted, and false from 1500 ms after a
	 * deal until the reset. canSurrender is true only in the window from that point until Play or
	 * Fold is pressed.
	 */
	private boolean ante = true, gameplay = false, canSurrender = false;
	Random rndm = new Random();
	/**
	 * One of three card-back drawables is picked at random when the activity object is built.
	 * cardID then stays fixed for the life of the screen and is the image that face-down dealer
	 * cards and flying cards show.
	 */
	int[] cardDeck = { R.drawable.new_deck1, R.drawable.new_deck2,
			R.drawable.new_deck3 };
	private int cardID = cardDeck[rndm.nextInt(3)];
	/**
	 * betpos marks which of the four chip values have been dropped in the ante box this round. The
	 * raise animation and Rebet replay one chip per marked slot, whatever the number of taps.
	 */
	boolean[] betpos = { false, false, false, false };
	/**
	 * casinonumber indexes the ChipsValue tables and the RootViewFactory layout, and it also gates
	 * the blink hint in animateBlink.
	 */
	private int casinonumber, tableNumber;
	private AbstractRelativeLayout mainLayout;
	/**
	 * tablemax and tablemin bound ante plus raise when Deal is pressed; chip taps also keep the
	 * ante within a third of tablemax.
	 */
	private long tablemax, tablemin;
	private PowerManager.WakeLock wl;
	/**
	 * lastantibet, together with lastbetpos below, is the snapshot that cardDeal takes of the ante
	 * and its chip slots; Rebet replays it in a later round.
	 */
	private long lastantibet = 0;
	boolean[] lastbetpos = { false, false, false, false };
	/**
	 * Four chip values for this casino, index 0 to 3, matching chip1 to chip4.
	 */
	private long[] chips;
	/**
	 * Each hand holds five cards from dealClicked until a reset clears it; several methods use
	 * size checks on these lists to tell whether a round is still live.
	 */
	ArrayList<Cards> playercards = new ArrayList<Cards>(5);
	ArrayList<Cards> bankercards = new ArrayList<Cards>(5);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The casino index saved in preferences, 0 when unset, picks the table limits, the layout
		// and the chip values below.
		casinonumber = apppref.getInt("CASINONUMBER", 0);
		tablemax = ChipsValue.MaxValue[casinonumber];
		tablemin = ChipsValue.MinValue[casinonumber];
		// The root view builds its children only in initViews, which runs in the posted Runnable
		// after setContentView.
		mainLayout = RootViewFactory.getRootView(casinonumber, this);
		setContentView(mainLayout);
		chips = ChipsValue.getchipsValues(casinonumber);
		SoundHelper.getInstance().init(this);
		SoundHelper.getInstance().loadHomeSound();
		// Posting defers view creation and lookup until the layout is attached. Any handler that
		// runs before this Runnable would see null view fields.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				findViews();
				// Loads the picture from the URL saved under imgurl, which may be empty;
				// imageLoaded is the ImageLoaderGame callback this screen implements for it.
				new ProfileImage(apppref.getString("imgurl", ""), GameScreen.this)
						.execute();

			}
		});
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		// Keeps the display on for the whole time this window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Stamps the current time under AD_LAST_APPEARANCE before the two ad requests start.
		prefEditor.putLong("AD_LAST_APPEARANCE", System.currentTimeMillis());
		prefEditor.commit();
		// requestCallback, requestCallbackRewarded and activity come from the base class; both ad
		// requests start once per screen creation.
		InterstitialRequester.create(requestCallback).request(activity);
		RewardedVideoRequester.create(requestCallbackRewarded)
				.request(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Sets the exit transition when the screen leaves the foreground, the reverse of the one
		// set in onCreate.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops drawable references held by the view tree and frees loaded sounds before the
		// screen goes away.
		Utilities.unbindDrawables(mainLayout);
		SoundHelper.getInstance().releaseAllSound();
		System.gc();
	}

	/**
	 * Looks up every control by its numeric id, then fills the chip labels, enables chip taps and
	 * hides the resting chips. It must run after mainLayout.initViews, and it is the only place
	 * most view fields are set.
	 */
	private void findViews() {
		deal = (ImageView) mainLayout.findViewById(ID_DEAL);
		clear = (ImageView) mainLayout.findViewById(ID_CLEAR);
		fold = (ImageView) mainLayout.findViewById(ID_SURRENDER);
		playcards = (ImageView) mainLayout.findViewById(ID_PLAY);
		rebet = (ImageView) mainLayout.findViewById(ID_REBET);
		hiddenIMAGE = (ImageView) mainLayout.findViewById(Id_HiddenImage);
		dummyCard = (ImageView) mainLayout.findViewById(DUMMYCARD);
		chip1 = (TextBoxMarker) mainLayout.findViewById(ID_CHIP1);
		chip2 = (TextBoxMarker) mainLayout.findViewById(ID_CHIP2);
		chip3 = (TextBoxMarker) mainLayout.findViewById(ID_CHIP3);
		chip4 = (TextBoxMarker) mainLayout.findViewById(ID_CHIP4);
		animChip1banker = (TextBoxMarker) mainLayout
				.findViewById(ID_BANKER_ANIMIMAGE1);
		animChip2banker = (TextBoxMarker) mainLayout
				.findViewById(ID_BANKER_ANIMIMAGE2);
		animChip3banker = (TextBoxMarker) mainLayout
				.findViewById(ID_BANKER_ANIMIMAGE3);
		animChip4banker = (TextBoxMarker) mainLayout
				.findViewById(ID_BANKER_ANIMIMAGE4);
		animChip1player = (TextBoxMarker) mainLayout
				.findViewById(ID_PLAYER_ANIMIMAGE1);
		animChip2player = (TextBoxMarker) mainLayout
				.findViewById(ID_PLAYER_ANIMIMAGE2);
		animChip3player = (TextBoxMarker) mainLayout
				.findViewById(ID_PLAYER_ANIMIMAGE3);
		animChip4player = (TextBoxMarker) mainLayout
				.findViewById(ID_PLAYER_ANIMIMAGE4);
		bankerBox = (RelativeLayout) mainLayout.findViewById(ID_BANKERBOX);
		playerBox = (RelativeLayout) mainLayout.findViewById(ID_PLAYERBOX);
		bet = (TextView) mainLayout.findViewById(ID_TV_BET);
		win = (TextView) mainLayout.findViewById(ID_TV_WIN);
		total = (TextView) mainLayout.findViewById(ID_TV_BALANCE);
		charac1img = (ImageView) mainLayout.findViewById(ID_DEALERIMG);
		charac2img = (ImageView) mainLayout.findViewById(ID_PLAYERIMG);
		// dealer cards
		card1banker = (ImageView) mainLayout.findViewById(ID_BANKERCARD1);
		card2banker = (ImageView) mainLayout.findViewById(ID_BANKERCARD2);
		card3banker = (ImageView) mainLayout.findViewById(ID_BANKERCARD3);
		card4banker = (ImageView) mainLayout.findViewById(ID_BANKERCARD4);
		card5banker = (ImageView) mainLayout.findViewById(ID_BANKERCARD5);
		// player cards
		card1player = (ImageView) mainLayout.findViewById(PLAYERCAD1);
		card2player = (ImageView) mainLayout.findViewById(PLAYERCAD2);
		card3player = (ImageView) mainLayout.findViewById(PLAYERCAD3);
		card4player = (ImageView) mainLayout.findViewById(PLAYERCAD4);
		card5player = (ImageView) mainLayout.findViewById(PLAYERCAD5);
		bankerTotal = (TextBoxMarker) mainLayout
				.findViewById(ID_BANKERTOTAL);
		bankerTotal.setTextSize(12);
		playerTotal = (TextBoxMarker) mainLayout
				.findViewById(ID_PLAYERTOTAL);
		playerTotal.setTextSize(12);
		coinwinanimBG = (ImageView) mainLayout.findViewById(Id_ANIMCOINBG);
		txtScoreanim = (TextView) mainLayout.findViewById(ID_ANIMSCORE);
		coinwinanim = (ImageView) mainLayout.findViewById(Id_ANIMCOIN);
		progresstext = (TextBoxMarker) mainLayout
				.findViewById(ID_PROGRESSBAR_TEXT);
		progressbar = (ProgressBar) mainLayout.findViewById(ID_PROGRESSBAR);
		sharescoreBG = (ImageView) mainLayout.findViewById(ID_SHARESCOREBG);
		sharescore = (ImageView) mainLayout.findViewById(ID_SHARESCORE);
		antewinscore = (TextView) mainLayout.findViewById(ID_BETSCORE);

		raisewinscore = (TextView) mainLayout.findViewById(ID_WINSCORE);
		close = (ImageView) mainLayout.findViewById(ID_POPUPCLOSE);
		showanimTotalChips = (TextBoxMarker) mainLayout
				.findViewById(ID_TOTALCHIPS);
		// These two are found through the activity rather than mainLayout, which gives the same
		// result because mainLayout is the content view.
		dealerscore = (TextView) findViewById(ID_DEALERSCORE);
		playerscore = (TextView) findViewById(ID_PLAYERSCORE);
		playerscore.setTextSize(18);
		dealerscore.setTextSize(18);
		total.setTextSize(15);
		userpic = (ImageView) mainLayout.findViewById(ID_USERPIC);
		username = (TextBoxMarker) mainLayout
				.findViewById(ID_USERNAME);
		// The order matters: initBoardValues and the two calls after it use the fields set above.
		initBoardValues();
		enableChips(true);
		initAnimimages(false);
	}

	private void initBoardValues() {
		// Each chip and each resting chip shows its value as text, taken from the chips array for
		// this casino.
		chip1.setText("" + chips[0]);
		chip2.setText("" + chips[1]);
		chip3.setText("" + chips[2]);
		chip4.setText("" + chips[3]);
		animChip1banker.setText("" + chips[0]);
		animChip2banker.setText("" + chips[1]);
		animChip3banker.setText("" + chips[2]);
		animChip4banker.setText("" + chips[3]);
		animChip1player.setText("" + chips[0]);
		animChip2player.setText("" + chips[1]);
		animChip3player.setText("" + chips[2]);
		animChip4player.setText("" + chips[3]);
		prefEditor.commit();
		// Collecting 0 leaves the balance as it is but writes it back and shows it in the total
		// text.
		collectBet(0);
		// Play stays hidden and Fold gone until cardDeal shows them after the cards land.
		playcards.setVisibility(View.INVISIBLE);
		fold.setVisibility(View.GONE);
	}

	private void initAnimimages(boolean visible) {
		// Hides or shows all eight resting chips at once; the reset passes false so no chip from
		// the last round stays on the table.
		animChip1banker.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip2banker.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip3banker.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip4banker.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip1player.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip2player.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip3player.setVisibility(visible ? View.VISIBLE : View.GONE);
		animChip4player.setVisibility(visible ? View.VISIBLE : View.GONE);
		// After 500 ms the blink hint is drawn over the third chip; animateBlink itself decides
		// whether the hint shows at all.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (chip3 != null)
					animateBlink(chip3);
			}
		}, 500);
	}

	public SimpleFacebook mSimpleFacebook;

	@Override
	public void onResume() {
		super.onResume();
		// Fetches the social-sharing helper that publishFeed uses later.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				// The progress views are looked up again here because onResume can run before
				// findViews has set them.
				progresstext = (TextBoxMarker) mainLayout
						.findViewById(ID_PROGRESSBAR_TEXT);
				progressbar = (ProgressBar) mainLayout
						.findViewById(ID_PROGRESSBAR);
				getprogress();
				// Adding 0 rereads the stored balance and refreshes the total text, which may have
				// changed while another screen was in front.
				addBalancetxt(0);
				SoundHelper.getInstance().init(GameScreen.this);
				SoundHelper.getInstance().loadHomeSound();
			}

		});
	}

	private void getprogress() {
		try {
			// Shows the stored level and its progress percentage; both default to 0.
			int level = apppref.getInt("CURRENLEVEL", 0);
			progresstext.setText("" + level);
			int progress = apppref.getInt("LEVELPROGRESS", 0);
			// Any exception here, such as a view not yet found, is dropped and leaves the bar
			// unchanged.
			progressbar.setProgress(progress);
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		// Preventing multiple clicks, using threshold of 400 ms

		if (SystemClock.elapsedRealtime() - mLastClickTime < 400)
			return;
		mLastClickTime = SystemClock.elapsedRealtime();
		SoundHelper.getInstance().playButtonClick();
		// Each case below is keyed by the numeric id the root layout gave the view.
		switch (v.getId()) {
		case ID_SURRENDER:
			// Fold is only possible from 1500 ms after the deal until Play is pressed. Outside
			// that window the tap shows a message and nothing else changes.
			if (canSurrender) { // surrender function
				canSurrender = false;
				stopAnimation();
				Toast.makeText(this, "YOU SURRENDERED", 3000).show();
				flipDealerCards();
				playerscore.setText(""
						+ Rules.PromtScoreCalculation(Scoring
								.POINTCalculation(playercards)));
				dealerscore.setText(""
						+ Rules.PromtScoreCalculation(Scoring
								.POINTCalculation(bankercards)));
				// Both bets are zeroed without a refund, so the ante already taken from the
				// balance is lost.
				playerbet = 0;
				antibet = 0;
				// Removing the Play listener stops a raise from being placed on a folded hand;
				// initialzeVariables puts it back.
				playcards.setOnClickListener(null);
				// set screen to intial position after gameplay
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ante = true;
						gameplay = false;
						playercards.clear();
						bankercards.clear();
						initialzeVariables();

					}
				}, 2000);
			} else {
				showToast("You cannot fold.Bets Already moved");
			}
			break;
		case ID_CHIP4:
			// A chip tap passes three checks in turn. First, canBet mode 2 needs the balance to
			// cover the chip alone, otherwise Nochips runs. Second, the ante after the tap must
			// stay within a third of tablemax, because the raise doubles it: with tablemax 3000
			// the ante can reach 1000 and the raise 2000, for 3000 in all. Third, canBet mode 0
			// checks that the raise can still be afforded.
			if (canBet(chips[3], 2)) {
				if ((antibet + playerbet + chips[3]) > (tablemax / 3)) {
					showPopups("Bet Exceeds Table Limit");
				} else if (!canBet(chips[3], 0)) {
					showPopups("You Won't be Able to Raise!!!");
				} else {
					// Taps count only before the deal. The chip value is added to antibet and
					// taken from the balance when the flight ends in animateChips, not here.
					if (ante) {
						SoundHelper.getInstance().playChipClick();
						stopAnimation();
						animateBlink(deal);
						betpos[3] = true;
						animateChips(chip4, bankerBox, 3, 0, 3);
					}

				}

			} else {
				Nochips();
			}
			// The Rebet button hides once any chip is tapped, because a fresh ante is being built.
			checkrebetvisiblity(false);
			break;
		case ID_CHIP3:
			// Same checks as the fourth chip, using chips[2] and slot 2.
			if (canBet(chips[2], 2)) {
				if ((antibet + playerbet + chips[2]) > (tablemax / 3)) {
					showPopups("Bet Exceeds Table Limit");
				} else if (!canBet(chips[2], 0)) {
					showPopups("You Won't be Able to Raise!!!");
				} else {
					if (ante) {
						SoundHelper.getInstance().playChipClick();
						stopAnimation();
						animateBlink(deal);
						betpos[2] = true;
						animateChips(chip3, bankerBox, 2, 0, 2);
					}
				}

			} else {
				Nochips();
			}
			checkrebetvisiblity(false);
			break;
		case ID_CHIP2:
			// Same checks as the fourth chip, using chips[1] and slot 1.
			if (canBet(chips[1], 2)) {
				if ((antibet + playerbet + chips[1]) > (tablemax / 3)) {
					showPopups("Bet Exceeds Table Limit");
				} else if (!canBet(chips[1], 0)) {
					showPopups("You Won't be Able to Raise!!!");
				} else {
					if (ante) {
						SoundHelper.getInstance().playChipClick();
						stopAnimation();
						animateBlink(deal);
						betpos[1] = true;
						animateChips(chip2, bankerBox, 1, 0, 1);
					}
				}

			} else {
				Nochips();
			}
			checkrebetvisiblity(false);
			break;
		case ID_CHIP1:
			// Same checks as the fourth chip, using chips[0] and slot 0.
			if (canBet(chips[0], 2)) {
				if ((antibet + playerbet + chips[0]) > (tablemax / 3)) {
					showPopups("Bet Exceeds Table Limit");
				} else if (!canBet(chips[0], 0)) {
					showPopups("You Won't be Able to Raise!!!");
				} else {
					if (ante) {
						SoundHelper.getInstance().playChipClick();
						stopAnimation();
						animateBlink(deal);
						betpos[0] = true;
						animateChips(chip1, bankerBox, 0, 0, 0);
					}
				}
			} else {
				Nochips();
			}
			checkrebetvisiblity(false);
			break;
		case ID_TV_BET:
			break;
		case ID_DEAL:
			// If the limits were never loaded, they are reloaded from the casino index before
			// dealClicked tests the bet against them.
			if (tablemax == 0) {
				tablemax = ChipsValue.MaxValue[casinonumber];
				tablemin = ChipsValue.MinValue[casinonumber];
			}
			// Deal acts only while bets are open; toggleButtonswhileplay also disables the button
			// during a round.
			if (ante) {
				stopAnimation();
				dealClicked();
			}
			break;
		case ID_CLEAR:
			// Clear refunds both stakes to the balance and starts the reset; during a round it
			// only shows a message.
			if (ante) {
				// The listener is removed so a second tap cannot refund twice; initialzeVariables
				// sets it again after 600 ms.
				clear.setOnClickListener(null);
				stopAnimation();
				addBalancetxt(playerbet);
				addBalancetxt(antibet);
				gameplay = false;
				playerbet = 0;
				antibet = 0;
				playercards.clear();
				bankercards.clear();
				ante = true;
				initialzeVariables();
			} else {
				showPopups("GAME IN PROGRESS");
			}
			break;
		case ID_TV_WIN:
			break;
		case ID_TV_BALANCE:
			break;
		case Id_HiddenImage:
			break;
		case ID_DEALERHAND:
			break;
		case ID_DEALERIMG:
			break;
		case ID_BETSCORE:
			break;
		case ID_PLAY:
			// Play acts only after the deal. canBet mode 1 needs the balance to cover the raise of
			// twice the ante: with an ante of 100 the balance must be at least 200.
			if (!ante) {
				canSurrender = false;
				stopAnimation();
				if (canBet(antibet * 2, 1)) {
					// Removing the listener allows one raise per round.
					playcards.setOnClickListener(null);
					animateRaiseBet();
					// The 1000 ms delay lets the raise chips land before the dealer cards turn and
					// gameends settles the round.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							flipDealerCards();
							gameends();
						}
					}, 1000);
				} else {
					Toast.makeText(this, "Not Enough Balance", 2000).show();
				}
			}
			break;
		case ID_REBET:
			// Rebet uses canBet mode 100, so the balance must cover three times the last ante: the
			// ante plus its doubled raise.
			if (ante & canBet(lastantibet, 100)) {
				rebet.setOnClickListener(null);
				antibet = lastantibet;
				stopAnimation();
				betpos[0] = lastbetpos[0];
				betpos[1] = lastbetpos[1];
				betpos[2] = lastbetpos[2];
				betpos[3] = lastbetpos[3];
				// The whole ante is taken at once here, while chip taps collect one chip per
				// finished flight. animateRebetChips therefore only moves chips and updates the
				// ante text.
				collectBet(antibet);
				// One chip flies per slot marked in the snapshot, using the same slot numbers as a
				// normal chip tap.
				if (betpos[0]) {
					animateRebetChips(chip1, bankerBox, 0, 0, 0);
				}
				if (betpos[1]) {
					animateRebetChips(chip2, bankerBox, 1, 0, 1);
				}
				if (betpos[2]) {
					animateRebetChips(chip3, bankerBox, 2, 0, 2);
				}
				if (betpos[3]) {
					animateRebetChips(chip4, bankerBox, 3, 0, 3);
				}
				SoundHelper.getInstance().playChipClick();
			}
			break;
		case ID_HISTORY:
			startActivity(new Intent(this, HistoryScreen.class));
			break;
		default:
			break;
		}
	}

	private void checkrebetvisiblity(boolean visibilty) {
		rebet.setVisibility(visibilty ? View.VISIBLE : View.GONE);
	}

	private void dealClicked() {
		// An ante of 0 means no chip has landed yet, and the player is asked to bet.
		if (antibet > 0) {
			// playerbet is normally 0 before the deal, so in practice only the ante is checked
			// against the table range.
			if (antibet + playerbet > tablemax) {
				showPopups("BET EXCEEDS TABLE LIMIT");
				return;
			} else if (antibet + playerbet < tablemin) {
				showPopups("BET BELOW TABLE LIMIT");
				return;
			}
			// The list must hold at least ten cards: indexes 0 to 4 become the dealer hand and 5
			// to 9 the player hand.
			ArrayList<Cards> finalCards=new BiasingValues().getBiasedValue(apppref,
					prefEditor,antibet);
			for (int i = 0; i < 5; i++) {
				bankercards.add(finalCards.get(i));
				Log.v("bankercards before", "" + finalCards.get(i).index);
			}
			for (int i = 5; i < 10; i++) {
				playercards.add(finalCards.get(i));
				Log.v("playercards before", "" + finalCards.get(i).index);
			}
			// Shuffling reorders the cards within each hand only; neither hand gains or loses a
			// card.
			Collections.shuffle(bankercards);
			Collections.shuffle(playercards);
			// Chip taps are switched off before the deal animation so the ante cannot change
			// mid-round.
			enableChips(false);
			cardDeal();
		} else {
			showPopups("PLACE YOUR BET");
		}
	}

	@Override
	public void imageLoaded(Bitmap bmp) {
		try {
			// The picture view is shown and the name set even when no bitmap arrives; a null
			// bitmap leaves the existing image in place.
			userpic.setVisibility(View.VISIBLE);
			username.setText(""+apppref.getString("username", ""));
			if (bmp != null) {
				userpic.setImageBitmap(bmp);
			}
		} catch (Exception e) {
			username.setText(""+apppref.getString("username", ""));
		}
	}

	/**
	 * Flies one chip into the raise box for each slot in betpos, with box 1, so antibet is not
	 * touched when they land. playerbet is set to twice the ante and taken from the balance here:
	 * an ante of 300 makes a raise of 600.
	 */
	private void animateRaiseBet() { // movement of chips to player after
										// clicking on raise
		if (betpos[0]) {
			animateChips(chip3, playerBox, 0, 1, 0);
		}
		if (betpos[1]) {
			animateChips(chip3, playerBox, 1, 1, 1);
		}
		if (betpos[2]) {
			animateChips(chip3, playerBox, 2, 1, 2);
		}
		if (betpos[3]) {
			animateChips(chip3, playerBox, 3, 1, 3);
		}
		SoundHelper.getInstance().playChipClick();

		// The raise amount depends only on antibet, not on how many chips fly.
		playerbet = antibet * 2;
		playerTotal.setText("$" + playerbet);
		collectBet(playerbet);
	}

	public void addBalancetxt(long amount) { // add winnings
		// The stored balance defaults to 6000 when unset. A negative amount lowers it, and each
		// call commits at once and refreshes the total text.
		long balance = apppref.getLong("BALANCE", 6000) + amount;
		prefEditor.putLong("BALANCE", balance);
		prefEditor.commit();
		total.setText("$" + balance);
	}

	private void Nochips() {
		// With no ante placed, a balance that cannot cover even one chip sends the player to
		// NoCoins and resets the board after 1000 ms. Once some ante is down, the tap is only
		// refused with a message.
		if (ante && antibet == 0) {
			addBalancetxt(playerbet);
			addBalancetxt(antibet);
			gameplay = false;
			playerbet = 0;
			antibet = 0;
			playercards.clear();
			bankercards.clear();
			// The flags are restored after the NoCoins screen has been started, through the
			// delayed reset.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ante = true;
					initialzeVariables();
				}
			}, 1000);
			startActivity(new Intent(this, NoCoins.class));
		} else {
			showPopups("NOT ENOUGHT CHIPS");
		}
	}

	private void animateChips(View start, View endView, int pos, int boxposition, final int chipposition) {
		// Places the pooled chip view at Id_Hiddentxt plus pos over the start view at the same
		// size, then slides it to the target box in 300 ms.
		int[] locstart = new int[2];
		int[] locend = new int[2];
		start.getLocationOnScreen(locstart);
		endView.getLocationOnScreen(locend);
		// The slot view must sit in an AbsoluteLayout, because its layout params are cast to that
		// type.
		final TextBoxMarker hiddentxt = (TextBoxMarker) mainLayout.findViewById(pos + Id_Hiddentxt);
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddentxt
				.getLayoutParams();
		lp.x = locstart[0];
		lp.y = locstart[1];
		lp.width = start.getWidth();
		lp.height = start.getHeight();

		hiddentxt.setLayoutParams(lp);
		hiddentxt.setVisibility(View.VISIBLE);
		hiddentxt.setBackgroundResource(R.drawable.board_2_chip_1);
		Scaleandtransition trans = new Scaleandtransition(300, locstart[0], locstart[1], locend[0], locend[1]);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				hiddentxt.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hiddentxt.setVisibility(View.GONE);
				// The resting chip for this slot appears in the box when the flight ends.
				chippositionVisible(boxposition, chipposition);
				// Only ante flights, box 0, change money: each landing adds one chip value to
				// antibet and takes it from the balance. A tap of chip 100 on an ante of 200 makes
				// antibet 300 and lowers the balance by 100.
				if (boxposition == 0) {
					Log.v("antibet", "" + antibet);
					antibet = antibet + chips[chipposition];
					bankerTotal.setText("$" + antibet); // Total Bet set after each click
					collectBet(chips[chipposition]);
				}
			}
		});
		hiddentxt.startAnimation(trans);
	}

	/**
	 * Same flight as animateChips, but no money moves on landing, because Rebet has already set
	 * antibet and collected it; the landing only shows the chip and the ante text.
	 */
	private void animateRebetChips(View start, View endView, int pos, int boxposition, final int chipposition) {
		int[] locstart = new int[2];
		int[] locend = new int[2];

		start.getLocationOnScreen(locstart);
		endView.getLocationOnScreen(locend);

		final TextBoxMarker hiddentxt = (TextBoxMarker) mainLayout.findViewById(pos + Id_Hiddentxt);
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddentxt.getLayoutParams();

		lp.x = locstart[0];
		lp.y = locstart[1];
		lp.width = start.getWidth();
		lp.height = start.getHeight();

		hiddentxt.setLayoutParams(lp);
		hiddentxt.setVisibility(View.VISIBLE);
		hiddentxt.setBackgroundResource(R.drawable.board_2_chip_1);
		Scaleandtransition trans = new Scaleandtransition(300, locstart[0], locstart[1], locend[0], locend[1]);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				hiddentxt.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hiddentxt.setVisibility(View.GONE);
				chippositionVisible(boxposition, chipposition);
				bankerTotal.setText("$" + antibet);
			}
		});
		hiddentxt.startAnimation(trans);
	}

	private void cardDeal() {
		// Bets are frozen for the round: Rebet is hidden, chips disabled and Deal and Clear turned
		// off.
		checkrebetvisiblity(false);
		enableChips(false);
		gameplay = true;
		canSurrender = false;
		toggleButtonswhileplay(false);
		// The snapshot for Rebet is taken here, so it records the ante that was actually dealt.
		lastantibet = antibet;
		lastbetpos[0] = betpos[0];
		lastbetpos[1] = betpos[1];
		lastbetpos[2] = betpos[2];
		lastbetpos[3] = betpos[3];
		SoundHelper.getInstance().playCardClick();
		// Cards alternate player and dealer every 200 ms. cardcnt 0 to 4 are player cards and 5 to
		// 9 dealer cards, and each also picks its own flying view at Id_HiddenImage plus cardcnt.
		animateCardViews(dummyCard, card1player, true, 0);
		animDelayCard(dummyCard, card1banker, 200, false, 5);
		animDelayCard(dummyCard, card2player, 400, true, 1);
		animDelayCard(dummyCard, card2banker, 600, false, 6);
		animDelayCard(dummyCard, card3player, 800, true, 2);
		animDelayCard(dummyCard, card3banker, 1000, false, 7);
		animDelayCard(dummyCard, card4player, 1200, true, 3);
		animDelayCard(dummyCard, card4banker, 1400, false, 8);
		animDelayCard(dummyCard, card5player, 1600, true, 4);
		animDelayCard(dummyCard, card5banker, 1800, false, 9);
		// 2200 ms is after the last flight, started at 1800 ms and lasting 200 ms. At that point
		// the buttons switch to Fold and Play and the hands are shown.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				deal.setVisibility(View.INVISIBLE);
				clear.setVisibility(View.INVISIBLE);
				rebet.setVisibility(View.INVISIBLE);
				fold.setVisibility(View.VISIBLE);
				playcards.setVisibility(View.VISIBLE);
				// Only the fifth dealer card is turned face up at deal time. The other four stay
				// down until flipDealerCards.
				flipCards(card5banker, bankercards.get(4).image, 100);
				// The player faces are set again here, in case a flight listener has not yet done
				// so.
				card1player.setImageResource(playercards.get(0).image);
				card2player.setImageResource(playercards.get(1).image);
				card3player.setImageResource(playercards.get(2).image);
				card4player.setImageResource(playercards.get(3).image);
				card5player.setImageResource(playercards.get(4).image);
				card1player.setVisibility(View.VISIBLE);
				card2player.setVisibility(View.VISIBLE);
				card3player.setVisibility(View.VISIBLE);
				card4player.setVisibility(View.VISIBLE);
				card5player.setVisibility(View.VISIBLE);
				dummyCard.setVisibility(View.INVISIBLE);
				// Hides flying views 0 to 19, stopping at the first id with no view; in that case
				// the Play hint below is not shown.
				int i = 0;
				while (i < 20) {
					ImageView hidden = (ImageView) mainLayout.findViewById(i + Id_HiddenImage);
					if (hidden == null) {
						return;
					}
					hidden.setVisibility(View.GONE);
					i++;
				}
				animateBlink(playcards);
			}
		}, 2200);

		// 1500 ms after the deal the round leaves the betting phase and Fold starts to work; Deal
		// and Clear are already disabled above.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ante = false;
				canSurrender = true;
			}
		}, 1500);
	}

	private void flipDealerCards() {
		// Flips only the first four dealer cards, with durations of 100 to 700 ms so they turn one
		// after another; the fifth was turned at deal time. The size check skips the flip once the
		// hands have been cleared.
		if (bankercards.size() > 0) {
			flipCards(card1banker, bankercards.get(0).image, 100);
			flipCards(card2banker, bankercards.get(1).image, 300);
			flipCards(card3banker, bankercards.get(2).image, 500);
			flipCards(card4banker, bankercards.get(3).image, 700);
		}
	}

	private void gameends() {

		// After 200 ms every dealer face is set directly and made visible, so the hand is shown
		// even if a flip has not finished. Scoring then runs only if the hands still hold cards.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (bankercards.size() > 0) {
					card1banker.setImageResource(bankercards.get(0).image);
					card2banker.setImageResource(bankercards.get(1).image);
					card3banker.setImageResource(bankercards.get(2).image);
					card4banker.setImageResource(bankercards.get(3).image);
					card5banker.setImageResource(bankercards.get(4).image);
					card1banker.setVisibility(View.VISIBLE);
					card2banker.setVisibility(View.VISIBLE);
					card3banker.setVisibility(View.VISIBLE);
					card4banker.setVisibility(View.VISIBLE);
					card5banker.setVisibility(View.VISIBLE);
					calculateScore();
				}
			}
		}, 200);

	}

	private void levecheck() {
		int level = apppref.getInt("CURRENLEVEL", 0);
		// Progress is the percentage of YOURBET over the threshold for the current level.
		int newprogress = calculateProgress();
		// Only a value above 100 levels up, so exactly 100 does not. For example, a threshold of
		// 5000 and bets of 5500 give 110, the level rises by one, and YOURBET restarts at 0.
		if (newprogress > 100) {
			prefEditor.putInt("CURRENLEVEL",
					apppref.getInt("CURRENLEVEL", 0) + 1);
			prefEditor.putLong("YOURBET", 0);
			prefEditor.commit();
			level = apppref.getInt("CURRENLEVEL", 0);
			// Since YOURBET was just reset, this recomputation gives 0 for the new level.
			newprogress = calculateProgress();
			// The level-cleared screen opens after 2000 ms, once the result of the round has been
			// shown.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(GameScreen.this,
							LevelClearedActivity.class));
				}
			}, 2000);
		}
		// Level and progress are written again on both paths, so the stored values always match
		// the bar and text.
		prefEditor.putInt("CURRENLEVEL", level);
		prefEditor.putInt("LEVELPROGRESS", newprogress);
		prefEditor.commit();
		progresstext.setText("" + level);
		progressbar.setProgress(newprogress);
	}

	private void calculateScore() { // game ends
		// The total wagered this round is added to YOURBET before levecheck, so this round counts
		// toward the level.
		long totalbet = antibet + playerbet;
		prefEditor.putLong("YOURBET",
				apppref.getLong("YOURBET", 0) + totalbet);
		prefEditor.commit();
		// levecheck runs before the result is known, so progress grows with the amount bet whether
		// the round is won or lost.
		levecheck();
		playerscore.setText(""
				+ Rules.PromtScoreCalculation(Scoring
						.POINTCalculation(playercards)));
		dealerscore.setText(""
				+ Rules.PromtScoreCalculation(Scoring
						.POINTCalculation(bankercards)));
		// If the dealer hand does not qualify, the hands are not compared at all and the else
		// branch below pays the ante.
		if (Rules.CalculateBankerQualify(bankercards)) {
			// The compare result is 0 for a loss and 1 for a win. Any other value goes to the tie
			// toast, and addBalance pays only the value 2 as a tie.
			int score = Rules.CalculateScoreBankervsPlayer(bankercards,
					playercards);
			int scorewin = Scoring.POINTCalculation(playercards);
			int bankerscore = Scoring.POINTCalculation(bankercards);
			// A loss adds to losscount and to lastw. lastw counts rounds since the last win: it
			// rises on a loss or a dealer that does not qualify, and it is set to 0 on a win.
			if (score == 0) {
				prefEditor.putLong("losscount",
						apppref.getLong("losscount", 0) + 1);
				prefEditor.commit();
				prefEditor.putInt("lastw", apppref.getInt(
						"lastw", 0) + 1);
				prefEditor.commit();
				playerscore.setTextColor(Color.WHITE);
			} else if (score == 1) {
				playerscore.setTextColor(Color.parseColor("#ffff00"));
				prefEditor.putInt("lastw", 0);
				prefEditor.commit();
				prefEditor.putLong("WINCOUNTtt", apppref.getLong("WINCOUNTtt", 0)+1);
				prefEditor.commit();
				// Only straight flush, flush, straight and three of a kind carry a first-time
				// achievement and bonus. Royal flush, four of a kind, full house and two pair only
				// count, and any other winning hand adds to ALLOTHERCOUNT.
				if (scorewin == Scoring.ROYALFLUSH) {
					prefEditor
							.putLong("royalflushcount", apppref.getLong("royalflushcount", 0)+1);
					prefEditor.commit();
				} else if (scorewin == Scoring.STRAIGHTFLUSH) {
					prefEditor.putLong("straightflushcount", apppref.getLong("straightflushcount", 0)+1);
					prefEditor.commit();
					// The index passed to checkAchievement goes with the achievement key handed to
					// showAchievement; showAchievement stores that key as true after its delay.
					if(!AchievementsConstants.checkAchievement(3, apppref))
					{
						addBalance(2000);
						showAchievement(" First STRAIGHT FLUSH ", AchievementsConstants.ACHIEVEMENTSTRAIGHTFLUSH);
					}
				} else if (scorewin == Scoring.FOUROFAKIND) {
					prefEditor.putLong("fourofakindcount", apppref.getLong("fourofakindcount", 0)+1);
					prefEditor.commit();
				} else if (scorewin == Scoring.FULLHOUSE) {
					prefEditor.putLong("fullhousecount", apppref.getLong("fullhousecount", 0)+1);
					prefEditor.commit();
				}else if (scorewin == Scoring.FLUSH) {
					prefEditor.putLong("flushcount", apppref.getLong("flushcount", 0)+1);
					prefEditor.commit();
					if(!AchievementsConstants.checkAchievement(0, apppref))
					{
						showAchievement(" First Flush ", AchievementsConstants.ACHIEVEMENTFLUSH);
						addBalance(800);
					}
				}else if (scorewin == Scoring.STRAIGHT) {
					prefEditor.putLong("straightcount", apppref.getLong("straightcount", 0)+1);
					prefEditor.commit();
					if(!AchievementsConstants.checkAchievement(1, apppref))
					{
						addBalance(1000);
						showAchievement(" First Straight ", AchievementsConstants.ACHIEVEMENTSTRAIGHT);
					}
				}else if (scorewin == Scoring.THREEOFAKIND) {
					prefEditor.putLong("threeofakindcount", apppref.getLong("threeofakindcount", 0)+1);
					prefEditor.commit();
					if(!AchievementsConstants.checkAchievement(2, apppref))
					{
						addBalance(1500);
						showAchievement(" First THREE OF A KIND ", AchievementsConstants.ACHIEVEMENTTHREEOFAKIND);
					}
				}else if (scorewin == Scoring.TWOPAIR) {
					prefEditor.putLong("twopaircount", apppref.getLong("twopaircount", 0)+1);
					prefEditor.commit();
				}
				else
				{
					prefEditor.putLong("ALLOTHERCOUNT", apppref.getLong("ALLOTHERCOUNT", 0)+1);
					prefEditor.commit();
				}
			} else {
				// Any score other than 0 or 1 reaches this toast.
				Toast.makeText(this, "Tie", 3000).show();
			}
			// The payout is settled by compare result; the stats above do not change money except
			// the bonus calls.
			addBalance(score, true);
		} else {
			// A dealer that does not qualify also adds to lastw, since the round is not a win.
			prefEditor.putInt("lastw", apppref.getInt(
					"lastw", 0) + 1);
			prefEditor.commit();
			// The score argument is ignored when qualify is false.
			addBalance(-1, false);
			dealerscore.setText("Dealer Doesn't Qualify");
		}
		// The one-million bet achievement is checked after every round, against the ante plus
		// raise of this round alone.
		if(!AchievementsConstants.checkAchievement(25, apppref)){
		if (totalbet >= 1000000) {
			addBalance(100000);
			showAchievement(" BET 1 MILLION ", AchievementsConstants.ACHIEVEMENTBET1M);
		}
		}
		// The board resets 3500 ms after scoring, which leaves time for the chip animations that
		// start at up to 1500 ms and run 300 to 400 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ante = true;
				gameplay = false;
				initialzeVariables();
				showToast("New Round. Place your bet");
			}
		}, 3500);
		// The interstitial comes 5000 ms after scoring, after the reset has already run.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				displayInterstitial();
			}
		}, 5000);
	}

	private int calculateProgress() {
		int level = apppref.getInt("CURRENLEVEL", 0);
		long totalBets = apppref.getLong("YOURBET", 0);

		// The level index is capped at 165, so higher levels reuse that last threshold.
		if (level >= 165) {
			level = 165;
		}
		// Multiplying before dividing keeps precision in the integer division: bets of 2500
		// against a threshold of 10000 give 25.
		return (int) ((100 * totalBets) / GameConstatnts.LEVEL[level]);
	}

	private void addBalance(int score, boolean qualify) { // add winnings after resolving score
		// When the dealer does not qualify, the raise comes back and the ante is paid even money.
		// With an ante of 100 and a raise of 200, the balance rises by 200 plus 200, of which 100
		// is profit.
		if (!qualify) {
			addBalancetxt(playerbet);
			addBalancetxt(antibet * 2);
			// Only the ante is shown as won; the raise shows no gain.
			showAnimation(0, 1 * antibet, 0);
			long totalWin = apppref.getLong("TOTALWIN", 0);
			totalWin = playerbet + totalWin + antibet * 2;
			saveValue("TOTALWIN", totalWin);
			return;
		} else if (score == 0) {
			showLooseAnimation();
			showPopups("YOU LOSE");
		} else if (score == 2) {
			showPopups("ITS A TIE");
			addBalancetxt(playerbet);
			addBalancetxt(antibet);
			showAnimation(0, 0, 0);
		} else if (score == 1) {
			int scorewin = Scoring.POINTCalculation(playercards);
			// A point value of 0 is paid as 2.
			if (scorewin == 0) {
				scorewin = 2;
			}
			addBalancetxt(playerbet * (scorewin + 1));
			addBalancetxt(antibet * 2);
			showAnimation(playerbet * scorewin, 1 * antibet, scorewin);
			long totalWin = apppref.getLong("TOTALWIN", 0);
			// TOTALWIN counts the raise winnings plus twice the ante, so the returned ante is
			// included but the returned raise is not.
			totalWin = playerbet * scorewin + totalWin + antibet * 2;
			saveValue("TOTALWIN", totalWin);
			// The one-million win check uses everything paid back this round, stakes included.
			if(!AchievementsConstants.checkAchievement(24, apppref)){
			if ((antibet * 2 + (playerbet * (scorewin + 1))) >= 1000000) {
				addBalance(10000);
				showAchievement(" WIN 1M ", AchievementsConstants.ACHIEVEMENTWIN1M);
			}
			}
		}
	}

	private void flipCards(final ImageView card, final int imagedraw,
			long duration) {
		// Runs two animators from the flip resources on the same card. The face image is swapped
		// when the first one ends, after duration ms, while the second runs 300 ms longer.
		if (card != null) {
			ObjectAnimator anim = (ObjectAnimator) AnimatorInflater
					.loadAnimator(this, R.drawable.flip);
			anim.setDuration(duration);
			anim.setTarget(card);
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Until this point the card keeps whatever image it had, which is the back for
					// dealer cards.
					card.setImageResource(imagedraw);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			anim.start();
			ObjectAnimator anim2 = (ObjectAnimator) AnimatorInflater
					.loadAnimator(this, R.drawable.flip2);
			anim2.setDuration(300 + duration);
			anim2.setTarget(card);
			anim2.start();
		}
	}

	private void animDelayCard(final ImageView start, final ImageView end,
			long delay, final boolean player, final int cardcnt) {
		// The Handler is created on the thread that calls this, the UI thread during a deal, so
		// each flight starts there after its delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				animateCardViews(start, end, player, cardcnt);
			}
		}, delay);
	}

	/**
	 * Three balance rules picked by mode. 0: balance must cover the chip plus a later raise, 3 *
	 * chip + 2 * antibet. 100: balance must cover 3 * chip, an ante and its doubled raise. Any
	 * other value: balance must cover the chip alone. Example for 0: balance 900, antibet 100,
	 * chip 200 gives 900 - (600 + 200) = 100, so the bet is allowed.
	 */
	private boolean canBet(long chipValue, int mode) {
		Log.v("balance", "" + apppref.getLong("BALANCE", 6000));
		Log.v("balance", "" + (apppref.getLong("BALANCE", 6000) - (3 * chipValue + 2 * antibet)));
		// Modes 1 and 2 both fall into the last branch and only need the balance to cover the
		// value passed in.
		return mode == 0 ? (apppref.getLong("BALANCE", 6000)
				- (3 * chipValue + 2 * antibet) >= 0) : mode == 100 ? apppref
				.getLong("BALANCE", 6000) - 3 * chipValue >= 0 : apppref
				.getLong("BALANCE", 6000) - chipValue >= 0;
	}

	/**
	 * A negative amount adds to the balance. A missing BALANCE key counts as 6000, matching
	 * addBalancetxt.
	 */
	private void collectBet(long amount) { // remove amount from balance
		long balance = apppref.getLong("BALANCE", 6000) - amount;
		prefEditor.putLong("BALANCE", balance);
		prefEditor.commit();
		total.setText("$" + balance);
	}

	/**
	 * Box 0 is the ante row and box 1 the raise row; a position outside 0 to 3, or any other box,
	 * changes nothing.
	 */
	private void chippositionVisible(final int box, final int position) { // visibilty of chips
																	// after
																	// clicking
																	// on them
		if (box == 0) {
			switch (position) {
			case 0:
				animChip1banker.setVisibility(View.VISIBLE);
				break;
			case 1:
				animChip2banker.setVisibility(View.VISIBLE);
				break;
			case 2:
				animChip3banker.setVisibility(View.VISIBLE);
				break;
			case 3:
				animChip4banker.setVisibility(View.VISIBLE);
				break;
			}
		} else if (box == 1) {
			switch (position) {
			case 0:
				animChip1player.setVisibility(View.VISIBLE);
				break;
			case 1:
				animChip2player.setVisibility(View.VISIBLE);
				break;
			case 2:
				animChip3player.setVisibility(View.VISIBLE);
				break;
			case 3:
				animChip4player.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private void initialzeVariables() { // the screen is initialized after
										// either deal or clear clicked after the
										// end of game
		prefEditor.commit();
		// Cards fly back to the deck only when both hands are still full. Surrender, Clear and
		// Nochips empty the hands before calling, so only the end-of-round path from
		// calculateScore shows this return flight.
		if (playercards.size() == 5 && bankercards.size() == 5) {
			if (card1banker != null) {
				removeCardViews(card1banker, dummyCard, false, 0, 1);
				removeCardViews(card2banker, dummyCard, false, 1, 2);
				removeCardViews(card3banker, dummyCard, false, 2, 3);
				removeCardViews(card4banker, dummyCard, false, 3, 4);
				removeCardViews(card5banker, dummyCard, false, 4, 5);
				removeCardViews(card1player, dummyCard, true, 0, 6);
				removeCardViews(card2player, dummyCard, true, 1, 7);
				removeCardViews(card3player, dummyCard, true, 2, 8);
				removeCardViews(card4player, dummyCard, true, 3, 9);
				removeCardViews(card5player, dummyCard, true, 4, 10);
			}
		}

		// betpos is cleared at once, while the rest of the state waits for the delayed block
		// below.
		for (int i = 0; i < betpos.length; i++) {
			betpos[i] = false;
		}

		// After 600 ms, which matches the return flights, the round state and board go back to the
		// betting phase: chips and buttons re-enabled, listeners restored, bets zeroed and cards
		// hidden.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The hands are emptied only here, because removeCardViews reads them when it
				// builds the return flights.
				playercards.clear();
				bankercards.clear();
				bankerTotal.setText("");
				playerTotal.setText("");
				antewinscore.setText("");
				raisewinscore.setText("");
				playerscore.setText("");
				dealerscore.setText("");
				enableChips(true);
				toggleButtonswhileplay(true);
				Log.e("initialze", "play");
				playcards.setOnClickListener(GameScreen.this);
				clear.setOnClickListener(GameScreen.this);
				rebet.setOnClickListener(GameScreen.this);
				canSurrender = false;
				playerbet = 0;
				antibet = 0;
				initAnimimages(false);
				deal.setVisibility(View.VISIBLE);
				clear.setVisibility(View.VISIBLE);
				rebet.setVisibility(View.VISIBLE);
				fold.setVisibility(View.GONE);
				playcards.setVisibility(View.INVISIBLE);
				card1banker.setVisibility(View.INVISIBLE);
				card2banker.setVisibility(View.INVISIBLE);
				card3banker.setVisibility(View.INVISIBLE);
				card4banker.setVisibility(View.INVISIBLE);
				card5banker.setVisibility(View.INVISIBLE);
				card1player.setVisibility(View.INVISIBLE);
				card2player.setVisibility(View.INVISIBLE);
				card3player.setVisibility(View.INVISIBLE);
				card4player.setVisibility(View.INVISIBLE);
				card5player.setVisibility(View.INVISIBLE);
				checkrebetvisiblity(true);
			}
		}, 600);

	}

	/**
	 * Turns Deal and Clear on or off together; chips are handled separately by enableChips.
	 */
	private void toggleButtonswhileplay(boolean toogle) {
		deal.setEnabled(toogle);
		clear.setEnabled(toogle);

	}

	/**
	 * Chip taps are turned off by removing the click listener, so a tap does nothing until true is
	 * passed again.
	 */
	private void enableChips(boolean toogle) {
		chip1.setOnClickListener(toogle ? this : null);
		chip2.setOnClickListener(toogle ? this : null);
		chip3.setOnClickListener(toogle ? this : null);
		chip4.setOnClickListener(toogle ? this : null);
	}

	private void showLooseAnimation() {
		// On a loss the ante chips fly to the dealer picture at 300 ms and the raise chips at 1000
		// ms, each using flying views 1 to 8; only chips still visible in a box move.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (animChip1banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip1banker, charac1img, 1, false);
				}
				if (animChip2banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip2banker, charac1img, 2, false);
				}
				if (animChip3banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip3banker, charac1img, 3, false);
				}
				if (animChip4banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip4banker, charac1img, 4, false);
				}
			}
		}, 300);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (animChip1player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip1player, charac1img, 5, false);
				}
				if (animChip2player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip2player, charac1img, 6, false);
				}
				if (animChip3player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip3player, charac1img, 7, false);
				}
				if (animChip4player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip4player, charac1img, 8, false);
				}
			}
		}, 1000);

		// loosecount counts losses in a cycle: it is stored as 1, 2, 3 and 4, and the fifth loss
		// stores 0 in its place.
		int loosecount = apppref.getInt("loosecount", 0);
		loosecount++;
		prefEditor.putInt("loosecount", loosecount);
		prefEditor.commit();
		if (loosecount > 4) {
			prefEditor.putInt("loosecount", 0);
			prefEditor.commit();
		}
	}

	/**
	 * retrunante is the ante gain and winning the raise gain, and score is the point value used to
	 * decide the share screen. Non-qualify, tie and win each call this with different values.
	 */
	private void showAnimation(final long winning, final long retrunante,
			final int score) {
		// With an ante gain, extra labelled chips fly from the deck to each visible resting chip
		// at 700 ms, using views 11 to 18. Raise chips join only when score is above 0, so a
		// dealer that does not qualify pays only the ante row.
		if (retrunante > 0) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (animChip1banker.getVisibility() == View.VISIBLE) {
						animateExtraWinViews(dummyCard, animChip1banker, 11,
								true, retrunante);
					}
					if (animChip1player.getVisibility() == View.VISIBLE
							&& score > 0) {
						animateExtraWinViews(dummyCard, animChip1player, 12,
								true, winning);
					}
					if (animChip2banker.getVisibility() == View.VISIBLE) {
						animateExtraWinViews(dummyCard, animChip2banker, 13,
								true, retrunante);
					}
					if (animChip2player.getVisibility() == View.VISIBLE
							&& score > 0) {
						animateExtraWinViews(dummyCard, animChip2player, 14,
								true, winning);
					}
					if (animChip3banker.getVisibility() == View.VISIBLE) {
						animateExtraWinViews(dummyCard, animChip3banker, 15,
								true, retrunante);
					}
					if (animChip3player.getVisibility() == View.VISIBLE
							&& score > 0) {
						animateExtraWinViews(dummyCard, animChip3player, 16,
								true, winning);
					}
					if (animChip4banker.getVisibility() == View.VISIBLE) {
						animateExtraWinViews(dummyCard, animChip4banker, 17,
								true, retrunante);
					}
					if (animChip4player.getVisibility() == View.VISIBLE
							&& score > 0) {
						animateExtraWinViews(dummyCard, animChip4player, 18,
								true, winning);
					}
				}
			}, 700);
		}
		// At 1500 ms every resting chip flies back to its matching chip button, using views 1 to
		// 8, which shows the stakes returning.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (animChip1banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip1banker, chip1, 1, false);
				}
				if (animChip1player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip1player, chip1, 2, false);
				}
				if (animChip2banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip2banker, chip2, 3, false);
				}
				if (animChip2player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip2player, chip2, 4, false);
				}
				if (animChip3banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip3banker, chip3, 5, false);
				}
				if (animChip3player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip3player, chip3, 6, false);
				}
				if (animChip4banker.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip4banker, chip4, 7, false);
				}
				if (animChip4player.getVisibility() == View.VISIBLE) {
					animateWinViews(animChip4player, chip4, 8, false);
				}
			}
		}, 1500);

		// The gain labels appear at 1000 ms; a tie shows + $0 on both.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				antewinscore.setVisibility(View.VISIBLE);
				raisewinscore.setVisibility(View.VISIBLE);
				antewinscore.setText("+ $" + retrunante);
				raisewinscore.setText("+ $" + winning);
			}
		}, 1000);
		// A point value of 3 or more stores the raise gain under SCORESHARE and opens the share
		// screen at 2500 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (score >= 3) {
					prefEditor.putLong("SCORESHARE", winning);
					prefEditor.commit();
					startActivity(new Intent(GameScreen.this,
							ShareScoreScreen.class));
				}
				// Clears any flying chip view left visible, checking Id_Hiddentxt plus 0 to 59 and
				// skipping ids with no view.
				try {
					for (int i = 0; i < 60; i++) {
						if (findViewById(i + Id_Hiddentxt) != null)
							findViewById(i + Id_Hiddentxt).setVisibility(View.GONE);
					}
				} catch (Exception e) {

				}
			}
		}, 2500);
	}

	/**
	 * Slides the pooled view at Id_Hiddentxt plus pos from start to endView in 300 ms, hiding
	 * start as the flight begins and playing a chip sound.
	 */
	private void animateWinViews(View start, View endView, int pos, boolean visbilty) { // movement of a chip from start to endView
		int[] locstart = new int[2];
		int[] locend = new int[2];
		if (start != null || endView != null) {
			start.getLocationOnScreen(locstart);

			endView.getLocationOnScreen(locend);
		}
		TextBoxMarker hiddentxt = (TextBoxMarker) mainLayout
				.findViewById(pos + Id_Hiddentxt);

		// A missing pool view skips the animation, and the start chip then stays where it is.
		if (hiddentxt != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddentxt
					.getLayoutParams();
			lp.x = locstart[0];
			lp.y = locstart[1];
			lp.width = start.getWidth();
			lp.height = start.getHeight();

			hiddentxt.setLayoutParams(lp);
			hiddentxt.setVisibility(View.VISIBLE);
			hiddentxt.setBackgroundResource(R.drawable.board_2_chip_1);

			Scaleandtransition trans = new Scaleandtransition(300, locstart[0],
					locstart[1], locend[0], locend[1]);
			trans.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					hiddentxt.setVisibility(View.VISIBLE);
					// Hiding the source chip when the flight starts makes it look as if the chip
					// itself moves.
					start.setVisibility(View.GONE);
					SoundHelper.getInstance().playChipClick();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					hiddentxt.setVisibility(View.GONE);

				}
			});
			hiddentxt.startAnimation(trans);
		}
	}

	/**
	 * Flies a chip labelled with amnt from start to endView in 400 ms, using the pooled view at
	 * Id_Hiddentxt plus pos; a missing view skips it.
	 */
	private void animateExtraWinViews(View start, View endView, int pos, boolean visbilty, long amnt) { // calls animation for
																													// extra chip win during scoring
		int[] locstart = new int[2];
		int[] locend = new int[2];
		start.getLocationOnScreen(locstart);
		endView.getLocationOnScreen(locend);

		TextBoxMarker hiddentxt = (TextBoxMarker) mainLayout.findViewById(pos + Id_Hiddentxt);

		if (hiddentxt != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddentxt.getLayoutParams();
			lp.x = locstart[0];
			lp.y = locstart[1];
			lp.width = start.getWidth();
			lp.height = start.getHeight();

			hiddentxt.setLayoutParams(lp);
			hiddentxt.setVisibility(View.VISIBLE);
			hiddentxt.setBackgroundResource(R.drawable.board_2_chip_1);
			// The label shows the amount this flight stands for, such as the ante gain.
			hiddentxt.setText("" + amnt);
			Scaleandtransition trans = new Scaleandtransition(400, locstart[0],locstart[1], locend[0], locend[1]);
			trans.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					hiddentxt.setVisibility(View.VISIBLE);
					start.setVisibility(View.GONE);
					SoundHelper.getInstance().playChipClick();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					hiddentxt.setVisibility(View.GONE);
				}
			});
			hiddentxt.startAnimation(trans);
		}
	}

	/**
	 * Flies a card back from start to endView in 200 ms using the pooled view at Id_HiddenImage
	 * plus cardcnt, hiding both ends during the flight.
	 */
	private void animateCardViews(final ImageView start, final ImageView endView,final boolean player, final int cardcnt) {
		int[] locstart = new int[2];
		int[] locend = new int[2];
		start.getLocationOnScreen(locstart);
		endView.getLocationOnScreen(locend);
		// Each flight keeps its own hidden image, apart from the field that the blink hint sets, so
		// an overlapping flight or the hint cannot take it over.
		final ImageView hiddenIMAGE = (ImageView) mainLayout.findViewById(cardcnt + Id_HiddenImage);
		// If the pool has no view for this count, the card is not animated and the target stays as
		// it was.
		if (hiddenIMAGE != null) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddenIMAGE.getLayoutParams();
			lp.x = locstart[0];
			lp.y = locstart[1];
			lp.width = endView.getWidth();
			lp.height = endView.getHeight();

			hiddenIMAGE.setLayoutParams(lp);
			hiddenIMAGE.setVisibility(View.VISIBLE);
			ScaleandtransitionCards trans = new ScaleandtransitionCards(200,
					locstart[0], locstart[1], locend[0], locend[1]);
			trans.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					if (hiddenIMAGE != null) {
						hiddenIMAGE.setImageResource(cardID);
						hiddenIMAGE.setVisibility(View.VISIBLE);
						start.setVisibility(View.GONE);
						endView.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Player cards land face up, and cardcnt modulo 5 maps counts 0 to 4 to hand
					// positions. Dealer cards land showing the back image.
					if (player) {
						// The size check covers a flight that ends after the hands have been
						// cleared.
						if (playercards.size() > 0) {
							endView.setImageResource(playercards.get(cardcnt % 5).image);
						}
					} else {
						endView.setImageResource(cardID);
					}
					if (hiddenIMAGE != null) {
						hiddenIMAGE.setVisibility(View.GONE);
					}
					endView.setVisibility(View.VISIBLE);
				}

			});
			hiddenIMAGE.startAnimation(trans);
		}
	}

	/**
	 * Flies a face-up card from its place back to endView in 600 ms. cardcnt is the index in the
	 * hand and imagecnt the pool slot, 1 to 10, so the ten return flights never share a view.
	 */
	private void removeCardViews(final ImageView start, final ImageView endView, final boolean player, int cardcnt, int imagecnt) {
		int[] locstart = new int[2];
		int[] locend = new int[2];
		try {
			start.getLocationOnScreen(locstart);
			endView.getLocationOnScreen(locend);
			// Any failure, such as a missing pool view or an index outside the hand, is dropped
			// and that card simply stays where it was.
			final ImageView removeImage = (ImageView) mainLayout.findViewById(imagecnt + Id_HiddenImage);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) removeImage.getLayoutParams();
			lp.x = locstart[0];
			lp.y = locstart[1];
			lp.width = endView.getWidth();
			lp.height = endView.getHeight();
			removeImage.setLayoutParams(lp);

			removeImage.setVisibility(View.VISIBLE);
			if (player) {
				removeImage.setImageResource(playercards.get(cardcnt).image);
			} else {
				removeImage.setImageResource(bankercards.get(cardcnt).image);
			}
			Scaleandtransition trans = new Scaleandtransition(600,
					locstart[0], locstart[1], locend[0], locend[1]);
			trans.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

					removeImage.setVisibility(View.VISIBLE);
					start.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// endView, the deck card, is also hidden here; cardDeal hides it as well once
					// the next deal has landed.
					removeImage.setVisibility(View.GONE);
					endView.setVisibility(View.GONE);
				}

			});
			removeImage.startAnimation(trans);
		} catch (Exception e) {

		}
	}

	/**
	 * exitEnabled is true only during the 3000 ms after a first back press.
	 */
	private boolean exitEnabled = false;

	@Override
	public void onBackPressed() {
		// A second back press within 3000 ms closes the screen; otherwise the first press only
		// arms the exit and shows a hint.
		if (exitEnabled) {
			finish();
		} else {
			exitEnabled = true;
			showPopups("Press back Again to exit");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					exitEnabled = false;
				}
			}, 3000);
		}
	}

	private void saveValue(String keyname, long value) {
		prefEditor.putLong(keyname, value);
		prefEditor.commit();
	}

	private void showPopups(String msg) {
		Toast.makeText(this, msg, 2000).show();
	}

	/**
	 * Only a successful login acts, by posting the feed; failure, error and cancel are ignored.
	 */
	OnLoginListener onLoginListener = new OnLoginListener() { // share facebook
		@Override
		public void onFail(String reason) {
		}

		@Override
		public void onException(Throwable throwable) {
		}

		@Override
		public void onLogin(String accessToken,
				List<Permission> acceptedPermissions,
				List<Permission> declinedPermissions) {
			publishFeed();
		}

		@Override
		public void onCancel() {
		}

	};

	/**
	 * The post describes the score saved under SCORESHARE by showAnimation, or 0 if none was
	 * saved.
	 */
	private void publishFeed() {
		Feed feed = new Feed.Builder()

				.setMessage("").setName("Carribean Poker ")
				.setCaption("Carribean poker")
				.setDescription("I scored "+ apppref.getLong("SCORESHARE", 0) + " in Carribean Poker with multiple Casino Tables ")
				.setLink("https://play.google.com/store/apps/details?id=com.tormerex.carribanpoker&hl=en")
				.build();
		mSimpleFacebook.publish(feed, true, onPublishListener);
	}

	/**
	 * On completion the new post id is logged and the player gets a toast.
	 */
	OnPublishListener onPublishListener = new OnPublishListener() {
		@Override
		public void onComplete(String postId) {
			Log.i("publish", "Published successfully. The new post id = "
					+ postId);
			Toast.makeText(GameScreen.this, "Published on facebook acount", 3000).show();
		}
	};

	/**
	 * Delegates to decideType from the base class; calculateScore calls this 5000 ms after a
	 * round.
	 */
	public void displayInterstitial() {
		decideType();
	}

	/**
	 * Shows a looping frame animation next to a view as a hint. It appears only at casinos 0 to 2
	 * and while launch_count is below 3, and a missing target or hint view skips it.
	 */
	private void animateBlink(View start) {
		if (casinonumber <= 2
				&& apppref.getLong("launch_count", 0) < 3) {
			if (start != null) {
				int[] locstart = new int[2];
				start.getLocationOnScreen(locstart);
				hiddenIMAGE = (ImageView) mainLayout.findViewById(315);
				if (hiddenIMAGE != null) {
					AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) hiddenIMAGE
							.getLayoutParams();
					// The hint sits 20 px to the right of the target's left edge, level with its
					// top.
					lp.x = locstart[0] + 20;
					lp.y = locstart[1];
					hiddenIMAGE.setLayoutParams(lp);
					hiddenIMAGE.setVisibility(View.VISIBLE);
					hiddenIMAGE.setBackgroundResource(R.drawable.blink);
					AnimationDrawable frameAnimation = (AnimationDrawable) hiddenIMAGE
							.getBackground();
					frameAnimation.start();
				}
			}
		}
	}

	/**
	 * Clears the hint's background and hides it; called before almost every action, and it needs
	 * findViews to have run.
	 */
	private void stopAnimation() {
		hiddenIMAGE = (ImageView) mainLayout.findViewById(315);
		hiddenIMAGE.setBackgroundResource(0);
		hiddenIMAGE.setVisibility(View.GONE);
	}
	/**
	 * After 2000 ms, marks the achievement key as true in preferences and opens the popup with the
	 * given text; the flag is stored only when the delay ends.
	 */
	private void showAchievement(final String text, final String achievementKey){
		 new Handler().postDelayed(new Runnable() {
			 @Override
				public void run() {
			Intent in = new Intent(GameScreen.this, Achievementpopup.class);
			in.putExtra("showtext", text);
			prefEditor.putBoolean(achievementKey, true);
			prefEditor.commit();
			startActivity(in);
			 }
		 }, 2000);
	}
}
