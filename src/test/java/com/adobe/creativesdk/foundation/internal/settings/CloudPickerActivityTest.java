/*
 * Checks the cloud picker screen against a local cloud server. A helper opens the picker with an
 * intent flag that asks it to mark the default cloud, then pumps the main loop until the list is
 * visible and has rows. The test first opens with the flag on and expects the server's cloud to be
 * listed and marked, and a tap on it to be ignored. It then clears the default and reopens without
 * the flag. There a tap on the first cloud finishes the screen with RESULT_OK and makes that same
 * account the default.
 */
package com.adobe.creativesdk.foundation.internal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adobe.aero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.CloudManager;
import app.dcx.cloud.Account;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class CloudPickerActivityTest {

    /**
     * A field, so the server starts with each test instance before the test body runs; its base
     * URL is what the first row must show.
     */
    private final LocalCloudServer server = LocalCloudServer.start();

    private static CloudPickerActivity open(boolean indicateDefault) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudPickerActivity.class)
                .putExtra("INDICATE_DEFAULT_CLOUD", indicateDefault);
        CloudPickerActivity picker = Robolectric.buildActivity(CloudPickerActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.cloudList);
        // Right after setup the list may still be hidden or empty, so child rows are read only
        // once this condition holds.
        MainLoop.until(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return picker;
    }

    @Test
    public void thePickerShowsTheDefaultCloudAndATapMakesACloudTheDefault() throws Exception {
        CloudPickerActivity picker = open(true);
        ListView list = picker.findViewById(R.id.cloudList);
        View row = list.getChildAt(0);
        assertEquals(server.getBaseUrl(), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.selectedIndicator).getVisibility());
        // the default cloud is already chosen: a tap on it does nothing
        list.performItemClick(row, 0, 0);
        assertFalse(picker.isFinishing());

        // without the indication, the clouds already fetched are listed and a tap chooses one
        Account cloud = CloudManager.getInstance().getClouds().get(0);
        CloudManager.getInstance().setDefaultCloud(null);
        picker = open(false);
        list = picker.findViewById(R.id.cloudList);
        // Without the flag, no row is marked, even though the cloud was the default moments
        // earlier.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.selectedIndicator).getVisibility());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertSame(cloud, CloudManager.getInstance().getDefaultCloud());
    }
}
