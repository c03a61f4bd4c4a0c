/*
 * Shows a RerouteView popup with two image buttons whose view ids are SKIP and FACEBOOKSHARE.
 * Setup is deferred with a post, and in that post mainLayout.initViews runs before init looks the
 * buttons up. onClick finishes the activity for SKIP. For FACEBOOKSHARE it opens the store listing
 * when online, falling back to the web page if no app handles the market link.
 */
package com.tormerex.carribanpoker.popup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.util.Utilities;
import com.tormerex.carribanpoker.view.RerouteView;

public class ReroutePopUp extends BaseActivity implements View.OnClickListener{
    private RerouteView mainLayout;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private ImageView skip, share;

    /**
     * These constants act as view ids: init finds the buttons with them and onClick switches on
     * them.
     */
    public static final int SKIP = 1, FACEBOOKSHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", 0);
        prefEditor = prefs.edit();
        mainLayout = new RerouteView(this);

        setContentView(mainLayout);

        // Posting defers the work to a later turn of the UI thread's message queue, after
        // setContentView has attached the layout.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
    }

    private void init() {
        skip = (ImageView)mainLayout.findViewById(SKIP);
        share = (ImageView)mainLayout.findViewById(FACEBOOKSHARE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case SKIP:
               finish();
                break;

            case FACEBOOKSHARE:
                if (Utilities.isOnline(this)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.caribbeanstudpoker")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.caribbeanstudpoker")));
                    }
                }else{
                    Toast.makeText(this, "Not Connected To Internet",2000).show();
                }
                break;
        }
    }

}
