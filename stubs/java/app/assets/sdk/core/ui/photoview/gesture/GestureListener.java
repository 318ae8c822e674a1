package app.assets.sdk.core.ui.photoview.gesture;

/**
 * Part of the asset SDK's embedded PhotoView (stand-in): told of each pinch and drag on a
 * zoomable image.
 */
public interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onDrag(float dx, float dy);
}
