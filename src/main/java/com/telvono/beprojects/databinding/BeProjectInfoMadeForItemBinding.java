/*
 * Typed handle for the be_project_info_made_for_item layout, exposing an image plus title and
 * location text views. Each overload supplies whatever is missing (the default component, a null
 * parent or attachToRoot false). The chain ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, with the result cast to this type.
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

public abstract class BeProjectInfoMadeForItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView madeForImage;

    @NonNull
    public final TextView madeForLocation;

    @NonNull
    public final TextView madeForTitle;

    /**
     * Parameters are alphabetical (image, location, title), so the concrete binding passes slots
     * 1, 3 and 2 in that order.
     */
    public BeProjectInfoMadeForItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView madeForImage, TextView madeForLocation, TextView madeForTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.madeForImage = madeForImage;
        this.madeForLocation = madeForLocation;
        this.madeForTitle = madeForTitle;
    }

    @NonNull
    public static BeProjectInfoMadeForItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; root is the parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectInfoMadeForItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on this layout id resolving to a subclass of this binding.
        return (BeProjectInfoMadeForItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_info_made_for_item, root, attachToRoot, component);
    }

    @NonNull
    public static BeProjectInfoMadeForItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectInfoMadeForItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Explicit null root and no attach produce a detached tree.
        return (BeProjectInfoMadeForItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_info_made_for_item, null, false, component);
    }

    public static BeProjectInfoMadeForItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeProjectInfoMadeForItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Component is the first argument here, unlike in inflateInternal.
        return (BeProjectInfoMadeForItemBinding)ViewDataBinding.bind(component, view, R.layout.be_project_info_made_for_item);
    }
}
