package common.app.base;

import android.app.Application;

/**
 * Base class of the program's Application.
 */
public class BaseApplication extends Application {
}
