/*
 * Builds the add-to-moodboard fragment binding from an inflated tree. mapBindings fills an
 * eight-slot array using the id table, and the constructor casts each slot into the parent's
 * fields. The root FrameLayout sits in slot 0 and becomes addToMoodboardCardViewRoot, so no
 * separate root field is kept. Dirty state is a single flag that executeBindings clears, as the
 * layout binds no expressions.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class FragmentAddToMoodboardBindingImpl extends FragmentAddToMoodboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: drag_handle maps to slot 1, which the constructor passes as the fourth view
        // argument, dragHandle. The eight slots are the root plus these seven ids.
        sViewsWithIds.put(R.id.drag_handle, 1);
        sViewsWithIds.put(R.id.add_n_items_to_moodboard, 2);
        sViewsWithIds.put(R.id.loading_indicator, 3);
        sViewsWithIds.put(R.id.filter_user_moodboards, 4);
        sViewsWithIds.put(R.id.clearSearchField, 5);
        sViewsWithIds.put(R.id.moodboards_recyclerview, 6);
        sViewsWithIds.put(R.id.list_loading_indicator, 7);
    }

    public FragmentAddToMoodboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddToMoodboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The root's marker tag is removed before setRootTag stores this binding on root, so later
        // lookups on the view find the binding.
        this.addToMoodboardCardViewRoot.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
