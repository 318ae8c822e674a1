/*
 * Keeps one process-wide tracker instance that records tab navigation and reaches the asset
 * browser activity's content view. register installs an instance and unregister removes it;
 * replacing or removing an instance also drops that instance's activity reference.
 * trackTabSelection matches a tab name against two localized tab titles and reports a view event.
 * showMessage and applyTypeface always act on the registered instance's activity, not on the
 * tracker they are called through, and do nothing when no instance is registered.
 */
package assets.browser.tracking;

import android.content.res.Resources;
import android.graphics.Typeface;

import app.sdk.callback.res.ResourceIds;
import com.adobe.creativesdk.foundation.internal.storage.controllers.AdobeUxAssetBrowserV2Activity;
import app.assets.sdk.core.ui.analytics.EventReporter;
import app.ui.widget.TextViewHelper;

import java.util.HashMap;
import java.util.Map;

public class BrowserTracker {
    private static BrowserTracker instance = null;
    private AdobeUxAssetBrowserV2Activity activity;

    /**
     * Parameters that are sent to the tracker for Asset Browser tab navigation
     */
    private Map<String,String> params = new HashMap<String, String>(){{
        // The map is built in an anonymous HashMap subclass initializer, so each tracker gets its
        // own map preloaded with these two entries.
        put("area", "browser");
        put("action","view");
    }};


    /**
     * Method for fired off a view page tracking Ping for navigating between collection views in the
     * AdobeUxAssetBrowserV2Activity.
     * @param tabName, the tab name of the collection type to be viewed
     */
    private void trackTabSelection (String tabName){
        // If the tab name matches neither title, both values stay null and are still passed on to
        // the reporter.
        String eventId = null;
        String type = null;
        // No activity means no resources to compare against, so nothing is tracked.
        if (this.activity == null){
            return;
        }
        Resources resources = this.activity.getResources();

        if (tabName.equals(resources.getString(ResourceIds.StringId.tab_my_libraries))){
            // tab refers to 'My Libraries' tab
            eventId = "mobile.ccmobile.viewLibraries";
            type = "library";
        } else if (tabName.equals(resources.getString(ResourceIds.StringId.tab_my_assets))){
            // tab refers to 'My Assets' tab
            eventId = "mobile.ccmobile.viewMyAssets";
            type = "assets";
        }

        // The "type" entry is overwritten in the shared map on every call and stays there
        // afterward.
        params.put("type", type);
        EventReporter.track(eventId,params, null);
    }

    public static BrowserTracker getInstance() {
        return BrowserTracker.instance;
    }

    /**
     * Сlears reference to UI activity
     */
    private void clearActivity(){
        this.activity = null;
    }

    public static void unregister(BrowserTracker lhs) {
        // The check uses identity, so a tracker that has already been replaced cannot clear its
        // successor.
        if (BrowserTracker.instance != lhs) {
            return;
        }

        BrowserTracker.clearInstance();
    }

    private static void clearInstance() {
        // The outgoing instance's activity is cleared first, so it holds no activity reference
        // once it is dropped.
        if (BrowserTracker.instance != null) {
            BrowserTracker.instance.clearActivity();
        }
        BrowserTracker.instance = null;
    }

    public static void register(BrowserTracker tracker) {
        // Registering the instance that is already current keeps its activity. Registering a
        // different one clears the previous instance first.
        if (BrowserTracker.instance != null && BrowserTracker.instance != tracker) {
            BrowserTracker.clearInstance();
        }
        BrowserTracker.instance = tracker;
    }

    public static void showMessage(String message) {
        BrowserTracker tracker = BrowserTracker.getInstance();
        if (tracker == null) {
            return;
        }

        TextViewHelper.setText(tracker.activity.findViewById(android.R.id.content), message);
    }

    public void applyTypeface(Typeface typeface) {
        BrowserTracker tracker = BrowserTracker.getInstance();
        if (tracker == null) {
            return;
        }

        // Acts on the registered instance's activity, which may differ from the tracker this is
        // called on.
        TextViewHelper.setTypeface3(tracker.activity.findViewById(android.R.id.content), typeface);
    }

    public void setActivity(AdobeUxAssetBrowserV2Activity _activity) {
        activity = _activity;
    }
}
