/*
 * Base binding for a user project row, exposing its cover ImageView and name TextView. inflate
 * builds the row from its layout and returns the binding, while bind wraps a view already inflated
 * from the same layout. Both go through the default binding component.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

/** Binding for be_projects_user_project_item. */
public abstract class BeProjectsUserProjectItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView userProjectCover;

  @NonNull
  public final android.widget.TextView userProjectName;

  protected BeProjectsUserProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView userProjectCover,
      android.widget.TextView userProjectName) {
    // The field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.userProjectCover = userProjectCover;
    this.userProjectName = userProjectName;
  }

  @NonNull
  public static BeProjectsUserProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once. A RecyclerView adapter passes false
    // and lets the list attach it.
    return ViewDataBinding.<BeProjectsUserProjectItemBinding>inflateInternal(inflater, R.layout.be_projects_user_project_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeProjectsUserProjectItemBinding bind(@NonNull View view) {
    return (BeProjectsUserProjectItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.be_projects_user_project_item);
  }
}
