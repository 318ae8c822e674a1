/*
 * Lets a view be tapped outside its own bounds by putting an enlarged TouchDelegate on its parent.
 * expandClickArea builds the grown rectangle. When the parent already has a delegate, the old and
 * new ones are combined in a SpectrumTouchArea, whose onTouchEvent hands each event to every held
 * delegate in turn.
 */
package com.adobe.spectrum.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SpectrumTouchArea extends TouchDelegate
{
    // Rect passed to super() when we fall back to simple multi-delegate mode
    private final static Rect emptyRect = new Rect();

    // if the touch we're looking at is in any of the sub rects, it was a hit
    private final List<TouchDelegate> delegates = new ArrayList<>();

    private void addDelegate(final TouchDelegate delegate)
    {
        // Null delegates are skipped. Duplicates are kept, and each copy gets the event.
        if (delegate != null)
            this.delegates.add(delegate);
    }

    //  Constructor to use
    private SpectrumTouchArea(final View host)
    {
        // The base class gets an empty rectangle so its own bounds never match, and touches are
        // routed only through the delegates list.
        super(emptyRect, host);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        final float origX = event.getX();
        final float origY = event.getY();

        boolean ret = false;
        for (final TouchDelegate delegate : this.delegates)
        {
            // A delegate can move the event's location, so the original coordinates are restored
            // before each delegate sees it.
            event.setLocation(origX, origY);
            if (delegate.onTouchEvent(event))
                ret = true;
            else if (ret)
                ret = true;
        }
        // True when at least one delegate handled the event; later delegates still receive it
        // after a hit.
        return ret;
    }

    private static int convertToPx(Context context, int valueInDp)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 1.5, 7 dp gives 10.5 + 0.5 = 11 px.
        return (int) (valueInDp * scale + 0.5F);
    }

    /**
     * The work is posted to the parent's queue so the hit rect is read after layout has set the
     * button's bounds. The four extra sizes are in dp.
     */
    public static void expandClickArea(final View button, final View.OnClickListener listener,
                                       final int topToAddInDP, final int bottomToAddInDP, final int leftToAddInDP, final int rightToAddInDP)
    {
        ((View)button.getParent()).post(new Runnable()
        {
            @Override
            public void run()
            {
                final Rect rect = new Rect();
                // Get the bounds of the button.
                button.setOnClickListener(listener);
                button.getHitRect(rect);

                // Extend the touch target of the button on each side.
                rect.right += convertToPx(button.getContext(), rightToAddInDP);
                rect.bottom += convertToPx(button.getContext(), bottomToAddInDP);
                // Top and left grow by subtracting because coordinates rise rightward and
                // downward. For example, at density 2, 10 dp moves a top of 40 to 20.
                rect.top -= convertToPx(button.getContext(), topToAddInDP);
                rect.left -= convertToPx(button.getContext(), leftToAddInDP);
                if (button.getParent() instanceof View)
                {
                    TouchDelegate touchDelegate = ((View) button.getParent()).getTouchDelegate();
                    TouchDelegate newTh = new TouchDelegate(rect, button);
                    if (touchDelegate != null)
                    {
                        // An existing multi delegate is extended in place, so repeated calls for
                        // children of one parent all stay active.
                        if (touchDelegate instanceof SpectrumTouchArea)
                            ((SpectrumTouchArea)touchDelegate).addDelegate(newTh);
                        else
                        {
                            // A plain delegate already on the parent is wrapped together with the
                            // new one rather than replaced.
                            SpectrumTouchArea multi = new SpectrumTouchArea(button);
                            multi.addDelegate(touchDelegate);
                            multi.addDelegate(newTh);
                            touchDelegate = multi;
                        }
                    }
                    else
                        touchDelegate = newTh;
                    ((View) button.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

}
