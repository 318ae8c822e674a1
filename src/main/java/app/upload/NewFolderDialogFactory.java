/*
 * Builds a NewFolderFragment whose arguments hold the parent's URI string under PARENT_ARG, which
 * the fragment parses back in onCreate.
 */
package app.upload;

import adobe.photo.error.FileRef;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class NewFolderDialogFactory {
    public static final String PARENT_ARG = "parent";
    public static DialogFragment newInstance(FileRef parent) {
        NewFolderFragment newFragment = new NewFolderFragment();
        Bundle args = new Bundle();
        args.putString(PARENT_ARG, parent.getUri().toString());
        newFragment.setArguments(args);
        return newFragment;
    }
}
