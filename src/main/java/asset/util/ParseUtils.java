/*
 * Parses server responses into JSON objects and makes random identifiers.
 */
package asset.util;

import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ParseUtils {
  public static JSONObject parseJsonObject(String rawResponse) throws PhotoError {
    JSONObject jsonObject;
    try {
      String result;
      Pattern pattern = Pattern.compile("while \\(1\\) \\{\\}");
      Matcher matcher = pattern.matcher(rawResponse);
      // Every occurrence of the literal loop text is removed and the rest is trimmed before
      // parsing. Input without it is parsed as it stands.
      if (matcher.find()) {
        result = matcher.replaceAll("").trim();
      } else {
        result = rawResponse;
      }
      jsonObject = new JSONObject(result);
    } catch (Exception e) {
      PhotoError error = new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE,
              null, "Parsed collection data is not of type dictionary.");
      throw error;
    }
    return jsonObject;
  }

  public static String generateId() {
    // Yields 32 lowercase hex characters.
    return UUID.randomUUID().toString().replace("-", "").toLowerCase();
  }
}
