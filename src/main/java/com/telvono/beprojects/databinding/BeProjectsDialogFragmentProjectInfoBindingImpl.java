/*
 * Creates the concrete project info dialog binding. The constructor collects 35 child views by id
 * through mapBindings and sViewsWithIds, casts each slot to the type its superclass parameter
 * needs, tags the root LinearLayout and marks the binding dirty. mDirtyFlags, accessed only under
 * the instance lock, links invalidateAll, hasPendingBindings and executeBindings. setVariable
 * stores nothing and onFieldChange reports no change, so executeBindings only clears the flag and
 * writes no view values.
 */
package com.telvono.beprojects.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsDialogFragmentProjectInfoBindingImpl extends BeProjectsDialogFragmentProjectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 35 in the order the ids are put here, with slot 0 left for the
        // root. The number is what links an id to a cast in the constructor; the order of the
        // super arguments does not.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.project_info_header, 1);
        sViewsWithIds.put(R.id.project_info_header_cover, 2);
        sViewsWithIds.put(R.id.project_info_header_title, 3);
        sViewsWithIds.put(R.id.appreciateIcon, 4);
        sViewsWithIds.put(R.id.project_info_appreciations, 5);
        sViewsWithIds.put(R.id.commentIcon, 6);
        sViewsWithIds.put(R.id.project_info_comments, 7);
        sViewsWithIds.put(R.id.viewIcon, 8);
        sViewsWithIds.put(R.id.project_info_views, 9);
        sViewsWithIds.put(R.id.project_info_scrollview, 10);
        sViewsWithIds.put(R.id.project_info_about_title, 11);
        sViewsWithIds.put(R.id.project_info_about, 12);
        sViewsWithIds.put(R.id.descriptionContainer, 13);
        sViewsWithIds.put(R.id.project_info_featured_title, 14);
        sViewsWithIds.put(R.id.featuredListView, 15);
        sViewsWithIds.put(R.id.project_info_featured_container, 16);
        sViewsWithIds.put(R.id.tool_title, 17);
        sViewsWithIds.put(R.id.toolImageListView, 18);
        sViewsWithIds.put(R.id.toolPillListView, 19);
        sViewsWithIds.put(R.id.project_info_tools_container, 20);
        sViewsWithIds.put(R.id.creative_fields_title, 21);
        sViewsWithIds.put(R.id.creativeFieldsView, 22);
        sViewsWithIds.put(R.id.project_info_creative_fields_container, 23);
        sViewsWithIds.put(R.id.project_info_tags_title, 24);
        sViewsWithIds.put(R.id.project_info_tags, 25);
        sViewsWithIds.put(R.id.tags_container, 26);
        sViewsWithIds.put(R.id.madeForTitle, 27);
        sViewsWithIds.put(R.id.madeForView, 28);
        sViewsWithIds.put(R.id.project_info_made_for_container, 29);
        sViewsWithIds.put(R.id.ownersTitle, 30);
        sViewsWithIds.put(R.id.ownersView, 31);
        sViewsWithIds.put(R.id.project_info_owners_container, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.project_info_published, 34);
        sViewsWithIds.put(R.id.copyrightContainer, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BeProjectsDialogFragmentProjectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 36 slots: the root at 0 plus ids 1 to 35. bindings[35] is read below, so
        // adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private BeProjectsDialogFragmentProjectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (com.telvono.beprojects.viewer.ui.views.InsetPaddedNestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests comes after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer has already set mDirtyFlags to all ones. This narrows it to 1,
                // which is still nonzero, so hasPendingBindings reports true.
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
            // The flag is cleared under the same lock that invalidateAll uses. A concurrent
            // invalidation is therefore either cleared here or lands afterwards and stays set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
