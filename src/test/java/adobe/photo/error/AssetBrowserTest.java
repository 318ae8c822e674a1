package adobe.photo.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.internal.storage.controllers.AdobeUxAssetBrowserV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import asset.browser.model.AssetFileItem;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class AssetBrowserTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    private static RecyclerView listOf(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The list shown once its listing has come, laid out, and the names of its cells. */
    private static RecyclerView shown(Activity browser, String name) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        MainLoop.until(() -> {
            list[0] = listOf(browser.findViewById(R.id.browser_content));
            if (list[0] == null) {
                return false;
            }
            list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 480, 2000);
            return cellTexts(list[0]).contains(name);
        });
        return list[0];
    }

    private static List<String> cellTexts(RecyclerView list) {
        List<String> names = new ArrayList<>();
        texts(list, names);
        return names;
    }

    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> names = new ArrayList<>();
            texts(list.getChildAt(i), names);
            if (names.contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void theLauncherOpensTheBrowserOnTheCloudsFoldersAndFilesInAGridAndAList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssetBrowserLauncher.getInstance().launch(host, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AdobeUxAssetBrowserV2Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        AdobeUxAssetBrowserV2Activity browser = Robolectric.buildActivity(AdobeUxAssetBrowserV2Activity.class, started.intent).setup().get();

        // the root folder of the cloud: its folders and files, in a grid under a date section
        RecyclerView root = shown(browser, "Photos");
        assertTrue(root.getLayoutManager() instanceof GridLayoutManager);
        List<String> names = cellTexts(root);
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("Documents", "Photos", "adobedraw", "readme.txt")));

        // a folder opens; the layout switches to a list
        tap(root, "Photos");
        RecyclerView photos = shown(browser, "sunset.png");
        assertTrue(cellTexts(photos).contains("forest.png"));
        browser.findViewById(R.id.browser_layout_button).performClick();
        MainLoop.until(() -> !(listOf(browser.findViewById(R.id.browser_content)).getLayoutManager() instanceof GridLayoutManager));
        RecyclerView list = shown(browser, "sunset.png");
        assertTrue(!(list.getLayoutManager() instanceof GridLayoutManager));

        // a chosen file goes back to the launching screen, which reads it from the result
        tap(list, "sunset.png");
        assertTrue(browser.isFinishing());
        ArrayList<ItemBase> chosen = new AssetBrowserLauncher.SelectionParser(shadowOf(browser).getResultIntent()).getSelection();
        assertEquals("/files/Photos/sunset.png", ((AssetFileItem) chosen.get(0)).getFile().getPath());
    }
}
