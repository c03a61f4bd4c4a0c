// Stand-in for Simple Facebook's OnLogoutListener (see README): the answer to a logout.
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {

    void onLogout();
}
