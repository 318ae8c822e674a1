package search.result;

import app.ui.widget.ResultException;

/**
 * Pairs a numeric code with an error type string, which getErrorType() returns.
 */
public class LabeledItem extends ResultException {
    private String errorType;
    private int code;

    public LabeledItem(int code, String errorType) {
        super(null);
        this.errorType = errorType;
        this.code = code;
    }

    @Override
    public String getErrorType() {
        return this.errorType;
    }

    public int getCode() {
        return this.code;
    }
}
