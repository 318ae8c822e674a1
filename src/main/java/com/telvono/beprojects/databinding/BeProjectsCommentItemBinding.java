/*
 * Exposes four views of the comment item layout as final fields and offers static ways to get a
 * binding, either by inflating R.layout.be_projects_comment_item or by binding an already inflated
 * view. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and forwards to
 * a deprecated overload that takes an explicit component. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The fields are set
 * once by the constructor, which a subclass calls with views it has already found.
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

public abstract class BeProjectsCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentOwnerName;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTimeStamp;

  @NonNull
  public final ImageView commenterAvatar;

  public BeProjectsCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentOwnerName, TextView commentText, TextView commentTimeStamp,
      ImageView commenterAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentOwnerName = commentOwnerName;
    this.commentText = commentText;
    this.commentTimeStamp = commentTimeStamp;
    this.commenterAvatar = commenterAvatar;
  }

  @NonNull
  public static BeProjectsCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, as the three-argument overload also does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsCommentItemBinding>inflateInternal(inflater, R.layout.be_projects_comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the returned view is not added to any
    // parent.
    return ViewDataBinding.<BeProjectsCommentItemBinding>inflateInternal(inflater, R.layout.be_projects_comment_item, null, false, component);
  }

  public static BeProjectsCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result is cast down here; a binding of another type would throw
    // ClassCastException.
    return (BeProjectsCommentItemBinding)bind(component, view, R.layout.be_projects_comment_item);
  }
}
