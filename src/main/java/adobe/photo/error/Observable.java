package adobe.photo.error;

/**
 * The progress and cancellation side of an ElementCollection: progress reported by onProgress
 * reaches onValueChanged unless a listener takes it itself.
 */
public interface Observable extends ValueListener {

    default void onProgress(double progress) {
        onValueChanged(progress);
    }

    @Override
    default void onValueChanged(double newValue) {
    }

    default void onCancelled() {
    }

    /** The request has started. */
    default void onStart() {
    }
}
