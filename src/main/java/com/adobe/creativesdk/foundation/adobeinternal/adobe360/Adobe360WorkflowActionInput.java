/*
 * Holds a name and a list of string values for one workflow action input and moves them through an
 * Android Parcel. writeToParcel writes the name, then the values, and the Parcel constructor reads
 * them in that same order. The filter's createTypedArrayList reaches this class through CREATOR.
 */
package com.adobe.creativesdk.foundation.adobeinternal.adobe360;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Adobe360WorkflowActionInput implements Parcelable {
    public static final Creator<Adobe360WorkflowActionInput> CREATOR = new Creator<Adobe360WorkflowActionInput>() {
        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionInput createFromParcel(Parcel in) {
            return new Adobe360WorkflowActionInput(in);
        }

        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionInput[] newArray(int size) {
            return new Adobe360WorkflowActionInput[size];
        }
    };
    private String name;
    private ArrayList<String> values;

    public Adobe360WorkflowActionInput(Parcel in) {
        this.name = in.readString();
        this.values = in.createStringArrayList();
    }

    public ArrayList<String> getValues() {
        return this.values;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Keeps the passed list itself, so later changes to it by the caller show through getValues
     * and are written by writeToParcel.
     */
    public Adobe360WorkflowActionInput(String name, ArrayList<String> values) {
        this.name = name;
        this.values = values;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeStringList(this.values);
    }
}
