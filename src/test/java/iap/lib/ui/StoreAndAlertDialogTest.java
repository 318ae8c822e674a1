/*
 * Runs two UI checks on an empty subclass of BaseActivity built by Robolectric. Creating the
 * activity shows the connecting toast, and checkRequirements answers false and starts an install
 * intent when the store app is absent. FluentAlertDialog, built through its chained setters, must
 * show the custom view in its container, colour the positive button, and report the tapped button
 * to the listener.
 */
package iap.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adobe.aero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.dialog.FluentAlertDialog;
import iap.lib.core.ResourceIds;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreAndAlertDialogTest {
    /**
     * An empty concrete subclass, so Robolectric can build and create a BaseActivity.
     */
    public static class StoreActivity extends BaseActivity {
    }

    @Test
    public void checkRequirementsAsksForTheStoreWhenItIsMissing() {
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).create().get();
        // The connecting toast appears during create alone, before any other call.
        assertEquals(activity.getString(R.string.iap_connecting), ShadowToast.getTextOfLatestToast());

        assertFalse(activity.checkRequirements());
        // The next activity started is the store's install page, identified by its URI scheme.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("samsungapps", install.getData().getScheme());
    }

    @Test
    public void fluentAlertDialogKeepsItsNumericIdsAndReportsButtons() {
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).create().get();
        List<Integer> buttons = new ArrayList<>();
        TextView custom = new TextView(activity);
        FluentAlertDialog dialog = FluentAlertDialog.create(activity).withTitle("Delete?").withMessage("It goes away")
                .withPositiveButton("Delete").withCancelButton()
                .withLayoutView(custom, new FrameLayout.LayoutParams(10, 10))
                .setButtonListener(buttons::add);
        dialog.show();

        // The custom-view container is found by an id from ResourceIds, and it must be visible and
        // hold the custom view as its first child.
        FrameLayout container = dialog.findViewById(ResourceIds.ResDrawableIds.drawable2);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(custom, container.getChildAt(0));
        assertEquals(ContextCompat.getColor(activity, ResourceIds.ResLayoutIds.layoutPrimary),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertNotNull(dialog.findViewById(R.id.fluent_alert_message));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper, so the listener has recorded the
        // button before the list is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE), buttons);
    }
}
