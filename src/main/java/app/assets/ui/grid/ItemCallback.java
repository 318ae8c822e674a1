/*
 * Two callbacks: one for an accept outcome and one for cancel.
 */
package app.assets.ui.grid;

public interface ItemCallback {
    public void onAccept();
    public void onCancel();
}
