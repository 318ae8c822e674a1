/*
 * A mutable pair of float coordinates with value equality and a "[x,y]" text form.
 */
package adobe.photo.error;

public class FloatPoint {
    public float x = 0;
    public float y = 0;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPoint(FloatPoint point) {
        this.x = point.x;
        this.y = point.y;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FloatPoint)) return false;
        FloatPoint point = (FloatPoint)o;
        // Float == treats 0.0 and -0.0 as equal, and a point holding NaN never equals anything,
        // itself included.
        return point.x == x && point.y == y;
    }

    @Override
    public int hashCode() {
        return 42;
    }

    @Override
    public String toString() {
        return "[" + x + "," + y + "]";
    }
}
