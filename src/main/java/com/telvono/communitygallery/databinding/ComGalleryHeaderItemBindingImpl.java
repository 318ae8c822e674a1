/*
 * Concrete header binding that maps the inflated tree into a four-slot array once, hands the views
 * to the superclass and tracks a single dirty flag. No variable or field is observed, so rebinding
 * only clears that flag. invalidateAll sets the flag and requests a rebind, executeBindings resets
 * it, and hasPendingBindings reads it under the same lock.
 */
package com.telvono.communitygallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public class ComGalleryHeaderItemBindingImpl extends ComGalleryHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor; for example
        // galleryTitle is put at 1, so bindings[1] becomes the TextView passed second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryTitle, 1);
        sViewsWithIds.put(R.id.behanceLogo, 2);
        sViewsWithIds.put(R.id.powered_behance_text, 3);
    }

    public ComGalleryHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slot 0, the root header frame, plus the three ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComGalleryHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings read to locate the root, leaving that tag free.
        this.headerFrame.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all dirty bits, and narrows them to the single bit
        // 0x1.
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
        // Accepts every id without storing anything, so no variable change ever triggers a rebind.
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
