// Stand-in of the Samsung in-app-purchase SDK's helper (the Galaxy Store billing service cannot be
// had here): one instance per process, bound to nothing. It binds at once, lists the items of its
// catalog (stubs/billing/samsung-items.json; setting billing.store.data), the account owns
// nothing, and a payment ends cancelled (code 1), unless a test's own call accepts payments
// (setPaymentAccepted). The operation mode is kept but changes nothing. Answers come on the main
// thread.
package app.ui.registry;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.sync.listener.DetailListener;
import app.sync.listener.GroupsListener;
import app.sync.listener.ItemsListener;
import app.sync.listener.ProgressListener;
import iap.lib.core.model.ErrorListener;
import iap.lib.core.model.SyncDetail;
import iap.lib.core.model.SyncEntry;
import iap.lib.core.model.SyncItem;

public class IapHelper {

    public enum OperationMode {
        OPERATION_MODE_TEST,
        OPERATION_MODE_PRODUCTION
    }

    private static IapHelper instance;
    /** The store account's purchases (item JSON), shared by the process. */
    private static final List<String> owned = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean paymentAccepted;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OperationMode operationMode = OperationMode.OPERATION_MODE_PRODUCTION;

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IapHelper();
        }
        return instance;
    }

    /** Test hook: while true a payment is made and completes; false (the default) cancels it. */
    public static void setPaymentAccepted(boolean accepted) {
        paymentAccepted = accepted;
    }

    /** Test hook: forgets every purchase of the store account. */
    public static void clearPurchases() {
        owned.clear();
    }

    /** Releases the helper; the next getInstance makes a new one. */
    public void dispose() {
        synchronized (IapHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setOperationMode(OperationMode mode) {
        operationMode = mode;
    }

    public void bindIapService(final ProgressListener listener) {
        main.post(() -> listener.onProgress(0));
    }

    /** The items whose ids are in the comma-separated list (all items for an empty list). */
    public void getProductsDetails(String itemIds, final GroupsListener listener) {
        final ErrorListener report = new ErrorListener();
        final ArrayList<SyncDetail> details = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        for (String id : itemIds.split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(id.trim());
            }
        }
        try {
            for (JSONObject item : catalog()) {
                if (wanted.isEmpty() || wanted.contains(item.optString("mItemId"))) {
                    details.add(new SyncDetail(item.toString()));
                }
            }
        } catch (IOException | JSONException e) {
            report.setError(-1002, "catalog: " + e.getMessage());
        }
        main.post(() -> listener.onGroupsLoaded(report, details));
    }

    /** The account's purchases of the type ("item", "subscription" or "all"). */
    public void getOwnedList(String productType, final ItemsListener listener) {
        final ArrayList<SyncItem> items = new ArrayList<>();
        synchronized (owned) {
            for (String json : owned) {
                SyncItem item = new SyncItem(json);
                if (productType.equals("all") || productType.equals(item.getType())) {
                    items.add(item);
                }
            }
        }
        main.post(() -> listener.onItemsLoaded(new ErrorListener(), items));
    }

    public void startPayment(String itemId, String passThroughParam, boolean showSuccessDialog, final DetailListener listener) {
        final ErrorListener report = new ErrorListener();
        SyncEntry entry = null;
        try {
            JSONObject item = null;
            for (JSONObject candidate : catalog()) {
                if (candidate.optString("mItemId").equals(itemId)) {
                    item = candidate;
                }
            }
            if (item == null) {
                report.setError(-1007, "item not found: " + itemId);
            } else if (!paymentAccepted) {
                report.setError(1, "Payment canceled");
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
                item.put("mPurchaseId", UUID.randomUUID().toString().replace("-", ""))
                        .put("mPaymentId", "TPMTID" + System.currentTimeMillis())
                        .put("mPassThroughParam", passThroughParam)
                        .put("mPurchaseDate", format.format(new Date()));
                owned.add(item.toString());
                entry = new SyncEntry(item.toString());
            }
        } catch (IOException | JSONException e) {
            report.setError(-1002, "catalog: " + e.getMessage());
        }
        final SyncEntry result = entry;
        main.post(() -> listener.onDetailLoaded(report, result));
    }

    private static List<JSONObject> catalog() throws IOException, JSONException {
        File file = new File(System.getProperty("billing.store.data", "stubs/billing"), "samsung-items.json");
        JSONArray items = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(items.getJSONObject(i));
        }
        return list;
    }
}
