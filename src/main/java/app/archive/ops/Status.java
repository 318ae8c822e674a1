package app.archive.ops;

/**
 * Status codes for an operation.
 */
public class Status {
    /**
     * Plain string values; compare them with equals, not ==.
     */
    public static final String OK = "ok";
    public static final String CANCELLED = "cancelled";
    public static final String ERROR = "error";
}
