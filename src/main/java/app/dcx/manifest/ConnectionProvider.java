package app.dcx.manifest;

/**
 * Provides a connection.
 */
public interface ConnectionProvider {
    /**
     * @return The connection.
     */
    Connection getConnection();
}
