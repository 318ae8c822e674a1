/*
 * A dialog that takes a folder name and asks FileRef to create that folder under a parent rebuilt
 * from the fragment arguments. While the request runs, a spinner shows and confirmation is
 * blocked. A result that arrives between onStop and onStart is stored and replayed in onStart, so
 * views are only updated while started. On success the parent is added to the selected items, the
 * new folder is dispatched as a new-folder-created action, and the dialog closes. On failure a
 * message matched to the error is shown and the buttons are restored.
 */
package app.upload;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.auth2.AuthException;
import app.assets.ui.grid.ListenerRegistry;
import app.assets.ui.grid.SelectedItems;
import app.cloud.sdk.core.internal.assets.browser.dialog.BaseDialogFragment;
import assets.browser.events.BrowserAction;
import app.ui.widget.ResultException;
import app.notification.NotificationName;
import app.resources.ResourceIds;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.FileRef;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.net.URI;

public class NewFolderFragment extends BaseDialogFragment {

    /**
     * Holds one outcome captured while stopped: account carries the created folder and endPoint
     * carries the error.
     */
    private AssetAccountInfo pendingResult;
    /**
     * True from onStop until onStart or the next createFolder call; the callbacks read it to
     * decide whether to defer their result.
     */
    private boolean stopped;

    public enum NewFolderEvent implements NotificationName {
        AdobeNewFolderCreated
    }

    /**
     * True while a create request is outstanding; confirm refuses to enable the action while it is
     * set.
     */
    private boolean creating = false;
    public FileRef parent;
    
    /**
     * Resets the dialog so the user can retry: clears creating, shows the message, hides the
     * spinner and restores the buttons.
     */
    private void handleError(ResultException exception) {
        creating = false;
        showError(exception);
        hideProgressSpinner();
        restoreButtons();
    }

    private void onFolderCreated(FileRef folderRef) {
        dismissSpinner();
        creating = false;
        SelectedItems.getInstance().add(parent);
        ListenerRegistry.getInstance().dispatchValue(BrowserAction.ACTION_ASSETVIEW_NEWFOLDER_CREATED, folderRef);
        closeDialog();
    }

    /**
     * Starts from the generic message. An AssetError with the file-read-failure code gets the read
     * message; any other AssetError with status 409 gets the already-exists message. An
     * AuthException gets the auth message.
     */
    private void showError(ResultException exception) {
        String message = getResources().getString(ResourceIds.StringId.new_folder_error);
        if (exception instanceof AssetError) {
            AssetError staticError = (AssetError) exception;
            if (staticError.getErrorCode() == AssetErrorCode.AdobeAssetErrorFileReadFailure) {
                message = getResources().getString(ResourceIds.StringId.new_folder_error_read);
            }
            else if (staticError.getStatusCode() == 409) {
                message = getResources().getString(ResourceIds.StringId.new_folder_error_exists);
            }
        }
        else if (exception instanceof AuthException) {
            message = getResources().getString(ResourceIds.StringId.new_folder_error_auth);
        }
        showErrorMessage(message);
    }

    public NewFolderFragment() {
        super();
        creating = false;
    }

    @Override
    public void submit() {
        hideKeyboard();
        createFolder();
        updateButtons();
    }

    @Override
    public void confirm() {
        // For example, a name of "   " trims to empty and only refreshes the buttons; confirm is
        // enabled only for a non-blank name with no creation running.
        if (getName() == null || getName().trim().length() <= 0 || creating) {
            updateButtons();
            return;
        }
        enableConfirm();
    }

    @Override
    public View inflateContent(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(ResourceIds.Layouts.new_folder_dialog, container);
    }

    @Override
    public void bindViews(View view) {
        titleView = (TextView)view.findViewById(ResourceIds.Ids.new_folder_title);
        nameEdit = (EditText)view.findViewById(ResourceIds.Ids.new_folder_name);
        progressBar = (ProgressBar)view.findViewById(ResourceIds.Ids.new_folder_progress);
        actionLayout = (LinearLayout)view.findViewById(ResourceIds.Ids.new_folder_actions);
        hintView = (TextView)view.findViewById(ResourceIds.Ids.new_folder_hint);
        confirmView = (TextView)view.findViewById(ResourceIds.Ids.new_folder_confirm);
        cancelView = (TextView)view.findViewById(ResourceIds.Ids.new_folder_cancel);
    }

    @Override
    public void setupTexts() {
        titleView.setText(getResources().getString(ResourceIds.StringId.new_folder_title));
        nameEdit.setHint(ResourceIds.StringId.new_folder_hint);
        confirmView.setText(ResourceIds.StringId.new_folder_create);
    }

    public void createFolder() {
        String name = getName();
        stopped = false;
        // A name such as " Photos " is sent as "Photos"; a blank name starts no request and shows
        // no spinner.
        String folderName = name.trim();
        if (folderName.length() != 0) {
            creating = true;
            showProgressSpinner();
            updateButtons();
            // While stopped, results are kept and handled in onStart
            final CompletionCallback<FileRef> completion = new CompletionCallback<FileRef>() {
                @Override
                public void onCompletion(FileRef newFolder) {
                    if (stopped) {
                        pendingResult = new AssetAccountInfo();
                        pendingResult.account = newFolder;
                    }
                    else {
                        onFolderCreated(newFolder);
                    }
                }
            };
            final ErrorCallback error = new ErrorCallback<ResultException>() {
                @Override
                public void onError(ResultException exception) {
                    if (stopped) {
                        pendingResult = new AssetAccountInfo();
                        pendingResult.endPoint = exception;
                    }
                    else {
                        handleError(exception);
                    }
                }
            };
            // The callbacks may run after the fragment stops, so each checks stopped at call time,
            // not at request time.
            FileRef.createFolder(folderName, parent, completion, error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments written by NewFolderDialogFactory; without them the parent URI
        // cannot be rebuilt.
        parent = FileRef.fromUri(URI.create(getArguments().getString(NewFolderDialogFactory.PARENT_ARG)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // A stored folder is handled first and ends the method; otherwise a stored error is shown
        // and the pending result is cleared.
        if (pendingResult != null) {
            FileRef account = pendingResult.account;
            if (account != null) {
                onFolderCreated(account);
                return;
            }
            ResultException exception = pendingResult.endPoint;
            if (exception != null) {
                handleError(exception);
            }
            pendingResult = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, results are stored in pendingResult instead of touching the views.
        stopped = true;
    }
}
