/*
 * Carries one integer of login flags across a Parcel boundary. The Parcel constructor and
 * writeToParcel read and write just that int, and CREATOR lets the framework rebuild instances
 * from a Parcel.
 */
package com.adobe.creativesdk.foundation.adobeinternal.auth.service;

import android.os.Parcel;
import android.os.Parcelable;

public class AdobeAuthLoginParams implements Parcelable{

    public int flags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.flags);
    }

    public AdobeAuthLoginParams(Parcel in) {
        flags = in.readInt();
    }

    public static final Parcelable.Creator<AdobeAuthLoginParams> CREATOR
            = new Parcelable.Creator<AdobeAuthLoginParams>() {
        @Override
        public AdobeAuthLoginParams createFromParcel(Parcel in) {
            return new AdobeAuthLoginParams(in);
        }

        @Override
        public AdobeAuthLoginParams[] newArray(int size) {
            return new AdobeAuthLoginParams[size];
        }
    };
}
