/*
 * Pairs a value with the RenditionSource that tags its form; both are set once in the constructor
 * and only read afterwards.
 */
package search.item;

import search.type.RenditionSource;

public class ValueHolder<T> {
    private T value;
    private RenditionSource kind;

    public ValueHolder(T value, RenditionSource renditionKind) {
        this.value = value;
        this.kind = renditionKind;
    }

    public T getValue() {
        return value;
    }

    public RenditionSource getKind() {
        return kind;
    }
}
