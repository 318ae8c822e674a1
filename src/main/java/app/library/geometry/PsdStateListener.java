/*
 * A callback that reports a ResultException or a change to an unreachable flag.
 */
package app.library.geometry;

import app.ui.widget.ResultException;

public interface PsdStateListener {
    void onErrorState (final ResultException resultException) ;
    void onFlagChanged (boolean unreachable) ;
}
