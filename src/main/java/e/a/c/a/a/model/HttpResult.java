/*
 * Plain mutable holder for the outcome of one HTTP call: success flag, content type, body, URL,
 * error message and headers. Fields start null or false and change only through the setters;
 * nothing here reads a response itself.
 */
package e.a.c.a.a.model;

import java.util.List;
import java.util.Map;

public class HttpResult {
  private boolean successful;
  private String contentType;
  private String body;
  private String url;
  private String errorMessage;
  /**
   * Each header name maps to a list, so a header that appears more than once keeps every value.
   */
  private Map<String, List<String>> headers;

  public String getBody() {
    return body;
  }

  public String getContentType() {
    return contentType;
  }

  public Map<String, List<String>> getHeaders() {
    return headers;
  }

  public String getUrl() {
    return url;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setHeaders(
      Map<String, List<String>> headers) {
    this.headers = headers;
  }

  public void setSuccessful(boolean successful) {
    this.successful = successful;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}
