/*
 * Checked exception that FloodgateClient throws for empty tokens, empty client ids and bad URLs.
 */
package e.a.c.a.a.exception;

public class FloodgateException extends Exception {

  public FloodgateException(String message) {
    super(message);
  }

  public FloodgateException(String message, Throwable t) {
    super(message, t);
  }
}
