/*
 * Exercises FileEditController operations against a fresh folder tree on the local cloud server.
 * The operations covered are rename through RenameDialog, batch copy, move, archive and delete,
 * plus the OperationResultDialog that lists their outcomes. makeFolder builds the tree before each
 * test and removeFolder deletes it afterwards. Operations take their assets from
 * SelectedItemsStore and are created through FileEditState, then executed. The listener turns
 * progress, finish and end callbacks into strings so the tests can assert their order and values.
 */
package app.photo.erase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.FileRef;
import app.dcx.cloud.Account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.adobe.aero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class FileEditControllerTest {

    private final LocalCloudServer server = LocalCloudServer.start();
    private final List<String> events = new ArrayList<>();
    private String root;

    /**
     * Progress is kept to two decimals, so a third shows as "0.33"; onFinish records "stopped" and
     * onCancel records "end".
     */
    private final ProgressListener listener = new ProgressListener() {
        @Override
        public void onCancel() {
            events.add("end");
        }

        @Override
        public void onProgress(double progress) {
            events.add(String.format("%.2f", progress));
        }

        @Override
        public void onFinish() {
            events.add("stopped");
        }
    };

    @Before
    public void makeFolder() throws Exception {
        // Each test gets a.txt, b.txt and Sub/c.txt, plus an empty Dest folder.
        root = "/files/edits-" + System.nanoTime() + "/";
        File folder = new File(server.getDataDir(), root);
        new File(folder, "Sub").mkdirs();
        new File(folder, "Dest").mkdirs();
        for (String name : new String[]{"a.txt", "b.txt", "Sub/c.txt"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
    }

    @After
    public void removeFolder() throws Exception {
        try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(new File(server.getDataDir(), root).toPath())) {
            // Reverse order puts the deepest paths first, so each directory is already empty when
            // its own delete runs.
            paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private boolean exists(String path) {
        return new File(server.getDataDir(), root + path).exists();
    }

    /**
     * Builds an AssetFile from a path alone. The name is the text after the last slash, so
     * "/x/a.txt" gives "a.txt", and the path doubles as the asset id.
     */
    static AssetFile file(String path) {
        AssetFile file = new AssetFile();
        file.href = URI.create(path);
        file.name = path.substring(path.lastIndexOf('/') + 1);
        file.assetId = path;
        return file;
    }

    /** Runs the operation over the assets and waits for its end. */
    private FileEditController.OperationState run(FileEditOperation operation, String destination, CloudAsset... assets) throws Exception {
        events.clear();
        SelectedItemsStore.getInstance().setAssets(new ArrayList<>(Arrays.asList(assets)));
        // Only copy and move are given a destination in these tests, and they go through
        // createNamed with the target folder.
        FileEditController controller = destination == null ? FileEditState.create(null, operation, listener, new Account())
                : FileEditState.createNamed(destination, null, operation, listener, new Account());
        controller.execute();
        // Waits until onCancel has reported "end" before the results are read.
        MainLoop.until(() -> events.contains("end"));
        return controller.getResults();
    }

    private <T extends DialogFragment> T show(T dialog) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // Idling the main looper runs the fragment transaction, so the dialog's view exists on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theRenameDialogRenamesTheFileAndKeepsItsExtension() throws Exception {
        AssetFile file = file(root + "a.txt");
        // Two are selected: only the first is renamed, and the rename still ends.
        SelectedItemsStore.getInstance().setAssets(new ArrayList<>(Arrays.asList(file, file(root + "b.txt"))));
        // Created but not executed: the dialog callback later fetches this controller from
        // FileEditState and runs it with the dialog's input.
        FileEditState.create(null, FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_RENAME, listener, new Account());
        RenameDialog dialog = new RenameDialog();
        dialog.bindAsset(file, (observable, status) -> FileEditState.getController().executeWith(dialog));
        dialog.setDismissListener(() -> events.add("dismissed"));
        show(dialog);
        // The field opens with the name minus its extension: "a.txt" shows as "a".
        assertEquals("a", dialog.getInputText());

        // The padded input ends as memo.txt, so the spaces are trimmed and the extension is put
        // back.
        dialog.setInputText("  memo ");
        dialog.getView().findViewById(R.id.text_input_confirm).performClick();
        MainLoop.until(() -> events.contains("end"));
        assertTrue(events.contains("end"));
        // Only a.txt is renamed; b.txt, also selected, stays.
        assertTrue(exists("memo.txt") && !exists("a.txt") && exists("b.txt"));
        assertTrue(events.contains("dismissed"));
    }

    @Test
    public void eachBatchOperationChangesTheStorageAndReportsEachAsset() throws Exception {
        FileRef sub = FileRef.fromUri(URI.create(root + "Sub/"));
        // Three assets are copied: a file, a folder that is copied with its contents, and a path
        // with no file behind it, which must fail.
        FileEditController.OperationState copy = run(FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_COPY, root + "Dest/",
                file(root + "a.txt"), sub, file(root + "gone.txt"));
        assertTrue(exists("Dest/a.txt") && exists("Dest/Sub/c.txt") && exists("a.txt"));
        // The requests run side by side: a success before the last answer reports progress, a failure does not.
        assertEquals("end", events.get(events.size() - 1));
        // Every entry before "end" must be 0.33 or 0.67, the two successes counted in thirds; a
        // recorded "stopped" would also fail this check.
        assertTrue(Arrays.asList("0.33", "0.67").containsAll(events.subList(0, events.size() - 1)));
        assertEquals(2, copy.getCompletedCount());
        assertEquals("gone.txt", copy.failed.get(0).name);
        assertTrue("a file result keeps its file", copy.failed.get(0).located);

        run(FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_COPY, root, file(root + "b.txt"));
        // b.txt already lives in root, so copying it there fails, and the controller held by
        // FileEditState reports one failure.
        assertEquals("into its own folder, every asset fails", 1, FileEditState.getController().getResults().getFailedCount());

        run(FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_MOVE, root + "Dest/", file(root + "b.txt"));
        assertTrue(exists("Dest/b.txt") && !exists("b.txt"));

        run(FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_ARCHIVE, null, file(root + "Dest/b.txt"));
        // Archive moves the file under /archive on the server and keeps its full path: root +
        // "Dest/b.txt" ends up at "/archive" + root + "Dest/b.txt".
        assertTrue(!exists("Dest/b.txt") && new File(server.getDataDir(), "/archive" + root + "Dest/b.txt").exists());

        OperationResultDialog results = new OperationResultDialog();
        // Completed rows come first and failed ones after, so with two completed the row at index
        // 2 is gone.txt.
        List<OperationResult> rows = new ArrayList<>(copy.completed);
        rows.addAll(copy.failed);
        results.setItems(rows);
        ListView list = show(results).getView().findViewById(R.id.result_list);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("gone.txt", ((TextView) row.findViewById(R.id.result_item_title)).getText().toString());

        FileEditController.OperationState delete = run(FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_DELETE, null,
                file(root + "a.txt"), FileRef.fromUri(URI.create(root + "Dest/Sub/")));
        assertFalse(exists("a.txt") || exists("Dest/Sub"));
        assertEquals(2, delete.getCompletedCount());
    }
}
