/*
 * Supplies an endpoint and an enabled flag that stays false unless an implementation overrides it.
 */
package client.core;

public interface ServiceEnvironmentConfig {

    String getEndpoint();

    default boolean isEnabled() {
        return false;
    }
}
