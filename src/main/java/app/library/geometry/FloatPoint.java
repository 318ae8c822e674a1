/*
 * Plain mutable pair of float coordinates, zero by default.
 */
package app.library.geometry;

public class FloatPoint {
    public float x = 0.0f;
    public float y = 0.0f;

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
