package app.photo.erase;

/**
 * Reports a readiness flag and supplies the EraseController in use.
 */
public interface StateProvider {
    boolean isReady();
    EraseController getEditor();
}
