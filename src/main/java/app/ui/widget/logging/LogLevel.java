/*
 * Maps each level the logger accepts to the android.util.Log priority that Log.println is given.
 */
package app.ui.widget.logging;

import android.util.Log;

public enum LogLevel {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
