/*
 * Concrete binding for card_view_activation. The layout has no variables or expressions, so this
 * class only maps the seven children by id and keeps the dirty flags ViewDataBinding checks. The
 * private constructor passes the array from mapBindings to the base class in its parameter order
 * and marks everything dirty, and executeBindings just clears the flags.
 */
package com.telvono.communitygallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public class CardViewActivationBindingImpl extends CardViewActivationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all bits, so a rebind is pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers 1 to 7 index the bindings array; slot 0 is the root FrameLayout, which has
        // no id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.behanceActivationCard, 1);
        sViewsWithIds.put(R.id.activationCardLayout, 2);
        sViewsWithIds.put(R.id.activationCardUserAvatar, 3);
        sViewsWithIds.put(R.id.activationCardUserName, 4);
        sViewsWithIds.put(R.id.activationCardContent, 5);
        sViewsWithIds.put(R.id.activationCardContinueButton, 6);
        sViewsWithIds.put(R.id.activationCardConfirmation, 7);
    }

    public CardViewActivationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the array size: the root at slot 0 plus the seven children mapped by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so binding only clears the flags, under the lock shared with
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the layout dirty so requestRebind has work to schedule.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never cause a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        return true;
    }

    private CardViewActivationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots follow sViewsWithIds: 7 confirmation, 5 content, 6 button, 2 layout, 3 avatar, 4
        // user name, 1 outer card; a wrong index would give a field the wrong view or fail the
        // cast.
        super(dataBindingComponent, view, 0, (TextView) bindings[7], (TextView) bindings[5], (Button) bindings[6], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (CardView) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // setRootTag stores this binding on the root view, so it can be found from that view
        // later.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
