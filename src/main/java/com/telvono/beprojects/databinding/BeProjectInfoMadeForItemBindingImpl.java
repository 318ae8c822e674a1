/*
 * Concrete binding for the made-for item. mapBindings gathers four views: slot 0 is the root
 * ConstraintLayout held privately, and slots 1 to 3 are the image, title and location from the
 * static id table. These are cast into the parent's fields. Without variables or observed fields,
 * the dirty flag just records whether a rebind is pending.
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

public class BeProjectInfoMadeForItemBindingImpl extends BeProjectInfoMadeForItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root kept here because the parent exposes only the image and two text fields.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Fully dirty at first; invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public BeProjectInfoMadeForItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BeProjectInfoMadeForItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (location) is passed before slot 2 (title) to follow the parent's alphabetical
        // parameters.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.madeForImage, 1);
        sViewsWithIds.put(R.id.madeForTitle, 2);
        sViewsWithIds.put(R.id.madeForLocation, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only clears the pending state.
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
            // Pending from invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, but nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark this binding dirty.
        return false;
    }
}
