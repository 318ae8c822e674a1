package app.library.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * An edit of a library or of one of its items that a dialog asks for (EditorState creates it): the
 * operation, the id of the item it applies to when one is named, the fragment manager it runs under
 * and the callback told once the edit is done. Carrying the edit out on the cloud is the library
 * editing model's work, which is not in this tree.
 */
public class EditorFragment {

    private final String name;
    private final FragmentManager manager;
    private final EditOperation operation;
    private final EditCallback callback;

    public EditorFragment(FragmentManager manager, EditOperation operation, EditCallback callback) {
        this(null, manager, operation, callback);
    }

    public EditorFragment(String name, FragmentManager manager, EditOperation operation, EditCallback callback) {
        this.name = name;
        this.manager = manager;
        this.operation = operation;
        this.callback = callback;
    }
}
