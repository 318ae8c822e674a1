/*
 * Holds the signed-in user's profile. The fields are protected so that code in this package or a
 * subclass can fill them; this class only reads them, and each stays null or false until set.
 */
package com.adobe.creativesdk.foundation.auth;

import app.auth.signin.AdobeAuthUserProfileLicenseStatus;

/**
 * The signed-in user's profile as the sign-in service describes it.
 */
public class AdobeAuthUserProfile {

    protected String adobeID;
    protected String displayName;
    protected String firstName;
    protected String lastName;
    protected String email;
    protected boolean emailVerified;
    protected boolean isEnterprise;
    protected String description;
    /**
     * accountType, countryCode, ownerOrg and licenseStatus have no getter in this class.
     */
    protected String accountType;
    protected String countryCode;
    protected String ownerOrg;
    protected AdobeAuthUserProfileLicenseStatus licenseStatus;

    public String getAdobeID() {
        return adobeID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Returns the isEnterprise field.
     */
    public boolean isEnterpriseUser() {
        return isEnterprise;
    }
}
