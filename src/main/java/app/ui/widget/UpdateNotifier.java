/*
 * Static registry of Refreshable listeners that refreshAll calls in registration order.
 * Registering the same object twice makes it refresh twice.
 */
package app.ui.widget;

import java.util.ArrayList;
import java.util.List;

public class UpdateNotifier {

    private static List<Refreshable> listeners = new ArrayList<Refreshable>();

    public static void refreshAll() {
        for (Refreshable refreshable : listeners) {
            refreshable.refresh();
        }
    }

    public static void register(Refreshable refreshable) {
        listeners.add(refreshable);
    }
}
