/*
 * Exposes the views of the project details header layout as typed final fields, and offers static
 * factories that either inflate that layout or bind a view already made from it. Every factory
 * ends in one of two ViewDataBinding entry points: inflateInternal builds new views and bind wraps
 * existing ones. Both always receive R.layout.be_projects_view_project_details_header, so the
 * object returned matches these fields. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(); the overloads that take one are deprecated. The object
 * returned is whatever the data binding library builds for that layout, cast to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

public abstract class BeProjectsViewProjectDetailsHeaderBinding extends ViewDataBinding {

	@NonNull
	public final ImageView featureRibbon;

	@NonNull
	public final Button followButton;

	@NonNull
	public final ImageView moreOptions;

	@NonNull
	public final ImageView ownerAvatarView;

	@NonNull
	public final ConstraintLayout ownerContainer;

	@NonNull
	public final TextView projectOwners;

	@NonNull
	public final TextView projectTitle;

	/**
	 * The component, root and local field count go to ViewDataBinding first, then the seven views
	 * are stored in parameter order; the subclass in this document passes them already cast from
	 * its bindings array.
	 */
	public BeProjectsViewProjectDetailsHeaderBinding(Object _bindingComponent, View _root,
	                                                    int _localFieldCount, ImageView featureRibbon, Button followButton,
	                                                    ImageView moreOptions, ImageView ownerAvatarView, ConstraintLayout ownerContainer,
	                                                    TextView projectOwners, TextView projectTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.featureRibbon = featureRibbon;
		this.followButton = followButton;
		this.moreOptions = moreOptions;
		this.ownerAvatarView = ownerAvatarView;
		this.ownerContainer = ownerContainer;
		this.projectOwners = projectOwners;
		this.projectTitle = projectTitle;
	}

	@NonNull
	public static BeProjectsViewProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes whatever DataBindingUtil.getDefaultComponent() returns as the component. The view is inflated with
		// no parent and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Places the new views under root and adds them to it only when attachToRoot is true; with a
	 * null root and false the result is detached, like the one-argument overload.
	 */
	@NonNull
	public static BeProjectsViewProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
	                                                                @Nullable ViewGroup root,
	                                                                boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
	                                                                @Nullable ViewGroup root,
	                                                                boolean attachToRoot,
	                                                                @Nullable Object component) {
		// The layout id passed here decides which binding inflateInternal builds, so it must stay
		// this class's own layout for the cast to succeed.
		return (BeProjectsViewProjectDetailsHeaderBinding) ViewDataBinding.inflateInternal(
			inflater,
			R.layout.be_projects_view_project_details_header,
			root,
			attachToRoot,
			component);
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
	                                                                @Nullable Object component) {
		// Fixes root to null and attachToRoot to false, so the inflated header is never added to a
		// parent by this call.
		return (BeProjectsViewProjectDetailsHeaderBinding) ViewDataBinding.inflateInternal(inflater,
			R.layout.be_projects_view_project_details_header,
			null,
			false,
			component);
	}

	/**
	 * Wraps a view already inflated from this layout instead of creating one, using the default
	 * component.
	 */
	public static BeProjectsViewProjectDetailsHeaderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BeProjectsViewProjectDetailsHeaderBinding bind(@NonNull View view,
	                                                             @Nullable Object component) {
		// Delegates to ViewDataBinding.bind with this layout id and casts its result to the header
		// binding type.
		return (BeProjectsViewProjectDetailsHeaderBinding)bind(component,
			view,
			R.layout.be_projects_view_project_details_header);
	}
}
