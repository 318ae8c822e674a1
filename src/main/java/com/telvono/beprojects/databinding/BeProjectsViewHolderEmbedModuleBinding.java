/*
 * Holds direct references to the four views of the embed module layout, and creates them from that
 * layout or attaches to an existing copy of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.be_projects_view_holder_embed_module, and every
 * bind overload ends in ViewDataBinding.bind with the same id. The overloads that are not
 * deprecated only add DataBindingUtil.getDefaultComponent() as the component before they forward
 * the call.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewHolderEmbedModuleBinding extends ViewDataBinding {
  @NonNull
  public final WebView caption;

  @NonNull
  public final View captionSpacer;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final LinearLayout spacer;

  /**
   * Receives views that a subclass has already found and cast, and passes the component, root and
   * local field count on to ViewDataBinding. The view fields are final, so one binding keeps the
   * same views for its whole life.
   */
  public BeProjectsViewHolderEmbedModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView caption, View captionSpacer, WebView contentWebView,
      LinearLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionSpacer = captionSpacer;
    this.contentWebView = contentWebView;
    this.spacer = spacer;
  }

  @NonNull
  public static BeProjectsViewHolderEmbedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the parent is known. With attachToRoot false, the parent only supplies layout
   * parameters; with true, the inflated root is also added to it.
   */
  @NonNull
  public static BeProjectsViewHolderEmbedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewHolderEmbedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderEmbedModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_embed_module, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false, so the layout root gets no layout parameters
   * from a parent until something adds it to one.
   */
  @NonNull
  @Deprecated
  public static BeProjectsViewHolderEmbedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderEmbedModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_embed_module, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static BeProjectsViewHolderEmbedModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewHolderEmbedModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from be_projects_view_holder_embed_module, which is why that
    // same layout id is passed to the lookup.
    return (BeProjectsViewHolderEmbedModuleBinding)bind(component, view, R.layout.be_projects_view_holder_embed_module);
  }
}
