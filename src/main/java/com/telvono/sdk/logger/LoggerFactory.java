/*
 * Each call returns a new logger that captures the class's simple name as its tag. It sends every
 * message through Logger, using logException when a throwable is given.
 */
package com.telvono.sdk.logger;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

/** Hands out loggers that write through the app's one logger under the class's simple name. */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static ILogger getLogger(Class<?> type) {
        final String tag = type.getSimpleName();
        return new ILogger() {
            @Override
            public void debug(String message, Object... args) {
                Logger.log(LogLevel.DEBUG, tag, format(message, args));
            }

            @Override
            public void error(String message, Object... args) {
                Logger.log(LogLevel.ERROR, tag, format(message, args));
            }

            @Override
            public void error(Throwable throwable, String message, Object... args) {
                Logger.logException(LogLevel.ERROR, tag, format(message, args), throwable);
            }

            @Override
            public void error(Throwable throwable) {
                // String.valueOf turns a null exception message into the text "null".
                Logger.logException(LogLevel.ERROR, tag, String.valueOf(throwable.getMessage()), throwable);
            }
        };
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is returned unformatted, so a lone % survives;
        // format("loaded %d", 3) gives "loaded 3".
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
