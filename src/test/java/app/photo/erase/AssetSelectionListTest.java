/*
 * Drives a SelectionListView over a real folder on the local cloud server. Taps on cells must
 * toggle selection and report the new selection size to the action handler. The selected assets
 * then feed a batch delete, and clearing must redraw the cells without telling the handler. The
 * folder listing is loaded through OneUpDataSource before the view is built. Each cell lookup
 * forces a layout so the RecyclerView has children to search.
 */
package app.photo.erase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adobe.photo.error.AssetFolder;
import app.assets.ui.grid.FilterSettings;
import app.assets.ui.grid.FolderAdapterHost;
import app.assets.ui.grid.SelectionListView;
import app.dcx.cloud.Account;
import asset.browser.model.OneUpDataSource;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class AssetSelectionListTest {

    /**
     * Files written under this server's data directory are what the storage calls in the test list
     * and delete.
     */
    private final LocalCloudServer server = LocalCloudServer.start();
    /**
     * Handler callbacks in order: "none", "one", or the count for two or more.
     */
    private final List<String> heard = new ArrayList<>();
    /** Held here: the list holds its handler weakly. */
    private final ActionHandler handler = new ActionHandler() {
        @Override
        public void onNoSelection() {
            heard.add("none");
        }

        @Override
        public void onSingleSelection() {
            heard.add("one");
        }

        @Override
        public void onMultipleSelection(int count) {
            heard.add(String.valueOf(count));
        }
    };

    /**
     * Finds the view holder whose card title equals the name. The RecyclerView only binds child
     * views during layout, so it is measured and laid out at 480 by 2000 pixels first. Without
     * that, getChildCount stays zero and every lookup throws.
     */
    private static FolderAdapterHost.FolderViewHolder cell(SelectionListView list, String name) {
        RecyclerView cells = list.recyclerView;
        cells.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 480, 2000);
        for (int i = 0; i < cells.getChildCount(); i++) {
            FolderAdapterHost.FolderViewHolder holder = (FolderAdapterHost.FolderViewHolder) cells.getChildViewHolder(cells.getChildAt(i));
            if (name.equals(holder.card.getTitle())) {
                return holder;
            }
        }
        // A missing name fails the test instead of returning null.
        throw new AssertionError("no cell " + name);
    }

    /** Whether the cell shows its details view, once the cell's delayed resize has run. */
    private static boolean shownSelected(SelectionListView list, String name) {
        View details = cell(list, name).card.getRootView().findViewById(R.id.folder_cell_details);
        // Idling the main looper for 200 ms runs the work posted within that time before the
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return details.getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappedCellsAreSelectedAndTheSelectionGoesToTheBatchDelete() throws Exception {
        // The nanoTime suffix gives each run a fresh folder, so files from earlier runs do not
        // join the listing.
        String root = "/files/selection-" + System.nanoTime() + "/";
        File folder = new File(server.getDataDir(), root);
        new File(folder, "Sub").mkdirs();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
        AssetFolder shown = new AssetFolder(AdobeStorageResourceCollection.collectionFromPath(root), null);
        shown.setCloud(new Account());
        OneUpDataSource[] loaded = new OneUpDataSource[1];
        // Loading is asynchronous: the success callback stores the source and errors are ignored,
        // so the wait below ends only on success.
        new OneUpDataSource(shown).load(source -> loaded[0] = source, error -> { });
        MainLoop.until(() -> loaded[0] != null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectionListView list = new SelectionListView(host);
        list.setDataSource(loaded[0]);
        list.setFilterSettings(new FilterSettings(null, null));
        list.setListener(handler);
        host.setContentView(list.getView());

        // Taps go a, b, a, a. Selecting a gives "one", adding b gives "2", deselecting a leaves
        // "one", and reselecting a gives "2" again.
        cell(list, "a.txt").card.getRootView().performClick();
        cell(list, "b.txt").card.getRootView().performClick();
        cell(list, "a.txt").card.getRootView().performClick();
        cell(list, "a.txt").card.getRootView().performClick();
        assertEquals(Arrays.asList("one", "2", "one", "2"), heard);
        // b was never deselected, so its cell still shows the details view.
        assertTrue(shownSelected(list, "b.txt"));

        // while selection is off, a tap changes nothing; a folder is selected as a file is
        list.disableSelection();
        // This tap comes while selection is off, so no callback is recorded and b stays selected.
        cell(list, "b.txt").card.getRootView().performClick();
        list.enableSelection();
        // Sub joins a and b, so the handler hears "3" and the list holds three assets.
        cell(list, "Sub").card.getRootView().performClick();
        assertEquals(Arrays.asList("one", "2", "one", "2", "3"), heard);
        assertEquals(3, list.getSelectedAssets().size());

        List<String> events = new ArrayList<>();
        // The batch delete takes its assets from the shared SelectedItemsStore, so the list's
        // selection is put there before the operation is created.
        SelectedItemsStore.getInstance().setAssets(list.getSelectedAssets());
        FileEditState.create(null, FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_DELETE, new EndListener(events), new Account()).execute();
        // EndListener records "end" from onCancel; the files are checked only after that arrives.
        MainLoop.until(() -> events.contains("end"));
        assertFalse(new File(folder, "a.txt").exists() || new File(folder, "b.txt").exists());
        assertFalse(new File(folder, "Sub").exists());

        // clearing redraws the cells unselected and tells no one
        list.clearSelection();
        assertTrue(list.getSelectedAssets().isEmpty());
        assertFalse(shownSelected(list, "b.txt"));
        // Still five entries, so clearSelection made no handler call.
        assertEquals(5, heard.size());
    }
}
