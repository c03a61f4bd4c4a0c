/*
 * Keeps one shared set of game sound players and plays them only while the sound setting is on.
 * Callers get the single instance, call init with a context to open the preferences, then
 * loadHomeSound to create the players, and then play individual sounds. Each play method checks
 * that its player exists and that the SOUNDSONOFF preference is true, with true as the default
 * when the key is missing. releaseAllSound frees every player, after which play calls do nothing
 * until loadHomeSound runs again.
 */
package com.tormerex.carribanpoker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.tormerex.carribanpoker.R;

public class SoundHelper {

	private Context ctx;
	private static SoundHelper instance;
	private static MediaPlayer buttonclick;
	private MediaPlayer nocoin,win,tryagain;
	private MediaPlayer wheelspinsound,popup,playhome;
	private MediaPlayer chipSound,cardSound;
	/**
	 * Static, so every use of the class reads the same preferences once init has run.
	 */
	private static SharedPreferences prefs;

	public void init(Context context) {
		// Only the first context is kept; later calls to init change nothing.
		if (ctx == null) {
			this.ctx = context;
			intiPrefs();
		}
	}
	public static SoundHelper getInstance() {
		if (instance == null) {
			instance = new SoundHelper();
		}
		return instance;
	}
	public void loadHomeSound() {
		buttonclick = MediaPlayer.create(ctx, R.raw.buttonclick);
		nocoin = MediaPlayer.create(ctx, R.raw.nochips);
		win = MediaPlayer.create(ctx, R.raw.winsound);
		tryagain = MediaPlayer.create(ctx, R.raw.tryagainsound);
		playhome = MediaPlayer.create(ctx, R.raw.casinobgsound);
		chipSound = MediaPlayer.create(ctx, R.raw.chipsback);
		cardSound=  MediaPlayer.create(ctx, R.raw.cardsound_carribean);
		popup = MediaPlayer.create(ctx, R.raw.popup);
	}
	public void playChipClick(){
		// The preference is read on every call, so turning sound off takes effect on the next
		// sound without reloading the players.
		if(chipSound!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)){
			chipSound.start();
		}
	}
	public void playCardClick(){
		if(cardSound!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)){
			cardSound.start();
		}
	}
	public void playButtonClick() {
		if (buttonclick!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			buttonclick.start();
		}
	}
	public void playnocoin() {
		if (nocoin!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			nocoin.start();
		}
	}
	public void playwin() {
		if (win!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			win.start();
		}
	}
	public void playTryagain() {
		if (tryagain!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			tryagain.start();
		}
	}
	
	public void playHomeSound() {
		if (playhome!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			// The listener is set again on each call and restarts the music when it ends, giving a
			// loop.
			playhome.start();
			// loop the background sound while it is loaded and sound is on
			playhome.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mphome) {
					// The check is repeated at each completion, so switching sound off or
					// releasing the players ends the loop after the current pass.
					if (playhome!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
						mphome.start();
					}
				}
			});
		}
	}
	public void playpopup() {
		if (popup!=null && prefs.getBoolean(Constants.SOUNDSONOFF, true)) {
			popup.start();
		}
	}
	/**
	 * Each player is set to null after release, so the play methods skip it and calling this twice
	 * does no harm.
	 */
	public void releaseAllSound() {
		if (popup != null) {
			popup.release();
			popup = null;
		}
		if (playhome != null) {
			playhome.release();
			playhome = null;
		}
		if (win != null) {
			win.release();
			win = null;
		}
		if (nocoin != null) {
			nocoin.release();
			nocoin = null;
		}
		if (tryagain != null) {
			tryagain.release();
			tryagain = null;
		}
		if (buttonclick!=null) {
			buttonclick.release();
			buttonclick=null;
		}
		if (wheelspinsound!=null) {
			wheelspinsound.release();
			wheelspinsound=null;
		}
		
		if(chipSound!=null){
			chipSound.release();
			chipSound=null;
		}
		if(cardSound!=null){
			cardSound.release();
			cardSound=null;
		}
	}
	/**
	 * Opens the private preference file named by PREFERENCE_NAME, which holds the sound setting.
	 */
	private void intiPrefs() {
		prefs = ctx.getSharedPreferences(Constants.PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}
}
