// Stand-in for Simple Facebook's OnPublishListener (see README): the answer to a publish. Callers
// override only onComplete, so the failure callbacks do nothing unless overridden.
package com.sromku.simple.fb.listeners;

public abstract class OnPublishListener {

    public abstract void onComplete(String postId);

    public void onFail(String reason) {
    }

    public void onException(Throwable throwable) {
    }
}
