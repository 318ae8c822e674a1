/*
 * Carries workflow action types, tags, inputs and outputs across Android Parcels. writeToParcel
 * writes tags, types, inputs, then outputs, and the Parcel constructor reads them back in that
 * same order, so both must change together. Types use a count-prefixed list of strings, while
 * inputs and outputs use their own CREATOR and writeToParcel.
 */
package com.adobe.creativesdk.foundation.adobeinternal.adobe360;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.shared.foundation.core.internal.workflow.WorkflowActionType;

import java.util.ArrayList;

public class Adobe360WorkflowActionFilter implements Parcelable {
    public static final Creator<Adobe360WorkflowActionFilter> CREATOR = new Creator<Adobe360WorkflowActionFilter>() {
        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionFilter createFromParcel(Parcel in) {
            return new Adobe360WorkflowActionFilter(in);
        }

        @Override // android.os.Parcelable.Creator
        public Adobe360WorkflowActionFilter[] newArray(int size) {
            return new Adobe360WorkflowActionFilter[size];
        }
    };
    private ArrayList<Adobe360WorkflowActionInput> inputs;
    private ArrayList<Adobe360WorkflowActionOutput> outputs;
    private ArrayList<String> tags;
    private ArrayList<WorkflowActionType> types;

    /**
     * Reading out of writeToParcel's order would misread the bytes; createTypedArrayList builds
     * each element through that class's CREATOR.
     */
    public Adobe360WorkflowActionFilter(Parcel in) {
        this.tags = in.createStringArrayList();
        readTypes(in);
        this.inputs = in.createTypedArrayList(Adobe360WorkflowActionInput.CREATOR);
        this.outputs = in.createTypedArrayList(Adobe360WorkflowActionOutput.CREATOR);
    }

    // The list is only created when at least one entry was written; -1 marks a null list.
    private final void readTypes(Parcel in) {
        int nbElements = in.readInt();
        if (nbElements > 0) {
            this.types = new ArrayList<>();
        }
        readTypeEntries(in, nbElements);
    }

    /**
     * Reads exactly nbElements strings, one per pass: a count of 2 reads two and adds two types,
     * while 0 or -1 reads nothing.
     */
    private void readTypeEntries(Parcel in, int nbElements) {
        while (true) {
            int nbElements2 = nbElements - 1;
            if (nbElements > 0) {
                WorkflowActionType type = WorkflowActionType.fromString(in.readString());
                this.types.add(type);
                nbElements = nbElements2;
            } else {
                return;
            }
        }
    }

    /**
     * Writes -1 for null, else the size then each type's toString; two types give 2 and two
     * strings, parsed back with WorkflowActionType.fromString.
     */
    private final void writeTypes(ArrayList<WorkflowActionType> types, Parcel out, int flags) {
        if (types == null) {
            out.writeInt(-1);
            return;
        }
        int len = types.size();
        out.writeInt(len);
        for (int i = 0; i < len; i++) {
            out.writeString(types.get(i).toString());
        }
    }

    public ArrayList<WorkflowActionType> getTypes() {
        return this.types;
    }

    public ArrayList<Adobe360WorkflowActionInput> getInputs() {
        return this.inputs;
    }

    public ArrayList<Adobe360WorkflowActionOutput> getOutputs() {
        return this.outputs;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    /**
     * Keeps the given lists themselves, so later caller edits show in the getters and in
     * writeToParcel.
     */
    public Adobe360WorkflowActionFilter(ArrayList<WorkflowActionType> types, ArrayList<String> tags, ArrayList<Adobe360WorkflowActionInput> inputs, ArrayList<Adobe360WorkflowActionOutput> outputs) {
        this.types = types;
        this.tags = tags;
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.tags);
        writeTypes(this.types, dest, flags);
        dest.writeTypedList(this.inputs);
        dest.writeTypedList(this.outputs);
    }
}
