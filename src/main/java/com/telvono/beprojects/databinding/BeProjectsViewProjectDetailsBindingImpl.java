/*
 * Builds the project details binding from an inflated view tree. Using sViewsWithIds, mapBindings
 * sorts the root and the twenty id-bearing views into a 21-slot array. The private constructor
 * casts each slot to its field type and passes them to the parent, then tags the root and
 * schedules a first binding pass. The layout has no variables or observed fields, so mDirtyFlags
 * is the only mutable state. The instance lock guards it, and it only moves between nonzero,
 * meaning pending, and zero, meaning bound.
 */
package com.telvono.beprojects.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvono.beprojects.R;

public class BeProjectsViewProjectDetailsBindingImpl extends BeProjectsViewProjectDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these puts, not the field order. For example,
        // appreciationCount maps to 5, so bindings[5] is cast to TextView and passed as the fourth
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.projectModuleRecyclerView, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.appreciateContainer, 3);
        sViewsWithIds.put(R.id.appreciationIcn, 4);
        sViewsWithIds.put(R.id.appreciationCount, 5);
        sViewsWithIds.put(R.id.linkedAssetButtonContainer, 6);
        sViewsWithIds.put(R.id.linkedAssetIcon, 7);
        sViewsWithIds.put(R.id.moreOptionsBar, 8);
        sViewsWithIds.put(R.id.projectActionBlur, 9);
        sViewsWithIds.put(R.id.followUser, 10);
        sViewsWithIds.put(R.id.followUserImage, 11);
        sViewsWithIds.put(R.id.shareProject, 12);
        sViewsWithIds.put(R.id.shareProjectImage, 13);
        sViewsWithIds.put(R.id.addToCollections, 14);
        sViewsWithIds.put(R.id.addToCollectionsImage, 15);
        sViewsWithIds.put(R.id.multiOwnerHeaderContainer, 16);
        sViewsWithIds.put(R.id.touchDismiss, 17);
        sViewsWithIds.put(R.id.multiOwnerRecyclerViewContainer, 18);
        sViewsWithIds.put(R.id.multiOwnerRecyclerView, 19);
        sViewsWithIds.put(R.id.removedView, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeProjectsViewProjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is one root slot plus twenty id slots; adding an id to the table without
        // raising this count would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BeProjectsViewProjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.telvono.becore.ui.views.MaxHeightRecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (eightbitlab.com.blurview.BlurView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, and 0x1L is the only bit the class sets.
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

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound to views, the pass only marks the binding clean, so
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
