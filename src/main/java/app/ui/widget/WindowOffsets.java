package app.ui.widget;

import android.app.Activity;
import android.graphics.Rect;

/** How far the activity's window reaches past the default display size (e.g. under a cut-out). */
public final class WindowOffsets {

    private WindowOffsets() {
    }

    /** The top inset the window draws into, in pixels; 0 before the window is laid out. */
    public static int getOffset(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return Math.max(frame.top, 0);
    }
}
