/*
 * Gives typed access to the five views of the project details comments layout: the comment box,
 * divider, comments action text, comments container and post button. The static inflate and bind
 * overloads chain down to the library with R.layout.be_projects_view_project_details_comments. The
 * non-deprecated ones first add DataBindingUtil.getDefaultComponent(), so callers get the layout's
 * concrete binding typed as this abstract class.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewProjectDetailsCommentsBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentBox;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final TextView commentsAction;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final TextView postBtn;

  /**
   * Arguments arrive in field-name order; the implementation fills them from slots 4, 1, 3, 2 and
   * 5. Because commentsAction and postBtn share the TextView type, swapping them would compile and
   * bind the wrong views.
   */
  public BeProjectsViewProjectDetailsCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentBox, View commentDivider, TextView commentsAction,
      LinearLayout commentsContainer, TextView postBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBox = commentBox;
    this.commentDivider = commentDivider;
    this.commentsAction = commentsAction;
    this.commentsContainer = commentsContainer;
    this.postBtn = postBtn;
  }

  @NonNull
  public static BeProjectsViewProjectDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsViewProjectDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewProjectDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewProjectDetailsCommentsBinding>inflateInternal(inflater, R.layout.be_projects_view_project_details_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsViewProjectDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeProjectsViewProjectDetailsCommentsBinding>inflateInternal(inflater, R.layout.be_projects_view_project_details_comments, null, false, component);
  }

  public static BeProjectsViewProjectDetailsCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsViewProjectDetailsCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the comments layout.
    return (BeProjectsViewProjectDetailsCommentsBinding)bind(component, view, R.layout.be_projects_view_project_details_comments);
  }
}
