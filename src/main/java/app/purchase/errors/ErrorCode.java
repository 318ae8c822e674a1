/*
 * Error kinds for purchase failures, each paired with the status string a server may send.
 * PurchaseError turns a status header into one of these through fromCode.
 */
package app.purchase.errors;

public enum ErrorCode {

    /**
     * Entries with an empty code carry no server string, so a non-empty lookup never returns them.
     * PurchaseError sets two of them directly: the fallback and the 503 case.
     */
    ErrorFromAISServer(""),
    RequestJSONCreationFailed(""),
    ResponseJSONParsingFailed(""),
    NetworkOffline(""),
    PurchaseInfoIsNull(""),

    AlreadyActiveSubscription("ERR_ALREADY_ACTIVE_SUBSCRIPTION"),
    InvalidTouchApp("ERR_INVALID_TOUCHAPP"),
    InvalidStoreName("ERR_INVALID_STORE"),
    InvalidProduct("ERR_INVALID_PRODUCT"),
    ReceiptExpired("ERR_RECEIPT_EXPIRED"),
    MandatoryParamMissing("ERR_MANDATORY_PARAM_MISSING"),
    NonTypeOneUser("ERR_NON_TYPE_1_USER"),
    ReceiptValidationFailed("ERR_RECEIPT_VALIDATION_FAILED"),
    PurchaseNotFound("ERR_PURCHASE_NOT_FOUND"),
    InvalidAccessToken("ERR_INVALID_ACCESS_TOKEN"),
    AlreadyProcessingSameReceipt("ERR_ALREADY_PROCESSING_SAME_RECEIPT"),
    AdobeChangedUserIdConflict("ERR_CHANGE_ADOBE_ID"),
    InternalServerError("INTERNAL_SERVER_ERROR"),
    AppStoreUnavailable("ERR_STORE_UNAVAILABLE"),
    ServiceTemporarilyUnavailable(""),
    UnknownError("");

    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    /**
     * Scans in declaration order and compares ignoring case, so "err_invalid_product" gives
     * InvalidProduct; an unknown or null code returns null.
     */
    public static ErrorCode fromCode(String code) {
        for (ErrorCode errorType : ErrorCode.values()) {
            if (errorType.code.equalsIgnoreCase(code)) {
                return errorType;
            }
        }
        return null;
    }
}
