/*
 * Maps achievement and unlock flags to the string keys under which they are kept as booleans in
 * SharedPreferences, and reads one flag by a numeric index. checkAchievement turns an index from 0
 * to 42 into one of the key fields below and returns the stored boolean. It returns false when the
 * key was never written or the index has no case. The index order is fixed by the switch: the four
 * hand achievements first, then the level-up steps, then the share, win and bet flags, then table
 * unlocks 4 to 15, and finally the remaining game events.
 */
package com.tormerex.carribanpoker.util;

import android.content.SharedPreferences;

/**
 * The key fields are public, static and not final, so any code can reassign one; the new string
 * then becomes the key that is read, and flags stored under the old string are no longer found
 * through it.
 */
public class AchievementsConstants {

    /**
     * Each index reads exactly one key; for example, no = 26 reads UNLOCKTABLE4 and no = 37 reads
     * UNLOCKTABLE15. Any index below 0 or above 42 matches no case, so the method returns false
     * without touching the preferences.
     */
    public static boolean checkAchievement(int no, SharedPreferences apppref) {
        // Default result for unmatched indexes; getBoolean also returns it for keys that were
        // never written.
        boolean value = false;

        switch (no) {
            case 0:
                value = apppref.getBoolean(ACHIEVEMENTFLUSH, false);
                break;
            case 1:
                value = apppref.getBoolean(ACHIEVEMENTSTRAIGHT, false);
                break;
            case 2:
                value = apppref.getBoolean(ACHIEVEMENTTHREEOFAKIND, false);
                break;
            case 3:
                value = apppref.getBoolean(ACHIEVEMENTSTRAIGHTFLUSH, false);
                break;
            // Index 4 reads the level-up key that has no number; indexes 5 to 22 read the numbered
            // level-up keys in ascending order, from 6 up to 100.
            case 4:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP, false);
                break;
            case 5:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP6, false);
                break;
            case 6:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP10, false);
                break;
            case 7:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP15, false);
                break;
            case 8:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP19, false);
                break;
            case 9:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP22, false);
                break;
            case 10:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP26, false);
                break;
            case 11:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP31, false);
                break;
            case 12:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP34, false);
                break;
            case 13:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP40, false);
                break;
            case 14:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP45, false);
                break;
            case 15:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP51, false);
                break;
            case 16:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP55, false);
                break;
            case 17:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP65, false);
                break;
            case 18:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP71, false);
                break;
            case 19:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP80, false);
                break;
            case 20:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP87, false);
                break;
            case 21:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP95, false);
                break;
            case 22:
                value = apppref.getBoolean(ACHIEVEMENTLEVELUP100, false);
                break;
            // Indexes 23 to 25 cover sharing the score and the win and bet flags.
            case 23:
                value = apppref.getBoolean(ACHIEVEMENTSHARESCORE, false);
                break;
            case 24:
                value = apppref.getBoolean(ACHIEVEMENTWIN1M, false);
                break;
            case 25:
                value = apppref.getBoolean(ACHIEVEMENTBET1M, false);
                break;
            // From here on, the index and the table number differ by 22: index 26 is table 4,
            // index 30 is table 8, and so on up to index 37 for table 15.
            case 26:
                value = apppref.getBoolean(UNLOCKTABLE4, false);
                break;
            case 27:
                value = apppref.getBoolean(UNLOCKTABLE5, false);
                break;
            case 28:
                value = apppref.getBoolean(UNLOCKTABLE6, false);
                break;
            case 29:
                value = apppref.getBoolean(UNLOCKTABLE7, false);
                break;
            case 30:
                value = apppref.getBoolean(UNLOCKTABLE8, false);
                break;
            case 31:
                value = apppref.getBoolean(UNLOCKTABLE9, false);
                break;
            case 32:
                value = apppref.getBoolean(UNLOCKTABLE10, false);
                break;
            case 33:
                value = apppref.getBoolean(UNLOCKTABLE11, false);
                break;
            case 34:
                value = apppref.getBoolean(UNLOCKTABLE12, false);
                break;
            case 35:
                value = apppref.getBoolean(UNLOCKTABLE13, false);
                break;
            case 36:
                value = apppref.getBoolean(UNLOCKTABLE14, false);
                break;
            case 37:
                value = apppref.getBoolean(UNLOCKTABLE15, false);
                break;
            // Indexes 38 to 42 are the last cases; the switch has no default branch.
            case 38:
                value = apppref.getBoolean(HIGHSCORE, false);
                break;
            case 39:
                value = apppref.getBoolean(LEVELJUMPED, false);
                break;
            case 40:
                value = apppref.getBoolean(SENDGIFT, false);
                break;
            case 41:
                value = apppref.getBoolean(RECIEVEGIFT, false);
                break;
            case 42:
                value = apppref.getBoolean(WIN3INAROW, false);
                break;

        }
        // False unless a case matched and the stored flag is true.
        return value;
    }


    //-----------------------achievements--------------------


    public static String ACHIEVEMENTFLUSH = "achievementflush";
    /**
     * Apart from the flush key just above, whose stored string is lowercase, every key string here
     * equals its field name; keys are case-sensitive, so changing the spelling or case moves the
     * flag to a different key.
     */
    public static String ACHIEVEMENTSTRAIGHT = "ACHIEVEMENTSTRAIGHT";
    public static String ACHIEVEMENTTHREEOFAKIND = "ACHIEVEMENTTHREEOFAKIND";
    public static String ACHIEVEMENTSTRAIGHTFLUSH = "ACHIEVEMENTSTRAIGHTFLUSH";
    public static String ACHIEVEMENTLEVELUP = "ACHIEVEMENTLEVELUP";
    public static String ACHIEVEMENTLEVELUP6 = "ACHIEVEMENTLEVELUP6";
    public static String ACHIEVEMENTLEVELUP10 = "ACHIEVEMENTLEVELUP10";
    public static String ACHIEVEMENTLEVELUP15 = "ACHIEVEMENTLEVELUP15";
    public static String ACHIEVEMENTLEVELUP19 = "ACHIEVEMENTLEVELUP19";
    public static String ACHIEVEMENTLEVELUP22 = "ACHIEVEMENTLEVELUP22";
    public static String ACHIEVEMENTLEVELUP26 = "ACHIEVEMENTLEVELUP26";
    public static String ACHIEVEMENTLEVELUP31 = "ACHIEVEMENTLEVELUP31";
    public static String ACHIEVEMENTLEVELUP34 = "ACHIEVEMENTLEVELUP34";
    public static String ACHIEVEMENTLEVELUP40 = "ACHIEVEMENTLEVELUP40";
    public static String ACHIEVEMENTLEVELUP45 = "ACHIEVEMENTLEVELUP45";
    public static String ACHIEVEMENTLEVELUP51 = "ACHIEVEMENTLEVELUP51";
    public static String ACHIEVEMENTLEVELUP55 = "ACHIEVEMENTLEVELUP55";
    public static String ACHIEVEMENTLEVELUP65 = "ACHIEVEMENTLEVELUP65";
    public static String ACHIEVEMENTLEVELUP71 = "ACHIEVEMENTLEVELUP71";
    public static String ACHIEVEMENTLEVELUP80 = "ACHIEVEMENTLEVELUP80";
    public static String ACHIEVEMENTLEVELUP87 = "ACHIEVEMENTLEVELUP87";
    public static String ACHIEVEMENTLEVELUP95 = "ACHIEVEMENTLEVELUP95";
    public static String ACHIEVEMENTLEVELUP100 = "ACHIEVEMENTLEVELUP100";


    public static String ACHIEVEMENTSHARESCORE = "ACHIEVEMENTSHARESCORE";
    public static String ACHIEVEMENTWIN1M = "ACHIEVEMENTWIN1M";
    public static String ACHIEVEMENTBET1M = "ACHIEVEMENTBET1M";

    /**
     * Twelve table-unlock keys, read by indexes 26 to 37.
     */
    public static String UNLOCKTABLE4 = "UNLOCKTABLE4";
    public static String UNLOCKTABLE5 = "UNLOCKTABLE5";
    public static String UNLOCKTABLE6 = "UNLOCKTABLE6";
    public static String UNLOCKTABLE7 = "UNLOCKTABLE7";
    public static String UNLOCKTABLE8 = "UNLOCKTABLE8";
    public static String UNLOCKTABLE9 = "UNLOCKTABLE9";
    public static String UNLOCKTABLE10 = "UNLOCKTABLE10";
    public static String UNLOCKTABLE11 = "UNLOCKTABLE11";
    public static String UNLOCKTABLE12 = "UNLOCKTABLE12";
    public static String UNLOCKTABLE13 = "UNLOCKTABLE13";
    public static String UNLOCKTABLE14 = "UNLOCKTABLE14";
    public static String UNLOCKTABLE15 = "UNLOCKTABLE15";

    /**
     * Keys read by indexes 38 to 42, in this order.
     */
    public static String HIGHSCORE = "HIGHSCORE";
    public static String LEVELJUMPED = "LEVELJUMPED";
    public static String SENDGIFT = "SENDGIFT";
    public static String RECIEVEGIFT = "RECIEVEGIFT";
    public static String WIN3INAROW = "WIN3INAROW";

    /**
     * No case in checkAchievement reads these two keys or the three rank keys below, so an index
     * lookup cannot reach them.
     */
    public static String WIN5INAROW = "WIN5INAROW";
    public static String WIN7INAROW = "WIN7INAROW";

    public static String RANK3 = "RANK3";
    public static String RANK7 = "RANK7";
    public static String RANK10 = "RANK10";

}
