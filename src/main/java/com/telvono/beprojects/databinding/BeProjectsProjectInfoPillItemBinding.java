/*
 * Base binding for the pill item layout, exposing its one TextView. inflate creates the view tree
 * and returns the binding, while bind wraps a view that is already inflated. Both use the default
 * binding component.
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

/** Binding for be_projects_project_info_pill_item. */
public abstract class BeProjectsProjectInfoPillItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView pillText;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected BeProjectsProjectInfoPillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView pillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillText = pillText;
  }

  @NonNull
  public static BeProjectsProjectInfoPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<BeProjectsProjectInfoPillItemBinding>inflateInternal(inflater, R.layout.be_projects_project_info_pill_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BeProjectsProjectInfoPillItemBinding bind(@NonNull View view) {
    return (BeProjectsProjectInfoPillItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.be_projects_project_info_pill_item);
  }
}
