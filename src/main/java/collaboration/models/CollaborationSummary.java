/*
 * Parses a collaboration JSON object into an owner id, collaborator and invite lists, and a
 * combined display list. fromJson reads the collaborators and notes where the owner and the
 * signed-in user sit. It then reorders the combined list so the owner comes first and that user
 * second, and appends the invites after them. The signed-in user's Adobe ID comes from AuthManager
 * and is cached in a static field that all instances share.
 */
package collaboration.models;

import app.auth2.AuthManager;

import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborator;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaboratorUser;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollaborationSummary
{
    private static String adobeId;

    private String ownerId;
    private ArrayList<AdobeCollaborator> collaborators;
    private ArrayList<AdobeCollaborationInvite> invites;
    private ArrayList<AdobeCollaboratorUser> collaboratorUsers;

    /**
     * Only fromJson constructs instances, and the lists start empty so parsing can append to them
     * without null checks.
     */
    private CollaborationSummary()
    {
        ownerId = null;
        collaborators = new ArrayList<>();
        invites = new ArrayList<>();
        collaboratorUsers = new ArrayList<>();
    }

    /**
     * Returns null both for null input and for JSON that is missing a required key or is otherwise
     * malformed.
     */
    public static CollaborationSummary fromJson(JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return null;
        }

        try
        {
            CollaborationSummary summary = new CollaborationSummary();
            String ownerUserId = jsonObject.getString("ownerId");
            summary.ownerId = ownerUserId;

            String adobeId = loadAdobeId();

            JSONArray jsonArray = jsonObject.getJSONArray("collaborators");
            int ownerIdx = -1;
            int adobeIdx = -1;
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject collaboratorObject = jsonArray.getJSONObject(i);
                AdobeCollaborator collaborator = new AdobeCollaborator();
                collaborator.setEmail(collaboratorObject.getString("email"));
                collaborator.setName(collaboratorObject.getString("name"));
                collaborator.setId(collaboratorObject.getString("userId"));
                // Only the owner's own entry is marked editable.
                collaborator.setEditable(collaborator.getId().equals(ownerUserId));

                // A missing, empty or unrecognised role leaves the collaborator's type unset.
                String role = collaboratorObject.optString("role", null);
                CollaborationType type = CollaborationType.fromString(role);
                if (type != null)
                {
                    collaborator.setType(type);
                }

                // If an id repeats, only its first matching index is kept.
                if (ownerIdx == -1 && collaborator.getId().equals(ownerUserId))
                {
                    ownerIdx = i;
                }
                if (adobeIdx == -1 && collaborator.getId().equals(adobeId))
                {
                    adobeIdx = i;
                }

                // The collaborators list keeps JSON order; only collaboratorUsers is reordered
                // below.
                summary.collaborators.add(collaborator);
                summary.collaboratorUsers.add(collaborator);
            }

            // Order: the owner first, then the signed-in user
            if (ownerIdx != -1 && adobeIdx != -1)
            {
                // Reordering runs only when both the owner and the signed-in user were found.
                // Example: with the owner at 2 and the user at 0, swapping 0 and 2 puts the owner
                // first and moves the user to 2. Swapping 1 and 2 then puts the user second, and
                // adobeIdx becomes ownerIdx so the last swap is skipped.
                if(ownerIdx != 0)
                {
                    Collections.swap(summary.collaboratorUsers, 0, ownerIdx);

                    // After the first swap, a user who was at 0 now sits at ownerIdx.
                    if (adobeIdx == 0)
                    {
                        if (ownerIdx != 1)
                        {
                            Collections.swap(summary.collaboratorUsers, 1, ownerIdx);
                        }
                        adobeIdx = ownerIdx;
                    }
                }

                // Equal indexes mean the owner is the signed-in user and is already first.
                // Otherwise the user at adobeIdx is swapped into slot 1, leaving the owner in slot
                // 0.
                if (adobeIdx != ownerIdx)
                {
                    Collections.swap(summary.collaboratorUsers, 1, adobeIdx);
                }
            }

            jsonArray = jsonObject.getJSONArray("invites");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject inviteObject = jsonArray.getJSONObject(i);
                AdobeCollaborationInvite invite = new AdobeCollaborationInvite();
                invite.setCreated(inviteObject.getString("created"));
                invite.setId(inviteObject.getString("id"));
                invite.setSenderName(inviteObject.getString("senderName"));
                invite.setRecipientEmail(inviteObject.getString("recipientEmail"));

                String role = inviteObject.optString("recipientRole", null);
                CollaborationType type = CollaborationType.fromString(role);
                if (type != null)
                {
                    invite.setType(type);
                }

                summary.invites.add(invite);
                // Invites go after all collaborators, so the reordering never moves them.
                summary.collaboratorUsers.add(invite);
            }

            return summary;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the ID from AuthManager on first use and reuses it afterwards; a null result is not
     * cached, so the lookup repeats on the next call.
     */
    private static String loadAdobeId()
    {
        if (adobeId == null)
        {
            adobeId = AuthManager.getInstance().getUserProfile().getAdobeID();
        }

        return adobeId;
    }

    /**
     * The getters return the internal lists themselves, so changes made by callers alter this
     * summary.
     */
    public ArrayList<AdobeCollaborator> getCollaborators()
    {
        return collaborators;
    }

    public ArrayList<AdobeCollaboratorUser> getCollaboratorUsers()
    {
        return collaboratorUsers;
    }

    public ArrayList<AdobeCollaborationInvite> getInvites()
    {
        return invites;
    }

    public String getOwnerId()
    {
        return ownerId;
    }
}
