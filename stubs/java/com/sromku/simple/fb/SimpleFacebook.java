// Stand-in for Simple Facebook (see README): one local account, shared by every instance, that
// login signs in and logout signs out. While signed in, getProfile, invite and publish answer
// onComplete; signed out they answer onFail. All answers are synchronous.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnInviteListener;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleFacebook {

    /** The stand-in account's name, picture URL and friend ids; a test or a run may set them. */
    public static String accountName = "Stand-in Player";
    public static String accountPictureUrl = "";
    public static List<String> accountFriendIds = Arrays.asList("1001", "1002", "1003");

    private static final String NOT_LOGGED_IN = "Not logged in";

    private static SimpleFacebookConfiguration configuration;
    private static boolean loggedIn;
    private static final List<Feed> posts = new ArrayList<>();
    private static int lastId;

    private SimpleFacebook() {
    }

    public static void setConfiguration(SimpleFacebookConfiguration config) {
        configuration = config;
    }

    public static SimpleFacebook getInstance(Activity activity) {
        return new SimpleFacebook();
    }

    /** The feeds published by the stand-in account, oldest first. */
    public static List<Feed> getPosts() {
        return Collections.unmodifiableList(posts);
    }

    private static String newId(String prefix) {
        lastId++;
        return prefix + lastId;
    }

    public void login(OnLoginListener listener) {
        loggedIn = true;
        List<Permission> accepted = configuration == null
                ? new ArrayList<Permission>() : configuration.getPermissions();
        listener.onLogin(newId("stand-in-token-"), accepted, new ArrayList<Permission>());
    }

    public void logout(OnLogoutListener listener) {
        loggedIn = false;
        listener.onLogout();
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public void getProfile(Profile.Properties properties, OnProfileListener listener) {
        if (!loggedIn) {
            listener.onFail(NOT_LOGGED_IN);
            return;
        }
        listener.onComplete(new Profile(accountName, accountPictureUrl));
    }

    public void invite(String message, OnInviteListener listener, String data) {
        if (!loggedIn) {
            listener.onFail(NOT_LOGGED_IN);
            return;
        }
        listener.onComplete(new ArrayList<>(accountFriendIds), newId("request-"));
    }

    public void publish(Feed feed, OnPublishListener listener) {
        publish(feed, false, listener);
    }

    public void publish(Feed feed, boolean withDialog, OnPublishListener listener) {
        if (!loggedIn) {
            listener.onFail(NOT_LOGGED_IN);
            return;
        }
        posts.add(feed);
        listener.onComplete(newId("post-"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
