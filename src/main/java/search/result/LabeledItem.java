package search.result;

import app.ui.widget.f_2;

/**
 * Pairs a numeric code with an error type string, which b() returns.
 */
public class LabeledItem extends f_2 {
    private String errorType;
    private int code;

    public LabeledItem(int code, String errorType) {
        super(null);
        this.errorType = errorType;
        this.code = code;
    }

    @Override
    public String b() {
        return this.errorType;
    }

    public int getCode() {
        return this.code;
    }
}
