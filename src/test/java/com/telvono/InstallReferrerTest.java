/*
 * Robolectric test that sends the install-referrer broadcast with a referrer extra to the
 * application, then checks through Robolectric's captured log that some receiver logged that
 * referrer under the InstallReferrer tag.
 */
package com.telvono;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void thePlayStoresInstallReferrerReachesTheAnalyticsHandler() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=gallery&utm_campaign=launch"));
        // Broadcast receivers run on the main looper, so it must be idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InstallReferrer")) {
            // One matching log line is enough; the |= keeps the flag true once it is set.
            logged |= item.msg.contains("utm_source=gallery&utm_campaign=launch");
        }
        assertTrue(logged);
    }
}
