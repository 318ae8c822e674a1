/*
 * Pinch, drag and tap all arrive through the touch listener the constructor sets; zooming and
 * dragging only change the view's pivot and scale, unlike PhotoView, which moves the image with a
 * matrix.
 */
package app.ui.widget.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import app.assets.sdk.core.ui.photoview.gesture.GestureListener;
import app.utils.zoom.ZoomScrollListener;

/**
 * Stand-in for the asset SDK's embedded PhotoView attacher: pinch zoom, drag of a zoomed image and
 * taps on an ImageView. The scale applies about an anchor point (the offsets, in view pixels); a
 * ZoomScrollListener and a GestureListener hear each zoom and drag.
 */
public class PhotoAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 4f;

    private final ImageView view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener tapListener;
    private ZoomScrollListener zoomScrollListener;
    private GestureListener gestureListener;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public PhotoAttacher(ImageView imageView) {
        view = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), false);
                if (gestureListener != null) {
                    gestureListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                if (zoomScrollListener != null) {
                    zoomScrollListener.onZoom(scale, offsetX, offsetY);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    // Taps anywhere on the view count, as fractions of the view; PhotoView gives
                    // fractions of the shown image and reports only taps on it.
                    tapListener.onPhotoTap(view, e.getX() / view.getWidth(), e.getY() / view.getHeight());
                }
                return tapListener != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f || view.getWidth() == 0) {
                    return false;
                }
                setOffsetX(Math.max(0, Math.min(view.getWidth(), offsetX + distanceX / scale)));
                setOffsetY(Math.max(0, Math.min(view.getHeight(), offsetY + distanceY / scale)));
                if (gestureListener != null) {
                    gestureListener.onDrag(-distanceX, -distanceY);
                }
                if (zoomScrollListener != null) {
                    zoomScrollListener.onScroll(-distanceX / view.getWidth(), offsetY);
                }
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // a zoomed image keeps the gesture from the pager around it
        if (scale > 1f && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || tapListener != null;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    public void setZoomScrollListener(ZoomScrollListener listener) {
        zoomScrollListener = listener;
    }

    public void setOnGestureListener(GestureListener listener) {
        gestureListener = listener;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        setScale(scale, offsetX, offsetY, false);
    }

    /** Scales the image about (focusX, focusY), kept between half and four times its size. */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        // The animate argument is ignored, so the new scale shows at once; PhotoView animates the
        // change when it is true.
        this.scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        offsetX = focusX;
        offsetY = focusY;
        apply();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        apply();
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        apply();
    }

    private void apply() {
        view.setPivotX(offsetX);
        view.setPivotY(offsetY);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
