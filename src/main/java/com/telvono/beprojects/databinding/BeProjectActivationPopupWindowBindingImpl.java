/*
 * Concrete binding for the activation popup layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a six-slot array: slot 0 is the root
 * card, and slots 1 to 5 are the ids registered in the static block. The private constructor then
 * casts each slot into the parent's fields. With no variables or observed fields, the dirty flag
 * only records whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectActivationPopupWindowBindingImpl extends BeProjectActivationPopupWindowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts fully dirty; invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public BeProjectActivationPopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BeProjectActivationPopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table: 4 action button, 3 content, 1 layout, 5 no-thanks and 2 title,
        // reordered to match the parent's alphabetical parameters.
        super(bindingComponent, root, 0, (CardView)bindings[0], (Button)bindings[4], (TextView)bindings[3], (ConstraintLayout)bindings[1], (Button)bindings[5], (TextView)bindings[2]);
        this.activationPopupCard.setTag(null);
        // Registers this binding on the root view so later binding lookups for that root return
        // this instance.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.activationWindowLayout, 1);
        sViewsWithIds.put(R.id.activationWindowTitle, 2);
        sViewsWithIds.put(R.id.activationWindowContent, 3);
        sViewsWithIds.put(R.id.activationWindowActionButton, 4);
        sViewsWithIds.put(R.id.activationWindowNoThanksButton, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, since this layout has no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, for example 1 after invalidateAll or -1 before the
            // constructor's invalidateAll.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks this binding dirty.
        return false;
    }
}
