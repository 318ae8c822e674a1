package app.assets.ui.grid;

/**
 * A simple interface for a completion block.
 */
public interface Completion {
    /**
     * Do something upon completion of another action.
     */
    void onComplete();
}
