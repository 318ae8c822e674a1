// Stand-in of the Samsung in-app-purchase SDK's error record (not served): the last error code and
// message, and whether errors are reported.
package iap.lib.core.model;

public class ErrorListener {
    private int errorCode = 0;
    private String errorString = "";
    private boolean reportEnabled = false;

    public void setError(int errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int errorCode() {
        return errorCode;
    }

    public String errorString() {
        return errorString;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }
}
