// Stand-in for Play games' leaderboard screen (see README): shows the board id and its best score
// in a TextView.
package com.google.android.gms.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StandInLeaderboardActivity extends Activity {

    public static final String EXTRA_LEADERBOARD_ID = "LEADERBOARD_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(EXTRA_LEADERBOARD_ID);
        Long best = Games.Leaderboards.getBestScore(id);
        TextView text = new TextView(this);
        text.setText("Leaderboard " + id + "\nBest score: " + (best == null ? "none yet" : best));
        setContentView(text);
    }
}
