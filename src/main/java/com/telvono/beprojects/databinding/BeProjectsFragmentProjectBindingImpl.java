/*
 * Holds references to the four id'd views of the project fragment layout: a ViewPager, the project
 * details view, the transition helper view and a mentions RecyclerView. The public constructor has
 * mapBindings walk the root view and fill a five-slot array, and the private constructor casts
 * each slot into the base class's fields. No variable or observable field exists, so the
 * dirty-flag cycle only schedules one rebind, and executeBindings just clears the flag.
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
public class BeProjectsFragmentProjectBindingImpl extends BeProjectsFragmentProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these run from 1
        // to 4 and the count passed to mapBindings is 5.
        sViewsWithIds.put(R.id.projectsViewPager, 1);
        sViewsWithIds.put(R.id.projectDetailsView, 2);
        sViewsWithIds.put(R.id.projectTransitionHelperView, 3);
        sViewsWithIds.put(R.id.mentionsRecyclerView, 4);
    }

    /**
     * With every bit set the binding reads as pending until invalidateAll narrows the flag to a
     * single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BeProjectsFragmentProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BeProjectsFragmentProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.telvono.beprojects.viewer.ui.views.ProjectDetailsView) bindings[2]
            , (com.telvono.beprojects.viewer.ui.views.ProjectTransitionHelperView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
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
            mDirtyFlags = 0;
        }
    }
}
