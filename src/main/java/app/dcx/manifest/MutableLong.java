package app.dcx.manifest;

/**
 * A long that code inside a callback or loop can change in place.
 */
public class MutableLong {
    public long value;
}
