/*
 * Holds a name and a list of string values for one workflow action output and moves them through
 * an Android Parcel. writeToParcel writes the name, then the values, and the Parcel constructor
 * must read them in that same order. The filter's createTypedArrayList builds each output through
 * CREATOR.
 */
package com.adobe.creativesdk.foundation.adobeinternal.adobe360;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Adobe360WorkflowActionOutput implements Parcelable {
    public static final Creator<Adobe360WorkflowActionOutput> CREATOR = new Creator<Adobe360WorkflowActionOutput>() {
        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionOutput createFromParcel(Parcel in) {
            return new Adobe360WorkflowActionOutput(in);
        }

        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionOutput[] newArray(int size) {
            return new Adobe360WorkflowActionOutput[size];
        }
    };
    private String name;
    private ArrayList<String> values;

    public Adobe360WorkflowActionOutput(Parcel in) {
        this.name = in.readString();
        this.values = in.createStringArrayList();
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<String> getValues() {
        return this.values;
    }

    /**
     * Keeps the passed list itself, so later changes to it by the caller show through getValues
     * and are written by writeToParcel.
     */
    public Adobe360WorkflowActionOutput(String name, ArrayList<String> values) {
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
