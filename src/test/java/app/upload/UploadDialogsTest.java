/*
 * Covers two dialogs. ErrorListDialog is fed the error items of a batch that failed. The
 * new-folder dialog from NewFolderDialogFactory enables confirm only for a non-blank name and
 * creates the folder on the local server. It then announces the folder through ListenerRegistry;
 * on a duplicate name it shows a hint instead. The show helper attaches a dialog to a Robolectric
 * FragmentActivity and returns its view once that view exists.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import adobe.photo.error.FileRef;
import app.assets.ui.grid.ListenerRegistry;
import assets.browser.events.BrowserAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class UploadDialogsTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * dialog.show only commits a fragment transaction, so getView stays null until it runs; the
     * wait covers that. Every dialog uses the same "dialog" tag.
     */
    private static View show(FragmentActivity host, DialogFragment dialog) throws InterruptedException {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        MainLoop.until(() -> dialog.getView() != null);
        return dialog.getView();
    }

    @Test
    public void theFailedItemsOfABatchAreListedByName() throws Exception {
        AdobeUploadFileInfo info = new AdobeUploadFileInfo();
        // The path does not exist, so the batch's only item is certain to end in error, and the
        // wait below looks for an error count of 1.
        info.setUrl(new File("/no/such/dir/lost.png").toURI().toURL());
        FileRef folder = FileRef.fromUri(URI.create("/files/failed"));
        UploadSessionManager<FileRef> manager = UploadSessionManager.getInstance(FileRef.class);
        manager.startSession(new ArrayList<>(Collections.singletonList(info)), folder,
                Collections.<UploadTransport<FileRef>>singletonList(new AssetUploadTask()));
        UploadQueue<FileRef> queue = manager.getSession(folder);
        MainLoop.until(() -> queue.getStats() != null && queue.getStats().getErrorCount() == 1);

        ErrorListDialog dialog = new ErrorListDialog();
        // The errors are set before show, so the list is built from them when the view is created.
        dialog.setErrors(queue.getStats().errorItems);
        ListView list = show(Robolectric.buildActivity(FragmentActivity.class).setup().get(), dialog).findViewById(R.id.error_list);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row shows just the file name taken from the item's URL, not the full path.
        assertEquals("lost.png", ((TextView) row.findViewById(R.id.error_item_title)).getText().toString());
    }

    @Test
    public void theNewFolderDialogCreatesTheFolderAndRefusesANameThatExists() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> created = Collections.synchronizedList(new ArrayList<>());
        // Records the data of every folder-created event; the final size check relies on this
        // list.
        ListenerRegistry.getInstance().addListener(BrowserAction.ACTION_ASSETVIEW_NEWFOLDER_CREATED, (action, data) -> created.add(data));
        FileRef documents = FileRef.fromUri(URI.create("/files/Documents/"));

        View view = show(host, NewFolderDialogFactory.newInstance(documents));
        TextView confirm = view.findViewById(R.id.new_folder_confirm);
        // With an empty name, confirm starts disabled.
        assertFalse(confirm.isEnabled());
        ((EditText) view.findViewById(R.id.new_folder_name)).setText("   ");
        // A name made only of spaces counts as empty.
        assertFalse(confirm.isEnabled());
        ((EditText) view.findViewById(R.id.new_folder_name)).setText(" Drafts ");
        // " Drafts " enables confirm, and the created URI below has no spaces, so the name is
        // trimmed before use.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        MainLoop.until(() -> !created.isEmpty());

        // The parent URI "/files/Documents/" plus "Drafts" plus a trailing slash gives the new
        // folder's URI.
        assertEquals(URI.create("/files/Documents/Drafts/"), ((FileRef) created.get(0)).getUri());
        // The server's data directory mirrors the folder path, so the folder exists on disk.
        assertTrue(new File(server.getDataDir(), "files/Documents/Drafts").isDirectory());

        // A second dialog on the same host and parent, given a name that now exists.
        View again = show(host, NewFolderDialogFactory.newInstance(documents));
        ((EditText) again.findViewById(R.id.new_folder_name)).setText("Drafts");
        again.findViewById(R.id.new_folder_confirm).performClick();
        TextView message = again.findViewById(R.id.new_folder_hint);
        // The server's refusal comes back asynchronously, so the test waits for the hint to become
        // visible.
        MainLoop.until(() -> message.getVisibility() == View.VISIBLE);

        assertEquals("A folder with this name already exists.", message.getText().toString());
        // Confirm stays enabled after the refusal, and the created list still holds one entry, so
        // a refused name fires no event.
        assertTrue(again.findViewById(R.id.new_folder_confirm).isEnabled());
        assertEquals(1, created.size());
    }
}
