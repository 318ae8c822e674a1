/*
 * Concrete fragment binding whose public constructor maps the tree into a ten-slot array. The
 * private constructor casts each slot to its field and keeps the root FrameLayout in a private
 * field. Nothing is observed and setVariable stores nothing, so the single dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.telvono.communitygallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public class FragmentCommunityGalleryBindingImpl extends FragmentCommunityGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here fix the indices read in the private constructor; the guidelines land
        // at left 5, top 6, right 7 and bottom 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communityGalleryEmptyStatesView, 2);
        sViewsWithIds.put(R.id.communityGallerySwipeRefresh, 3);
        sViewsWithIds.put(R.id.gallery_projects, 4);
        sViewsWithIds.put(R.id.projectLeftGuide, 5);
        sViewsWithIds.put(R.id.projectTopGuide, 6);
        sViewsWithIds.put(R.id.projectRightGuide, 7);
        sViewsWithIds.put(R.id.projectBottomGuide, 8);
        sViewsWithIds.put(R.id.project_view_container, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCommunityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the ten slots, 0 and 1 (the root frame and blurView) are absent from sViewsWithIds
        // and are filled by mapBindings from the layout; slots 2 to 9 come from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guidelines are passed as 8, 5, 7, 6 to match the superclass order bottom, left, right,
        // top; for example projectTopGuide, mapped at 6, arrives as the fourth guideline argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.telvono.becore.ui.components.TopOffsetSwipeRefresh) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.blurView.setTag(null);
        // The root is kept only in this field, not among the superclass fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all 64 dirty bits, replacing them with the single
        // bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
