// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): a store held in this
// process. It has no products until a test adds some with addProduct, and a purchase is paid only
// after a test has called payNextPurchase. Answers reach the listeners through the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Set<String> issuedTokens = new HashSet<>();
    private static boolean nextPurchasePaid;

    /** Test-only: puts a product on sale. */
    public static void addProduct(String sku, String description, String price) {
        products.put(sku, new SkuDetails(sku, description, price));
    }

    /** Test-only: the next purchase flow ends paid instead of cancelled. */
    public static void payNextPurchase() {
        nextPurchasePaid = true;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the context, which Play Billing uses to reach the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always answers OK here and onBillingServiceDisconnected is never called; Play
        // Billing can report failures.
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = products.get(sku);
            // Every product of this store is an in-app one.
            if (details != null && SkuType.INAPP.equals(params.getSkuType())) {
                found.add(details);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /**
     * Shows no dialog: the answer goes to the PurchasesUpdatedListener, cancelled unless a test
     * has paid for it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (nextPurchasePaid) {
            nextPurchasePaid = false;
            String token = UUID.randomUUID().toString();
            issuedTokens.add(token);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(params.getSkuDetails().getSku(), Purchase.PurchaseState.PURCHASED, token));
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.ERROR, "Purchase not paid"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** OK once for each token this store issued; any other token is not owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        BillingResult result = issuedTokens.remove(token)
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        handler.post(() -> responseListener.onConsumeResponse(result, token));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases never occur here: every flow ends at once. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Checks neither the listener nor pending-purchase support, unlike Play Billing, whose
         * build() throws without them.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
