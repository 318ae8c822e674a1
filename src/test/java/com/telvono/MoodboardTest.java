/*
 * Robolectric test of the add-to-moodboard bottom sheet against the local community server, signed
 * in on the local sign-in server. It opens the sheet for project 110, taps an existing moodboard,
 * then creates a new one through the sheet's first row, and after each step it polls the server's
 * stored JSON until the change appears. The two helpers read that JSON: one finds a moodboard by
 * title and the other checks its projects array for an id. The After method signs out after each
 * test so no session carries into later tests.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.server;
import static com.telvono.CommunityTestSupport.signIn;
import static com.telvono.CommunityTestSupport.signOut;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvono.beprojects.databinding.ViewAddMoodboardBinding;
import com.telvono.beprojects.databinding.ViewUserMoodboardBinding;
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet;

import community.server.CommunityServer;
import localserver.ImsServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoodboardTest {

    /**
     * Returns the first moodboard whose title matches exactly, or null when none does; the wait
     * for a newly created moodboard relies on that null.
     */
    private static JsonObject moodboard(CommunityServer server, String title) {
        for (JsonElement e : server.data().getAsJsonArray("moodboards")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Expects a non-null moodboard: a null one throws instead of returning false, so call it only
     * once the moodboard exists.
     */
    private static boolean holds(JsonObject moodboard, int projectId) {
        for (JsonElement id : moodboard.getAsJsonArray("projects")) {
            if (id.getAsInt() == projectId) {
                return true;
            }
        }
        return false;
    }

    @BeforeClass
    public static void startSignInServer() throws Exception {
        ImsServer.start();
    }

    @After
    public void endSession() throws Exception {
        signOut();
    }

    @Test
    public void addingAProjectToAMoodboardAndCreatingOneChangeTheServersMoodboards() throws Exception {
        // server() resets the data before the sign-in, so the moodboard titles and project lists
        // start from the data file.
        CommunityServer server = server();
        signIn("ana@example.com", "lima");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddToMoodboardBottomSheet.Companion.launchAddProjectToMoodboardDialog(110, activity.getSupportFragmentManager());
        // The launch call does not commit the sheet at once, so the looper is run until it can be
        // found by its tag.
        waitFor("the sheet", () -> activity.getSupportFragmentManager().findFragmentByTag(AddToMoodboardBottomSheet.FRAGMENT_TAG) != null);
        AddToMoodboardBottomSheet sheet = (AddToMoodboardBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(AddToMoodboardBottomSheet.FRAGMENT_TAG);
        RecyclerView list = sheet.requireView().findViewById(com.telvono.beprojects.R.id.moodboards_recyclerview);
        // the new-moodboard row, then Ana's two moodboards from the GraphQL API
        waitFor("the user's moodboards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(2) != null);

        // Each row keeps its view binding in the item view's tag, and that is how the test reaches
        // the row's title and click target.
        ViewUserMoodboardBinding colours = (ViewUserMoodboardBinding) list.findViewHolderForAdapterPosition(2).itemView.getTag();
        assertEquals("Colours", colours.moodboardTitle.getText().toString());
        // Tapping an existing moodboard's row adds project 110 to it; the wait below polls the
        // server's data, not the UI.
        colours.userMoodboardClickView.performClick();
        waitFor("the project in Colours", () -> holds(moodboard(server, "Colours"), 110));

        ViewAddMoodboardBinding add = (ViewAddMoodboardBinding) list.findViewHolderForAdapterPosition(0).itemView.getTag();
        // The add row is clicked before its name field is filled, and the DONE editor action then
        // submits the name.
        add.getRoot().performClick();
        add.newMoodboardNameEditText.setText("Trip");
        add.newMoodboardNameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the new moodboard", () -> moodboard(server, "Trip") != null);
        // The moodboard created through the sheet already holds the sheet's project, 110.
        assertTrue(holds(moodboard(server, "Trip"), 110));
        // the sheet reloads and marks the moodboards that now hold the project
        waitFor("the reloaded list", () -> list.getAdapter().getItemCount() == 4);
    }
}
