/*
 * Concrete binding for the blocked mature content holder: mapBindings locates the message and
 * button views by id under the root, and the private constructor casts them into the base fields.
 * No variable or observable field exists, so the binding's only work is the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

/** The layout declares no variables, so this binding only maps views. */
public class BeProjectsViewHolderBlockedMatureContentBindingImpl extends BeProjectsViewHolderBlockedMatureContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.matureContentMessage, 1);
        sViewsWithIds.put(R.id.showMatureContentButton, 2);
    }

    /**
     * Starts with all bits set, so the binding reads as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BeProjectsViewHolderBlockedMatureContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the message at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BeProjectsViewHolderBlockedMatureContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock makes the cleared value visible to hasPendingBindings on other threads.
            mDirtyFlags = 0;
        }
    }
}
