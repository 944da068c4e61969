// Stand-in for the Aruba Meridian SDK's location-sharing User (com.arubanetworks.meridian.locationsharing.User): the app user's sharing profile.
package com.arubanetworks.meridian.locationsharing;

import java.io.Serializable;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String photoURL;

    public User() {
    }

    /** Given by the sharing service when the user is created; null before. */
    public String getKey() {
        return key;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
