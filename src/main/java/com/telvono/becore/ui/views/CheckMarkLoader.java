/*
 * Draws a circular loader that spins an arc which grows and shrinks, then turns into a check on
 * success or an X on failure, driven by a state field and wall-clock time. startProgress stamps
 * the start time and posts a runnable that invalidates the view every 16 ms. Each onDraw
 * recomputes the arc from the elapsed time, so frame timing does not change the speed.
 * finishProgress only records the result and moves to a waiting state; onDraw then waits until the
 * arc covers the upper-right point where the mark starts, resets the clock, plays the finishing
 * sequence and stops the runnable. setBlank, setChecked and setExed stop the animation and show a
 * fixed state at once.
 */
package com.telvono.becore.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvono.becore.R;

/**
 * This class represents a view that shows a rotating
 * loading arc and finishes by drawing a check on success
 * or an X on failure. It can also be shown blank.
 */
public class CheckMarkLoader extends View {

    /**
     * States 0 to 2 form the animated sequence, and isLoading treats only 0 and 1 as loading;
     * states 3 to 5 are static and are drawn without the clock.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_WAITING_TO_FINISH = 1;
    private static final int STATE_FINISHING = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_CHECKED = 4;
    private static final int STATE_EXED = 5;

    private static final int ANIMATION_FRAME_RATE = 16; // delay between frames in ms
    private static final int ROTATION_LENGTH_MS = 1000; // animation takes 1s to go full 360 degrees
    private static final int LOADER_MAX_SIZE = 280; // max arc sweep in degrees
    private RectF frame;
    private Paint paint;
    private Path path;
    private float strokeWidth;
    /**
     * Start of the current rotation in epoch ms, or -1 when no animation runs; onDraw skips all
     * arc drawing while it is -1.
     */
    private long progressStartTimestamp = -1;
    private Runnable updateRunnable; // Reposts itself every frame while animating
    private boolean success;
    private int state;
    private double progressPercent; // fraction of the current rotation
    private double size; // fraction of the max arc sweep
    /**
     * Arc size and rotation fraction captured when finishing begins, used as the values the arc
     * shrinks from.
     */
    private double finishStartSize;
    private double finishStartProgress;

    //
    // LIFECYCLE
    //

    public CheckMarkLoader(Context context) {
        super(context);
        init();
    }

    public CheckMarkLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckMarkLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stroke and frame are derived from the width at the first draw and then reused; for a 240
        // px width the stroke is 20 px and the frame is inset 10 px so the round stroke stays
        // inside the view.
        if (frame == null) {
            strokeWidth = getWidth() / 12;
            frame = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - (strokeWidth / 2), getHeight() - (strokeWidth / 2));
            paint.setStrokeWidth(strokeWidth);
        }

        switch (state) {
            case STATE_LOADING:
            case STATE_WAITING_TO_FINISH:
            case STATE_FINISHING:
                if (progressStartTimestamp != -1) {
                    // Elapsed time modulo one second gives the rotation fraction, and size rises
                    // from 0 to 1 at the half turn and falls back to 0; e.g. 1250 ms elapsed gives
                    // progress 0.25 and size 0.5.
                    progressPercent = ((System.currentTimeMillis() - progressStartTimestamp) % ROTATION_LENGTH_MS) * 1.0 / ROTATION_LENGTH_MS;
                    size = 1 - Math.abs(progressPercent - .5) * 2;

                    // Have we hit a good point to finish at when we are WAITING_TO_FINISH?
                    if (state == STATE_WAITING_TO_FINISH && isPointCovered(progressPercent, size)) {
                        // Store values to animate the finish from
                        finishStartProgress = progressPercent;
                        finishStartSize = size;
                        // Resetting the clock makes progressPercent measure time since finishing
                        // began, which the phase thresholds below rely on.
                        progressStartTimestamp = System.currentTimeMillis();
                        progressPercent = 0;
                        state = STATE_FINISHING; // enter next mode
                    }

                    if (state == STATE_FINISHING) {
                        // Phases by finish time: up to 150 ms the arc shrinks while the first
                        // stroke grows; for a check, 150 to 250 ms draws the short stroke; after
                        // that the final mark is drawn once and the animation stops.
                        if (progressPercent < .15) {
                            // Arc shrinks to a point over the first 15% of the rotation time
                            double finishProgress = progressPercent / .15;

                            // Starting point of the check or X
                            double radius = (getWidth() - strokeWidth) / 2;
                            double proportionFromCenter = Math.sin(Math.toRadians(45)) * radius;
                            float checkPointOneTouchesX = (float) (radius + proportionFromCenter) + strokeWidth / 2;
                            float checkPointOneTouchesY = (float) (radius - proportionFromCenter) + strokeWidth / 2;

                            // Shrink the arc while moving it forward
                            double newSize = finishStartSize * (1 - finishProgress);
                            // At finishProgress 1 the arc centre reaches 1/8 of a turn, which
                            // drawArc places at -45 degrees, the mark's start point; e.g. start
                            // 0.3 at halfway gives 0.0625 + 0.15 = 0.2125.
                            double degree = finishProgress / 8 + finishStartProgress * (1 - finishProgress);
                            drawArc(canvas, (float) degree, newSize);

                            if (success) {
                                drawCheckPartOne(canvas, finishProgress, checkPointOneTouchesX, checkPointOneTouchesY);
                            } else {
                                drawExPartOne(canvas, finishProgress, checkPointOneTouchesX, checkPointOneTouchesY);

                                // The second line of the X starts halfway through the first one
                                if (finishProgress > .5) {
                                    // On failure the second X line starts after 75 ms and is
                                    // scaled from 0 to 1 over the rest of the 150 ms.
                                    drawExPartTwo(canvas, (finishProgress - .5) * 2, checkPointOneTouchesX, checkPointOneTouchesY);
                                }
                            }
                        } else if (success && progressPercent < .25) {
                            // Draw a check
                            double radius = (getWidth() - strokeWidth) / 2;
                            double proportionFromCenter = Math.sin(Math.toRadians(45)) * radius;
                            float checkPointOneTouchesX = (float) (radius + proportionFromCenter) + strokeWidth / 2;
                            float checkPointOneTouchesY = (float) (radius - proportionFromCenter) + strokeWidth / 2;
                            drawCheckPartOne(canvas, 1, checkPointOneTouchesX, checkPointOneTouchesY);
                            // At 200 ms progressPercent is 0.2, so the short stroke is drawn at
                            // (0.2 - 0.15) / 0.1 = 0.5 of its length.
                            drawCheckPartTwo(canvas, (progressPercent - .15) / .1, checkPointOneTouchesX, checkPointOneTouchesY);
                        } else {
                            if (success) {
                                drawCheck(canvas);
                            }else{
                                drawEx(canvas);
                            }

                            killAnimation();
                            // Once the state is terminal, later redraws take the static cases
                            // below.
                            state = success ? STATE_CHECKED : STATE_EXED;
                        }
                    } else {
                        drawArc(canvas, progressPercent, size);
                    }
                }
                break;
            case STATE_CHECKED:
                drawCheck(canvas);
                break;
            case STATE_EXED:
                drawEx(canvas);
                break;
            default:
            case STATE_EMPTY:
                break;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int finalWidthMeasureSpec = widthMeasureSpec;
        int widthSize = MeasureSpec.getSize(finalWidthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both dimensions get the smaller of the two specs, making the view square; a 300 by 200
        // request measures as 200 by 200.
        if (widthSize > heightSize) {
            finalWidthMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(finalWidthMeasureSpec, finalWidthMeasureSpec);
    }

    //
    // PUBLIC API
    //

    public void finishProgress(boolean success) {
        // Does not invalidate; the running frame runnable picks up the new state. Without a prior
        // startProgress the timestamp is -1, so nothing is drawn and the state stays waiting.
        this.success = success;
        state = STATE_WAITING_TO_FINISH;
    }

    public boolean isLoading() {
        return !(state > STATE_WAITING_TO_FINISH);
    }

    public void setBlank() {
        killAnimation();
        state = STATE_EMPTY;
        invalidate();
    }

    public void setChecked() {
        killAnimation();
        state = STATE_CHECKED;
        invalidate();
    }

    public void setExed() {
        killAnimation();
        state = STATE_EXED;
        invalidate();
    }

    public void startProgress() {
        // Each call creates a new runnable that invalidates and then reposts itself every 16 ms
        // until killAnimation removes it.
        progressStartTimestamp = System.currentTimeMillis();

        // Reset Values
        success = false;
        state = STATE_LOADING;

        // Setup and start animation
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
                postDelayed(updateRunnable, ANIMATION_FRAME_RATE);
            }
        };
        post(updateRunnable);
    }

    //
    // DRAWING HELPERS
    //

    private void drawArc(Canvas canvas, double progress, double size) {
        // Progress 0 points the arc centre straight up through the -90 rotation; for progress 0.25
        // and size 0.5 the sweep is 140 degrees, starting at 90 - 70 - 90 = -70.
        double progressOffset = progress * 360;

        // The angle of rotation
        double rotate = -90;

        // The angle of the arc
        double sweep = LOADER_MAX_SIZE * size;

        // The angle of the left side
        float leftSideAngle = (float) (progressOffset - (sweep / 2)) + (float) rotate;
        canvas.drawArc(frame, leftSideAngle, (float) sweep, false, paint);
    }

    private void drawCheck(Canvas canvas) {
        // Basic variables that define size + location of check
        double radius = (getWidth() - strokeWidth) / 2;
        double squareAngle = Math.toRadians(45);
        double proportionFromCenterX = Math.sin(squareAngle) * radius;
        double proportionFromCenterY = Math.sin(squareAngle) * radius;
        float leftCheckButtonEdge = (float) (radius + proportionFromCenterX) + strokeWidth / 2;
        float topCheckButtonEdge = (float) (radius - proportionFromCenterY) + strokeWidth / 2;

        drawCheckPartOne(canvas, 1, leftCheckButtonEdge, topCheckButtonEdge);
        drawCheckPartTwo(canvas, 1, leftCheckButtonEdge, topCheckButtonEdge);
    }

    private void drawEx(Canvas canvas) {

        double radius = (getWidth() - strokeWidth) / 2;
        double squareAngle = Math.toRadians(45);
        double proportionFromCenterX = Math.sin(squareAngle) * radius;
        double proportionFromCenterY = Math.sin(squareAngle) * radius;
        float leftCheckButtonEdge = (float) (radius + proportionFromCenterX) + strokeWidth / 2;
        float topCheckButtonEdge = (float) (radius - proportionFromCenterY) + strokeWidth / 2;

        drawExPartOne(canvas, 1, leftCheckButtonEdge, topCheckButtonEdge);
        drawExPartTwo(canvas, 1, leftCheckButtonEdge, topCheckButtonEdge);
    }

    /**
     * Draws the first diagonal line of the X, from the start point towards the
     * opposite corner, up to the given progress.
     */
    private void drawExPartOne(Canvas canvas, double progress, float startX, float startY) {
        path.reset();
        path.moveTo(startX, startY);
        // At progress 1 the end point is the start mirrored through the view centre, (width -
        // startX, height - startY); at 0.5 it is the centre itself.
        path.lineTo((float)(startX - (startX * 2 - getWidth()) * progress), (float)(startY + (getHeight() - startY * 2) * progress));
        canvas.drawPath(path,paint);
    }

    /**
     * Draws the second diagonal line of the X, growing outwards from the center
     * with the given progress.
     */
    private void drawExPartTwo(Canvas canvas, double progress, double startX, double startY) {
        path.reset();
        // Both ends sit at the centre at progress 0 and move apart; at progress 1 they reach
        // (width - startX, startY) and (startX, height - startY).
        path.moveTo((float)(startX - (startX - 0.5 * getWidth()) * (1 + progress)), (float)(startY + (0.5 * getHeight() - startY) * (1 - progress)));
        path.lineTo((float)(startX - (startX - 0.5 * getWidth()) * (1 - progress)), (float)(startY + (0.5 * getHeight() - startY) * (1 + progress)) );
        canvas.drawPath(path, paint);
    }

    private void drawCheckPartOne(Canvas canvas, double progress, float x, float y) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(computeCheckCenterPointX(progress, x), computeCheckCenterPointY(progress, y));
        canvas.drawPath(path, paint);
    }

    private void drawCheckPartTwo(Canvas canvas, double progress, double x, double y) {
        path.reset();
        path.moveTo(computeCheckCenterPointX(1, x), computeCheckCenterPointY(1, y));
        path.lineTo(computeCheckLeftPointX(progress, x), computeCheckLeftPointY(progress, y));
        canvas.drawPath(path, paint);
    }

    //
    // MEASUREMENT HELPERS
    //

    // Bottom point of the check, reached from the start point as progress goes to 1
    private float computeCheckCenterPointX(double progress, double leftEdgeX) {
        // In a 240 px square view with start (197.8, 42.2), the full long stroke ends near (77.8,
        // 192.2).
        return (float) (leftEdgeX - getWidth() / 2.0 * progress);
    }

    private float computeCheckCenterPointY(double progress, double topEdgeY) {
        return (float) (topEdgeY + progress * getHeight() / 1.6);
    }

    // End of the short stroke of the check, reached from the bottom point as progress goes to 1
    private float computeCheckLeftPointX(double progress, double leftEdgeX) {
        // The short stroke runs up and to the left from the bottom point by a fifth of the width
        // and height, ending near (29.8, 144.2) in the same view.
        return (float) (computeCheckCenterPointX(1, leftEdgeX) - progress * getWidth() / 5.0);
    }

    private float computeCheckLeftPointY(double progress, double topEdgeY) {
        return (float) (computeCheckCenterPointY(1, topEdgeY) - progress * getHeight() / 5.0);
    }

    private boolean isPointCovered(double progressPercent, double size) {
        // Uses the arc span without the -90 rotation, so 40 to 50 here is about -50 to -40 on the
        // canvas, around the mark's start point; e.g. progress 0.25 and size 0.5 give start 20 and
        // end 160, which counts as covered.
        double start = progressPercent * 360 - (LOADER_MAX_SIZE * size) / 2;
        double end = start + LOADER_MAX_SIZE * size;

        if (end < 40) {
            return false;
        }
        return start <= 40 || start <= 50;
    }

    //
    // INIT
    //

    private void init() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.behance_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        path = new Path();
        // The view starts empty, so nothing is drawn until startProgress or a set method is
        // called.
        state = STATE_EMPTY;
    }

    private void killAnimation() {
        removeCallbacks(updateRunnable);
        // A timestamp of -1 also stops any later onDraw in an animated state from drawing the arc.
        progressStartTimestamp = -1;
    }
}
