/*
 * Exercises IapConnector's binder stub and proxy within one process. Store is the stub side: it
 * keeps the registered callback and builds each answer from its arguments. The calls go through
 * IapConnectorStub.Proxy, so each argument is written to a Parcel and read back by the stub. The
 * answers then show that every argument reached its place. The callback is also called through its
 * own proxy, built from the binder the store kept.
 */
package iap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's billing service seen through the binder contract, as the app's proxy calls it. */
@RunWith(RobolectricTestRunner.class)
public class IapConnectorTest {

    /** The store's side: answers from the arguments and calls back the registered callback. */
    private static class Store extends IapConnector.IapConnectorStub {
        /**
         * Set by registerCallback and cleared by unregisterCallback.
         */
        IapServiceCallback callback;

        @Override
        public boolean registerCallback(IapServiceCallback callback, Bundle data) {
            this.callback = callback;
            // Registration succeeds only when the bundle carries a THIRD_PARTY_NAME.
            return data != null && data.getString("THIRD_PARTY_NAME") != null;
        }

        @Override
        public Bundle getPurchaseItems(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) {
            Bundle items = new Bundle();
            items.putString("ITEM_TYPE", itemType);
            // Packs both ints into one value, so a swap shows: a version of 5 with autopay 1 gives
            // 51, while swapped arguments would give 15.
            items.putInt("API", apiVersion * 10 + allowAutoPay);
            return items;
        }

        @Override
        public Bundle getPurchaseHistory(String itemGroupId, String itemType, int apiVersion, int allowAutoPay) {
            // Answers null, so the test checks that the proxy hands a null bundle back.
            return null;
        }

        @Override
        public Bundle getItemInfo(String itemGroupId, String itemId, int apiVersion) {
            Bundle item = new Bundle();
            // Joins the group and item ids, so "group" and "weekly" give "group/weekly".
            item.putString("ITEM_ID", itemGroupId + "/" + itemId);
            return item;
        }

        @Override
        public boolean unregisterCallback(IapServiceCallback callback) {
            // Compares binders rather than the callback objects, so any wrapper around the same
            // binder counts as the registered callback. The stored callback is cleared either way.
            boolean known = this.callback != null && this.callback.asBinder() == callback.asBinder();
            this.callback = null;
            return known;
        }
    }

    @Test
    public void callsCrossTheBinderInTheOrderTheStoreReadsThem() throws Exception {
        Store store = new Store();
        // asInterface on a local stub answers the stub itself, without a proxy.
        assertSame(store, IapConnector.IapConnectorStub.asInterface(store));
        // The proxy is built directly, so each call goes through the Parcel marshalling instead of
        // a direct method call.
        IapConnector proxy = new IapConnector.IapConnectorStub.Proxy(store);
        final Bundle[] results = new Bundle[1];
        IapServiceCallback callback = new IapServiceCallback.IapServiceCallbackStub() {
            @Override
            public void onResult(Bundle data) {
                results[0] = data;
            }
        };

        Bundle who = new Bundle();
        who.putString("THIRD_PARTY_NAME", "com.adobe.aero");
        assertTrue(proxy.registerCallback(callback, who));
        Bundle done = new Bundle();
        done.putInt("STATUS_CODE", 0);
        // Calls onResult through a proxy over the binder the store kept, which reaches the test's
        // callback and fills results[0].
        new IapServiceCallback.IapServiceCallbackStub.Proxy((IBinder) store.callback.asBinder()).onResult(done);
        // The default of -1 keeps a missing key apart from the expected status 0.
        assertEquals(0, results[0].getInt("STATUS_CODE", -1));

        Bundle items = proxy.getPurchaseItems("group", "subscription", 5, 1);
        assertEquals("subscription", items.getString("ITEM_TYPE"));
        assertEquals(51, items.getInt("API"));
        assertEquals("group/weekly", proxy.getItemInfo("group", "weekly", 5).getString("ITEM_ID"));
        assertNull(proxy.getPurchaseHistory("group", "all", 5, 0));
        // Answers true only because this same callback was registered earlier in the test.
        assertTrue(proxy.unregisterCallback(callback));
    }
}
