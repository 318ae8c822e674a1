/*
 * Checks collaborator lookup by folder path against the local sign-in and cloud servers. Two
 * FilePathUri fetches share one callback that records every answer, and the main loop runs until
 * both have arrived. Answers are then told apart by type rather than by arrival order. The summary
 * must list the owner first, then the signed-in user, then the other collaborators and invitees,
 * and its first invite must survive a parcel round trip. The other path must fail with an
 * invalid-folder error.
 */
package e.a.d.b.i.collab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import collaboration.callbacks.CollaboratorsCallback;
import com.telvono.CommunityTestSupport;
import collaboration.models.CollaborationSummary;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaboratorUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.ImsServer;
import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class FilePathUriTest {

    @BeforeClass
    public static void startServers() throws Exception {
        ImsServer.start();
        LocalCloudServer.start();
    }

    @Test
    public void collaboratorsOfAPathComeOwnerFirstThenTheUserThenOthersAndInvites() throws Exception {
        CommunityTestSupport.signIn("ada@example.com", "lovelace");
        // Holds summaries and exceptions alike, since either callback may answer either fetch.
        List<Object> answers = new ArrayList<>();
        CollaboratorsCallback callback = new CollaboratorsCallback() {
            @Override
            public void onCollaborators(CollaborationSummary summary) {
                answers.add(summary);
            }

            @Override
            public void onBaseEvent(CollaborationException cause) {
                answers.add(cause);
            }
        };
        try {
            new FilePathUri("/files/Projects/Designs").fetchAsync(callback);
            new FilePathUri("/files/Private").fetchAsync(callback);
            // Runs the main loop until both fetches have answered, whether they succeeded or
            // failed.
            MainLoop.until(() -> answers.size() == 2);
        } finally {
            // Signs out even if the wait fails, so later tests start signed out.
            CommunityTestSupport.signOut();
        }

        CollaborationSummary summary = (CollaborationSummary) answers.stream().filter(a -> a instanceof CollaborationSummary).findFirst().get();
        assertEquals("owner-1", summary.getOwnerId());
        List<String> people = new ArrayList<>();
        for (AdobeCollaboratorUser user : summary.getCollaboratorUsers()) {
            people.add(user.getEmail());
        }
        assertEquals(List.of("alan@example.com", "ada@example.com", "grace@example.com", "mary@example.com"), people);
        // an invite handed on in a Bundle comes back whole
        Bundle bundle = new Bundle();
        bundle.putParcelable("invite", summary.getInvites().get(0));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start before reading; otherwise readBundle would start reading
        // from the end of the written data.
        parcel.setDataPosition(0);
        // The class loader is needed to rebuild the invite, a Parcelable type, from the bundle.
        AdobeCollaborationInvite invite = parcel.readBundle(getClass().getClassLoader()).getParcelable("invite");
        assertEquals(List.of("invite-1", "Alan Turing", "mary@example.com", "2024-05-01T10:00:00Z"),
                List.of(invite.getId(), invite.getSenderName(), invite.getEmail(), invite.getCreated()));
        CollaborationException refused = (CollaborationException) answers.stream().filter(a -> a instanceof CollaborationException).findFirst().get();
        assertTrue(refused.getCollaborationError() == CollaborationError.ADOBE_COLLABORATION_ERROR_INVALID_FOLDER);
    }
}
