/*
 * Single-method callback that UpdateNotifier.refreshAll invokes on each registered listener.
 */
package app.ui.widget;

public interface Refreshable {
    void refresh();
}
