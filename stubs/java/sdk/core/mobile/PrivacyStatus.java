// Stand-in of the mobile analytics SDK (not served): the user's privacy choice.
package sdk.core.mobile;

public enum PrivacyStatus {
    MOBILE_PRIVACY_STATUS_OPT_IN,
    MOBILE_PRIVACY_STATUS_OPT_OUT,
    MOBILE_PRIVACY_STATUS_UNKNOWN
}
