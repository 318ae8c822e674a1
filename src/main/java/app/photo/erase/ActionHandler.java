package app.photo.erase;

/**
 * Told how many assets are selected after each change: none, one or several.
 */
public interface ActionHandler {
    void onNoSelection();
    void onSingleSelection();
    void onMultipleSelection(int count);
}
