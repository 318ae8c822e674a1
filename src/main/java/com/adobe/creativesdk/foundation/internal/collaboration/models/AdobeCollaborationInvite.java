/*
 * An invite is a collaborator user whose name and email both come from the recipient address and
 * which is never editable. Parceling writes the superclass fields first and then created, id,
 * senderName and recipientEmail. The private Parcel constructor reads them back in that same
 * order, so the two lists must change together. CREATOR builds instances through that constructor.
 */
package com.adobe.creativesdk.foundation.internal.collaboration.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pending invitation to collaborate: who sent it, to which address, and when.
 */
public class AdobeCollaborationInvite extends AdobeCollaboratorUser {

    private String created;
    private String id;
    private String senderName;
    private String recipientEmail;

    public AdobeCollaborationInvite() {
        // Invites made with this constructor start pending; the Parcel constructor does not call
        // setPending, so there the flag comes from whatever super(in) reads.
        setPending(true);
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * No getter exists for the address; it is read back through getName and getEmail.
     */
    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    /** An invitee is known only by the address invited. */
    @Override
    public String getName() {
        return recipientEmail;
    }

    @Override
    public String getEmail() {
        return recipientEmail;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Superclass fields go first so that super(in) in the Parcel constructor consumes exactly
        // them before this class's four strings.
        super.writeToParcel(dest, flag);
        dest.writeString(created);
        dest.writeString(id);
        dest.writeString(senderName);
        dest.writeString(recipientEmail);
    }

    private AdobeCollaborationInvite(Parcel in) {
        // Reads must follow the write order in writeToParcel, or each string lands in the wrong
        // field.
        super(in);
        created = in.readString();
        id = in.readString();
        senderName = in.readString();
        recipientEmail = in.readString();
    }

    public static final Parcelable.Creator<AdobeCollaborationInvite> CREATOR = new Parcelable.Creator<AdobeCollaborationInvite>() {
        @Override
        public AdobeCollaborationInvite createFromParcel(Parcel source) {
            return new AdobeCollaborationInvite(source);
        }

        @Override
        public AdobeCollaborationInvite[] newArray(int size) {
            return new AdobeCollaborationInvite[size];
        }
    };
}
