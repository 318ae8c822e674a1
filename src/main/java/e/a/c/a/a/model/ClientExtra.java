package e.a.c.a.a.model;

/**
 * One entry of a release's metadata: a key and its decoded value.
 */
public class ClientExtra {
  private final String key;
  private final String value;

  public ClientExtra(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return key + "=" + value;
  }
}
