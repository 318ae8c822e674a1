package app.library2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.aero.R;
import com.adobe.creativesdk.foundation.applibrary.internal.AppLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.library.AppLibraryLauncher;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {

    private final LocalCloudServer server = LocalCloudServer.start();

    @Test
    public void theCatalogLoadsItsCategoriesAndAnswersASearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLibraryLauncher.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // not made visible: rows are not bound, so no icon file is decoded (Robolectric's image
        // decoder cannot read a file on this SDK)
        AppLibraryActivity activity = Robolectric.buildActivity(AppLibraryActivity.class, started).create().start().resume().get();
        RecyclerView list = activity.findViewById(R.id.app_list);
        MainLoop.until(() -> list.getAdapter() != null);

        // the app itself (com.adobe.aero) is hidden; the others are listed
        assertEquals(3, list.getAdapter().getItemCount());
        // categories with listed apps only: all apps, photo, design (video has none)
        Spinner categories = activity.findViewById(R.id.category_spinner);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals(Arrays.asList("photo", "design"), AppLibrary.getInstance().getAvailableCategoryIds());
        assertEquals("Photo", AppLibrary.getInstance().getCategoryName("photo"));

        categories.setSelection(2);
        MainLoop.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // search by developer name, through the search field
        shadowOf(activity).clickMenuItem(R.id.action_search);
        EditText field = activity.findViewById(R.id.search_field);
        field.setText("pixel");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
