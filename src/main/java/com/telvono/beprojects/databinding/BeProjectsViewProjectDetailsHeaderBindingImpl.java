/*
 * Builds the concrete header binding in three steps. A static table maps each view id in the
 * layout to a slot, mapBindings fills an eight-slot array by walking the root, and the constructor
 * hands those slots to the parent's fields. The layout binds no variables or observable fields, so
 * a dirty flag guarded by the binding's own lock is its only state. Construction sets the flag and
 * requests a rebind, and executeBindings just clears it.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsViewProjectDetailsHeaderBindingImpl extends BeProjectsViewProjectDetailsHeaderBinding  {

	/**
	 * No included layouts, so null reaches mapBindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots start at 1 because slot 0 holds the root ConstraintLayout; seven ids plus the root
		// give the array size of 8 used below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.featureRibbon, 1);
		sViewsWithIds.put(R.id.more_options, 2);
		sViewsWithIds.put(R.id.projectTitle, 3);
		sViewsWithIds.put(R.id.ownerAvatarView, 4);
		sViewsWithIds.put(R.id.projectOwners, 5);
		sViewsWithIds.put(R.id.followButton, 6);
		sViewsWithIds.put(R.id.ownerContainer, 7);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public BeProjectsViewProjectDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings puts each view whose id is in sViewsWithIds at that slot, for example the
		// R.id.followButton view in bindings[6].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private BeProjectsViewProjectDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered to the parent's parameter order: bindings[1] becomes featureRibbon,
		// bindings[6] followButton and bindings[3] projectTitle. The 0 means no observable fields
		// are tracked.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.Button) bindings[6]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// After the root's tag is cleared, setRootTag records this binding on the root view.
		setRootTag(root);
		// Replaces the all-ones starting flag with 0x1 and asks for a rebind, so a first
		// executeBindings is pending right after construction.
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
			// Any set bit means invalidateAll has run since the last executeBindings cleared the
			// flag.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// The layout declares no variables; any id is accepted and nothing is stored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With zero local fields registered, no observed change ever asks for a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		// There are no expressions to apply, so a rebind only clears the pending flag, under the
		// same lock that invalidateAll uses.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
