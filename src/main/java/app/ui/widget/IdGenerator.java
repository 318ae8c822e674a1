/*
 * Hands out increasing process-wide integer ids, starting at 11, under a class lock.
 */
package app.ui.widget;

public class IdGenerator {
    private static int lastId = 10;

    public static synchronized int nextId() {
        lastId++;
        return lastId;
    }
}
