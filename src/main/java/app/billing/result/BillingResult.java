package app.billing.result;

/**
 * A store's answer to a billing call, whichever store gave it: the response code (0 is success,
 * the other codes are those BillingResultCode maps) and the store's message.
 */
public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
