// Stand-in for anjlab's android-inapp-billing BillingProcessor. It answers unpaid: nothing is bought
// unless a test itself marks a product paid (markPaid), and buying an unpaid product reports a billing
// error. Like the library, it keeps the purchases it knows of in SharedPreferences and answers later
// on the main thread.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final String PURCHASES = "billing_stand_in_purchases";
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SharedPreferences purchases;
    private final IBillingHandler handler;
    private boolean initialized;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    private BillingProcessor(Context context, IBillingHandler handler) {
        this.purchases = context.getSharedPreferences(PURCHASES, Context.MODE_PRIVATE);
        this.handler = handler;
    }

    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        // This stub ignores the license key, so it checks no purchase signature as the library
        // does.
        return new BillingProcessor(context, handler);
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always true in this stub; the library checks whether the Play billing service is
        // present.
        return true;
    }

    // Only a test's own call marks a product paid, as if the user had paid for it in the store.
    public static void markPaid(Context context, String productId) {
        context.getSharedPreferences(PURCHASES, Context.MODE_PRIVATE).edit().putBoolean(productId, true).commit();
    }

    public void initialize() {
        initialized = true;
        mainThread.post(() -> {
            handler.onBillingInitialized();
            handler.onPurchaseHistoryRestored();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return purchases.getBoolean(productId, false);
    }

    public boolean purchase(Activity activity, String productId) {
        mainThread.post(() -> {
            if (isPurchased(productId)) {
                handler.onProductPurchased(productId, new PurchaseInfo(productId));
            } else {
                handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            }
        });
        return true;
    }

    public void consumePurchaseAsync(String productId, IPurchasesResponseListener listener) {
        mainThread.post(() -> {
            if (isPurchased(productId)) {
                purchases.edit().remove(productId).commit();
                listener.onPurchasesSuccess();
            } else {
                listener.onPurchasesError();
            }
        });
    }

    public void release() {
        initialized = false;
    }
}
