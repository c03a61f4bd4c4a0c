// Stand-in for Simple Facebook's OnProfileListener (see README): the answer to a profile request.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

public interface OnProfileListener {

    void onComplete(Profile profile);

    void onFail(String reason);

    void onException(Throwable throwable);
}
