/*
 * Wraps a hash set of boxed integers with only insertion and membership tests; adding a duplicate
 * changes nothing.
 */
package app.photo.request.cache;

import java.util.HashSet;

public class IntegerSet {

    private HashSet<Integer> values;

    public IntegerSet() {
        this.values = new HashSet<>();
    }

    public void add(int value) {
        this.values.add(value);
    }

    public boolean contains(int value) {
        return this.values.contains(value);
    }
}
