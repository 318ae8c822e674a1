package com.adobe.creativesdk.foundation.internal.collaboration.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class that represents a collaborator that has already accepted an invite to collaborate on an asset.
 * The property isPending tells whether this user has accepted the invitation or not.
 */
public class AdobeCollaborator extends AdobeCollaboratorUser {

    // Collaborator fields
    private String name;

    private String id;

    private String email;

    private boolean editable;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the name.
     *
     * @return the user's name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Gets the email.
     *
     * @return the user's email
     */
    @Override
    public String getEmail() {
        return email;
    }

    /**
     * Gets a value that tells whether the collaborator can edit the asset or not.
     *
     * @return true if the collaborator is editable
     */
    @Override
    public boolean isEditable() {
        // Returns the stored flag only; the pending state is not considered here.
        return editable;
    }

    //Constructor

    public AdobeCollaborator () {
        // New collaborators start out as not pending.
        super();
        setPending(false);
    }

    //Setters

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    //region getEmailAddress

    /**
     * Retrieves the emailAddress of the recipient.
     * @return A String representation of the email Address.
     */
    public String getEmailAddress() {
        // Returns the same value as getEmail.
        return email;
    }
    // endregion

    //region Serialization

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The base fields (pending, type) go first. The parcel constructor calls super(in) before
        // reading its own fields, so both orders must stay in step.
        super.writeToParcel(dest, flag);
        // Null strings are written as "", so a null name, id or email comes back as an empty
        // string.
        dest.writeString(this.name != null ? this.name : "");
        dest.writeString(this.id != null ? this.id : "");
        dest.writeString(this.email != null ? this.email : "");
        // editable is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte)(editable ? 1 : 0));
    }

    private AdobeCollaborator(Parcel in) {
        super(in);
        this.name = in.readString();
        this.id = in.readString();
        this.email = in.readString();
        this.editable = in.readByte() != 0;
    }

    /**
     * Uses the raw Creator type; createFromParcel still returns an AdobeCollaborator.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AdobeCollaborator createFromParcel(Parcel source) {
            return new AdobeCollaborator(source);
        }

        @Override
        public AdobeCollaborator[] newArray(int size) {
            return new AdobeCollaborator[size];
        }
    };
    //endregion

}
