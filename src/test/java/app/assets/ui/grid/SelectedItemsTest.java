/*
 * Checks SelectedItems with two folder references whose paths differ only in letter case. Adding
 * both keeps a single item, and after adding the first again, removing by the other spelling
 * empties the selection. contains answers according to its flag: with false it finds only the
 * second spelling, and with true it finds the first.
 */
package app.assets.ui.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adobe.photo.error.FileRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class SelectedItemsTest {

    @Test
    public void aFolderIsSelectedOnceWhateverTheCaseOfItsId() {
        SelectedItems selection = new SelectedItems();
        FileRef photos = FileRef.fromUri(URI.create("/files/Photos"));
        FileRef samePhotos = FileRef.fromUri(URI.create("/files/photos"));

        selection.add(photos);
        selection.add(samePhotos);
        assertEquals(1, selection.items.size());

        assertTrue(selection.contains(samePhotos, false));
        assertTrue(selection.contains(photos, true));
        assertFalse(selection.contains(photos, false));
        selection.add(photos);
        selection.remove(samePhotos);
        assertTrue(selection.items.isEmpty());
    }
}
