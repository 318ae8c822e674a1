package app.sync.listener;

/**
 * Empty marker interface.
 */

public interface EntryMarker {

}
