/*
 * Single-method callback used to signal that something has changed.
 */
package app.photo.erase;

public interface Notifier {
    void notifyChanged();
}
