/*
 * Holds a user's id, names and avatar urls as plain mutable properties that Java serialization can
 * write out, with the avatar urls kept in a SerializableSparseArray keyed by pixel size.
 */
package com.telvono.behancefoundation.data.dto;

import java.io.Serializable;

/** The signed-in user as the legacy SDK keeps it. */
public class BehanceUserDTO implements Serializable {

    private int id;
    private String firstName;
    private String lastName;
    private String displayName;
    private String userName;
    /**
     * Final and created with the object, so getImages never gives null and always returns this
     * same instance, which callers can change directly.
     */
    private final SerializableSparseArray<String> images = new SerializableSparseArray<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void addImage(int size, String url) {
        images.put(size, url);
    }

    public SerializableSparseArray<String> getImages() {
        return images;
    }
}
