package e.a.c.a.a.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.token.FeatureResponseParser;

/**
 * The type Event batch.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class EventBatch implements Serializable {

  private static final long serialVersionUID = -3_837_959_768_952_683_939L;

  /**
   * The Events.
   */
  private List<Event> events = new ArrayList<>();

  /**
   * Gets events.
   *
   * @return the events
   */
  @JsonProperty("events")
  public List<Event> getEvents() {
    return events;
  }

  /**
   * Sets events.
   *
   * @param events the events
   */
  public void setEvents(List<Event> events) {
    // Keeps the caller's list reference, so passing null replaces the default empty list with
    // null.
    this.events = events;
  }

  @Override
  public String toString() {
    // Returns the JSON form, so logging a batch, as sendAnalytics does, prints every serialized
    // event.
    return FeatureResponseParser.toJson(this);
  }
}
