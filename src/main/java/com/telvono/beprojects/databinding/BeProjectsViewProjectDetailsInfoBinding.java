/*
 * Gives typed final access to the nine views of the project details info layout and supplies the
 * static ways to obtain an instance. Inflating goes through ViewDataBinding.inflateInternal and
 * wrapping an existing view goes through ViewDataBinding.bind, and both always receive
 * R.layout.be_projects_view_project_details_info. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * every path ends in a single library call. The result is cast to this type, so the layout id must
 * stay this class's own.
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

public abstract class BeProjectsViewProjectDetailsInfoBinding extends ViewDataBinding {

	/**
	 * Nine view references set once in the constructor. profileInfoDivider is typed as a plain
	 * View because only its View behaviour is exposed.
	 */
	@NonNull
	public final ImageView appreciateImage;

	@NonNull
	public final TextView appreciationCount;

	@NonNull
	public final TextView createdOn;

	@NonNull
	public final View profileInfoDivider;

	@NonNull
	public final TextView projectDescription;

	@NonNull
	public final TextView projectTitle;

	@NonNull
	public final TextView viewCount;

	@NonNull
	public final ImageView viewCountImage;

	@NonNull
	public final TextView viewProjectInfo;

	/**
	 * ViewDataBinding is initialised with the component, root and local field count before any
	 * view field is stored; the views arrive in the order listed here, whatever order the layout
	 * declares them in.
	 */
	public BeProjectsViewProjectDetailsInfoBinding(Object _bindingComponent, View _root,
	                                                  int _localFieldCount, ImageView appreciateImage, TextView appreciationCount,
	                                                  TextView createdOn, View profileInfoDivider, TextView projectDescription,
	                                                  TextView projectTitle, TextView viewCount, ImageView viewCountImage,
	                                                  TextView viewProjectInfo) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appreciateImage = appreciateImage;
		this.appreciationCount = appreciationCount;
		this.createdOn = createdOn;
		this.profileInfoDivider = profileInfoDivider;
		this.projectDescription = projectDescription;
		this.projectTitle = projectTitle;
		this.viewCount = viewCount;
		this.viewCountImage = viewCountImage;
		this.viewProjectInfo = viewProjectInfo;
	}

	@NonNull
	public static BeProjectsViewProjectDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes whatever DataBindingUtil.getDefaultComponent() returns as the component. The view is created with
		// no parent and is left unattached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Adds the inflated views to root only when attachToRoot is true; passing null and false gives
	 * a detached result.
	 */
	@NonNull
	public static BeProjectsViewProjectDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
	                                                              @Nullable ViewGroup root,
	                                                              boolean attachToRoot) {
		// Supplies the default component and forwards to the deprecated four-argument form, which
		// does the inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
	                                                              @Nullable ViewGroup root,
	                                                              boolean attachToRoot,
	                                                              @Nullable Object component) {
		// inflateInternal builds the binding registered for the layout id given, which is why the
		// cast to this type holds only for this layout.
		return (BeProjectsViewProjectDetailsInfoBinding) ViewDataBinding.inflateInternal(
			inflater,
			R.layout.be_projects_view_project_details_info,
			root,
			attachToRoot,
			component);
	}

	@NonNull
	@Deprecated
	public static BeProjectsViewProjectDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
	                                                              @Nullable Object component) {
		// Same as the four-argument form, with the parent fixed to null and attaching turned off.
		return (BeProjectsViewProjectDetailsInfoBinding) ViewDataBinding.inflateInternal(inflater,
			R.layout.be_projects_view_project_details_info,
			null,
			false,
			component);
	}

	/**
	 * Wraps a view already inflated from the info layout, with the default component.
	 */
	public static BeProjectsViewProjectDetailsInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BeProjectsViewProjectDetailsInfoBinding bind(@NonNull View view,
	                                                           @Nullable Object component) {
		// Passes this layout id to ViewDataBinding.bind and casts the binding it returns.
		return (BeProjectsViewProjectDetailsInfoBinding)bind(component,
			view,
			R.layout.be_projects_view_project_details_info);
	}
}
