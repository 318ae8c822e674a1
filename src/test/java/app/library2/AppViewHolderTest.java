/*
 * Checks the action button of one app row, built from the app_list_item layout and bound to app
 * JSON. While the package has no launcher activity, the button reads Get and opens the store page.
 * Once a launcher activity is registered, it reads Open and starts the app. Each click logs a
 * named analytics record. A second test rebinds a row to an app with no package name and checks
 * that the button is blank and starts nothing.
 */
package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.adobe.aero.R;
import com.adobe.aero.managers.Managers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sdk.core.mobile.EventSink;

@RunWith(RobolectricTestRunner.class)
public class AppViewHolderTest {

    @Test
    public void getOpensTheStorePageAndOpenStartsTheInstalledApp() throws Exception {
        Managers.analyticsService().setOptIn(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // (no app_id: no icon is fetched)
        JSONObject app = new JSONObject("{\"name\": \"Sketch Pad\", \"package_name\": \"com.example.sketchpad\"}");
        // The holder is given the activity, and the intents it starts are read back through that
        // activity's shadow.
        AppViewHolder row = new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.app_list_item, new FrameLayout(activity), false), activity);
        row.bind(app, 0);
        Button action = row.itemView.findViewById(R.id.app_action);
        assertEquals("Get", action.getText().toString());
        // Records past this index are the ones the clicks add: app.store at before, then app.open
        // at before + 1.
        int before = EventSink.getInstance().getRecords().size();
        action.performClick();
        assertEquals("market://details?id=com.example.sketchpad", shadowOf(activity).getNextStartedActivity().getDataString());
        List<EventSink.Record> records = EventSink.getInstance().getRecords();
        assertEquals("app.store", records.get(before).name);

        // Registers a launcher activity for the package, so the row finds the app installed when
        // it binds again.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.sketchpad");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.sketchpad";
        info.activityInfo.name = "com.example.sketchpad.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, info);
        // Binding again reads the installed state afresh, which turns Get into Open.
        row.bind(app, 0);
        assertEquals("Open", action.getText().toString());
        action.performClick();
        assertEquals("com.example.sketchpad", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("app.open", EventSink.getInstance().getRecords().get(before + 1).name);
    }

    @Test
    public void aRowReboundToAnAppWithoutAPackageNameNoLongerStartsTheFormerApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppViewHolder row = new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.app_list_item, new FrameLayout(activity), false), activity);
        row.bind(new JSONObject("{\"name\": \"Sketch Pad\", \"package_name\": \"com.example.sketchpad\"}"), 0);
        // Rebinding to an app without package_name leaves the button text empty, and the click no
        // longer starts com.example.sketchpad or anything else.
        row.bind(new JSONObject("{\"name\": \"Notes\"}"), 1);
        Button action = row.itemView.findViewById(R.id.app_action);
        assertEquals("", action.getText().toString());
        action.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
