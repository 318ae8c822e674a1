/*
 * Exposes the community gallery fragment's views as typed fields: a blur container, an empty-state
 * view, a swipe-refresh wrapper, the project list, four guidelines and a card container. Static
 * inflate overloads create the tree from R.layout.fragment_community_gallery, and bind overloads
 * attach to a view already inflated from it. Overloads without a component look up the default one
 * and forward to their deprecated counterparts, which call ViewDataBinding and cast the result.
 */
package com.telvono.communitygallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.ui.components.TopOffsetSwipeRefresh;
import com.telvono.communitygallery.R;

public abstract class FragmentCommunityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blurView;

  /**
   * Typed as plain View, so callers reach no concrete view API without a cast.
   */
  @NonNull
  public final View communityGalleryEmptyStatesView;

  @NonNull
  public final TopOffsetSwipeRefresh communityGallerySwipeRefresh;

  @NonNull
  public final RecyclerView galleryProjects;

  @NonNull
  public final Guideline projectBottomGuide;

  @NonNull
  public final Guideline projectLeftGuide;

  @NonNull
  public final Guideline projectRightGuide;

  @NonNull
  public final Guideline projectTopGuide;

  @NonNull
  public final CardView projectViewContainer;

  /**
   * The parameters after the local field count follow field-name order, and a subclass must pass
   * each view in its exact slot. Several neighbours share a type, so swapping two Guideline
   * arguments compiles but binds the wrong guide.
   */
  public FragmentCommunityGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blurView, View communityGalleryEmptyStatesView,
      TopOffsetSwipeRefresh communityGallerySwipeRefresh, RecyclerView galleryProjects,
      Guideline projectBottomGuide, Guideline projectLeftGuide, Guideline projectRightGuide,
      Guideline projectTopGuide, CardView projectViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.communityGalleryEmptyStatesView = communityGalleryEmptyStatesView;
    this.communityGallerySwipeRefresh = communityGallerySwipeRefresh;
    this.galleryProjects = galleryProjects;
    this.projectBottomGuide = projectBottomGuide;
    this.projectLeftGuide = projectLeftGuide;
    this.projectRightGuide = projectRightGuide;
    this.projectTopGuide = projectTopGuide;
    this.projectViewContainer = projectViewContainer;
  }

  @NonNull
  public static FragmentCommunityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout params, if given.
    return (FragmentCommunityGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is a detached tree without
    // parent layout params.
    return (FragmentCommunityGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with no new inflation.
   */
  public static FragmentCommunityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first in ViewDataBinding's bind, then the view, then the layout id that
    // picks this binding type.
    return (FragmentCommunityGalleryBinding)bind(component, view, R.layout.fragment_community_gallery);
  }
}
