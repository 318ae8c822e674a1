/*
 * Checked exception with a message and an optional cause; it extends Exception directly, not
 * FloodgateException.
 */
package e.a.c.a.a.exception;

public class FloodgateRequestException extends Exception {

  public FloodgateRequestException(String message) {
    super(message);
  }

  public FloodgateRequestException(String message, Throwable t) {
    super(message, t);
  }
}
