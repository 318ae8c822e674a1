/*
 * Builds the concrete transition helper binding. The static id table gives its two views slots 1
 * and 2 after the root FrameLayout in slot 0, mapBindings fills that three-slot array, and the
 * constructor passes the cast views to the parent. There are no variables or observed fields, so
 * only the lock-guarded dirty flag changes: construction sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsViewProjectTransitionHelperBindingImpl extends BeProjectsViewProjectTransitionHelperBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.transitionCover, 1);
		sViewsWithIds.put(R.id.removedView, 2);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public BeProjectsViewProjectTransitionHelperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 3 covers the root plus the two mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private BeProjectsViewProjectTransitionHelperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order and parameter order differ: bindings[2] goes in as removedView and
		// bindings[1] as transitionCover. The 0 registers no observable fields.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[2]
			, (android.widget.ImageView) bindings[1]
			);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Once the root's tag is cleared, setRootTag stores this binding on the root view.
		setRootTag(root);
		// Turns the all-ones starting flag into 0x1 and requests a rebind.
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
			// Pending whenever the flag is non-zero.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Accepts any id without storing anything.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing to apply, so the rebind just clears the flag.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
