/*
 * Source of a flag store plus a separate enabled switch.
 */
package app.library.dialog;

public interface FlagsProvider {
    FlagStore getFlags();

    boolean isEnabled();
}
