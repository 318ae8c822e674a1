/*
 * Each check throws IllegalArgumentException with the given message used verbatim, and a null
 * reference also yields IllegalArgumentException.
 */
package asset.util;

public class Preconditions {
  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public static void checkNotNull(Object reference, String errorMessageTemplate) {
    if (reference == null) {
      throw new IllegalArgumentException(errorMessageTemplate);
    }
  }
}
