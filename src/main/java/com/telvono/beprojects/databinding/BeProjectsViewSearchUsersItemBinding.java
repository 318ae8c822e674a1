/*
 * Gives typed access to an image view and two text views of a search-users list item, and supplies
 * static factories that inflate or bind the be_projects_view_search_users_item layout. Every
 * factory path ends in either ViewDataBinding.inflateInternal or the base bind call, both keyed by
 * that layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. The public fields are assigned once in the constructor and never change, so callers
 * may hold them for the binding's lifetime.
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

public abstract class BeProjectsViewSearchUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView userName;

  /**
   * Receives views a subclass has already located in the inflated tree; _localFieldCount goes to
   * the base class, which sizes its tracking of observable fields by it.
   */
  public BeProjectsViewSearchUsersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView displayName, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.displayName = displayName;
    this.userName = userName;
  }

  @NonNull
  public static BeProjectsViewSearchUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload, so the result is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsViewSearchUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewSearchUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewSearchUsersItemBinding>inflateInternal(inflater, R.layout.be_projects_view_search_users_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeProjectsViewSearchUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewSearchUsersItemBinding>inflateInternal(inflater, R.layout.be_projects_view_search_users_item, null, false, component);
  }

  public static BeProjectsViewSearchUsersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewSearchUsersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id given here, so the
    // result is narrowed to this type.
    return (BeProjectsViewSearchUsersItemBinding)bind(component, view, R.layout.be_projects_view_search_users_item);
  }
}
