package com.adobe.creativesdk.foundation.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a sign-in failed. Crosses the auth binder as its ordinal, so the order of the constants is
 * part of the wire format.
 */
public enum AdobeAuthErrorCode implements Parcelable {
    ADOBE_AUTH_ERROR_CODE_UNKNOWN_ERROR,
    ADOBE_AUTH_ERROR_CODE_USER_CANCELLED,
    ADOBE_AUTH_ERROR_CODE_OFFLINE,
    ADOBE_AUTH_ERROR_CODE_SERVICE_DOWN,
    ADOBE_AUTH_ERROR_CODE_SERVER_ERROR,
    ADOBE_AUTH_ERROR_CODE_UPDATED_TOU,
    ADOBE_AUTH_ERROR_CODE_EMAIL_VERIFICATION,
    ADOBE_AUTH_ERROR_CODE_AGE_VERIFICATION,
    ADOBE_AUTH_ERROR_CODE_PAY_WALL_ERROR;

    public static final Creator<AdobeAuthErrorCode> CREATOR = new Creator<AdobeAuthErrorCode>() {
        @Override
        public AdobeAuthErrorCode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public AdobeAuthErrorCode[] newArray(int size) {
            return new AdobeAuthErrorCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    /**
     * Reads back an in-out argument: a constant cannot change, so the code written by the other
     * side is only consumed.
     */
    public void readFromParcel(Parcel in) {
        in.readInt();
    }
}
