package app.assets.ui.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import assets.browser.events.BrowserEvents;
import app.assets.ui.grid.viewer.ViewerArguments;

/**
 * Abstraction methods for managing a PagerFragment.
 */
public interface PagerHost {
    /**
     * User clicked the back button.
     *
     * @return true if the back event was handled by this implementation
     */
    boolean canGoBack();

    /**
     * Refresh the grid.
     */
    void refresh();

    /**
     * Handle a pressed action.
     */
    void handleAction(BrowserEvents.EventPayload action);

    /**
     * Return the Activity context.
     */
    FragmentActivity getHostActivity();

    /**
     * Add an Item to a grid cell View.
     */
    void bindItem(Object item, View cell);

    /**
     * Open the viewer using these properties.
     */
    void launchViewer(ViewerArguments properties);

    /**
     * Handle an Item being clicked.
     */
    void onItemClicked(Object item);

    /**
     * Handle an Item being long-clicked.
     */
    void onItemLongClicked(Object item);

    void finishHost();
}
