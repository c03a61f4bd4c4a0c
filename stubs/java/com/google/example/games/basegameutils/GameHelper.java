// Stand-in for the sample GameHelper (see README): holds the activity's games client.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class GameHelper {

    private final GoogleApiClient apiClient;

    public GameHelper(Activity activity) {
        apiClient = new GoogleApiClient.Builder(activity)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /** Sign-in here starts only from the user, so the limit has nothing to limit. */
    public void setMaxAutoSignInAttempts(int max) {
    }
}
