/*
 * Wraps the two-view transition helper layout, a FrameLayout and a cover ImageView, in typed final
 * fields. Static factories inflate R.layout.be_projects_view_project_transition_helper through
 * ViewDataBinding.inflateInternal, or wrap an existing view of it through ViewDataBinding.bind.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones that take a component, and the result is cast to this type.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewProjectTransitionHelperBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout removedView;

	@NonNull
	public final ImageView transitionCover;

	/**
	 * ViewDataBinding is set up before the two view fields are stored, in parameter order:
	 * removedView, then transitionCover.
	 */
	public BeProjectsViewProjectTransitionHelperBinding(Object _bindingComponent, View _root,
	                                                       int _localFieldCount, FrameLayout removedView, ImageView transitionCover) {
		super(_bindingComponent, _root, _localFieldCount);
		this.removedView = removedView;
		this.transitionCover = transitionCover;
	}

	@NonNull
	public static BeProjectsViewProjectTransitionHelperBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes whatever DataBindingUtil.getDefaultComponent() returns as the component. The view is inflated
		// without a parent and left unattached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Adds the inflated helper to root only when attachToRoot is true; a null root with false
	 * leaves it detached.
	 */
	@NonNull
	public static BeProjectsViewProjectTransitionHelperBinding inflate(@NonNull LayoutInflater inflater,
	                                                                   @Nullable ViewGroup root,
	                                                                   boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectTransitionHelperBinding inflate(@NonNull LayoutInflater inflater,
	                                                                   @Nullable ViewGroup root,
	                                                                   boolean attachToRoot,
	                                                                   @Nullable Object component) {
		// Because inflateInternal builds the binding tied to the layout id given, this id must
		// stay the helper layout for the cast to hold.
		return (BeProjectsViewProjectTransitionHelperBinding) ViewDataBinding.inflateInternal(
			inflater,
			R.layout.be_projects_view_project_transition_helper,
			root,
			attachToRoot,
			component);
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectTransitionHelperBinding inflate(@NonNull LayoutInflater inflater,
	                                                                   @Nullable Object component) {
		// No parent and no attaching; otherwise it matches the four-argument overload.
		return (BeProjectsViewProjectTransitionHelperBinding) ViewDataBinding.inflateInternal(inflater,
			R.layout.be_projects_view_project_transition_helper,
			null,
			false,
			component);
	}

	/**
	 * Wraps a view already inflated from the helper layout, with the default component.
	 */
	public static BeProjectsViewProjectTransitionHelperBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BeProjectsViewProjectTransitionHelperBinding bind(@NonNull View view,
	                                                                @Nullable Object component) {
		// Hands this layout id to ViewDataBinding.bind and casts what it returns.
		return (BeProjectsViewProjectTransitionHelperBinding)bind(component,
			view,
			R.layout.be_projects_view_project_transition_helper);
	}
}
