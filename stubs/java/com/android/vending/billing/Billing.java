// Stand-in for the store's in-app billing (see README): it always answers unpaid. A purchase is
// logged and answered at once with the value of "paid", which stays false unless a test sets it.
package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

public final class Billing {

    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    private static boolean paid = false;

    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        Log.i("Billing", "purchase requested: " + productId + ", answering paid=" + paid);
        listener.onPurchaseFinished(productId, paid);
    }
}
