/*
 * Finds the embed module layout's views once, casts them and hands them to the abstract binding,
 * which exposes them as fields. It also keeps a dirty flag that hasPendingBindings reads and
 * executeBindings clears. It stores no variables and observes no fields, so a binding pass writes
 * nothing to the views and only resets the flag.
 */
package com.telvono.beprojects.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public class BeProjectsViewHolderEmbedModuleBindingImpl extends BeProjectsViewHolderEmbedModuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * count of 5 passed to mapBindings covers slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.contentWebView, 1);
    sViewsWithIds.put(R.id.captionSpacer, 2);
    sViewsWithIds.put(R.id.caption, 3);
    sViewsWithIds.put(R.id.spacer, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BeProjectsViewHolderEmbedModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slots come from sViewsWithIds. For example, contentWebView is slot 1, so bindings[1] becomes
   * the third view argument. A view of a different type in the layout fails its cast with
   * ClassCastException.
   */
  private BeProjectsViewHolderEmbedModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.webkit.WebView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with a single bit; hasPendingBindings treats any
        // nonzero value as pending.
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
    // Returns true for every variable id and keeps nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag under the same lock that invalidateAll uses to set it, so the two never
    // interleave on mDirtyFlags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
