/*
 * Shows the rules image in the TouchImageView from the rules layout and logs a "Rules clicked"
 * event to Answers.
 */
package com.tormerex.carribanpoker.popup;

import android.app.Activity;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.view.TouchImageView;

public class RulesScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules);
        TouchImageView imgtouch = (TouchImageView) findViewById(R.id.imgtouch);
        imgtouch.setImageResource(R.drawable.rule);
        // The event is logged on every onCreate, so a recreation such as a screen rotation records
        // it again.
        Answers.getInstance().logCustom(new CustomEvent("Rules clicked"));
    }
}
