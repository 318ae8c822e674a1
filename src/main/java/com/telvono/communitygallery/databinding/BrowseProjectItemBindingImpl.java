/*
 * Concrete binding for browse_project_item. The layout declares no variables or expressions, so
 * this class only maps views by id and keeps the dirty-flag bookkeeping that ViewDataBinding
 * expects. The private constructor receives the array from mapBindings, passes the indexed views
 * to the base class and marks everything dirty; executeBindings then only clears the flags.
 */
package com.telvono.communitygallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public class BrowseProjectItemBindingImpl extends BrowseProjectItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 goes to the root
        // FrameLayout, which has no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gallery_card, 1);
        sViewsWithIds.put(R.id.gallery_image, 2);
        sViewsWithIds.put(R.id.backgroundGradient, 3);
        sViewsWithIds.put(R.id.gallery_label, 4);
    }

    public BrowseProjectItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the array size: the root plus the four children mapped by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so binding only resets the flags, under the same lock
            // that invalidateAll uses.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the whole layout dirty before requestRebind schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id while storing nothing.
        return true;
    }

    private BrowseProjectItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices follow sViewsWithIds (3 gradient, 1 card, 2 image, 4 label), reordered to the
        // base constructor's parameter order.
        super(dataBindingComponent, view, 0, (View) bindings[3], (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // setRootTag stores this binding on the root view, so later lookups from that view find
        // it.
        frameLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }
}
