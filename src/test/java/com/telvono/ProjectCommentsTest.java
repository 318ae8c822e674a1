/*
 * Robolectric tests of the project comments activity against the local community server. They
 * cover posting and swipe-deleting while signed in, a refused post while signed out, and which
 * rows the swipe controller lets a visitor or the project owner swipe left. The sign-in server
 * starts once for the class. Before each test the community server is reset and the application
 * context is set on the shared provider, and after each test the session is signed out. open
 * builds the activity for a project and waits until the list reaches an expected count, while
 * serverComments counts that project's comments in the server's stored JSON, so each test can
 * compare the UI with the server.
 */
package com.telvono;

import static com.telvono.CommunityTestSupport.server;
import static com.telvono.CommunityTestSupport.signIn;
import static com.telvono.CommunityTestSupport.signOut;
import static com.telvono.CommunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telvono.beprojects.comments.ui.CommentSwipeHandler;
import com.telvono.beprojects.comments.ui.ProjectCommentSwipeController;
import com.telvono.beprojects.comments.ui.ProjectCommentsActivity;
import com.telvono.beprojects.comments.ui.ProjectCommentsRecyclerAdapter;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.behancefoundation.utils.BehanceUserPersistenceManager;

import community.server.CommunityServer;
import localserver.ImsServer;

import app.context.AppContextProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectCommentsTest {

    /**
     * Set anew by startServer before each test; serverComments reads its data.
     */
    private CommunityServer server;

    @BeforeClass
    public static void startSignInServer() throws Exception {
        ImsServer.start();
    }

    @Before
    public void startServer() throws Exception {
        server = server();
        // The provider gets the application context before open builds any activity.
        AppContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void endSession() throws Exception {
        signOut();
    }

    /**
     * comments must equal the count the list will reach, or the wait fails after 15 seconds. The
     * false argument is passed to the intent unchanged.
     */
    private ProjectCommentsActivity open(int projectId, int comments) throws InterruptedException {
        ProjectCommentsActivity activity = Robolectric.buildActivity(ProjectCommentsActivity.class,
                ProjectCommentsActivity.Companion.intent(RuntimeEnvironment.getApplication(), projectId, false)).setup().get();
        // getAdapter is called on every poll, so the activity must set its adapter during setup,
        // or this throws.
        waitFor("the comments", () -> activity.binding.commentsRecyclerView.getAdapter().getItemCount() == comments);
        return activity;
    }

    private int serverComments(int projectId) {
        int count = 0;
        for (JsonElement e : server.data().getAsJsonArray("comments")) {
            // Adds 1 for each comment whose project_id matches; for example, with two seeded
            // comments on 101 and one posted, the result is 3.
            count += e.getAsJsonObject().get("project_id").getAsInt() == projectId ? 1 : 0;
        }
        return count;
    }

    @Test
    public void postingAndSwipingAwayACommentChangeTheServersComments() throws Exception {
        // Ada has no community user yet: her first request adds the one with her e-mail
        signIn("ada@example.com", "lovelace");
        // Project 101 starts with two comments in the server data.
        ProjectCommentsActivity activity = open(101, 2);
        ProjectCommentsRecyclerAdapter adapter = (ProjectCommentsRecyclerAdapter) activity.binding.commentsRecyclerView.getAdapter();

        // the comment box is the SDK's text field, in the app's font
        assertSame(ResourcesCompat.getFont(activity, com.telvono.sdk.R.font.adobe_clean_regular), activity.binding.commentBox.getTypeface());
        activity.binding.commentBox.setText("What a view");
        activity.binding.postBtn.performClick();
        waitFor("the posted comment", () -> adapter.getItemCount() == 3);
        // The posted comment is read at position 0, so the adapter lists the newest comment first.
        assertEquals("What a view", adapter.getCommentAt(0).getComment());
        assertEquals("Ada Lovelace", adapter.getCommentAt(0).getUser().getDisplayName());
        // The server's count confirms that the post reached the server and was not only added
        // locally.
        assertEquals(3, serverComments(101));

        RecyclerView list = activity.binding.commentsRecyclerView;
        waitFor("the comment row", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Calls the swipe handler directly on the first row, the comment just posted, instead of
        // simulating a touch gesture.
        new CommentSwipeHandler(activity).onSwipedLeft(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        waitFor("the deleted comment", () -> adapter.getItemCount() == 2);
        assertEquals(2, serverComments(101));
    }

    @Test
    public void aPostWithoutSignInIsRefusedAndShowsTheError() throws Exception {
        // This test does not sign in, and the After method signs out after every test, so the post
        // goes out with no session.
        ProjectCommentsActivity activity = open(101, 2);
        activity.binding.commentBox.setText("What a view");
        activity.binding.postBtn.performClick();
        waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's status code and reason, while both the list and the server
        // keep their two comments.
        assertEquals("Error 401: Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.binding.commentsRecyclerView.getAdapter().getItemCount());
        assertEquals(2, serverComments(101));
    }

    @Test
    public void onlyTheAuthorOrTheProjectOwnerMaySwipeToDelete() throws Exception {
        // the persisted community user: Ana (id 1)
        BehanceUserDTO user = new BehanceUserDTO();
        user.setId(1);
        user.setDisplayName("Ana Lima");
        // addImage stores the URL under the size key 100, which the assertion below reads back
        // through the same key.
        user.addImage(100, "https://example.com/ana.png");
        // Persisting this user makes id 1 the current user, and the loop below compares each
        // comment's author against that id.
        BehanceUserPersistenceManager.getInstance().persistBehanceUserDetails(RuntimeEnvironment.getApplication(), user);
        assertEquals("https://example.com/ana.png", BehanceUserPersistenceManager.getInstance()
                .getBehanceUserDetails(RuntimeEnvironment.getApplication()).getImages().get(100));
        // project 102 is Ben's; its comments are by others than Ana
        ProjectCommentsActivity activity = open(102, 2);
        RecyclerView list = activity.binding.commentsRecyclerView;
        waitFor("the comment rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        ProjectCommentSwipeController visitor = new ProjectCommentSwipeController(activity, false, new CommentSwipeHandler(activity));
        // The two controllers each get their own handler and differ only in the boolean: false for
        // the visitor, true for the owner.
        ProjectCommentSwipeController owner = new ProjectCommentSwipeController(activity, true, new CommentSwipeHandler(activity));
        // For both rows, the visitor may swipe left only on a comment by user 1, the owner may
        // swipe left on any row, and the visitor may swipe right on every row.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            boolean mine = ((ProjectCommentsRecyclerAdapter) list.getAdapter()).getCommentAt(i).getUser().getId() == 1;
            assertEquals(mine, (visitor.getSwipeDirs(list, row) & ItemTouchHelper.LEFT) != 0);
            assertTrue((owner.getSwipeDirs(list, row) & ItemTouchHelper.LEFT) != 0);
            assertTrue((visitor.getSwipeDirs(list, row) & ItemTouchHelper.RIGHT) != 0);
        }
        // The checks end with the activity still open, not finishing.
        assertFalse(activity.isFinishing());
    }
}
