/*
 * Exposes the five views of the more-projects section layout, including its RecyclerView and a
 * constraint Barrier, as typed final fields. Static factories either inflate
 * R.layout.be_projects_view_project_details_more_projects through ViewDataBinding.inflateInternal
 * or wrap an existing view of it through ViewDataBinding.bind. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so each
 * path reaches one library call with this layout's id. That call's result is cast to this type.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewProjectDetailsMoreProjectsBinding extends ViewDataBinding {

	@NonNull
	public final Barrier barrier;

	@NonNull
	public final ConstraintLayout moreProjectsContainer;

	@NonNull
	public final View moreProjectsDivider;

	@NonNull
	public final TextView moreProjectsTitle;

	@NonNull
	public final RecyclerView moreProjectsView;

	/**
	 * The super call sets up ViewDataBinding with the component, root and local field count before
	 * the view fields are assigned in parameter order.
	 */
	public BeProjectsViewProjectDetailsMoreProjectsBinding(Object _bindingComponent, View _root,
	                                                          int _localFieldCount, Barrier barrier, ConstraintLayout moreProjectsContainer,
	                                                          View moreProjectsDivider, TextView moreProjectsTitle,
	                                                          RecyclerView moreProjectsView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.barrier = barrier;
		this.moreProjectsContainer = moreProjectsContainer;
		this.moreProjectsDivider = moreProjectsDivider;
		this.moreProjectsTitle = moreProjectsTitle;
		this.moreProjectsView = moreProjectsView;
	}

	@NonNull
	public static BeProjectsViewProjectDetailsMoreProjectsBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes whatever DataBindingUtil.getDefaultComponent() returns as the component. The result has no parent
		// and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Adds the inflated views to root only if attachToRoot is true; a null root with false yields
	 * a detached section.
	 */
	@NonNull
	public static BeProjectsViewProjectDetailsMoreProjectsBinding inflate(@NonNull LayoutInflater inflater,
	                                                                      @Nullable ViewGroup root,
	                                                                      boolean attachToRoot) {
		// Fills in the default component and forwards to the deprecated four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsMoreProjectsBinding inflate(@NonNull LayoutInflater inflater,
	                                                                      @Nullable ViewGroup root,
	                                                                      boolean attachToRoot,
	                                                                      @Nullable Object component) {
		// The layout id chooses which binding inflateInternal creates, so keeping this class's own
		// layout here is what makes the cast valid.
		return (BeProjectsViewProjectDetailsMoreProjectsBinding) ViewDataBinding.inflateInternal(
			inflater,
			R.layout.be_projects_view_project_details_more_projects,
			root,
			attachToRoot,
			component);
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsMoreProjectsBinding inflate(@NonNull LayoutInflater inflater,
	                                                                      @Nullable Object component) {
		// Inflates with no parent and does not attach; otherwise the same as the four-argument
		// form.
		return (BeProjectsViewProjectDetailsMoreProjectsBinding) ViewDataBinding.inflateInternal(inflater,
			R.layout.be_projects_view_project_details_more_projects,
			null,
			false,
			component);
	}

	/**
	 * Wraps views already inflated from the more-projects layout instead of creating new ones,
	 * using the default component.
	 */
	public static BeProjectsViewProjectDetailsMoreProjectsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BeProjectsViewProjectDetailsMoreProjectsBinding bind(@NonNull View view,
	                                                                   @Nullable Object component) {
		// Calls ViewDataBinding.bind with this layout id and casts the binding returned.
		return (BeProjectsViewProjectDetailsMoreProjectsBinding)bind(component,
			view,
			R.layout.be_projects_view_project_details_more_projects);
	}
}
