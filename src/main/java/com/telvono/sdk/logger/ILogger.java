/*
 * Declares four entry points: debug, error, and two error forms taking a throwable.
 */
package com.telvono.sdk.logger;

/** Logging with printf-style arguments. */
public interface ILogger {

    void debug(String message, Object... args);

    void error(String message, Object... args);

    void error(Throwable throwable, String message, Object... args);

    void error(Throwable throwable);
}
