package app.photo.erase;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.photo.erase.sdk.res.ResourceIds;
import app.assets.ui.grid.GridCellViewHolder;
import app.sdk.assets.core.ui.util.MainThreadHelper;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

/**
 * A grid cell whose details view is shown or hidden when the cell is clicked.
 */
public class ExpandingFolderCell extends GridCellViewHolder {

  private static final String TAG = "d0";

  /* Listener consulted and notified when the cell is toggled. */
  private CountHandler listener;

  /* True for an opened cell, False for one that's collapsed. */
  private boolean expanded = false;

  /* View sized to the container and shown while the cell is expanded. */
  private View detailsView;

  public static String getLogTag() {
    return TAG;
  }

  public static void onCellClick(ExpandingFolderCell cell) {
    cell.toggleExpanded();
  }

  /**
   * Pass-through accessor to the underlying container layout.
   *
   * @param cell Cell implementation in use at the time of call.
   * @return the container for this cell.
   */
  public static RelativeLayout getContainer(ExpandingFolderCell cell) {

    return cell.topBar;
  }

  public static View getDetailsView(ExpandingFolderCell cell) {

    return cell.detailsView;
  }

  public static RelativeLayout getContainerLayout(ExpandingFolderCell cell) {

    return cell.topBar;
  }

  public static boolean isExpanded(ExpandingFolderCell cell) {

    return cell.expanded;
  }

  /**
   * Invert the state of the expanded flag managed by this object and update the details
   * visibility.
   */
  private void toggleExpanded() {
    // The cell toggles only when isLimitReached() returns true. setListener must have been called
    // before the first click.
    if (listener.isLimitReached()) {
      expanded = !expanded;
      updateDetailsVisibility();
      // The listener is told this cell's position after every accepted toggle.
      listener.setLimit(getPosition());
    }
  }

  private void updateDetailsVisibility() {
    // Without a details view, a toggle changes only the flag.
    if (detailsView != null) {
      updateLayoutSize();
    }
  }

  @Override
  public void setup() {
    getRootView().setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        Log.e(TAG, "onClick");
        onCellClick(ExpandingFolderCell.this);
      }
    });
    super.setup();
  }

  @Override
  public void reset() {
    expanded = false;
    // Hides the details view at once instead of waiting for the delayed update. detailsView must
    // already have been found here.
    detailsView.setVisibility(View.GONE);
    super.reset();
  }

  @Override
  public boolean isClickable() {
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener listener) {
    // this cell provides its own click handling so this isn't used.
    Logger.log(LogLevel.WARN, TAG, "click listener ignored");
  }

  @Override
  public void onBitmapSet() {
    super.onBitmapSet();
    // Resizes the details view again whenever a bitmap arrives.
    updateDetailsVisibility();
  }

  /**
   * After a short delay, size the details view to the container and show or hide it according
   * to the expanded state.
   */
  public void updateLayoutSize() {
    // The 100 ms delay lets a layout pass run first, because measured sizes read 0 before
    // measurement. The runnable reads the expanded flag when it runs, so the latest state wins.
    MainThreadHelper.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Height and width are both taken from topBar.
        getDetailsView(ExpandingFolderCell.this).setMinimumHeight(
            getContainer(ExpandingFolderCell.this).getMeasuredHeight());

        getDetailsView(ExpandingFolderCell.this).setMinimumWidth(
            getContainerLayout(ExpandingFolderCell.this).getMeasuredWidth());

        getDetailsView(ExpandingFolderCell.this)
            .setVisibility(
                isExpanded(ExpandingFolderCell.this) ? View.VISIBLE : View.GONE);
      }
    }, 100);
  }

  @Override
  public void findViews() {
    super.findViews();

    metaBar = (LinearLayout) getRootView().findViewById(ResourceIds.Ids.metaBar);
    bannerBar = (RelativeLayout) findView(ResourceIds.Ids.bannerBar);
    starIcon = (ImageView) findView(ResourceIds.Ids.starIcon);
    topBar = (RelativeLayout) getRootView().findViewById(ResourceIds.Ids.topBar);

    // The banner bar is always hidden in this cell.
    bannerBar.setVisibility(View.GONE);

    detailsView = getRootView().findViewById(ResourceIds.Ids.detailsView);
  }

  /**
   * Unlike a click, this skips the listener check and reports no position.
   */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    updateDetailsVisibility();
  }

  /**
   * Attach the listener that decides whether the cell may toggle and is told the cell's position.
   *
   * @param listener Listener consulted when the cell is clicked.
   */
  public void setListener(CountHandler listener) {

    this.listener = listener;
  }
}
