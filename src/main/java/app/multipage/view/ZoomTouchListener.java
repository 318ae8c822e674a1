/*
 * Calls TapListener.onTap for single taps and during pinch gestures. Each touch event goes to the
 * tap detector first. Only events it does not report as a tap reach the scale detector, and every
 * onScale callback calls onTap again, so one pinch can fire it many times.
 */
package app.multipage.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomTouchListener implements View.OnTouchListener {

    private TapListener listener;
    public GestureDetector tapDetector;
    public ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(Context context, TapListener tapListener) {
        this.listener = tapListener;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Fires on every scale step, not once per pinch.
                listener.onTap();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(view != null && listener != null && tapDetector.onTouchEvent(motionEvent)){
            listener.onTap();
        } else if(view != null && listener != null){
            // Feeding the scale detector every event except the tap-up lets it track the pinch
            // between taps.
            scaleDetector.onTouchEvent(motionEvent);
        }
        // Always consumes the event, so the view gets no further touch handling.
        return true;
    }

    public static interface TapListener {
        public void onTap();
    }

}
