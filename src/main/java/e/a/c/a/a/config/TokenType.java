/*
 * Three token kinds that decide FloodgateClient's Authorization header and rf parameters.
 */
package e.a.c.a.a.config;

public enum TokenType {

  USER_ACCESS_TOKEN ("USER_ACCESS_TOKEN"),
  SERVICE_TOKEN ("SERVICE_TOKEN"),
  UNAUTH ("UNAUTH");

  private String label;

  TokenType(String label) {
    this.label = label;
  }
}
