/*
 * Carries the outcome of one part-upload pass: any error, the ETags collected, whether the
 * integrity check held, and the session it ran under.
 */
package asset.upload.model;

import java.util.List;

public class UploadResult {
    private Exception error;
    private List<String> partETags;
    /**
     * Defaults to false, so a result whose flag is never set reads as failing the integrity check.
     */
    private boolean integrityOk;
    private UploadBase session;

    public UploadResult() {
    }

    public UploadBase getSession() {
        return session;
    }

    public Exception getError() {
        return error;
    }

    public List<String> getPartETags() {
        return partETags;
    }

    public boolean isIntegrityOk() {
        return integrityOk;
    }

    public void setSession(final UploadBase session) {
        this.session = session;
    }

    public void setIntegrityOk(final boolean integrityOk) {
        this.integrityOk = integrityOk;
    }

    public void setError(final Exception error) {
        this.error = error;
    }

    public void setPartETags(final List<String> partETags) {
        this.partETags = partETags;
    }

}
