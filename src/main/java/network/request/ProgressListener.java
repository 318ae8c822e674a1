package network.request;

/**
 * This interface specifies the requests progress callback
 */

public interface ProgressListener {
    void onProgress(double percent);
}
