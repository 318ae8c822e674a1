package app.utils.zoom;

/**
 * Part of the asset SDK's embedded PhotoView (stand-in): told when a zoomable image is pinched or
 * dragged, so that neighbouring pages can follow.
 */
public interface ZoomScrollListener {
    /** The image is now at scale, zoomed about (focusX, focusY). */
    void onZoom(float scale, float focusX, float focusY);

    /** A drag of the zoomed image: percentage of the view's width moved (negative to the left) and the vertical anchor. */
    void onScroll(float percentage, float scrollOffset);
}
