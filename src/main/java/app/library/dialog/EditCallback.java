/*
 * Single-method callback given to the named editor; the options dialog's implementations dispatch
 * an edit-completed event.
 */
package app.library.dialog;

public interface EditCallback {
    void run();
}
