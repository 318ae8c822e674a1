package app.ui.widget;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

	/**
	 * Creates a handler for the calling thread and returns it only when that thread is the main thread.
	 */
	public static Handler obtainMainHandler() throws Exception {
		try {
			// Binds to the calling thread's Looper and throws if that thread has none; off the
			// main thread the result is null.
			Handler handler = new Handler();
			Looper looper = handler.getLooper();
			Looper mainLooper = Looper.getMainLooper();

			if (looper != mainLooper)
				handler = null;

			return handler;
		} catch (Exception e) {
			throw e;
		}

	}
}
