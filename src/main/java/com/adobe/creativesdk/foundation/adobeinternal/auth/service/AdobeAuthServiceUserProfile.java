/*
 * Wraps a user profile so it can cross a Parcel boundary. One constructor copies the eight profile
 * fields from an existing AdobeAuthUserProfile, while the Parcel constructor used by CREATOR calls
 * readFromParcel. writeToParcel and readFromParcel must handle the same fields in the same order,
 * because a Parcel keeps no field names, so adding a field means changing both together.
 */
package com.adobe.creativesdk.foundation.adobeinternal.auth.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

public class AdobeAuthServiceUserProfile extends AdobeAuthUserProfile implements Parcelable {

    /**
     * Used to create objects from Parcel instance in the Service class
     */
    public static final Parcelable.Creator<AdobeAuthServiceUserProfile> CREATOR
            = new Parcelable.Creator<AdobeAuthServiceUserProfile>() {
        @Override
        public AdobeAuthServiceUserProfile createFromParcel(Parcel in) {
            return new AdobeAuthServiceUserProfile(in);
        }

        @Override
        public AdobeAuthServiceUserProfile[] newArray(int size) {
            return new AdobeAuthServiceUserProfile[size];
        }
    };

    public AdobeAuthServiceUserProfile(Parcel in) {
        readFromParcel(in);
    }

    public AdobeAuthServiceUserProfile (AdobeAuthUserProfile impl) {
        // A null source leaves every inherited field at its default value instead of throwing.
        if (impl != null) {
            this.displayName = impl.getDisplayName();
            this.firstName = impl.getFirstName();
            this.lastName = impl.getLastName();
            this.adobeID = impl.getAdobeID();
            this.email = impl.getEmail();
            this.emailVerified = impl.isEmailVerified();
            this.isEnterprise = impl.isEnterpriseUser();
            this.description = impl.getDescription();
        }

    }

    public void readFromParcel(Parcel in) {
        // Read in the order writeToParcel writes.
        this.displayName = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.adobeID = in.readString();
        this.email = in.readString();
        // Booleans travel as one byte each, with true written as 1 and false as 0; any byte other
        // than 1 reads back as false.
        this.emailVerified = in.readByte() == 1;
        this.isEnterprise = in.readByte() == 1;
        this.description = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here defines the layout that readFromParcel consumes.
        out.writeString(this.displayName);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.adobeID);
        out.writeString(this.email);
        out.writeByte((byte)(this.emailVerified ? 1 : 0));
        out.writeByte((byte)(this.isEnterprise ? 1 : 0));
        out.writeString(this.description);

    }
}
