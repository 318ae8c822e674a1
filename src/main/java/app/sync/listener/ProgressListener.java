package app.sync.listener;

/**
 * This class defines a callback interface for progress updates
 */

public interface ProgressListener {
    /**
     * Receives each progress update as a plain int value.
     */
    void onProgress(int value);
}
