/*
 * Supplies the concrete info binding. A static table assigns each of nine view ids a slot,
 * mapBindings fills a ten-slot array by walking the root, and the private constructor passes the
 * cast slots to the parent in its parameter order. No variables or observable fields exist, so the
 * only state is a dirty flag read and written under the binding's own lock. invalidateAll sets the
 * flag and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsViewProjectDetailsInfoBindingImpl extends BeProjectsViewProjectDetailsInfoBinding  {

	/**
	 * Null because the layout has no included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is reserved for the root ConstraintLayout, so the nine ids take slots 1 to 9 and
		// the array needs 10.
		sViewsWithIds.put(R.id.profileInfoDivider, 1);
		sViewsWithIds.put(R.id.projectTitle, 2);
		sViewsWithIds.put(R.id.appreciateImage, 3);
		sViewsWithIds.put(R.id.appreciationCount, 4);
		sViewsWithIds.put(R.id.viewCountImage, 5);
		sViewsWithIds.put(R.id.viewCount, 6);
		sViewsWithIds.put(R.id.createdOn, 7);
		sViewsWithIds.put(R.id.projectDescription, 8);
		sViewsWithIds.put(R.id.viewProjectInfo, 9);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public BeProjectsViewProjectDetailsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings places each mapped view at its slot, for example the R.id.createdOn view in
		// bindings[7].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private BeProjectsViewProjectDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order: bindings[3] is
		// appreciateImage, bindings[4] appreciationCount and bindings[1] profileInfoDivider. The 0
		// registers no observable fields.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[7]
			, (android.view.View) bindings[1]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[9]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Once the root's tag is cleared, setRootTag stores this binding on the root view.
		setRootTag(root);
		// Changes the all-ones initial flag to 0x1 and requests a rebind, leaving one rebind
		// pending after construction.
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
			// True whenever any flag bit is set, which is from an invalidateAll until the next
			// executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so any id is accepted and nothing is kept.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change is reported as needing a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound to the views, so running the bindings only resets the flag, under the
		// lock that invalidateAll also takes.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
