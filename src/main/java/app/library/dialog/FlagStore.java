/*
 * Holds boolean options in a string-keyed map. Each getter returns true only when its key was
 * stored as true, so a flag that was never set reads as false.
 */
package app.library.dialog;

import java.util.HashMap;

public class FlagStore {
    public static final String KEY_CREATE_MOVE_BUTTON = "CREATE_MOVE_BUTTON";
	public static final String KEY_SHOW_ONLY_COLLECTIONS = "SHOULD_SHOW_ONLY_COLLECTIONS";

	private HashMap<String, Object> values;

    public FlagStore() {
        values = new HashMap<>();
    }

    public boolean isCreateMoveButton() {
		// containsKey guards the unboxing cast, so a fresh store returns false here instead of
		// unboxing a missing value.
		return (values.containsKey(KEY_CREATE_MOVE_BUTTON) && (boolean)values.get(KEY_CREATE_MOVE_BUTTON));
    }

	public boolean isShowOnlyCollections() {
		return (values.containsKey(KEY_SHOW_ONLY_COLLECTIONS) && (boolean)values.get(KEY_SHOW_ONLY_COLLECTIONS));
	}

    public void setCreateMoveButton(boolean val) {
        values.put(KEY_CREATE_MOVE_BUTTON, val);
    }

	public void setShowOnlyCollections(boolean val) {
		values.put(KEY_SHOW_ONLY_COLLECTIONS, val);
	}

}
