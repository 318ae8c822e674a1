/*
 * Checks that a SyncTask whose background work returns false reports the task_failed string
 * through its report object and passes its controller to the controller's finish callback.
 */
package app.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import iap.lib.core.R;
import iap.lib.core.sync.SyncController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {

    @Test
    public void aFailedTaskReportsItsFailureAndTellsItsController() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<SyncController> finished = new ArrayList<>();
        SyncController controller = new SyncController(finished::add);
        // The anonymous subclass forces failure by returning false from doInBackground.
        SyncTask task = new SyncTask(controller, null, context, true, 0) {
            @Override
            public Boolean doInBackground(String... args) {
                return false;
            }
        };
        // Building the task installs its report as the controller's error listener.
        assertSame(task.report, controller.getErrorListener());

        task.execute();
        MainLoop.until(() -> !finished.isEmpty());

        assertEquals(List.of(controller), finished);
        // The report's error string is the task_failed resource text of the application context.
        assertEquals(context.getString(R.string.task_failed), task.report.errorString());
    }
}
