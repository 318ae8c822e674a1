/*
 * Supplies a PageViewController to any holder of an implementation.
 */
package app.assets.ui.grid;

import app.multipage.view.PageViewController;

public interface ControllerProvider {
    PageViewController getController();
}
