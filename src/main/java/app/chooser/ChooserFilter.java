package app.chooser;

/**
 * Puts some share targets first: a higher priority for a package sorts it earlier.
 */
public interface ChooserFilter {
    int getPriority(String packageName);
}
