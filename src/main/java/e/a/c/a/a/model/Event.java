package e.a.c.a.a.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.builder.ToStringBuilder;

import e.a.c.a.a.config.ApiConstants;

/**
 * Defines the format of an analytics event.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Event implements Serializable {

  private static final long serialVersionUID = 407409566611569087L;
  private Map<String, Object> data;
  private String eventId;
  private String source;
  private String category;
  private long timestamp;
  private String userGuid;

  /**
   * Instantiates a new Event. This is private so, that the object maybe instantiated via builder.
   *
   */
  private Event() {
  }

  /**
   * Gets category.
   *
   * @return the category
   */
  @JsonProperty("category")
  public String getCategory() {
    return category;
  }

  /**
   * Gets data.
   *
   * @return the data
   */
  @JsonProperty("data")
  public Map<String, Object> getData() {
    return data;
  }

  /**
   * Gets event id.
   *
   * @return the event id
   */
  @JsonProperty("eventid")
  public String getEventId() {
    return eventId;
  }

  /**
   * Gets source.
   *
   * @return the source
   */
  @JsonProperty("source")
  public String getSource() {
    return source;
  }

  /**
   * Gets timestamp.
   *
   * @return the timestamp
   */
  @JsonProperty("timestamp")
  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Gets user guid.
   *
   * @return the user guid
   */
  @JsonProperty("userguid")
  public String getUserGuid() {
    return userGuid;
  }

  /**
   * Sets category.
   *
   * @param category the category
   */
  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Sets data.
   *
   * @param data the data
   */
  public void setData(Map<String, Object> data) {
    this.data = data;
  }

  /**
   * Sets event id.
   *
   * @param eventId the event id
   */
  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  /**
   * Sets source.
   *
   * @param source the source
   */
  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Sets timestamp.
   *
   * @param timestamp the timestamp
   */
  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Sets user guid.
   *
   * @param userGuid the user guid
   */
  public void setUserGuid(String userGuid) {
    this.userGuid = userGuid;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
        .append("eventId", eventId)
        .append("timestamp", timestamp)
        .append("source", source)
        .append("userGuid", userGuid)
        .append("data", data)
        .append("category", category)
        .toString();
  }

  /**
   * The type Event builder.
   */
  public static final class EventBuilder {

    /**
     * Mirrors the fields of Event. userGuid and data stay null unless set.
     */
    private Map<String, Object> data;
    private String eventId;
    private String source;
    private String category;
    private long timestamp;
    private String userGuid;

    /**
     * Instantiates a new Event builder.
     */
    private EventBuilder() {
      // Each builder gets a new random UUID and the current time in epoch milliseconds. Source and
      // category default to ANALYTICS_SOURCE and USAGE_CATEGORY.
      this.eventId = UUID.randomUUID().toString();
      this.timestamp = System.currentTimeMillis();
      this.source = ApiConstants.ANALYTICS_SOURCE;
      this.category = ApiConstants.USAGE_CATEGORY;
    }

    /**
     * Create event builder.
     *
     * @return the event builder
     */
    public static EventBuilder create() {
      // Every call returns a new builder with fresh defaults, including a new event id.
      return new EventBuilder();
    }

    /**
     * With event id event builder.
     *
     * @param eventId the event id
     * @return the event builder
     */
    public EventBuilder withEventId(String eventId) {
      // Replaces the random id. No uniqueness check is made on the value given.
      this.eventId = eventId;
      return this;
    }

    /**
     * With timestamp event builder.
     *
     * @param timestamp the timestamp
     * @return the event builder
     */
    public EventBuilder withTimestamp(long timestamp) {
      // Replaces the time captured when the builder was created.
      this.timestamp = timestamp;
      return this;
    }

    /**
     * With source event builder.
     *
     * @param source the source
     * @return the event builder
     */
    public EventBuilder withSource(String source) {
      this.source = source;
      return this;
    }

    /**
     * With user guid event builder.
     *
     * @param userGuid the user guid
     * @return the event builder
     */
    public EventBuilder withUserGuid(String userGuid) {
      this.userGuid = userGuid;
      return this;
    }

    /**
     * With data event builder.
     *
     * @param data the data
     * @return the event builder
     */
    public EventBuilder withData(Map<String, Object> data) {
      // Stores the map reference itself, so later changes to the caller's map show up in the built
      // event.
      this.data = data;
      return this;
    }

    /**
     * With category event builder.
     *
     * @param category the category
     * @return the event builder
     */
    public EventBuilder withCategory(String category) {
      this.category = category;
      return this;
    }

    /**
     * Build event.
     *
     * @return the event
     */
    public Event build() {
      // build can be called more than once. Each call returns a new Event with the same values and
      // the same data map, so events built from one builder share an event id.
      Event evt = new Event();
      evt.setEventId(eventId);
      evt.setTimestamp(timestamp);
      evt.setSource(source);
      evt.setUserGuid(userGuid);
      evt.setData(data);
      evt.setCategory(category);
      return evt;
    }
  }
}
