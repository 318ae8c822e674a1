/*
 * Lets callers set a count limit and ask whether it is reached.
 */
package app.photo.erase;

public interface CountHandler {
    boolean isLimitReached();
    void setLimit(int count);
}
