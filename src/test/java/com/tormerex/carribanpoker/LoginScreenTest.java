/*
 * Checks the login screen's two ways in. Each test starts signed out, with a newly opened
 * LoginScreen, then taps a button and reads the "pref" file, the screen it started and the latest
 * toast. Guest login stores a guest name and an empty picture URL. Facebook login stores the
 * account's name and picture, and adds 50000 chips only the first time. Offline, the Facebook
 * button only shows a toast.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.sromku.simple.fb.SimpleFacebook;

import org.junit.Before;
import org.junit.Test;

/** Jobs 3 and 4: guest and Facebook login. */
public class LoginScreenTest extends ScreenTest {

	/**
	 * Opened again before every test, so no test sees another's taps.
	 */
	private LoginScreen login;

	@Before
	public void openLogin() {
		// Signing out first means the first Facebook tap in a test takes the first-login path, and
		// the offline test can check that no session exists afterwards.
		logout();
		login = open(LoginScreen.class);
		// At 1.9 s the offline button does not exist yet, as the next test checks. It exists once
		// tap has waited its own extra second; otherwise performClick would fail.
		idle(1900);
	}

	@Test
	public void guestLoginStoresGuestAndOpensHome() {
		assertNull(login.findViewById(LoginScreen.ID_LOGINOFFLINE));
		tap(login, LoginScreen.ID_LOGINOFFLINE);
		assertEquals("Guest", prefs().getString("username", null));
		assertEquals("", prefs().getString("imgurl", null));
		started(login, HomeScreen.class);
	}

	@Test
	public void facebookLoginCreditsOnlyTheFirstTimeAndStoresProfile() {
		// These static fields set the account whose name and picture the login is expected to
		// store.
		SimpleFacebook.accountName = "Ann Lee";
		SimpleFacebook.accountPictureUrl = "http://pic/ann.png";
		prefs().edit().putLong("BALANCE", 1000).commit();
		tap(login, LoginScreen.ID_LOGINWITHFB);
		// 1000 + 50000 = 51000: the first Facebook login pays 50000.
		assertEquals(51000, balance());
		assertEquals("Ann Lee", prefs().getString("username", null));
		assertEquals("http://pic/ann.png", prefs().getString("imgurl", null));
		started(login, HomeScreen.class);

		// Still signed in, a second tap pays nothing, but it still opens HomeScreen.
		tap(login, LoginScreen.ID_LOGINWITHFB);
		assertEquals(51000, balance());
		started(login, HomeScreen.class);
	}

	@Test
	public void facebookLoginOfflineOnlyToasts() {
		// With no active network, the tap neither signs in, stores a name nor starts a screen.
		offline();
		tap(login, LoginScreen.ID_LOGINWITHFB);
		assertEquals("No Internet Available", toast());
		assertFalse(SimpleFacebook.getInstance(null).isLogin());
		assertNull(prefs().getString("username", null));
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
