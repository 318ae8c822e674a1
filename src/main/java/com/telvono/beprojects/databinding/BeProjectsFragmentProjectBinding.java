/*
 * Gives typed access to four views of the project fragment layout: a RecyclerView, a
 * ProjectDetailsView, a ProjectTransitionHelperView and a ViewPager. It builds bindings for
 * R.layout.be_projects_fragment_project. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The fields are
 * final and set only by the constructor, which a subclass calls with views it has already located.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvono.beprojects.R;
import com.telvono.beprojects.viewer.ui.views.ProjectDetailsView;
import com.telvono.beprojects.viewer.ui.views.ProjectTransitionHelperView;

public abstract class BeProjectsFragmentProjectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mentionsRecyclerView;

  @NonNull
  public final ProjectDetailsView projectDetailsView;

  @NonNull
  public final ProjectTransitionHelperView projectTransitionHelperView;

  @NonNull
  public final ViewPager projectsViewPager;

  public BeProjectsFragmentProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mentionsRecyclerView,
      ProjectDetailsView projectDetailsView,
      ProjectTransitionHelperView projectTransitionHelperView, ViewPager projectsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mentionsRecyclerView = mentionsRecyclerView;
    this.projectDetailsView = projectDetailsView;
    this.projectTransitionHelperView = projectTransitionHelperView;
    this.projectsViewPager = projectsViewPager;
  }

  @NonNull
  public static BeProjectsFragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeProjectsFragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the component fixed to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeProjectsFragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal, so with attachToRoot true and a
    // non-null root the inflated layout is added to root.
    return ViewDataBinding.<BeProjectsFragmentProjectBinding>inflateInternal(inflater, R.layout.be_projects_fragment_project, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeProjectsFragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the returned root view is not
    // attached to any parent.
    return ViewDataBinding.<BeProjectsFragmentProjectBinding>inflateInternal(inflater, R.layout.be_projects_fragment_project, null, false, component);
  }

  public static BeProjectsFragmentProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeProjectsFragmentProjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding result is cast here, so a binding of another type would throw
    // ClassCastException.
    return (BeProjectsFragmentProjectBinding)bind(component, view, R.layout.be_projects_fragment_project);
  }
}
