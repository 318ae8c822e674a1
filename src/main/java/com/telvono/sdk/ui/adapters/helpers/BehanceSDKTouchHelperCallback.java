/*
 * Drives drag-to-reorder and swipe-to-dismiss for a RecyclerView whose adapter implements
 * BehanceSDKAdapterTouchHelper. ItemTouchHelper asks getMovementFlags which directions each row
 * allows. onMove and onSwiped pass adapter positions on to the adapter. onSelectedChanged and
 * clearView tell view holders that implement BehanceSDKViewHolderTouchHelper when a gesture starts
 * and ends. Two flags, shared by every row, turn dragging and swiping on or off, and onChildDraw
 * fades a row as it is swiped.
 */
package com.telvono.sdk.ui.adapters.helpers;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BehanceSDKTouchHelperCallback extends ItemTouchHelper.Callback {

    private static final float ALPHA_FULL = 1.0f;

    private final BehanceSDKAdapterTouchHelper mAdapter;

    private boolean longPressDragEnabled = true;
    private boolean itemViewSwipeEnabled = true;

    public BehanceSDKTouchHelperCallback(BehanceSDKAdapterTouchHelper adapter) {
        mAdapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Alpha is reset because onChildDraw lowers it during a swipe, and a recycled view would
        // otherwise stay faded.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof BehanceSDKViewHolderTouchHelper) {
            ((BehanceSDKViewHolderTouchHelper) viewHolder).onItemCleared();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row whose view tag is a nonzero Integer can be neither dragged nor swiped; rows with
        // no tag, a non-Integer tag or tag 0 fall through to the normal rules.
        if (viewHolder.itemView.getTag() instanceof Integer && (int)viewHolder.itemView.getTag() != 0 ) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        // Grid layouts allow dragging in all four directions but never swiping, whatever
        // itemViewSwipeEnabled says.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags((longPressDragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0), 0);

        }

        // Other layouts drag only vertically and swipe horizontally; START and END follow the
        // layout direction rather than fixed left and right.
        return ItemTouchHelper.Callback.makeMovementFlags((longPressDragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0), (itemViewSwipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0));
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with swipe distance: with a width of 400 and dX of -100 the
            // alpha is 1 - 100/400 = 0.75, and it reaches 0 at the full width. The translation is
            // set here instead of calling super.
            final float alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves between rows of different view types are refused, so rows only reorder among rows
        // of the same type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Notify the adapter of the move
        mAdapter.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof BehanceSDKViewHolderTouchHelper) {
            ((BehanceSDKViewHolderTouchHelper) viewHolder).onItemSelected();
        }

        // The holder is notified before super runs; an IDLE state with a null holder skips the
        // notification.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * The swipe direction is ignored; the adapter receives only the position to remove.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Notify the adapter of the dismissal
        mAdapter.onItemRemoved(viewHolder.getAdapterPosition());
    }

    /**
     * The new value takes effect the next time ItemTouchHelper asks getMovementFlags or
     * isItemViewSwipeEnabled.
     */
    public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        this.itemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

}
