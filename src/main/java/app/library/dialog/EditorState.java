/*
 * Holds editor state in static fields that the whole process shares, so no instance is ever made.
 * Both factory methods build an EditorFragment, store it in the editor field and then return it.
 * getEditor therefore gives the most recently created editor, or null before any has been made.
 * The other accessors read and write plain flags and a scale with no checks.
 */
package app.library.dialog;

import androidx.fragment.app.FragmentManager;

public class EditorState {
    public static EditorFragment editor;
    /**
     * Stays 0.0 until setScale is called.
     */
    public static double scale;
    /**
     * Starts true, while the other flags start false.
     */
    public static boolean enabled = true;
    public static boolean flagB;
    public static boolean flagC;
    public static boolean active;

    /**
     * Replaces any stored editor, so getEditor stops returning the earlier one.
     */
    public static EditorFragment createEditor(FragmentManager manager, EditOperation operation, EditCallback callback) {
        return editor = new EditorFragment(manager, operation, callback);
    }

    public static EditorFragment createNamedEditor(String name, FragmentManager manager, EditOperation operation, EditCallback callback) {
        return editor = new EditorFragment(name, manager, operation, callback);
    }

    public static EditorFragment getEditor() {
        return editor;
    }

    public static double getScale() {
        return scale;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isFlagC() {
        return flagC;
    }

    public static boolean isFlagB() {
        return flagB;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setFlagB(boolean value) {
        flagB = value;
    }

    public static void setFlagC(boolean value) {
        flagC = value;
    }

    public static void setScale(double value) {
        scale = value;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
