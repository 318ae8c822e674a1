/*
 * Callbacks for a long task: fractional progress, cancellation and completion.
 */
package app.photo.erase;

public interface ProgressListener {
  void onCancel();
  void onProgress(double progress);
  void onFinish();
}
