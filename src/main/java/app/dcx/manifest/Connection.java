package app.dcx.manifest;

/**
 * A connection that a ConnectionProvider hands out.
 */
public interface Connection {
}
