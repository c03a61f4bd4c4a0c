// Stand-in for Simple Facebook's OnFriendsListener (see README): the answer to a friends request.
// The stand-in SimpleFacebook has no friends request, so nothing calls it.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

import java.util.List;

public interface OnFriendsListener {

    void onComplete(List<Profile> friends);

    void onFail(String reason);

    void onException(Throwable throwable);
}
