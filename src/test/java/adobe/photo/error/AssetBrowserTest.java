/*
 * Robolectric tests drive the asset browser end to end against a local cloud server. Each test
 * launches the browser through the launcher from a plain host activity, builds the browser
 * activity from the intent the host started, then waits on MainLoop for listings and images to
 * arrive. The static helpers work on the view tree: listsOf collects the RecyclerViews in it,
 * texts gathers visible non-empty TextView text, and shown lays out each list in the content area
 * until one holds a wanted name. Order matters: tap and cellTexts only see cells that a layout
 * pass has bound, so a list goes through shown before it is read or tapped.
 */
package adobe.photo.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.internal.storage.controllers.AdobeUxAssetBrowserV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import asset.browser.model.AssetDataSourceManager;
import asset.browser.model.AssetFileItem;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class AssetBrowserTest {

    /**
     * Started in a field initializer, so a server is started for every instance JUnit creates,
     * which is once per test method.
     */
    private final LocalCloudServer server = LocalCloudServer.start();

    /**
     * Returns the first RecyclerView in depth-first pre-order, counting the view itself first, or
     * null when there is none. The layout-switch wait relies on this to pick up whichever list
     * currently sits in the content area.
     */
    private static RecyclerView listOf(View view) {
        List<RecyclerView> lists = listsOf(view, new ArrayList<>());
        return lists.isEmpty() ? null : lists.get(0);
    }

    /**
     * Adds the view when it is a RecyclerView, then recurses into each child, so lists nested
     * inside a list are collected too. It appends to out and returns that same list, so callers
     * can pass a fresh list and use the result inline.
     */
    private static List<RecyclerView> listsOf(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        // The instanceof check sits in the loop condition, so for a leaf view the loop ends before
        // the cast is reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            listsOf(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Appends the text of every shown TextView whose text is non-empty, in pre-order. isShown also
     * needs every ancestor to be visible, so text inside a hidden container is skipped.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The list shown that holds the name once its listing has come, laid out. */
    private static RecyclerView shown(Activity browser, String name) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand the found list back out.
        final RecyclerView[] list = new RecyclerView[1];
        // The condition passed to MainLoop.until searches the content area again on each pass, so
        // a list that replaces another after a navigation or layout switch is found.
        MainLoop.until(() -> {
            for (RecyclerView shown : listsOf(browser.findViewById(R.id.browser_content), new ArrayList<>())) {
                // Cells exist only after a layout pass, so each pass measures the list at exactly
                // 480 by 2000 pixels and lays it out before its texts are read. Cells that fall
                // below that height are never bound, so their names cannot be found.
                shown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                shown.layout(0, 0, 480, 2000);
                // Keeps the last list in traversal order that contains the name. A list without
                // the name leaves an earlier match in place, so a match is never cleared once
                // found.
                list[0] = cellTexts(shown).contains(name) ? shown : list[0];
            }
            return list[0] != null;
        });
        return list[0];
    }

    /**
     * Texts of the shown TextViews inside the list's bound cells, in child order. It works only on
     * a list that has been laid out, which shown does.
     */
    private static List<String> cellTexts(RecyclerView list) {
        List<String> names = new ArrayList<>();
        texts(list, names);
        return names;
    }

    /**
     * Clicks the first bound cell whose subtree shows the name, then stops. The match is on a
     * whole text, so "Photos" does not match a cell that reads "Photos 2".
     */
    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> names = new ArrayList<>();
            texts(list.getChildAt(i), names);
            if (names.contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Failing here stops the test at the missing cell, instead of letting it go on as if the
        // navigation had happened.
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void theLauncherOpensTheBrowserOnTheCloudsFoldersAndFilesInAGridAndAList() throws Exception {
        // The plain host activity stands for the launching screen. The launcher starts the browser
        // for a result, so the test reads the intent back from the host's shadow and builds the
        // browser activity from it by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AdobeUxAssetBrowserV2Activity.class.getName(), started.intent.getComponent().getClassName());
        // The request code 7 given to launch comes back unchanged on the started request.
        assertEquals(7, started.requestCode);
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, started.intent).setup().get();

        // the root folder of the cloud: its folders and files, in a grid under a date section
        RecyclerView root = shown(browser, "Photos");
        // The cloud's root is shown with a grid layout manager.
        assertTrue(root.getLayoutManager() instanceof GridLayoutManager);
        List<String> names = cellTexts(root);
        // The list's own text is the failure message, so a failed check shows what was actually
        // listed.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("Documents", "Photos", "adobedraw", "readme.txt")));

        // a folder opens; the layout switches to a list
        tap(root, "Photos");
        RecyclerView photos = shown(browser, "sunset.png");
        // forest.png has to be in the same laid-out list that shown returned for sunset.png.
        assertTrue(cellTexts(photos).contains("forest.png"));
        // The layout button swaps the layout manager. The wait reads the first list in the content
        // area again on each pass, so it follows the switch even if the list itself is replaced.
        browser.findViewById(R.id.browser_layout_button).performClick();
        MainLoop.until(() -> !(listOf(browser.findViewById(R.id.browser_content)).getLayoutManager() instanceof GridLayoutManager));
        // The list is laid out again under its new manager before sunset.png can be found and
        // tapped.
        RecyclerView list = shown(browser, "sunset.png");
        assertTrue(!(list.getLayoutManager() instanceof GridLayoutManager));

        // a chosen file goes back to the launching screen, which reads it from the result
        tap(list, "sunset.png");
        // Choosing a file finishes the browser at once, with no wait.
        assertTrue(browser.isFinishing());
        // The result intent is read through the launcher's own parser, as the launching screen
        // would read it. The first selected item is a file item carrying its path on the server.
        ArrayList<ItemBase> chosen = new AssetBrowserLauncher.SelectionParser(shadowOf(browser).getResultIntent()).getSelection();
        assertEquals("/files/Photos/sunset.png", ((AssetFileItem) chosen.get(0)).getFile().getPath());
    }

    @Test
    public void thePhotosTabShowsTheCatalogsPhotosWithTheirThumbnails() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, intent).setup().get();

        // the launcher asks for every source, photos among them; the tab is tapped once the cloud's root is shown
        assertEquals(View.VISIBLE, browser.findViewById(R.id.browser_tab_photos).getVisibility());
        shown(browser, "Documents");
        browser.findViewById(R.id.browser_tab_photos).performClick();
        RecyclerView photos = shown(browser, "beach.jpg");
        // each of the catalog's photos is a cell that shows its thumbnail once fetched
        java.util.function.BooleanSupplier thumbnailsShown = () -> {
            // The list is laid out again on every pass so that cells bound after thumbnails arrive
            // are counted.
            photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            photos.layout(0, 0, 480, 2000);
            for (int i = 0; i < photos.getChildCount(); i++) {
                // A cell passes only once its cell_image holds a BitmapDrawable. Any other
                // drawable, or none, keeps the wait going. Every bound cell has to pass, not just
                // the three named photos.
                if (!(((ImageView) photos.getChildAt(i).findViewById(R.id.cell_image)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            // Even with every thumbnail shown, the wait also needs all three of the catalog's
            // names to be visible.
            return cellTexts(photos).containsAll(java.util.Arrays.asList("beach.jpg", "dunes.jpg", "harbour.jpg"));
        };
        MainLoop.until(thumbnailsShown);
        assertTrue(thumbnailsShown.getAsBoolean());
    }

    /** Waits until the pager shows the page's rendition. */
    private static ImageView pageShown(ViewPager pager, int page) throws Exception {
        final ImageView[] image = new ImageView[1];
        MainLoop.until(() -> {
            // Each pass lays the pager out at exactly 480 by 800, so it creates and places the
            // views for the current page and its neighbours before they are examined.
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 800);
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Each child of the pager is taken to be a ViewGroup whose first child is the
                // page's ImageView. The child's view id is compared with the page index, so page 0
                // is the child whose id is 0.
                ImageView photo = (ImageView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
                if (pager.getChildAt(i).getId() == page && photo.getDrawable() instanceof BitmapDrawable) {
                    image[0] = photo;
                }
            }
            return image[0] != null;
        });
        // Repeats the check as an assertion that names the page, so a wait that ends without the
        // rendition fails with a clear message.
        assertTrue("page " + page, image[0] != null);
        return image[0];
    }

    @Test
    public void aDocumentOfSeveralPagesOpensInThePageViewerWhichPagesThroughTheServersPages() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, intent).setup().get();
        // Each tap first waits for a list that holds the name. The folder is opened only after the
        // root shows it, and the PDF only after the folder's listing has arrived.
        tap(shown(browser, "Documents"), "Documents");
        tap(shown(browser, "Brochure.pdf"), "Brochure.pdf");

        // the pager: page 1 of the PDF's 3, then page 2, each the server's rendition of it
        ViewPager pager = browser.findViewById(R.id.pageViewPager);
        // The adapter's count is checked before any page view is shown, so the page total is known
        // as soon as the pager opens.
        assertEquals(3, pager.getAdapter().getCount());
        pageShown(pager, 0);
        // Moves to the second page. pageShown then lays the pager out again, so the view for that
        // page is created and can receive its rendition.
        pager.setCurrentItem(1);
        ImageView photo = pageShown(pager, 1);
        // Paging leaves the browser open.
        assertTrue(!browser.isFinishing());

        // a tap on the page hides the title
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        View title = browser.findViewById(R.id.browser_title_text);
        // The title is hidden in response to the tap, so the test waits for it.
        MainLoop.until(() -> title.getVisibility() == View.GONE);
        assertEquals(View.GONE, title.getVisibility());

        // the layout switch shows the pages' grid, whose button shows their list
        browser.findViewById(R.id.browser_layout_button).performClick();
        // The grid's counter agrees with the adapter's count of 3 checked above.
        assertEquals("3 pages", ((TextView) browser.findViewById(R.id.page_grid_count_text)).getText().toString());
        // Visibility is checked on the container around the recycler, which is what the layout
        // switch shows and hides.
        assertEquals(View.VISIBLE, ((View) browser.findViewById(R.id.page_grid_recycler).getParent()).getVisibility());
        browser.findViewById(R.id.page_grid_list_button).performClick();
        // Back on the page list, the indicator reads "1 / 3".
        assertEquals("1 / 3", ((TextView) browser.findViewById(R.id.pageListIndicator)).getText().toString());
        assertEquals(View.VISIBLE, ((View) browser.findViewById(R.id.pageList).getParent()).getVisibility());

        // back: the folder again
        browser.onBackPressed();
        // notes.txt belongs to the Documents folder, so finding it shows that back left the viewer
        // and returned to the folder's listing.
        shown(browser, "notes.txt");
    }

    @Test
    public void theCreationsTabShowsTheReadySourcesPackagesInAGridAndATappedPackagesPagesInAnother() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, intent).setup().get();

        // the tab shows once a source has packages; only Draw and Mix have any (the other apps' folders are absent)
        View tab = browser.findViewById(R.id.browser_tab_creations);
        // Seeing the tab is not enough. The count of ready sources is awaited separately, then
        // compared as an exact set.
        MainLoop.until(() -> tab.getVisibility() == View.VISIBLE);
        MainLoop.until(() -> AssetDataSourceManager.getInstance().getReadyDataSources().size() == 2);
        // copyOf turns the manager's collection into an EnumSet, so the comparison ignores order
        // and duplicates.
        assertEquals(java.util.EnumSet.of(AssetDataSource.AdobeAssetDataSourceDraw, AssetDataSource.AdobeAssetDataSourcePSMix), java.util.EnumSet.copyOf(AssetDataSourceManager.getInstance().getReadyDataSources()));

        // the tab's grids show the drawing's package with its pages counted and the mix package with its subtitle;
        // a tap opens the grid of a package's pages from its manifest; back returns
        shown(browser, "Photos");
        tab.performClick();
        // Each shown call looks for any list holding its text. The drawing package's "2 pages"
        // count and the mix package's "Layered image" subtitle therefore only have to appear
        // somewhere in the content.
        shown(browser, "2 pages");
        assertTrue(cellTexts(shown(browser, "Layered image")).contains("beach"));
        tap(shown(browser, "chair"), "chair");
        // A package's page grid has no name text to wait on, so the wait checks its structure
        // instead. The first list in the content area must bind exactly two cells, and the image
        // in the first cell must hold a decoded bitmap.
        final RecyclerView[] pages = new RecyclerView[1];
        MainLoop.until(() -> {
            pages[0] = listOf(browser.findViewById(R.id.browser_content));
            pages[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            pages[0].layout(0, 0, 480, 2000);
            return pages[0].getChildCount() == 2 && ((ImageView) ((ViewGroup) pages[0].getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable;
        });
        // The adapter's count matches the two bound cells, so every page is in view at 2000
        // pixels.
        assertEquals(2, pages[0].getAdapter().getItemCount());
        assertTrue(((ImageView) ((ViewGroup) pages[0].getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // The title shows the opened package's name.
        assertEquals("chair", ((TextView) browser.findViewById(R.id.browser_title_text)).getText().toString());
        browser.onBackPressed();
        tap(shown(browser, "beach"), "beach");
        // contentEquals compares against the title's CharSequence directly, so the text need not
        // be turned into a String first.
        MainLoop.until(() -> "beach".contentEquals(((TextView) browser.findViewById(R.id.browser_title_text)).getText()));
        // The mix package's grid holds exactly one page.
        assertEquals(1, listOf(browser.findViewById(R.id.browser_content)).getAdapter().getItemCount());
    }

    @Test
    public void aLongPressShowsTheFileAloneAtTheSizeOfTheScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, intent).setup().get();
        tap(shown(browser, "Photos"), "Photos");
        RecyclerView photos = shown(browser, "forest.png");
        // Long-presses every bound cell that shows forest.png. Unlike tap, it does not stop at the
        // first match, and it does not fail when there is none.
        for (int i = 0; i < photos.getChildCount(); i++) {
            List<String> names = new ArrayList<>();
            texts(photos.getChildAt(i), names);
            if (names.contains("forest.png")) {
                photos.getChildAt(i).performLongClick();
            }
        }

        // the one-up page: the file's name as the title, its rendition in the photo view
        ImageView photo = browser.findViewById(R.id.photoView);
        // The photo view's drawable is awaited until it holds a decoded bitmap of the rendition.
        MainLoop.until(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
        assertEquals("forest.png", ((TextView) browser.findViewById(R.id.browser_title_text)).getText().toString());
        // The one-up view leaves the browser open.
        assertTrue(!browser.isFinishing());
        browser.onBackPressed();
        // sunset.png is in the same folder, so finding it shows that back returned to the Photos
        // listing.
        shown(browser, "sunset.png");
    }
}
