/*
 * Mutable width and height pair, zero by default.
 */
package app.library.geometry;

public class FloatSize {
    public float height = 0.0f;
    public float width = 0.0f;

    public FloatSize() {
    }

    /**
     * Arguments come width first, then height, unlike the field order above.
     */
    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
