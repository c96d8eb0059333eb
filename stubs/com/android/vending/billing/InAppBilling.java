// Stand-in for Google Play in-app billing: no store can be reached here, so every purchase
// answers unpaid unless a test's own call to answerPaid(true) says otherwise.
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {

    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    private static boolean paid = false;

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, paid);
    }
}
