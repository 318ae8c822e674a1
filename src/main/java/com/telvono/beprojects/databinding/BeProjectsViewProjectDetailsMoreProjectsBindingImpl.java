/*
 * Supplies the concrete more-projects binding, whose root is a FrameLayout. A static table gives
 * each of five view ids a slot, mapBindings fills a six-slot array from the root, and the
 * constructor passes the cast slots to the parent's fields. With no variables or observable
 * fields, a lock-guarded dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsViewProjectDetailsMoreProjectsBindingImpl extends BeProjectsViewProjectDetailsMoreProjectsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No included layouts to map.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 belongs to the root FrameLayout, so the five ids use 1 to 5 and the array size
		// passed below is 6.
		sViewsWithIds.put(R.id.moreProjectsContainer, 1);
		sViewsWithIds.put(R.id.moreProjectsDivider, 2);
		sViewsWithIds.put(R.id.moreProjectsTitle, 3);
		sViewsWithIds.put(R.id.barrier, 4);
		sViewsWithIds.put(R.id.moreProjectsView, 5);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public BeProjectsViewProjectDetailsMoreProjectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// For example, mapBindings puts the R.id.barrier view in bindings[4], which is then passed
		// as the parent's barrier argument.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private BeProjectsViewProjectDetailsMoreProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the parent's parameters: bindings[4] is barrier, bindings[1]
		// moreProjectsContainer and bindings[5] moreProjectsView. The 0 registers no observable
		// fields.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.Barrier) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		// With the root's tag cleared, setRootTag attaches this binding to the root view.
		setRootTag(root);
		// Swaps the all-ones initial flag for 0x1 and requests a rebind.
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
			// Any non-zero flag counts as a pending rebind.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Declares no variables, so it ignores the id and reports true.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so a rebind is never requested from here.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With nothing bound, a rebind amounts to clearing the flag.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
