/*
 * Base binding for a collection module component, exposing its single ImageView. inflate builds
 * the component's view from its layout and returns the binding, while bind attaches a binding to a
 * view already inflated from that layout. Both go through the default binding component.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

/** Binding for be_projects_view_holder_collection_module_component. */
public abstract class BeProjectsViewHolderCollectionModuleComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView componentImage;

  /**
   * _localFieldCount is passed to the base class as the count of observed fields; the subclass
   * passes 0.
   */
  protected BeProjectsViewHolderCollectionModuleComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView componentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentImage = componentImage;
  }

  @NonNull
  public static BeProjectsViewHolderCollectionModuleComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the caller must add
    // the view itself.
    return ViewDataBinding.<BeProjectsViewHolderCollectionModuleComponentBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_collection_module_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeProjectsViewHolderCollectionModuleComponentBinding bind(@NonNull View view) {
    return (BeProjectsViewHolderCollectionModuleComponentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.be_projects_view_holder_collection_module_component);
  }
}
