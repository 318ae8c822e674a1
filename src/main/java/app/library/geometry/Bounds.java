/*
 * Mutable rectangle built from an origin point and a size, zeroed by the no-argument constructor
 * or filled from four floats.
 */
package app.library.geometry;

public class Bounds {
    public FloatPoint origin;
    public FloatSize size;

    public Bounds() {
        this.origin = new FloatPoint();
        this.size = new FloatSize();
    }

    public Bounds(float x, float y, float width, float height) {
        this.origin = new FloatPoint(x, y);
        this.size = new FloatSize(width, height);
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Stores the passed object itself, not a copy, so later edits to that point also change these
     * bounds.
     */
    public void setOrigin(FloatPoint floatPoint) {
        this.origin = floatPoint;
    }

    public void setSize(FloatSize floatSize) {
        this.size = floatSize;
    }

    public FloatPoint getOrigin() {
        return this.origin;
    }
}
