package asset.browser.model;

import adobe.photo.error.MimeTypeFilter;

/**
 * The library chosen in the asset browser, kept until the launcher takes it.
 */
public class LibrarySelection {

    private static MimeTypeFilter library;
    private static String libraryName;
    private static boolean enabled;

    public static void setLibrary(MimeTypeFilter selected, String name) {
        library = selected;
        libraryName = name;
    }

    public static MimeTypeFilter getLibrary() {
        return library;
    }

    /** True when a library of this name is chosen. */
    public static boolean matches(String name) {
        return library != null && name != null && name.equals(libraryName);
    }

    public static void clear() {
        library = null;
        libraryName = null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
