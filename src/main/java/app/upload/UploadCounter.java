/*
 * Mutable holder for a single int count.
 */
package app.upload;

public class UploadCounter {
    public int count;
}
