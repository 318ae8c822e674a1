/*
 * Dialog that asks for a folder name and creates the folder. The Done button is enabled only while
 * the input holds non-whitespace text. Submitting trims the name, creates a document through
 * DocumentManager and uses its id to dispatch a library-created action before closing. A result or
 * error held in pendingResult is delivered when the dialog starts again, and known error types are
 * mapped to specific messages.
 */
package app.upload;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.DocumentManager;
import app.assets.ui.grid.ListenerRegistry;
import app.auth2.AuthException;
import app.library.dialog.EditorState;
import app.notification.NotificationName;
import app.resources.ResourceIds;
import app.ui.widget.BaseDialog;
import app.ui.widget.ResultException;
import assets.browser.events.BrowserAction;

public class FolderNameDialog extends BaseDialog {

    private boolean stopped;
    private PriorityFutureTask pendingResult;

    private void closeDialog() {
        this.clearInput();
        this.dismiss();
    }

    /**
     * Runs after a failed request: it shows the message first, then hides the spinner and restores
     * the input state so the user can try again.
     */
    private void handleFailure(ResultException error) {
        this.showErrorMessage(error);
        this.hideProgressSpinner();
        this.restoreState();
    }

    private void notifyFolderCreated(String libraryId) {
        this.hideProgress();
        EditorState.setActive(true);
        ListenerRegistry.getInstance().dispatchValue(BrowserAction.ACTION_ASSETVIEW_LIBRARY_CREATED, libraryId);
        this.closeDialog();
    }

    private void showErrorMessage(ResultException error) {
        // The generic message is the default; AssetError file-read failures, HTTP 409 name
        // conflicts and AuthException each get their own string. The error code is tested before
        // the status code, so a read failure reported with 409 shows the read-failure text.
        int stringId = ResourceIds.StringId.create_folder_error;
        if (error instanceof AssetError) {
            AssetError assetError = (AssetError)error;
            if (assetError.getErrorCode() == AssetErrorCode.AdobeAssetErrorFileReadFailure) {
                stringId = ResourceIds.StringId.create_folder_read_failure;
            } else if (assetError.getStatusCode() == 409) {
                stringId = ResourceIds.StringId.create_folder_name_conflict;
            }
        } else if (error instanceof AuthException) {
            stringId = ResourceIds.StringId.create_folder_auth_error;
        }
        this.showMessage(this.getResources().getString(stringId));
    }
	
	@Override
	public void removeNewlines(Editable editable) {
		int editedLength = editable.length();
		// Walks from the end so that removing a character never shifts positions still to be
		// checked. For "a\nb" (length 3), i=3 sees "b", i=2 removes the newline leaving "ab", and
		// i=1 sees "a".
		for (int i = editedLength; i > 0; i--) {
			if (editable.subSequence(i-1, i).toString().equals("\n")) {
				editable.replace(i-1, i, "");
			}
		}
	}

    public enum FolderEvent implements NotificationName {
        AdobeNewFolderCreated;
    }

    @Override
    public void onCancelAction() {
        this.cancel();
    }

    @Override
    public void onDoneAction() {
        this.dismissKeyboard();
        this.submitName();
    }

    @Override
    public void updateButtons() {
        this.hideProgress();
        boolean anyString;
        // Whitespace-only input counts as empty, matching the trim in submitName.
        if (this.getInputText() != null && this.getInputText().trim().length() > 0) {
            anyString = true;
        } else {
            anyString = false;
        }
        if (anyString) {
            this.enableDoneButton();
        } else {
            this.disableDoneButton();
        }
    }

    public void cancel() {
        this.clearInput();
        this.dismiss();
    }

    public void submitName() {
        String name = this.getInputText();
        this.stopped = false;
        String cleanName = name.trim();
        // An empty trimmed name does nothing and the dialog stays open.
        if (cleanName.length() == 0) {
        } else {
            this.showProgressSpinner();
            this.disableDoneButton();
            // The document and its id are available as soon as withName returns, so
            // notifyFolderCreated hides the spinner shown above within the same call.
            final CompositeDocument doc = DocumentManager.getInstance().withName(cleanName);
            String id = doc.getId();
            this.notifyFolderCreated(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // All four texts are handed to the base dialog before super.onCreateView builds and
        // returns its view.
        final String dialogTitle = getResources().getString(ResourceIds.StringId.new_folder_title);
        this.setTitleText(dialogTitle);
        final String hint = getResources().getString(ResourceIds.StringId.new_folder_hint);
        this.setHintText(hint);
        final String doneText = getResources().getString(ResourceIds.StringId.new_folder_create_button);
        this.setPositiveButtonText(doneText);
        final String cancelText = getResources().getString(ResourceIds.StringId.new_folder_cancel_button);
        this.setNegativeButtonText(cancelText);
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stopped = false;
        // A stored result is handled before an error. After a success the method returns before
        // pendingResult is set to null, while the error path does clear it.
        PriorityFutureTask task = this.pendingResult;
        if (task == null) {
        } else {
            CompositeDocument result = task.result;
            if (result != null) {
                this.notifyFolderCreated(result.getId());
                return;
            }

            ResultException error = task.error;
            if (error != null) {
                this.handleFailure(error);
            }

            this.pendingResult = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopped is cleared again by onStart and by submitName.
        this.stopped = true;
    }
}
