package app.photo.erase;

/**
 * Start and stop callbacks plus a count update for the action.
 */
public interface ActionHandler {
    void onStop();
    void onStart();
    void setCount(int count);
}
