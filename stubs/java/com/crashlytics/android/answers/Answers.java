// Stand-in for Answers analytics (see README): each logged event and its attributes go to
// android.util.Log under the tag "Answers"; nothing is sent anywhere.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    public static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        Log.i(TAG, "logLogin: " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "logCustom: " + event);
    }

    public void logLevelStart(LevelStartEvent event) {
        Log.i(TAG, "logLevelStart: " + event);
    }
}
