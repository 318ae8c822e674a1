/*
 * Holds direct references to the caption, caption spacer, image and spacer views of the image
 * module layout, and creates them from that layout or attaches to an existing copy of it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.be_projects_view_holder_image_module, and every bind overload ends in
 * ViewDataBinding.bind with that id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component and then forward the call.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewHolderImageModuleBinding extends ViewDataBinding {
  @NonNull
  public final WebView caption;

  @NonNull
  public final View captionSpacer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout spacer;

  /**
   * Takes views that a subclass has already located and cast. Because the fields are final, the
   * references cannot be swapped after construction.
   */
  public BeProjectsViewHolderImageModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView caption, View captionSpacer, ImageView imageView,
      LinearLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionSpacer = captionSpacer;
    this.imageView = imageView;
    this.spacer = spacer;
  }

  @NonNull
  public static BeProjectsViewHolderImageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent provides layout parameters for the inflated root. The root is added to the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static BeProjectsViewHolderImageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewHolderImageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderImageModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_image_module, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static BeProjectsViewHolderImageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderImageModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_image_module, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from the image module layout instead of creating
   * new views.
   */
  public static BeProjectsViewHolderImageModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewHolderImageModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the cast to this class depends on the view
    // having come from it.
    return (BeProjectsViewHolderImageModuleBinding)bind(component, view, R.layout.be_projects_view_holder_image_module);
  }
}
