/*
 * Holds direct references to the caption, caption spacer, collection RecyclerView and spacer of
 * the media collection module layout. Instances are created by inflating
 * R.layout.be_projects_view_holder_media_collection_module through
 * ViewDataBinding.inflateInternal, or by attaching to an existing copy through
 * ViewDataBinding.bind with that id. The overloads that are not deprecated add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component.
 * Items inside collectionRecycler are not handled here and need their own adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewHolderMediaCollectionModuleBinding extends ViewDataBinding {
  @NonNull
  public final WebView caption;

  @NonNull
  public final View captionSpacer;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final LinearLayout spacer;

  /**
   * Receives the views that a subclass has already looked up and cast. The final fields keep these
   * references fixed for the binding's lifetime.
   */
  public BeProjectsViewHolderMediaCollectionModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView caption, View captionSpacer,
      RecyclerView collectionRecycler, LinearLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionSpacer = captionSpacer;
    this.collectionRecycler = collectionRecycler;
    this.spacer = spacer;
  }

  @NonNull
  public static BeProjectsViewHolderMediaCollectionModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the inflater applies the root's layout attributes as parameters for that
   * parent. With attachToRoot true, it also adds the root to the parent.
   */
  @NonNull
  public static BeProjectsViewHolderMediaCollectionModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewHolderMediaCollectionModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderMediaCollectionModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_media_collection_module, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached and has no parent
   * layout parameters until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static BeProjectsViewHolderMediaCollectionModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderMediaCollectionModuleBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_media_collection_module, null, false, component);
  }

  /**
   * Wraps an existing view that came from the media collection layout rather than inflating a new
   * one.
   */
  public static BeProjectsViewHolderMediaCollectionModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewHolderMediaCollectionModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout id, and the cast assumes the view was inflated from that layout.
    return (BeProjectsViewHolderMediaCollectionModuleBinding)bind(component, view, R.layout.be_projects_view_holder_media_collection_module);
  }
}
