/*
 * Abstract base for an app-store billing connection, generic in the store's native product payload
 * type T. It keeps two SKU-keyed maps: products, filled by replaceProducts and addProducts and
 * returned by getProducts, and pendingProducts, filled by replaceProducts and addProduct and
 * searched by getAllProducts, getProductsBySkus and findSkuByProductId. Subclasses supply the
 * connection hooks and store queries, and runWhenReady and handleResponse route work through those
 * hooks. Purchase progress goes to PurchaseManager through trackPurchaseEvent, labeled with the
 * current purchaseType, which startPurchase and startPlanChange set before a flow begins.
 */
package app.billing.purchase2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.callback.CompletionCallback;
import app.billing.purchase.PayWallManager;
import app.billing.purchase.PurchaseManager;
import commerce.purchase.PurchaseListener;
import app.billing.result.BillingResult;
import app.context.AppContextProvider;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public abstract class BillingService<T> {
    public static final String tag = "i";

    public final Listener listener;

    /**
     * Read by runWhenReady together with isConnecting to decide whether work can run at once, and
     * cleared by reset.
     */
    public boolean connected;
    @NonNull
    public PurchaseListener.PurchaseOperation purchaseType = PurchaseListener.PurchaseOperation.AppStoreNewPurchase;
    @NonNull
    public PayWallManager.AppStoreType platform = PayWallManager.AppStoreType.UNKNOWN;


    /**
     * Both maps are keyed by SKU, so a later put with the same SKU replaces the earlier wrapper.
     */
    private final HashMap<String, ProductWrapper> pendingProducts = new HashMap<>();
    private final HashMap<String, ProductWrapper> products = new HashMap<>();

    public final Context context;

    public BillingService(Listener listener) {
        context = AppContextProvider.getInstance().getContext();
        this.listener = listener;
    }

    public interface Listener {
        void onConnectionLost();

        void onBillingError(int responseCode);

        void onErrorWithMessage(int responseCode, String message);

        void onProductAdded(ProductWrapper productWrapper);

        void onSetUpComplete(@NonNull EnumSet<PayWallManager.AppStoreType> nativeStores, @NonNull List<CompletionCallback<SkuSelection>> selections);
    }

    public abstract void connect();

    /**
     * After reset both maps are empty, so lookups return nothing until products are loaded again.
     */
    public void reset(){
        connected = false;
        pendingProducts.clear();
        products.clear();
    }

    public void runWhenReady(Runnable runnable){
        // Runs on the calling thread only when connected and no connection attempt is underway;
        // otherwise the runnable goes to connectAndRun.
        if (!isConnecting() && connected) {
            runnable.run();
        } else {
            connectAndRun(runnable);
        }
    }

    public abstract boolean finishConnection();

    @NonNull
    public ArrayList<ProductWrapper> getProducts() {
        return new ArrayList<>(products.values());
    }

    @NonNull
    public PayWallManager.AppStoreType getPlatform(){
        return platform;
    }

    public void replaceProducts(List<ProductInfo> productList) {
        // While a connection is in progress the list is dropped, and the listener gets response
        // code 2 instead.
        if (isConnecting()) {
            listener.onBillingError(2);
            return;
        }
        // Only pendingProducts is cleared. The products map keeps entries for SKUs missing from
        // the new list, and for each given SKU both maps receive a fresh wrapper with no details.
        pendingProducts.clear();
        for (ProductInfo store : productList) {
            pendingProducts.put(store.getSku(), new ProductWrapper(store, null));
            products.put(store.getSku(), new ProductWrapper(store, null));
        }
    }

    public abstract String getStoreName();

    public Context getContext() {
        return context;
    }

    public abstract String getPublicKey();

    /**
     * Each requested id is compared with the wrapper's product type, not its SKU, by scanning
     * pendingProducts once per id. The output follows the order of productIds, so a repeated id
     * adds its matches again.
     */
    @NonNull
    public List<ProductWrapper> getProductsBySkus(@NonNull List<String> productIds) {
        ArrayList<ProductWrapper> products = new ArrayList<>();
        for (String id : productIds) {
            for (ProductWrapper product : pendingProducts.values()) {
                if (product.getProductType().equals(id)) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    public abstract void querySkuDetails(List<String> skuList, SkuDetailsListener listener);

    @Nullable
    public String findSkuByProductId(String productId) {
        // Linear search over pendingProducts. It returns the product type of the first wrapper
        // whose SKU equals productId, or null when none matches.
        for (ProductWrapper product : getAllProducts()) {
            if (product.getSku().equals(productId)) {
                return product.getProductType();
            }
        }
        return null;
    }


    @NonNull
    public List<ProductWrapper> getAllProducts() {
        return new ArrayList<>(pendingProducts.values());
    }

    /**
     * A SKU not yet in pendingProducts counts as a completed purchase: it is tracked as onSuccess
     * with no old SKU and error 0, and the listener is told. A known SKU is only replaced, with no
     * event. In both cases the wrapper ends up stored under its SKU.
     */
    public void addProduct(ProductWrapper addedProduct) {
        if (!pendingProducts.containsKey(addedProduct.getSku())) {
            trackPurchaseEvent(purchaseType, PurchaseListener.PurchaseStage.onSuccess, null, addedProduct.getSku(), addedProduct, 0);
            listener.onProductAdded(addedProduct);
        } else {
            pendingProducts.remove(addedProduct.getSku());
        }
        pendingProducts.put(addedProduct.getSku(), addedProduct);
    }

    /**
     * Here it only switches purchaseType to the plan-change operation, so later tracking events
     * carry that label.
     */
    public void startPlanChange(Activity activity, String selectedOldSku, ProductDetails<T> addedProduct, int requestCode) {
        purchaseType = PurchaseListener.PurchaseOperation.AppStoreChangePlan;
    }

    public void startPurchase(Activity activity, ProductDetails<T> plan) {
        purchaseType = PurchaseListener.PurchaseOperation.AppStoreNewPurchase;
    }

    public abstract void queryPurchases(ProductCallback callback);

    /**
     * Fills only the products map, so these purchases show in getProducts but not in
     * getAllProducts or the SKU lookups.
     */
    public void addProducts(List<ProductInfo> purchaseList) {
        for (ProductInfo purchase : purchaseList) {
            products.put(purchase.getSku(), new ProductWrapper(purchase, null));
        }
    }

    public abstract boolean isConnecting();

    public boolean isConnected() {
        return connected;
    }

    /**
     * Nothing is dispatched when PurchaseManager has no product details for newSku. Otherwise a
     * response stamped with the current time and store name is enriched by operation and stage,
     * then dispatched. A combination with no matching branch, such as onSuccess with a null
     * wrapper or any plan-change stage with a null oldSku, still dispatches the bare response.
     */
    public void trackPurchaseEvent(@NonNull PurchaseListener.PurchaseOperation type, @NonNull PurchaseListener.PurchaseStage stage, @Nullable String oldSku, @NonNull String newSku, @Nullable ProductWrapper productWrapper, int billingError) {
        app.billing.purchase.ProductDetails productDetails = PurchaseManager.getInstance().getProductDetails(newSku);
        if (productDetails != null) {
            long timeStamp = System.currentTimeMillis();
            PurchaseListener.PurchaseSource source = PurchaseListener.PurchaseSource.APP_STORE;
            PurchaseListener.PurchaseResponse trackedPurchase = PurchaseListener.ResponseFactory.create(source, type, getStoreName(), timeStamp);
            switch (type) {
                case AppStoreNewPurchase: {
                    if (stage == PurchaseListener.PurchaseStage.onStart) {
                        trackedPurchase = trackedPurchase
                                .setProductId(newSku, productDetails);
                    } else if (productWrapper != null && stage == PurchaseListener.PurchaseStage.onSuccess) {
                        trackedPurchase = trackedPurchase
                                .setProductIdWithPurchaseInfo(newSku, productDetails, productWrapper);
                    } else if (stage == PurchaseListener.PurchaseStage.onCancelled) {
                        trackedPurchase = trackedPurchase
                                .setProductIdWithPrice(newSku, productDetails);
                    } else if (stage == PurchaseListener.PurchaseStage.onError) {
                        trackedPurchase = trackedPurchase
                                .setProductIdWithAppStoreError(newSku, productDetails, billingError);
                    }
                }
                break;
                case AppStoreChangePlan: {
                    if (oldSku != null && stage == PurchaseListener.PurchaseStage.onStart) {
                        trackedPurchase = trackedPurchase
                                .setProductIds(oldSku, newSku, productDetails);
                    } else if (productWrapper != null && oldSku != null && stage == PurchaseListener.PurchaseStage.onSuccess) {
                        trackedPurchase = trackedPurchase
                                .setProductIdsWithPurchaseInfo(oldSku, newSku, productDetails, productWrapper);
                    } else if (oldSku != null && stage == PurchaseListener.PurchaseStage.onCancelled) {
                        trackedPurchase = trackedPurchase
                                .setProductIdsWithPrice(oldSku, newSku, productDetails);
                    } else if (oldSku != null && stage == PurchaseListener.PurchaseStage.onError) {
                        trackedPurchase = trackedPurchase
                                .setProductIdsWithAppStoreError(oldSku, newSku, productDetails, billingError);
                    }
                }
                break;
            }

            PurchaseManager.getInstance()
                    .dispatchProgress(source, type, stage, trackedPurchase);
        }
    }

    /**
     * connect() is called first whatever the result. The result counts as success only with
     * response code 0 and no connection still in progress, and then finishConnection decides the
     * return value; any other case reports the code to the listener and returns false.
     */
    public boolean handleResponse(BillingResult res) {
        connect();

        if (!isConnecting() && res.getResponseCode() == 0) {
            return finishConnection();
        }

        listener.onBillingError(res.getResponseCode());
        return false;

    }

    public void connectAndRun(Runnable runnable) {
        // connect() is invoked only while a connection is already underway, and connectService
        // receives the runnable in either case.
        if (isConnecting()) {
            connect();
        }
        connectService(runnable);
    }

    public abstract void connectService(Runnable runnable);
}
