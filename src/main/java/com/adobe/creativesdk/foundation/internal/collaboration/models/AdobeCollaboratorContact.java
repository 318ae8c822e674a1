/*
 * Holds a contact's id, name and email, moves them through a Parcel, and builds contact lists from
 * a JSON array. Equality and hashing use only the email, so two contacts with the same address but
 * different ids or names are equal and collapse into one entry in a set. The Parcel constructor
 * must read fields in the same order that writeToParcel writes them.
 */
package com.adobe.creativesdk.foundation.internal.collaboration.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adobe contact that is a potential collaborator.
 */
public class AdobeCollaboratorContact implements Parcelable {

    private String id;

    /**
     * Gets the user id.
     *
     * @return the user id
     */
    public String getId() {
        return id;
    }

    private String name;

    private String email;

    /**
     * Gets the email.
     *
     * @return the user's email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets the name.
     *
     * @return the user's name
     */
    public String getName() {
        return name;
    }

    public AdobeCollaboratorContact() {
        super();
    }

    /**
     * Reads id, name, email in the order writeToParcel writes them. If either order changes alone,
     * values shift; for example, the name would land in id.
     */
    public AdobeCollaboratorContact(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
    }

    @Override
    public boolean equals(Object o) {
        boolean same = false;

        if (o instanceof AdobeCollaboratorContact) {
            // Only the email decides equality, and the other contact's email is dereferenced, so
            // it must be non-null. A null or non-contact argument gives false.
            same = ((AdobeCollaboratorContact) o).getEmail().equals(this.getEmail());
        }

        return same;
    }

    @Override
    public int hashCode() {
        // A null email hashes to 0, which keeps hashCode consistent with the email-only equals.
        return email == null ? 0 : email.hashCode();
    }

    public static final Creator<AdobeCollaboratorContact> CREATOR = new Creator<AdobeCollaboratorContact>() {

        @Override
        public AdobeCollaboratorContact createFromParcel(Parcel source) {
            return new AdobeCollaboratorContact(source);
        }

        @Override
        public AdobeCollaboratorContact[] newArray(int size) {
            return new AdobeCollaboratorContact[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null array gives an empty list. Only name and email are read, so id stays null on every
     * contact built here.
     */
    public static List<AdobeCollaboratorContact> fromJsonArray(JSONArray contactsArray)  {
        List<AdobeCollaboratorContact> contacts = new ArrayList<AdobeCollaboratorContact>();
        if (contactsArray != null) {
            for (int i = 0; i < contactsArray.length(); i++) {
                JSONObject object = null;
                try {
                    object = contactsArray.getJSONObject(i);
                    AdobeCollaboratorContact contact = new AdobeCollaboratorContact();
                    contact.setName(object.optString("name"));
                    contact.setEmail(object.optString("email"));
                    contacts.add(contact);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return contacts;
    }

}
