/*
 * Records the outcome for a named item as Error or Completed; the constructor chosen sets located,
 * which is true only when a location is given.
 */
package app.photo.erase;

import adobe.photo.error.AssetFile;

public class OperationResult {
  public enum Status {
    Error,
    Completed
  }

  public String name;
  public boolean located;
  public AssetFile location;
  public Status status;

  public OperationResult(String name, Status status) {
    this.name = name;
    this.located = false;
    this.status = status;
  }

  public OperationResult(String name,
      AssetFile location,
      Status status) {
    this.name = name;
    this.located = true;
    this.location = location;
    this.status = status;
  }
}
