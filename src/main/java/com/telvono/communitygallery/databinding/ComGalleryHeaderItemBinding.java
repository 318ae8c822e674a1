/*
 * Holds typed references to the four views of the header item layout and offers static factories
 * that produce them. Each inflate and bind overload without a component argument fetches the
 * default component and forwards to its deprecated twin. That twin inflates or binds
 * R.layout.com_gallery_header_item through ViewDataBinding and casts the result to this type.
 */
package com.telvono.communitygallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

/**
 * Being abstract, it is never built directly; callers get a subclass instance through the static
 * inflate and bind methods below.
 */
public abstract class ComGalleryHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView behanceLogo;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final ConstraintLayout headerFrame;

  @NonNull
  public final TextView poweredBehanceText;

  public ComGalleryHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView behanceLogo, TextView galleryTitle, ConstraintLayout headerFrame,
      TextView poweredBehanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behanceLogo = behanceLogo;
    this.galleryTitle = galleryTitle;
    this.headerFrame = headerFrame;
    this.poweredBehanceText = poweredBehanceText;
  }

  @NonNull
  public static ComGalleryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent(). A null root means no layout params
    // come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComGalleryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works because the layout id passed is this binding's own layout. With a non-null
    // root and attachToRoot true, the inflated tree is added to root.
    return (ComGalleryHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.com_gallery_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComGalleryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComGalleryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ComGalleryHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.com_gallery_header_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ComGalleryHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComGalleryHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind takes the component first, then the view, then the layout id that
    // selects this binding type.
    return (ComGalleryHeaderItemBinding)bind(component, view, R.layout.com_gallery_header_item);
  }
}
