/*
 * Self-typed upload destination contract: a display name plus a same-type match test.
 */
package app.upload;

public interface UploadEndPoint <T extends UploadEndPoint<T>> {
    String getDisplayName();
    boolean matches(T other);
}
