// Stand-in of Google Play's billing client library 3.0 (not served: it is published on Google's
// Maven only). The Play Store cannot be had here, so this client connects to nothing: it lists the
// products of its catalog (stubs/billing/play-products.json; setting billing.store.data), the
// account owns nothing, and a purchase flow ends in USER_CANCELED, unless a test's own call
// accepts payments (setPaymentAccepted).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This build checks nothing, and enablePendingPurchases has no effect here; the real 3.0
         * builder throws when no listener was set or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** The store account's purchases (original JSON), shared by every client of the process. */
    private static final List<String> owned = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean paymentAccepted;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Test hook: while true a purchase flow is paid and completes; false (the default) cancels it. */
    public static void setPaymentAccepted(boolean accepted) {
        paymentAccepted = accepted;
    }

    /** Test hook: forgets every purchase of the store account. */
    public static void clearPurchases() {
        owned.clear();
    }

    /**
     * This connection always reports OK on the main thread, so onBillingServiceDisconnected is
     * never called, unlike a real connection to the Play Store.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This answers even before startConnection has finished, where the real client answers
     * SERVICE_DISCONNECTED.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        try {
            for (SkuDetails details : catalog()) {
                if (params.getSkusList().contains(details.getSku()) && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        } catch (IOException | JSONException e) {
            result = new BillingResult(BillingResponseCode.ERROR, "catalog: " + e.getMessage());
        }
        final BillingResult answer = result;
        main.post(() -> responseListener.onSkuDetailsResponse(answer, found));
    }

    /**
     * Both skuType and readiness are ignored here: every owned purchase is listed, where the real
     * call returns only purchases of the asked type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (String json : owned) {
                try {
                    purchases.add(new Purchase(json, ""));
                } catch (JSONException e) {
                    return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.ERROR, e.getMessage()), null);
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /**
     * Answers at once whether the flow could start; its outcome reaches the PurchasesUpdatedListener
     * on the main thread.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity goes unused and no purchase screen shows; the new purchase gets an empty
        // signature, unlike the signed ones the store returns.
        SkuDetails sku = params.getSkuDetails();
        String oldSku = params.getOldSku();
        String oldJson = oldSku == null ? null : ownedJson(oldSku);
        if (oldSku != null && (oldJson == null || !oldJson.contains("\"" + params.getOldPurchaseToken() + "\""))) {
            return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "old sku not owned: " + oldSku);
        }
        if (oldSku == null && ownedJson(sku.getSku()) != null) {
            return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "already owned: " + sku.getSku());
        }
        if (!paymentAccepted) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "payment not completed"), null));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        try {
            JSONObject purchase = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", sku.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            owned.remove(oldJson);
            owned.add(purchase.toString());
            final Purchase bought = new Purchase(purchase.toString(), "");
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(bought)));
        } catch (JSONException e) {
            return new BillingResult(BillingResponseCode.ERROR, e.getMessage());
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static String ownedJson(String sku) {
        synchronized (owned) {
            for (String json : owned) {
                if (json.contains("\"productId\":\"" + sku + "\"")) {
                    return json;
                }
            }
        }
        return null;
    }

    private static List<SkuDetails> catalog() throws IOException, JSONException {
        File file = new File(System.getProperty("billing.store.data", "stubs/billing"), "play-products.json");
        JSONArray products = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        List<SkuDetails> list = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            list.add(new SkuDetails(products.getJSONObject(i).toString()));
        }
        return list;
    }
}
