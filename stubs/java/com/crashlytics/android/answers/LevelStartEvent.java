// Stand-in for Answers' LevelStartEvent (see README): a level-start event with custom attributes.
package com.crashlytics.android.answers;

public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {

    public LevelStartEvent() {
        super("LevelStart");
    }
}
