package client.core;

/**
 * LegacyClientConfig Use {@link ServiceEnvironmentConfig} instead.
 *
 */
@Deprecated
public interface LegacyClientConfig extends ServiceEnvironmentConfig {

}
