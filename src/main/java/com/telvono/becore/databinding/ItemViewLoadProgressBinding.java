/*
 * Data binding class for the item_view_load_progress layout, exposing its one ProgressBar as
 * loadProgress. inflate creates the layout and bind wraps an already inflated view. Both use
 * DataBindingUtil's default component.
 */
package com.telvono.becore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.becore.R;

/** Binding for item_view_load_progress. */
public abstract class ItemViewLoadProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar loadProgress;

  protected ItemViewLoadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar loadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadProgress = loadProgress;
  }

  @NonNull
  public static ItemViewLoadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<ItemViewLoadProgressBinding>inflateInternal(inflater, R.layout.item_view_load_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewLoadProgressBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_view_load_progress layout. The cast expects
    // the binding lookup to return this type for that layout.
    return (ItemViewLoadProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_load_progress);
  }
}
