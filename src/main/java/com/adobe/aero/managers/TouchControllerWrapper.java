/*
 * Turns Android touch events into native touch calls, keeping a map from each pointer ID to that
 * pointer's last x and y. Down events store the new pointer and send its position together with
 * all tracked positions. Move events refresh every pointer in the event and send all positions. Up
 * and cancel events drop the pointer and send its last position plus the pointers still tracked.
 * The map is static, so all instances and their listeners share it, and every position array is
 * flat x,y pairs in the map's iteration order.
 */
package com.adobe.aero.managers;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TouchControllerWrapper {
    static { System.loadLibrary("native-lib"); }

    /**
     * Each list holds exactly two floats, x then y, for one pointer ID; entries are added on down
     * or move and removed on up or cancel.
     */
    private static Map<Integer, ArrayList<Float>> currentTouches = new HashMap<>();
    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Always returns true, which consumes each event so the later events of the gesture keep
     * arriving.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // getActionIndex is meaningful for the DOWN and UP actions. On ACTION_MOVE it is 0, so
            // every pointer is refreshed through its own index instead.
            int index = motionEvent.getActionIndex();
            int action = motionEvent.getActionMasked();
            // For ACTION_MOVE this is the ID of pointer 0 and is not used.
            int id = motionEvent.getPointerId(index);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:

                    float[] touches = { motionEvent.getX(index), motionEvent.getY(index) };
                    // A new pointer gets an empty list that is filled with add, while a reused ID
                    // has its existing list overwritten with set.
                    ArrayList<Float> tmp = currentTouches.getOrDefault(id, new ArrayList<>(2));

                    if (tmp.isEmpty()) {
                        tmp.add(0, touches[0]);
                        tmp.add(1, touches[1]);
                    } else {
                        tmp.set(0, touches[0]);
                        tmp.set(1, touches[1]);
                    }

                    currentTouches.put(id, tmp);
                    // Sized after the put, so it includes the new pointer; with two fingers down
                    // it holds four floats, one x,y pair per pointer.
                    float[] otherTouches = new float[currentTouches.size() * 2];

                    int realIndex = 0;
                    for (ArrayList<Float> touchData : currentTouches.values()) {
                        for (float c : touchData) {
                            otherTouches[realIndex] = c;
                            realIndex++;
                        }
                    }

                    touchesStartedNative(touches, otherTouches);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Refreshes every pointer in the event, because one MOVE can carry several
                    // moved pointers.
                    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                        int pointerId = motionEvent.getPointerId(i);
                        tmp = currentTouches.getOrDefault(pointerId, new ArrayList<>(2));

                        if (tmp.isEmpty()) {
                            tmp.add(0, motionEvent.getX(i));
                            tmp.add(1, motionEvent.getY(i));
                        } else {
                            tmp.set(0, motionEvent.getX(i));
                            tmp.set(1, motionEvent.getY(i));
                        }

                        currentTouches.put(pointerId, tmp);
                    }
                    float[] otherPoints = new float[currentTouches.size() * 2];

                    int idx = 0;
                    for (ArrayList<Float> points : currentTouches.values()) {
                        for (Float p : points) {
                            otherPoints[idx] = p;
                            idx++;
                        }
                    }

                    touchesMovedNative(otherPoints);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The lifted pointer is removed before packing, so the remaining array holds
                    // only pointers still down; for example, lifting one of two fingers leaves two
                    // floats.
                    if (currentTouches.containsKey(id)) {
                        currentTouches.remove(id);
                    }
                    // A cancel ends the whole gesture, so every tracked pointer is dropped and the
                    // remaining array is empty.
                    if (action == MotionEvent.ACTION_CANCEL) {
                        currentTouches.clear();
                    }

                    // The lifted pointer's position is read from the event, not the map, because
                    // its entry is already gone.
                    float[] lastTouch = { motionEvent.getX(index), motionEvent.getY(index) };

                    // Starts as an empty array rather than null, so native code always receives an
                    // array even when no pointers remain.
                    float[] lastPoints = new float[0];

                    if (currentTouches.size() > 0) {
                        lastPoints = new float[currentTouches.size() * 2];
                        idx = 0;
                        for (ArrayList<Float> points : currentTouches.values()) {
                            for (Float p : points) {
                                lastPoints[idx] = p;
                                idx++;
                            }
                        }
                    }

                    touchesEndedNative(lastTouch, lastPoints);
                    break;
            }

            return true;
        }
    };

    private static native void touchesStartedNative(float[] value, float[] otherTouches);
    private static native void touchesMovedNative(float[] value);
    private static native void touchesEndedNative(float[] lastTouch, float[] remaining);
}
