package app.assets.ui.grid.viewer;

/**
 * The properties a host opens the viewer with (PagerHost.launchViewer); nothing tells what they
 * hold.
 */
public class ViewerArguments {
}
