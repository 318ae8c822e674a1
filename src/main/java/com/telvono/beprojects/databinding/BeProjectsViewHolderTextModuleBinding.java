/*
 * Holds direct references to the caption and spacer of the text module layout, and creates them
 * from that layout or attaches to an existing copy of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.be_projects_view_holder_text_module, and every
 * bind overload ends in ViewDataBinding.bind with that id. The overloads that are not deprecated
 * only add DataBindingUtil.getDefaultComponent() as the component. Unlike the other module
 * bindings here, the caption is typed as NotifyOnHeightIncreaseWebView, and there is no caption
 * spacer.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;
import com.telvono.beprojects.viewer.ui.views.NotifyOnHeightIncreaseWebView;

public abstract class BeProjectsViewHolderTextModuleBinding extends ViewDataBinding {
  @NonNull
  public final NotifyOnHeightIncreaseWebView caption;

  @NonNull
  public final LinearLayout spacer;

  /**
   * Takes the two views that a subclass has already found and cast. The fields are final, so they
   * stay fixed for the binding's life.
   */
  public BeProjectsViewHolderTextModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotifyOnHeightIncreaseWebView caption, LinearLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.spacer = spacer;
  }

  @NonNull
  public static BeProjectsViewHolderTextModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the inflated root, and the root is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static BeProjectsViewHolderTextModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewHolderTextModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderTextModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_text_module, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a container.
   */
  @NonNull
  @Deprecated
  public static BeProjectsViewHolderTextModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderTextModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_text_module, null, false, component);
  }

  /**
   * Wraps a view already inflated from the text module layout instead of inflating a new one.
   */
  public static BeProjectsViewHolderTextModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewHolderTextModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the lookup matches this class; the cast assumes the view came from
    // be_projects_view_holder_text_module.
    return (BeProjectsViewHolderTextModuleBinding)bind(component, view, R.layout.be_projects_view_holder_text_module);
  }
}
