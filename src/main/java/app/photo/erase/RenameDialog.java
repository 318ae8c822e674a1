package app.photo.erase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import app.photo.erase.sdk.res.ResourceIds;
import app.ui.widget.TextInputDialog;

import java.util.Observer;

public class RenameDialog extends TextInputDialog {

  private String currentName = null;

  private CloudAsset asset = null;

  @Override
  public void setup() {
    // The started status is sent between beginAction and endAction. bindAsset must supply the
    // observer before this runs.
    beginAction();
    notifyRenameStarted();
    endAction();
  }

  @Override
  public View inflateContent(LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflater.inflate(ResourceIds.Layouts.renameDialog, container);
  }

  @Override
  public void bindViews(View view) {
    titleText = (TextView) view.findViewById(ResourceIds.Ids.renameTitleText);
    nameInput = (EditText) view.findViewById(ResourceIds.Ids.renameNameInput);
    progressBar = (ProgressBar) view.findViewById(ResourceIds.Ids.renameProgressBar);
    statusLayout = (LinearLayout) view.findViewById(ResourceIds.Ids.renameStatusLayout);
    statusText = (TextView) view.findViewById(ResourceIds.Ids.renameStatusText);
    confirmButton = (TextView) view.findViewById(ResourceIds.Ids.renameConfirmButton);
    cancelButton = (TextView) view.findViewById(ResourceIds.Ids.renameCancelButton);
  }

  @Override
  public void populateViews() {
    titleText.setText(getResources().getString(ResourceIds.StringId.renameDialogTitle));
    nameInput.setHint(ResourceIds.StringId.renameDialogHint);
    confirmButton.setText(ResourceIds.StringId.renameDialogButton);
  }

  /**
   * Tell the listener that the rename process has started.
   */
  private void notifyRenameStarted() {
    // The Observable argument is always null here.
    observer.update(null, FileRenameStatus.ADOBE_CC_FILES_EDIT_RENAME_OPERATION_STATUS_STARTED);
  }

  /* A handler notified when the dialog is dismissed. */
  private Notifier dismissListener;

  /**
   * Read the entered name, trimmed, and remember it.
   *
   * @return A string containing the trimmed name, or null if there is none.
   */
  public String getTrimmedName() {
    // A null name stays null; otherwise surrounding whitespace is removed before it is stored.
    if (getInputText() != null) {
      currentName = getInputText().trim();
    } else {
      currentName = getInputText();
    }
    return currentName;
  }

  private Observer observer = null;

  public void setDismissListener(Notifier listener) {
    dismissListener = listener;
  }

  /**
   * Update the visible name in the text field.
   *
   * @param name The name to show in the text field.
   */
  public void setNameText(String name) {

    // Before the views are bound, the name is silently dropped.
    if(nameInput!=null){
      nameInput.setText(name);
    }

  }

  public void bindAsset(CloudAsset asset, Observer observer) {
    this.asset = asset;
    this.observer = observer;
  }

  /**
   * Create the renaming dialog's view and fill the name field with the asset's name.
   *
   * @param inflater the object used to drive the XML parser
   * @param container The view group containing us.
   * @param savedInstanceState Previously saved state of this dialog, if any.
   * @return the view created.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Only files lose their extension: "a.b.jpg" becomes "a.b", and ".x" becomes an empty name.
    // Folder names are shown in full.
    if ((asset != null) && (asset.getName() != null)) {
      boolean isFile = (asset instanceof AssetFile);
      String labelText = asset.getName();
      String nameWithoutExtension;

      if (isFile) {
        int index = labelText.lastIndexOf(".");
        if (index == -1) {
          nameWithoutExtension = asset.getName();
        } else {
          nameWithoutExtension = asset.getName().substring(0, index);
        }
      } else {
        nameWithoutExtension = labelText;
      }
      setNameText(nameWithoutExtension);
      // This puts the cursor at the end of the prefilled name.
      nameInput.setSelection(nameWithoutExtension.length());
    }
    return contentView;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Dismissal is reported only when a listener was set.
    if (dismissListener != null) {
      dismissListener.notifyChanged();
    }
  }
}
