/*
 * Exposes the twenty views of the project details layout as public final fields. These include the
 * module recycler view, the appreciation, linked-asset and more-options cards, the blur view, the
 * follow, share and add-to-collections frames with their images, and the multi-owner list with its
 * containers and the removedView frame. Static inflate and bind entry points create or attach to
 * that layout. The non-deprecated ones supply DataBindingUtil.getDefaultComponent() and end in the
 * library's inflateInternal or bind with the layout id, returning this abstract type backed by its
 * implementation.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.becore.ui.views.MaxHeightRecyclerView;
import com.telvono.beprojects.R;

import eightbitlab.com.blurview.BlurView;

public abstract class BeProjectsViewProjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addToCollections;

  @NonNull
  public final ImageView addToCollectionsImage;

  @NonNull
  public final CardView appreciateContainer;

  @NonNull
  public final TextView appreciationCount;

  @NonNull
  public final ImageView appreciationIcn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout followUser;

  @NonNull
  public final ImageView followUserImage;

  @NonNull
  public final CardView linkedAssetButtonContainer;

  @NonNull
  public final ImageView linkedAssetIcon;

  @NonNull
  public final CardView moreOptionsBar;

  @NonNull
  public final ConstraintLayout multiOwnerHeaderContainer;

  /**
   * Declared as MaxHeightRecyclerView rather than plain RecyclerView, so the implementation's cast
   * of slot 19 fails at construction if the layout uses another class for that id.
   */
  @NonNull
  public final MaxHeightRecyclerView multiOwnerRecyclerView;

  @NonNull
  public final ConstraintLayout multiOwnerRecyclerViewContainer;

  /**
   * The implementation casts slot 9 to this BlurView type, so the layout must declare that class
   * for the id.
   */
  @NonNull
  public final BlurView projectActionBlur;

  @NonNull
  public final RecyclerView projectModuleRecyclerView;

  @NonNull
  public final FrameLayout removedView;

  @NonNull
  public final FrameLayout shareProject;

  @NonNull
  public final ImageView shareProjectImage;

  /**
   * Typed as plain View, so any view class carrying the touchDismiss id satisfies the cast of slot
   * 17.
   */
  @NonNull
  public final View touchDismiss;

  /**
   * Parameters are in alphabetical field-name order and must match the argument order in the
   * implementation, which takes them from slots out of sequence, slot 14 first and slot 17 last.
   * Several parameters share the ImageView, FrameLayout or CardView type, so swapping two of the
   * same type compiles and runs but binds the wrong view.
   */
  public BeProjectsViewProjectDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addToCollections, ImageView addToCollectionsImage,
      CardView appreciateContainer, TextView appreciationCount, ImageView appreciationIcn,
      ImageView closeBtn, FrameLayout followUser, ImageView followUserImage,
      CardView linkedAssetButtonContainer, ImageView linkedAssetIcon, CardView moreOptionsBar,
      ConstraintLayout multiOwnerHeaderContainer, MaxHeightRecyclerView multiOwnerRecyclerView,
      ConstraintLayout multiOwnerRecyclerViewContainer, BlurView projectActionBlur,
      RecyclerView projectModuleRecyclerView, FrameLayout removedView, FrameLayout shareProject,
      ImageView shareProjectImage, View touchDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCollections = addToCollections;
    this.addToCollectionsImage = addToCollectionsImage;
    this.appreciateContainer = appreciateContainer;
    this.appreciationCount = appreciationCount;
    this.appreciationIcn = appreciationIcn;
    this.closeBtn = closeBtn;
    this.followUser = followUser;
    this.followUserImage = followUserImage;
    this.linkedAssetButtonContainer = linkedAssetButtonContainer;
    this.linkedAssetIcon = linkedAssetIcon;
    this.moreOptionsBar = moreOptionsBar;
    this.multiOwnerHeaderContainer = multiOwnerHeaderContainer;
    this.multiOwnerRecyclerView = multiOwnerRecyclerView;
    this.multiOwnerRecyclerViewContainer = multiOwnerRecyclerViewContainer;
    this.projectActionBlur = projectActionBlur;
    this.projectModuleRecyclerView = projectModuleRecyclerView;
    this.removedView = removedView;
    this.shareProject = shareProject;
    this.shareProjectImage = shareProjectImage;
    this.touchDismiss = touchDismiss;
  }

  @NonNull
  public static BeProjectsViewProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsViewProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as Object. The non-deprecated ones pass
    // DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<BeProjectsViewProjectDetailsBinding>inflateInternal(inflater, R.layout.be_projects_view_project_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root is not attached to anything.
    return ViewDataBinding.<BeProjectsViewProjectDetailsBinding>inflateInternal(inflater, R.layout.be_projects_view_project_details, null, false, component);
  }

  public static BeProjectsViewProjectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewProjectDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this view and layout id; the view must have been inflated
    // from be_projects_view_project_details.
    return (BeProjectsViewProjectDetailsBinding)bind(component, view, R.layout.be_projects_view_project_details);
  }
}
