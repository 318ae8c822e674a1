/*
 * Rename dialog for either a library element or a composite, built on a text-input dialog. setData
 * supplies the target and an observer before the view is created, and onCreateView fills the
 * title, hint and buttons and prefills the current name. Confirm runs save, which marks edits
 * pending, dispatches an edit-started action and renames, then tells the observer true on success
 * or false on a library failure. filterInput strips line breaks, and the confirm button stays
 * disabled for blank input. onDismiss always notifies the dismiss listener, so setDismissListener
 * must be called beforehand.
 */
package app.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.assets.ui.grid.ListenerRegistry;
import app.community.asset.LoadableLibrary;
import app.photo.erase.Notifier;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.sdk.callback.model.LibraryException;
import app.sdk.callback.res.ResourceIds;
import app.ui.widget.TextInputDialog;
import assets.browser.events.BrowserAction;

import java.util.Observer;

public class NameEditDialog extends TextInputDialog {
    private Notifier dismissListener;

    private LibraryElement element;
    private CompositeDocument composite;
    private Observer observer;
    private boolean isAttached;

    private void closeDialog() {
        hideKeyboard();

        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    private String resourceString(int resId) {
        return this.getResources().getString(resId);
    }

    private void notifySuccess() {
        // The observer is called with a null Observable and true, then the dialog closes.
        this.observer.update(null, true);
        this.closeDialog();
    }

    private void cancel() {
        this.closeDialog();
    }

    private void handleError() {
        hideProgress();

        // The error text is only looked up and shown while attached; the observer is told false
        // either way, and the dialog stays open with progress hidden.
        if(this.isAttached) {
            this.showError(resourceString(ResourceIds.StringId.rename_error_message));
        }

        this.observer.update(null, false);
    }

    private void trackEditStart() {
        EditorState.setEditPending(true);
        EditorState.setRefreshPending(true);

        // A non-null element means an item rename, otherwise a composite rename, and each
        // dispatches its own started action.
        if (element != null){
            ListenerRegistry.getInstance().dispatch(BrowserAction.ACTION_LIBRARY_ITEM_EDIT_STARTED);
        } else {
            ListenerRegistry.getInstance().dispatch(BrowserAction.ACTION_LIBRARY_COMP_EDIT_STARTED);
        }

    }

    private void save() {
        String name = this.getInputText();

        this.disablePositiveButton();
        this.showProgress();

        this.trackEditStart();

        // Element renames report success directly; only the composite path can fail, and it
        // requires the composite to be a LoadableLibrary.
        if (this.element != null) {
            this.element.rename(name);
            this.notifySuccess();
            return;
        }

        try {
            ((LoadableLibrary)this.composite).rename(name);
            this.notifySuccess();
        } catch (LibraryException e) {
            this.handleError();
        }

    }

    // Removes line breaks so the name stays on a single line.
    @Override
    public void filterInput(Editable editable) {
        // Walks backwards so removing a character never shifts positions still to be checked.
        // Example: "a\nb" checks index 3 'b', then index 2 '\n', which is removed to give "ab",
        // then index 1 'a'.
        int index = editable.length();

        while(index > 0) {
            String character = editable.subSequence(index - 1, index).toString();

            if ("\n".equals(character)) {
                editable.replace(index - 1, index, "");
            }

            --index;
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        this.cancel();
    }

    @Override
    public void onPositiveButtonClicked() {
        this.save();
    }

    @Override
    public void onInputChanged() {
        // Blank input such as three spaces trims to length 0 and disables confirm.
        if (this.getInputText() != null && this.getInputText().trim().length() > 0) {
            this.enablePositiveButton();
        } else {
            this.disablePositiveButton();
        }

    }

    public void setDismissListener(Notifier notifier) {
        this.dismissListener = notifier;
    }

    public void setData(LibraryElement element, CompositeDocument composite, Observer observer) {
        this.element = element;
        this.composite = composite;
        this.observer = observer;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Tracks attachment so handleError skips resource lookups after onDetach clears this flag.
        this.isAttached = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setTitleText(this.resourceString(ResourceIds.StringId.rename_dialog_title));
        this.setHintText(this.resourceString(ResourceIds.StringId.rename_dialog_hint));
        this.setPositiveButtonText(this.resourceString(ResourceIds.StringId.rename_dialog_positive_button));
        this.setNegativeButtonText(this.resourceString(ResourceIds.StringId.rename_dialog_negative_button));

        // The element's name is used when both targets are set; with neither set, the input keeps
        // its default text.
        if (this.element != null) {
            this.setInputText(this.element.getName());
        } else if (this.composite != null) {
            this.setInputText(this.composite.getName());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.isAttached = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        this.dismissListener.notifyChanged();
    }
}
