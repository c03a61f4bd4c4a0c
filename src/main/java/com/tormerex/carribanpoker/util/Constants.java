package com.tormerex.carribanpoker.util;

/**
 * Shared key strings and settings. Values are stored under the string value, not the field name,
 * so WINCOUNT uses "WINCOUNTtt" and LASTPLAYERWIN uses "lastw". Changing a value makes data saved
 * under the old string unreachable.
 */
public class Constants {
	public static final String FIRST_FBLOGIN="firstfblogin";
	// Key for gift
	public static final String GIFT = "GIFT";
	// Key for Username
	public static final String USERNAME = "username";
	// Key for UserImage
	public static final String IMGURL = "imgurl";
	// key for Balance
	public static final String BALANCE = "BALANCE";
	// Key for First Login
	public static final String FIRST_LOGIN = "FIRST_LOGIN";
	// key for sound
	public static final String SOUNDSONOFF = "SOUNDSONOFF";
	// key for boolean weather buyer or not
	public static final String IS_BUYER = "IS_BUYER";
	// key for user win count
	public static final String WINCOUNT = "WINCOUNTtt";
	// key for user currence level
	public static final String CURRENLEVEL = "CURRENLEVEL";
	// key for level progress
	public static final String LEVELPROGRESS = "LEVELPROGRESS";
	// key for last dealer win statment
	public static final String LASTDEALERWIN = "LASTDEALERWIN";
	// key for last dealer highest card
	public static final String DEALERHIGHCARD = "DEALERHIGHCARD";
	// key for last player win or loose
	public static final String LASTPLAYERWIN = "lastw";
	// key for UnlockTable
	public static final String UNLOCKTABLE = "unlocktable";
	// key for losscount
	public static final String LOSSCOUNT = "losscount";
	// key for loosecount
	public static final String LOOSECOUNT = "loosecount";
	// key for flushcount
	public static final String FLUSHCOUNT = "flushcount";
	// key for twopaircount
	public static final String TWOPAIRCOUNT = "twopaircount";
	// key for fullhousecount
	public static final String FULLHOUSECOUNT = "fullhousecount";
	// key for straightcount
	public static final String STRAIGHTCOUNT = "straightcount";
	// key for straightflushcount
	public static final String STRAIGHTFLUSHCOUNT = "straightflushcount";
	// key for royalflushcount
	public static final String ROYALFLUSHCOUNT = "royalflushcount";
	// key for threeofakind
	public static final String THREEOFAKINDCOUNT = "threeofakindcount";
	// key for fourofakind
	public static final String FOUROFAKINDCOUNT = "fourofakindcount";
	// key for three win
	public static final String threewin = "threewin";
	// key for no coin
	public static final String NOCOIN = "nocoin";
	// key for last dealer dont qualify
	public static final String LASTDEALERDOESQUALIFY = "lastdealerdoesnotqualify";
	// key for chips to request
	public static final String REQUESTCHIPS = "REQCHIPS";
	// Key name of History locked variable
	public static final String HISTORYLOCKED="historylocked";
	// key for TOTALWIN
	public static final String TOTALWIN = "TOTALWIN";
	// key for CASINONUMBER
	public static final String CASINONUMBER = "CASINONUMBER";
	// key for your bet
	public static final String YOURBET = "YOURBET";
	// Key for totalBets
	public static final String TOTALBET = "TOTALBET";
	// Key for ALLOTHERCOUNT
	public static final String ALLOTHERCOUNT = "ALLOTHERCOUNT";
	// key for gift request
	public static final String GIFTREQKEY="giftreq";
	// key for score share
	public static final String SCORESHARE="SCORESHARE";
	
	/**
	 * Milliseconds, as a long: 2*60*1000 = 120000, which is two minutes.
	 */
	public static final long AD_TIME_INTERVAL = 2*60*1000;
	public static final String IS_NOTIFICATIONS_ENABLED = "IS_NOTIFICATIONS_ENABLED";
	/**
	 * SoundHelper opens the preferences file with this name in private mode and reads SOUNDSONOFF
	 * from it. Renaming the file means stored settings are no longer found.
	 */
	public static final String PREFERENCE_NAME = "pref";
	public static final String NOTIFICATION_INTERVAL = "NOTIFICATION_INTERVAL";
	public static final String TIME_TILL_END="timetillend";
	// daily bonus: chips credited, and the wait in ms until the next one (under ten hours, as the
	// home countdown pads the hour with one 0)
	public static final long DAILY_BONUS = 1000;
	public static final long BONUS_WAIT = 4 * 60 * 60 * 1000;
	//chips related constants
	public static final String CHIPS_120k="chips_1";
	public static final String CHIPS_240k="chips_2";
	public static final String CHIPS_480k="chips_3";
	public static final String CHIPS_840k="chips_4";
	public static final String CHIPS_1950k="chips_5";
	public static final String CHIPS_4160k="chips_6";
	public static final String CHIPS_6500k="chips_7";
	public static final String CHIPS_10400k="chips_8";
	public static final String CHIPS_26000k="chips_9";
	
	public static final String REMOVEADD="removeadd";
	public static final String LEADERBOARD_ID="YOUR_LEADERBOARD_ID";
	
	/**
	 * Keys for dealer win sizes. The player set below uses different casing, so "smallwinplayer"
	 * and "mediumwinPlayer" must be written exactly as given.
	 */
	public static final String SMALLWINDEALER="smallwinDealer";
	public static final String MEDIUMWINDEALER="mediumwinDealer";
	public static final String BIGWINDEALER="bigwinDealer";
	
	public static final String SMALLWINPLAYER="smallwinplayer";
	public static final String MEDIUMWINPLAYER="mediumwinPlayer";
	public static final String BIGWINPLAYER="bigwinPlayer";
	
	//============Flurry key
	public static final String FLURRY_API_KEY="YOUR_FLURRY_API_KEY";
}
