/*
 * Login screen: sets a background and adds two scaled buttons, one with the c_login_f image and
 * one for guest login, both reporting clicks to the hosting LoginScreen. The private "pref"
 * SharedPreferences are opened at construction.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.tormerex.carribanpoker.LoginScreen;
import com.tormerex.carribanpoker.R;

public class LoginView extends AbstractRelativeLayout {

	private LoginScreen mContext;
	private SharedPreferences prefs;
	private int casinono;

	public LoginView(Context context) {
		super(context);
		// Casting requires the host to be a LoginScreen, which also serves as click listener.
		this.mContext = (LoginScreen) context;
		prefs = mContext.getSharedPreferences(
				"pref",
				Context.MODE_PRIVATE);
		setBackgroundResource(R.drawable.c_login_bg);
	}

	@Override
	public void initViews() {
		// The base initViews does nothing, so this only keeps the call chain in place.
		super.initViews();
		initBottomBar();
	}

	private void initBottomBar() {
		ImageView loginFb = new ImageView(mContext);
		loginFb.setLayoutParams(getParamsRelative(403, 108, 104, 588));
		loginFb.setImageResource(R.drawable.c_login_f);
		loginFb.setClickable(true);
		loginFb.setOnClickListener(mContext);
		// Ids 1 and 5 let the LoginScreen listener tell the two buttons apart.
		loginFb.setId(1);
		addView(loginFb);

		ImageView logInGuest = new ImageView(mContext);
		logInGuest.setLayoutParams(getParamsRelative(403, 108, 536, 588));
		logInGuest.setImageResource(R.drawable.c_login_guest);
		logInGuest.setOnClickListener(mContext);
		logInGuest.setId(5);
		addView(logInGuest);

	}

}
