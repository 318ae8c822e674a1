package app.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iap.lib.core.sync.SyncController;

@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {

    private static void runToEnd(SyncTask task) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTaskSharesItsReportWithTheControllerAndReportsAFailureWhenItEnds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SyncController done = new SyncController();
        SyncTask task = new SyncTask(done, null, context, true, 0);
        assertSame(task.report, done.getErrorListener());
        assertEquals(context.getPackageName(), task.packageName);
        runToEnd(task);
        assertTrue(done.isFinished());
        assertEquals("", task.report.errorString());

        SyncController failed = new SyncController();
        SyncTask failing = new SyncTask(failed, null, context, false, 0) {
            @Override
            public Boolean doInBackground(String... args) {
                report.setError(-1008, "not bound");
                return false;
            }
        };
        runToEnd(failing);
        assertTrue(failed.isFinished());
        assertEquals(-1008, failed.getErrorListener().errorCode());
        assertEquals(context.getString(iap.lib.core.R.string.task_failed), failed.getErrorListener().errorString());
    }
}
