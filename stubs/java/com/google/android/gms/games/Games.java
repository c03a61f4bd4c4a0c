// Stand-in for Play games' Games (see README): the API and scope names, and leaderboards kept in
// memory (the best score per board id), shown by StandInLeaderboardActivity.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    private Games() {
    }

    public static final class Leaderboards {

        private static final Map<String, Long> bestScores = new HashMap<>();

        private Leaderboards() {
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(client.getContext(), StandInLeaderboardActivity.class)
                    .putExtra(StandInLeaderboardActivity.EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }

        /** The best score submitted to the board, or null if none was. */
        public static Long getBestScore(String leaderboardId) {
            return bestScores.get(leaderboardId);
        }
    }
}
