/*
 * Holds direct references to the follow button, avatar and name views of the multiple owner item
 * layout, and creates them from that layout or attaches to an existing copy of it. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with
 * R.layout.be_projects_view_holder_project_multiple_owner_item, and every bind overload reaches
 * ViewDataBinding.bind with the same id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component and forward to the deprecated ones. The
 * follow button is typed as a TextView, so callers set its text and click handling through
 * TextView.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewHolderProjectMultipleOwnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView ownerAvatarView;

  @NonNull
  public final TextView ownerName;

  /**
   * Receives views that a subclass has already found and cast, and forwards the component, root
   * and local field count to ViewDataBinding. The three final fields never change after
   * construction.
   */
  public BeProjectsViewHolderProjectMultipleOwnerItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView followButton, ImageView ownerAvatarView,
      TextView ownerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.ownerAvatarView = ownerAvatarView;
    this.ownerName = ownerName;
  }

  @NonNull
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root's layout attributes become parameters for that parent. With
   * attachToRoot true, the root is also added to the parent.
   */
  @NonNull
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderProjectMultipleOwnerItemBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_project_multiple_owner_item, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the returned root has no parent layout parameters until
   * a container adds it.
   */
  @NonNull
  @Deprecated
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewHolderProjectMultipleOwnerItemBinding>inflateInternal(inflater, R.layout.be_projects_view_holder_project_multiple_owner_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the owner item layout instead of creating new views.
   */
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewHolderProjectMultipleOwnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout id, and the cast to this class depends on the view having come
    // from that layout.
    return (BeProjectsViewHolderProjectMultipleOwnerItemBinding)bind(component, view, R.layout.be_projects_view_holder_project_multiple_owner_item);
  }
}
