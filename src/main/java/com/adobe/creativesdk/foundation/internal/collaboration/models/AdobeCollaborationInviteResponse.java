package com.adobe.creativesdk.foundation.internal.collaboration.models;

import android.os.Parcel;
import android.os.Parcelable;

import e.a.d.b.i.collab.CollaborationException;
import collaboration.models.CreateInviteStatus;

/**
 * Class that is returned once an invitation for collaboration is created.
 * In the event of an error, the response carries a CollaborationException instead of an invite.
 */

public class AdobeCollaborationInviteResponse implements Parcelable {

    /**
     * Set only by the success constructor. It is null on failure, and after reading from a parcel
     * that held none.
     */
    private AdobeCollaborationInvite invite;

    //Status enum to convey success / failure.
    private CreateInviteStatus status;

    //Exception describing the error, if any.
    private CollaborationException error;

    /**
     * Gets the error.
     *
     * @return the error
     */
    public CollaborationException getError() {
        return error;
    }

    /**
     * Gets the invite.
     *
     * @return the invite
     */
    public AdobeCollaborationInvite getInvite() {
        return invite;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public CreateInviteStatus getStatus() {
        return status;
    }

    /**
     * Class constructor
     * @param invite - The invite that was created for the success status.
     */
    public AdobeCollaborationInviteResponse(AdobeCollaborationInvite invite) {
        // Each constructor sets the status to match the field it fills, invite or error, and
        // leaves the other null.
        this.status = CreateInviteStatus.ADOBE_COLLABORATION_CREATE_INVITE_STATUS_SUCCESS;
        this.invite = invite;
        this.error = null;
    }

    /**
     * Class constructor
     * @param error - The exception for a failure status.
     */
    public AdobeCollaborationInviteResponse(CollaborationException error) {
        this.status = CreateInviteStatus.ADOBE_COLLABORATION_CREATE_INVITE_STATUS_FAILURE;
        this.error = error;
        this.invite = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only invite and status are parceled. The error is not, so a copy read back from a parcel
        // always has a null error.
        dest.writeParcelable(invite, flags);
        // A null status is written as the value 2.
        dest.writeInt(status == null ? 2 : status.getValue());
    }

    public static final Creator<AdobeCollaborationInviteResponse> CREATOR = new Creator<AdobeCollaborationInviteResponse>() {

        @Override
        public AdobeCollaborationInviteResponse createFromParcel(Parcel source) {
            return new AdobeCollaborationInviteResponse(source);
        }

        @Override
        public AdobeCollaborationInviteResponse[] newArray(int size) {
            return new AdobeCollaborationInviteResponse[size];
        }
    };


    /**
     * Reads in the order writeToParcel writes: the invite first, then the status int.
     */
    public AdobeCollaborationInviteResponse(Parcel parcel) {
        invite = parcel.readParcelable(AdobeCollaborationInvite.class.getClassLoader());
        int value = parcel.readInt();
        status =  CreateInviteStatus.fromValue(value);
    }

}
