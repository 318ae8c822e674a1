/*
 * Concrete binding for the footer comment item. mapBindings collects three views: slot 0 is the
 * root ConstraintLayout kept privately, and slots 1 and 2 are the user image and comment text from
 * the static id table. No variables or observed fields exist, so the dirty flag only tracks
 * whether a rebind is pending.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectFooterCommentItemBindingImpl extends BeProjectFooterCommentItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root layout kept here because the parent class exposes only the image and text fields.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Begins fully dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public BeProjectFooterCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BeProjectFooterCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the comment and slot 1 the image, matching the parent's parameter order.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.userImage, 1);
        sViewsWithIds.put(R.id.userComment, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views, so running bindings only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }
}
