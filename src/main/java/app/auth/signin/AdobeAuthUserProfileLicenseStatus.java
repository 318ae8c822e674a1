package app.auth.signin;

/**
 * The signed-in user's licence as the profile reports it.
 */
public enum AdobeAuthUserProfileLicenseStatus {
	AdobeAuthUserProfileLicenseStatusPaid,
	AdobeAuthUserProfileLicenseStatusTrial,
	AdobeAuthUserProfileLicenseStatusFree,
	AdobeAuthUserProfileLicenseStatusUnknown
}
