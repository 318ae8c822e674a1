package com.adobe.creativesdk.foundation.internal.collaboration.models;

import android.os.Parcel;
import android.os.Parcelable;

import collaboration.models.CollaborationType;

/**
 * Class that represents a collaborator that has been invited, and has either accepted, is in the middle of
 * accepting, or has not accepted yet the invitation.
 * The property isPending tells whether this user has accepted the invitation or not.
 */

public abstract class AdobeCollaboratorUser implements Parcelable {
    //Tell if the collaborator already accepted/declined the invite or not.
    private boolean pending;
    private CollaborationType type;

    /**
     * Abstract to get the collaborator's name
     * @return the user's name
     */
    public abstract String getName();

    /**
     * Abstract to get the collaborator's email address
     * @return the user's email address
     */
    public abstract String getEmail();

    /**
     * A flag indicating if the invitation has been accepted or not.
     * @return true if pending, false if not
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * A flag indicating if the collaborator can edit the asset or not.
     * @return true if the collaborator can edit the asset, false if not
     */
    public boolean isEditable() {
        return !isPending() && type == CollaborationType.ADOBE_COLLABORATION_TYPE_EDITOR;
    }

    /**
     * The type of collaboration.
     * @return The collaboration type, or null if there is none
     */
    public CollaborationType getType() {
        return type;
    }

    public void setType(CollaborationType type) {
        this.type = type;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    //Constructor

    public AdobeCollaboratorUser() {
        super();
        // Every collaborator starts as an editor until setType changes it.
        setType(CollaborationType.ADOBE_COLLABORATION_TYPE_EDITOR);
    }

    //Serialization

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Base fields come first on the parcel: pending as one byte, then type as a string.
        // Subclasses append their own fields after these.
        dest.writeByte((byte)(pending ? 1 : 0));
        // A null type is written as "" and is passed to fromString on read.
        dest.writeString(this.type != null ? this.type.toString() : "");
    }

    public AdobeCollaboratorUser(Parcel in) {
        // Must read in the same order that writeToParcel writes.
        pending = in.readByte() != 0;
        type = CollaborationType.fromString(in.readString());
    }

}
