/*
 * Billing failure carrying a result code, with its message returned as the error type.
 */
package app.billing.result;

import app.ui.widget.ResultException;

public class BillingException extends ResultException {
    private final BillingResultCode resultCode;
    private final String message;

    public BillingException(BillingResultCode resultCode, String message) {
        // Null goes to the parent; the message lives only in this class's field.
        super(null);
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public String getErrorType() {
        return message;
    }

    public BillingResultCode getResultCode() {
        return resultCode;
    }
}
