/*
 * Adds public setters for the inherited user-profile fields of AdobeAuthUserProfile, so a profile
 * can be filled in one field at a time. It also has a parser that maps a license-status string to
 * the library's status enum. The setters assign values directly and do no checks of their own.
 */
package app.auth.signin;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

public class ProfileData extends AdobeAuthUserProfile {
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAdobeId(String adobeID) {
		this.adobeID = adobeID;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailVerified(boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public void setEnterprise(boolean isEnterprise) {
		this.isEnterprise = isEnterprise;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLicenseStatus(AdobeAuthUserProfileLicenseStatus licenseStatus) {
		this.licenseStatus = licenseStatus;
	}

	/**
	 * Matches PAID, TRIAL and FREE case-insensitively, so "trial" gives the Trial status, and any
	 * other non-empty text gives Unknown. Null or empty input leaves the current status as it was
	 * instead of resetting it.
	 */
	public void parseLicenseStatus(String licenseStatus) {
		if (!TextUtils.isEmpty(licenseStatus)) {
			if (licenseStatus.equalsIgnoreCase("PAID")) {
				this.licenseStatus = AdobeAuthUserProfileLicenseStatus.AdobeAuthUserProfileLicenseStatusPaid;
			} else if (licenseStatus.equalsIgnoreCase("TRIAL")) {
				this.licenseStatus = AdobeAuthUserProfileLicenseStatus.AdobeAuthUserProfileLicenseStatusTrial;
			} else if (licenseStatus.equalsIgnoreCase("FREE")) {
				this.licenseStatus = AdobeAuthUserProfileLicenseStatus.AdobeAuthUserProfileLicenseStatusFree;
			} else {
				this.licenseStatus = AdobeAuthUserProfileLicenseStatus.AdobeAuthUserProfileLicenseStatusUnknown;
			}
		}
	}

	/**
	 * Null is accepted here, as the annotation marks.
	 */
	public void setOwnerOrg(@Nullable String ownerOrg) {
		this.ownerOrg = ownerOrg;
	}
}
