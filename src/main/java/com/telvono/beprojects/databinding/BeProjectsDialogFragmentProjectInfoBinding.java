/*
 * Holds typed references to the 35 views of the project info dialog layout. It creates bindings
 * for that layout either by inflating R.layout.be_projects_dialog_fragment_project_info or by
 * binding a view that is already inflated. The constructor takes the views as parameters in the
 * alphabetical order of the field names and stores each once in a final field; a subclass locates
 * them. Non-deprecated factories pass DataBindingUtil.getDefaultComponent() into deprecated
 * overloads that accept any component object. Those overloads then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.beprojects.R;
import com.telvono.beprojects.viewer.ui.views.InsetPaddedNestedScrollView;

public abstract class BeProjectsDialogFragmentProjectInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appreciateIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout copyrightContainer;

  @NonNull
  public final TextView creativeFieldsTitle;

  /**
   * creativeFieldsView and the other RecyclerView fields are only references. Nothing here sets
   * adapters or layout managers, so code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView creativeFieldsView;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references. One call can therefore show or hide a whole section; the other Group
   * fields work the same way.
   */
  @NonNull
  public final Group descriptionContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView featuredListView;

  @NonNull
  public final TextView madeForTitle;

  @NonNull
  public final RecyclerView madeForView;

  @NonNull
  public final TextView ownersTitle;

  @NonNull
  public final RecyclerView ownersView;

  @NonNull
  public final TextView projectInfoAbout;

  @NonNull
  public final TextView projectInfoAboutTitle;

  @NonNull
  public final TextView projectInfoAppreciations;

  @NonNull
  public final TextView projectInfoComments;

  @NonNull
  public final Group projectInfoCreativeFieldsContainer;

  @NonNull
  public final Group projectInfoFeaturedContainer;

  @NonNull
  public final TextView projectInfoFeaturedTitle;

  @NonNull
  public final ConstraintLayout projectInfoHeader;

  @NonNull
  public final ImageView projectInfoHeaderCover;

  @NonNull
  public final TextView projectInfoHeaderTitle;

  @NonNull
  public final Group projectInfoMadeForContainer;

  @NonNull
  public final Group projectInfoOwnersContainer;

  @NonNull
  public final TextView projectInfoPublished;

  /**
   * Declared with its own scroll view type, so callers can use InsetPaddedNestedScrollView members
   * without casting.
   */
  @NonNull
  public final InsetPaddedNestedScrollView projectInfoScrollview;

  @NonNull
  public final RecyclerView projectInfoTags;

  @NonNull
  public final TextView projectInfoTagsTitle;

  @NonNull
  public final Group projectInfoToolsContainer;

  @NonNull
  public final TextView projectInfoViews;

  @NonNull
  public final Group tagsContainer;

  @NonNull
  public final RecyclerView toolImageListView;

  @NonNull
  public final RecyclerView toolPillListView;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final ImageView viewIcon;

  /**
   * Parameter order is alphabetical by field name: for example, projectInfoAbout comes before
   * projectInfoAboutTitle, and toolTitle before viewIcon. Callers must pass views in exactly this
   * order. Many neighbouring parameters share a type, such as the TextViews, so a swap would still
   * compile but would bind the wrong view.
   */
  public BeProjectsDialogFragmentProjectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appreciateIcon, ImageView commentIcon,
      LinearLayout copyrightContainer, TextView creativeFieldsTitle,
      RecyclerView creativeFieldsView, Group descriptionContainer, View divider,
      RecyclerView featuredListView, TextView madeForTitle, RecyclerView madeForView,
      TextView ownersTitle, RecyclerView ownersView, TextView projectInfoAbout,
      TextView projectInfoAboutTitle, TextView projectInfoAppreciations,
      TextView projectInfoComments, Group projectInfoCreativeFieldsContainer,
      Group projectInfoFeaturedContainer, TextView projectInfoFeaturedTitle,
      ConstraintLayout projectInfoHeader, ImageView projectInfoHeaderCover,
      TextView projectInfoHeaderTitle, Group projectInfoMadeForContainer,
      Group projectInfoOwnersContainer, TextView projectInfoPublished,
      InsetPaddedNestedScrollView projectInfoScrollview, RecyclerView projectInfoTags,
      TextView projectInfoTagsTitle, Group projectInfoToolsContainer, TextView projectInfoViews,
      Group tagsContainer, RecyclerView toolImageListView, RecyclerView toolPillListView,
      TextView toolTitle, ImageView viewIcon) {
    // _localFieldCount is handed to ViewDataBinding; the implementation class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appreciateIcon = appreciateIcon;
    this.commentIcon = commentIcon;
    this.copyrightContainer = copyrightContainer;
    this.creativeFieldsTitle = creativeFieldsTitle;
    this.creativeFieldsView = creativeFieldsView;
    this.descriptionContainer = descriptionContainer;
    this.divider = divider;
    this.featuredListView = featuredListView;
    this.madeForTitle = madeForTitle;
    this.madeForView = madeForView;
    this.ownersTitle = ownersTitle;
    this.ownersView = ownersView;
    this.projectInfoAbout = projectInfoAbout;
    this.projectInfoAboutTitle = projectInfoAboutTitle;
    this.projectInfoAppreciations = projectInfoAppreciations;
    this.projectInfoComments = projectInfoComments;
    this.projectInfoCreativeFieldsContainer = projectInfoCreativeFieldsContainer;
    this.projectInfoFeaturedContainer = projectInfoFeaturedContainer;
    this.projectInfoFeaturedTitle = projectInfoFeaturedTitle;
    this.projectInfoHeader = projectInfoHeader;
    this.projectInfoHeaderCover = projectInfoHeaderCover;
    this.projectInfoHeaderTitle = projectInfoHeaderTitle;
    this.projectInfoMadeForContainer = projectInfoMadeForContainer;
    this.projectInfoOwnersContainer = projectInfoOwnersContainer;
    this.projectInfoPublished = projectInfoPublished;
    this.projectInfoScrollview = projectInfoScrollview;
    this.projectInfoTags = projectInfoTags;
    this.projectInfoTagsTitle = projectInfoTagsTitle;
    this.projectInfoToolsContainer = projectInfoToolsContainer;
    this.projectInfoViews = projectInfoViews;
    this.tagsContainer = tagsContainer;
    this.toolImageListView = toolImageListView;
    this.toolPillListView = toolPillListView;
    this.toolTitle = toolTitle;
    this.viewIcon = viewIcon;
  }

  @NonNull
  public static BeProjectsDialogFragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, like the other convenience overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsDialogFragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the component fixed to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsDialogFragmentProjectInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged, so LayoutInflater's rules apply. When
    // attachToRoot is false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<BeProjectsDialogFragmentProjectInfoBinding>inflateInternal(inflater, R.layout.be_projects_dialog_fragment_project_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsDialogFragmentProjectInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the dialog content is returned
    // detached from any parent.
    return ViewDataBinding.<BeProjectsDialogFragmentProjectInfoBinding>inflateInternal(inflater, R.layout.be_projects_dialog_fragment_project_info, null, false, component);
  }

  public static BeProjectsDialogFragmentProjectInfoBinding bind(@NonNull View view) {
    // Adds the default component, then continues through the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsDialogFragmentProjectInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A result of another binding type would throw ClassCastException at this cast.
    return (BeProjectsDialogFragmentProjectInfoBinding)bind(component, view, R.layout.be_projects_dialog_fragment_project_info);
  }
}
