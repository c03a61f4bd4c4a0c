// Stand-in for the Fyber ads SDK entry point (see README): with(...).withSecurityToken(...).start()
// only logs; the requesters answer on their own.
package com.fyber;

import android.app.Activity;
import android.util.Log;

public class Fyber {

    private final String appId;
    private String securityToken;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withSecurityToken(String token) {
        this.securityToken = token;
        return this;
    }

    public void start() {
        Log.i("Fyber", "started app " + appId + (securityToken == null ? "" : " with a security token"));
    }
}
