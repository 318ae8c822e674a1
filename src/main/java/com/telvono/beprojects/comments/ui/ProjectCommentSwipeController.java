/*
 * Adds swipe gestures to the rows of a comment list, drawing a colored strip with a label under
 * each row as it slides and passing finished swipes to a listener. getSwipeDirs decides per row
 * which directions are allowed: right is always offered, and left only when the current user wrote
 * the comment or isOwner is set. onChildDraw picks the reply or delete strip from the sign of the
 * horizontal offset, then lets the base class move the row. onSwiped maps the final direction to
 * one of the two listener callbacks.
 */
package com.telvono.beprojects.comments.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.utils.UIUtils;
import com.telvono.behancefoundation.BehanceUserManager;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.beprojects.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Drag directions are zero and onMove refuses moves, so rows can only be swiped, never reordered.
 */
public final class ProjectCommentSwipeController extends ItemTouchHelper.SimpleCallback {

  private final Context                      context;
  /**
   * When true, every row may be swiped left, whoever wrote the comment.
   */
  private final boolean                      isOwner;
  private final ProjectCommentSwipeListener listener;

  public ProjectCommentSwipeController(@NotNull Context context, boolean isOwner, @NotNull ProjectCommentSwipeListener listener) {
    // Both directions are the default; getSwipeDirs narrows them per row when the adapter is a
    // ProjectCommentsRecyclerAdapter.
    super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.context = context;
    this.isOwner = isOwner;
    this.listener = listener;
  }

  /**
   * Called with a negative dX, so the strip spans from right + dX to right; e.g. right 1080 and dX
   * -300 give 780..1080.
   */
  private final void drawDeleteView(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX) {
    int height = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();
    ColorDrawable background = new ColorDrawable();
    background.setColor(ContextCompat.getColor(this.context, R.color.inbox_thread_archive_background_color));
    background.setBounds(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop(), viewHolder.itemView.getRight(), viewHolder
        .itemView.getBottom());
    background.draw(canvas);
    int padding = this.context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    // The TextView is never attached; it serves only to supply a TextPaint set to the label's size
    // and color for measuring and drawing.
    TextView view = new TextView(this.context);
    view.setGravity(17);
    view.setTextAlignment(4);
    view.setTextSize(2, 16.0f);
    view.setTextColor(-1);
    view.setPadding(padding, padding, padding, padding);
    UIUtils.INSTANCE.wrapContentFL(view);
    Rect bounds = new Rect();
    String text = this.context.getString(R.string.beproject_menu_item_label_delete_comment);
    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026tem_label_delete_comment)");
    TextPaint paint = view.getPaint();
    paint.setColor(-1);
    paint.getTextBounds(text, 0, text.length(), bounds);
    // Label width plus padding on both sides; used to hold the text clear of the right edge.
    int width = bounds.width() + padding * 2;
    int contentHeight = (int) (paint.descent() - paint.ascent());
    // Vertical centering: height 200 and contentHeight 40 give offset 80, y = top + 76 and
    // baseline = top + 116.
    int offset = (height - contentHeight) / 2;
    float x = (int) (viewHolder.itemView.getRight() + dX + padding);
    float y = viewHolder.itemView.getTop() + offset * 0.95f;
    // The text follows the moving edge until the strip is wide enough, then stays put; with right
    // 1080, padding 48 and width 296 the limit is 832, so dX -100 puts it at 1028 and dX -300
    // keeps it at 832.
    float textX = Math.max(x, viewHolder.itemView.getRight() - width + padding);
    float baseline = y + contentHeight;
    canvas.drawText(text, textX, baseline, paint);
  }

  /**
   * Mirror of drawDeleteView for a positive dX: the strip grows from the left edge to left + dX.
   */
  private final void drawReplyView(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX) {
    int height = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();
    ColorDrawable background = new ColorDrawable();
    background.setColor(ContextCompat.getColor(this.context, R.color.bsdk_app_secondary_text_color));
    background.setBounds(viewHolder.itemView.getLeft(), viewHolder.itemView.getTop(), viewHolder.itemView.getLeft() + (int) dX, viewHolder
        .itemView.getBottom());
    background.draw(canvas);
    int padding = this.context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    TextView view = new TextView(this.context);
    view.setGravity(17);
    view.setTextAlignment(4);
    view.setTextSize(2, 16.0f);
    view.setTextColor(-1);
    view.setPadding(padding, padding, padding, padding);
    UIUtils.INSTANCE.wrapContentFL(view);
    Rect bounds = new Rect();
    String text = this.context.getString(R.string.beproject_menu_item_label_reply_comment);
    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026item_label_reply_comment)");
    TextPaint paint = view.getPaint();
    paint.setColor(-1);
    paint.getTextBounds(text, 0, text.length(), bounds);
    int width = bounds.width() + padding * 2;
    int contentHeight = (int) (paint.descent() - paint.ascent());
    int offset = (height - contentHeight) / 2;
    float x = viewHolder.itemView.getLeft() + padding;
    float y = viewHolder.itemView.getTop() + offset * 0.95f;
    // Because width is never negative, min always picks left + padding, so the label stays fixed
    // and is revealed as the strip widens.
    float textX = Math.min(x, viewHolder.itemView.getLeft() + width + padding);
    float baseline = y + contentHeight;
    canvas.drawText(text, textX, baseline, paint);
  }

  @Override
  public int getSwipeDirs(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // Any other adapter type falls back to the base class, which returns the directions given to
    // the constructor.
    ProjectCommentsRecyclerAdapter adapter2 = (ProjectCommentsRecyclerAdapter) ((adapter instanceof ProjectCommentsRecyclerAdapter) ? adapter : null);
    if (adapter2 == null) {
      return super.getSwipeDirs(recyclerView, viewHolder);
    }
    // Compares the comment author's id with the signed-in user; with no signed-in user the comment
    // counts as not the user's.
    int commentUserId = adapter2.getCommentAt(viewHolder.getAdapterPosition()).getUser().getId();
    BehanceUserDTO userDTO = BehanceUserManager.getInstance().getUserDTO();
    boolean createdByUser = userDTO != null && commentUserId == userDTO.getId();
    // Only the comment's author or the project owner may swipe to delete
    if (createdByUser || this.isOwner) {
      return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
    // Others can still swipe right, which reaches onSwipedRight.
    return ItemTouchHelper.RIGHT;
  }

  @Override
  public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    Intrinsics.checkParameterIsNotNull(c, "c");
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    // The sign of dX tells which side is being uncovered: positive slides the row right over the
    // reply strip, negative slides it left over the delete strip.
    if (dX > ((float) 0)) {
      drawReplyView(c, viewHolder, dX);
    } else if (dX < ((float) 0)) {
      drawDeleteView(c, viewHolder, dX);
    } else {
      // At zero offset nothing is drawn and the method returns before super, so the base class
      // does not move the row.
      ColorDrawable background = new ColorDrawable();
      background.setBounds(0, 0, 0, 0);
      background.draw(c);
      return;
    }
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    Intrinsics.checkParameterIsNotNull(target, "target");
    return false;
  }

  @Override
  public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    ProjectCommentSwipeListener projectCommentSwipeListener = this.listener;
    // Only LEFT goes to onSwipedLeft; any other value, in practice RIGHT given the allowed
    // directions, goes to onSwipedRight.
    switch (direction) {
      case ItemTouchHelper.LEFT:
        projectCommentSwipeListener.onSwipedLeft(viewHolder, direction);
        return;
      default:
        projectCommentSwipeListener.onSwipedRight(viewHolder, direction);
        return;
    }
  }

}
