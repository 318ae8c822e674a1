/*
 * Drives the action resolver end to end under Robolectric. ActionResolverLauncher starts
 * ActionResolverActivity for a result from a host activity, and the tests build that activity from
 * the captured intent. They then wait for its list of action groups and click rows found by their
 * text. The actions come from the local cloud server, and an app counts as installed once a
 * launcher intent for it is registered on the shadow package manager. One test returns a chosen
 * action and logs an analytics record, one sends an action of a missing app to the store and
 * returns it once the app appears, and one checks filter parcelling and an unknown action id.
 */
package app.library2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.aero.R;
import com.adobe.aero.managers.Managers;
import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionFilter;
import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionInput;
import com.adobe.creativesdk.foundation.applibrary.internal.ActionResolverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.library.resolver.ActionResolverLauncher;
import app.library.resolver.ResolvedAction;
import sdk.core.mobile.EventSink;
import sdk.shared.foundation.core.internal.workflow.WorkflowActionType;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class ActionResolverTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * Checks that the resolver was started for a result with request code 7. The list's adapter is
     * set only once the actions arrive, so the main loop runs until then. Measuring and laying the
     * list out at 1000 by 2000 makes the RecyclerView create and bind rows, which findText then
     * searches.
     */
    private static ActionResolverActivity openResolver(Activity host, Adobe360WorkflowActionFilter filter) throws Exception {
        ActionResolverLauncher.startResolver(filter, host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        ActionResolverActivity resolver = Robolectric.buildActivity(ActionResolverActivity.class, started.intent).setup().get();
        RecyclerView groups = resolver.findViewById(R.id.actions_list);
        MainLoop.until(() -> groups.getAdapter() != null);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        return resolver;
    }

    /**
     * The intent that decides whether an app counts as installed: a launcher activity in the given
     * package.
     */
    private static Intent launcher(String packageName) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
    }

    // (the rows of apps that are not installed would show the catalog's icon files, which
    // Robolectric's image decoder cannot read on this SDK: the apps are installed while listed)
    private static void installApp(Activity host, String packageName) {
        // Registers a launcher activity for the package on the shadow package manager, so that
        // launcher(packageName) resolves to it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(launcher(packageName), info);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, returning null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the walk at leaf views before any cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theResolverListsTheFilteredActionsAndReturnsTheChosenOne() throws Exception {
        // Analytics opt-in, so that the selection is recorded in EventSink.
        Managers.analyticsService().setOptIn(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        installApp(host, "com.example.sketchpad");
        installApp(host, "com.example.photoedit");
        // edit actions that take a PNG: Photo Edit's crop (PNG) and Sketch Pad's trace (anything)
        Adobe360WorkflowActionFilter filter = new Adobe360WorkflowActionFilter(
                new ArrayList<>(Collections.singletonList(WorkflowActionType.Adobe360WorkflowActionEdit)), null,
                new ArrayList<>(Collections.singletonList(new Adobe360WorkflowActionInput("mimeType", new ArrayList<>(Arrays.asList("image/png"))))), null);
        ActionResolverActivity resolver = openResolver(host, filter);

        RecyclerView groups = resolver.findViewById(R.id.actions_list);
        // Only edit actions pass the filter, so they form one group, and Capture a shape is left
        // out.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertNotNull(findText(groups, "Edit"));
        assertNotNull(findText(groups, "Crop in Photo Edit"));
        assertNull(findText(groups, "Capture a shape"));

        // Counting the records first lets the assertion read exactly the record that the click
        // adds.
        int before = EventSink.getInstance().getRecords().size();
        findText(groups, "Trace in Sketch Pad").performClick();
        // Clicking an action of an installed app finishes the resolver with RESULT_OK and the
        // chosen action's id in the result intent.
        assertTrue(resolver.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(resolver).getResultCode());
        ResolvedAction chosen = ResolvedAction.fromIntent(shadowOf(resolver).getResultIntent());
        assertEquals("sketchpad.trace", chosen.getAction().getActionId());
        assertEquals("app.select", EventSink.getInstance().getRecords().get(before).name);
    }

    @Test
    public void anActionOfAnAppNotInstalledOpensTheStoreAndIsReturnedOnceInstalled() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (String app : Arrays.asList("com.example.sketchpad", "com.example.photoedit", "com.example.capture")) {
            installApp(host, app);
        }
        ActionResolverActivity resolver = openResolver(host, null);
        // The capture app is removed only after the rows are bound, so its row is still listed
        // while the app now counts as not installed.
        shadowOf(host.getPackageManager()).removeResolveInfosForIntent(launcher("com.example.capture"), "com.example.capture");
        // no filter: every action, grouped by type (edit, capture, capture several)
        RecyclerView groups = resolver.findViewById(R.id.actions_list);
        assertEquals(3, groups.getAdapter().getItemCount());

        findText(groups, "Capture colors").performClick();
        // An action of an app that is not installed opens that app's store page rather than
        // returning a result.
        Intent store = shadowOf(resolver).getNextStartedActivity();
        assertEquals("market://details?id=com.example.capture", store.getDataString());

        // the user comes back from the store without installing: nothing is returned
        resolver.onPostResume();
        assertTrue(!resolver.isFinishing());

        // The second click leaves the action pending. Once the app is installed, the next
        // onPostResume returns that action and finishes the resolver.
        findText(groups, "Capture colors").performClick();
        installApp(resolver, "com.example.capture");
        resolver.onPostResume();
        assertTrue(resolver.isFinishing());
        assertEquals("capture.colors", ResolvedAction.fromIntent(shadowOf(resolver).getResultIntent()).getAction().getActionId());
    }

    @Test
    public void aParcelledFilterKeepsItsTypesAndAnUnknownIdResolvesToNothing() {
        Adobe360WorkflowActionFilter filter = new Adobe360WorkflowActionFilter(
                new ArrayList<>(Arrays.asList(WorkflowActionType.Adobe360WorkflowActionCaptureN, WorkflowActionType.Adobe360WorkflowActionEmbed)),
                new ArrayList<>(Collections.singletonList("photo")), null, null);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The parcel is rewound to position 0 after writing, because CREATOR reads from the
        // current position.
        filter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Adobe360WorkflowActionFilter read = Adobe360WorkflowActionFilter.CREATOR.createFromParcel(parcel);
        // The types and tags survive the round trip, while the null inputs are not compared.
        assertEquals(filter.getTypes(), read.getTypes());
        assertEquals(filter.getTags(), read.getTags());

        // An id that matches no known action makes fromIntent return null.
        assertNull(ResolvedAction.fromIntent(new Intent().putExtra(ActionResolverLauncher.ACTION_ID, "no.such.action")));
    }
}
