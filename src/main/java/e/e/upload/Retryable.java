/*
 * Operations that can be re-run after failing. MAX_RETRIES caps the number of retries.
 */
package e.e.upload;

public interface Retryable {

  final int MAX_RETRIES = 3;

  void retry();
}
