package app.photo.erase;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photo.erase.sdk.res.ResourceIds;
import app.assets.ui.grid.ImageCardView;
import app.sdk.assets.core.ui.util.MainThreadHelper;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class CollapsingFolderCell extends ImageCardView{

  private static final String TAG = "e0";

  /* Listener consulted and notified when the cell is toggled. */
  private CountHandler listener;

  /* True for an opened cell, False for one that's collapsed. */
  private boolean expanded = false;

  /* View sized to the container and shown while the cell is expanded. */
  private View detailsView;

  public static String getLogTag() {
    return TAG;
  }

  public static void onCellClick(CollapsingFolderCell cell) {
    cell.toggleExpanded();
  }

  /**
   * Pass-through accessor to the underlying container layout.
   *
   * @param cell Cell implementation in use at the time of call.
   * @return the container for this cell.
   */
  public static RelativeLayout getContainer(CollapsingFolderCell cell) {

    return cell.topBar;
  }

  public static View getDetailsView(CollapsingFolderCell cell) {

    return cell.detailsView;
  }

  public static RelativeLayout getContainerLayout(CollapsingFolderCell cell) {

    return cell.topBar;
  }

  public static boolean isExpanded(CollapsingFolderCell cell) {

    return cell.expanded;
  }

  /**
   * Invert the state of the expanded flag managed by this object and update the details
   * visibility.
   */
  private void toggleExpanded() {
    // The cell toggles only when isLimitReached() returns true. setListener must have been called
    // first.
    if (listener.isLimitReached()) {
      expanded = !expanded;
      updateDetailsVisibility();
      // The listener is told this cell's position after every accepted toggle.
      listener.setLimit(getPosition());
    }
  }

  private void updateDetailsVisibility() {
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
        onCellClick(CollapsingFolderCell.this);
      }
    });
    super.setup();
  }

  @Override
  public void reset() {
    // Unlike the details view's visibility, only the flag is cleared; the view catches up on the
    // next updateLayoutSize.
    expanded = false;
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

  public void setupActions() {
  }

  /**
   * Cover the card with an overlay while editable; otherwise remove the overlay and refresh the
   * details view. The checkbox is never enabled.
   */
  @Override
  public void showOverlay(boolean isLibraryView, boolean hasFlag, boolean editable,
      boolean enableCheckbox) {
    RelativeLayout assetCardView = (RelativeLayout)getRootView();

    LayoutInflater inflater = (LayoutInflater) getRootView().getContext().getSystemService
    (Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is false, so the full-size layout params are set here before the view is added
    // by hand.
    View coverView = inflater.inflate(
        ResourceIds.Layouts.cardOverlay,
        assetCardView,
        false);

    coverView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
        .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    if (editable) {
      coverView.setVisibility(View.VISIBLE);
      // Index 1 is also the slot that the non-editable branch removes.
      if (assetCardView.findViewById(ResourceIds.Ids.cardOverlay) == null) {
        assetCardView.addView(coverView, 1); // rootView must implement addView(View view, int
        // position)
      }
    } else {
      getRootView().setEnabled(true);
      RelativeLayout overlay = (RelativeLayout)assetCardView.findViewById(ResourceIds.Ids.cardOverlay);
      if (overlay != null) {
        // This removes the child at index 1 whenever any card overlay is found.
        assetCardView.removeViewAt(1);
      }
      updateDetailsVisibility();
    }
    // The checkbox argument is always forced to false.
    super.showOverlay(isLibraryView, hasFlag, editable, false);
  }

  /**
   * After a short delay, size the details view to the container and show or hide it according
   * to the expanded state.
   */
  public void updateLayoutSize() {
    // The 100 ms delay lets a layout pass run before the topBar sizes are read. Visibility follows
    // the expanded flag at run time.
    MainThreadHelper.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        getDetailsView(CollapsingFolderCell.this).setMinimumHeight(
            getContainer(CollapsingFolderCell.this).getMeasuredHeight());

        getDetailsView(CollapsingFolderCell.this).setMinimumWidth(
            getContainerLayout(CollapsingFolderCell.this).getMeasuredWidth());

        getDetailsView(CollapsingFolderCell.this)
            .setVisibility(
                isExpanded(CollapsingFolderCell.this) ? View.VISIBLE : View.GONE);
      }
    }, 100);
  }

  @Override
  public void findViews() {
    super.findViews();

    ((ImageView) getRootView().findViewById(ResourceIds.Ids.cardIcon)).setVisibility(View.GONE);
    topBar = (RelativeLayout) getRootView().findViewById(ResourceIds.Ids.topBar);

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
