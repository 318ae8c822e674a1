package app.photo.erase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.photo.erase.sdk.res.ResourceIds;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import com.adobe.creativesdk.foundation.internal.storage.controllers.SectionalListFolderCellView;

/**
 * An item in a list of folders.
 * Resembles {@link com.adobe.creativesdk.foundation.internal.storage.controllers.SectionalListFolderCellView}
 * but includes a checkbox so users can select the folder.
 */
public class CheckableFolderCell extends SectionalListFolderCellView {

  private static final String TAG = "c0";
  private CountHandler listener;
  private View checkBox;
  /* Flag to track whether or not this item is checked. */
  private boolean checked = false;

  public static void handleCellClick(CheckableFolderCell cell) {
    cell.toggleSelection();
  }

  /**
   * Flip the selected state flag for the cell.
   */
  private void toggleSelection() {
    // The flag flips only when isLimitReached() returns true; otherwise the click is dropped.
    // setSelectionListener must have been called first.
    if (listener.isLimitReached()) {
      checked = !checked;
      if (checkBox != null) {
        ((CheckBox) checkBox).setChecked(checked);
      }
      // The listener gets the cell's position after every accepted toggle.
      listener.setLimit(getPosition());
    }
  }

  @Override
  public void setup() {
    // Clicks on the root view are routed through handleCellClick, so they pass the listener
    // check.
    getRootView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        handleCellClick(CheckableFolderCell.this);
      }
    });
    super.setup();
  }

  @Override
  public void reset() {
    // Only the flag is cleared here; findViews() later copies it onto the checkbox.
    checked = false;
    super.reset();
  }

  @Override
  public void setClickListener(View.OnClickListener listener) {
    // Ignore the passed-in click listener.  This cell provides a different click implementation.
    Logger.log(LogLevel.WARN, TAG, "click listener ignored");
  }

  /**
   * checkBox is assigned only in findViews(), so calling this earlier throws NullPointerException.
   */
  public void setChecked(boolean selected) {
    checked = selected;
    ((CheckBox) checkBox).setChecked(selected);
  }

  public void setSelectionListener(CountHandler listener) {
    this.listener = listener;
  }

  @Override
  public void findViews() {
    super.findViews();
    ((ImageView) getRootView().findViewById(ResourceIds.Ids.folderCellIcon)).setVisibility(View.GONE);
    // The checkbox takes the place of the hidden folder icon. It is set from the stored flag so a
    // reused cell shows its own state.
    checkBox = findView(ResourceIds.Ids.folderCellCheckbox);
    checkBox.setVisibility(View.VISIBLE);
    ((CheckBox) checkBox).setChecked(checked);
  }
}
