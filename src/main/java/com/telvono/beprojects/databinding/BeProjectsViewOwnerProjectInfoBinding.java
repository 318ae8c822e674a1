/*
 * Holds typed references to the follow button, owner avatar image and owner text view of the owner
 * project info layout. Its static entry points either inflate that layout or attach to a view
 * already inflated from it. Each non-deprecated entry point delegates to a deprecated overload,
 * adding DataBindingUtil.getDefaultComponent(). That overload then calls the library with the
 * layout id, so callers get the layout's concrete binding typed as this abstract class.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewOwnerProjectInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button followButton;

  @NonNull
  public final ImageView ownerAvatarView;

  @NonNull
  public final TextView projectOwners;

  /**
   * Takes the views in the order followButton, ownerAvatarView, projectOwners, and each field is
   * assigned once here; the implementation fills them from slots 3, 1 and 2.
   */
  public BeProjectsViewOwnerProjectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button followButton, ImageView ownerAvatarView, TextView projectOwners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.ownerAvatarView = ownerAvatarView;
    this.projectOwners = projectOwners;
  }

  @NonNull
  public static BeProjectsViewOwnerProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsViewOwnerProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewOwnerProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewOwnerProjectInfoBinding>inflateInternal(inflater, R.layout.be_projects_view_owner_project_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewOwnerProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<BeProjectsViewOwnerProjectInfoBinding>inflateInternal(inflater, R.layout.be_projects_view_owner_project_info, null, false, component);
  }

  public static BeProjectsViewOwnerProjectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewOwnerProjectInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view and layout id; the cast assumes the view was inflated
    // from be_projects_view_owner_project_info.
    return (BeProjectsViewOwnerProjectInfoBinding)bind(component, view, R.layout.be_projects_view_owner_project_info);
  }
}
