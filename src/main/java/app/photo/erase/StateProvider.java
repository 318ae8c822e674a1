package app.photo.erase;

/**
 * Reports a readiness flag and supplies the EraseSession in use.
 */
public interface StateProvider {
    boolean isReady();
    EraseSession getEditor();
}
