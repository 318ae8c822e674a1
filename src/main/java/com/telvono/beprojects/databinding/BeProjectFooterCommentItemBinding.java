/*
 * Typed handle for the be_project_footer_comment_item layout, exposing the user image and the
 * comment text view. Overloads fill in the missing pieces: the default component, or a null parent
 * with no attach. They then end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id and cast the result to this type.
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

public abstract class BeProjectFooterCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView userComment;

    @NonNull
    public final ImageView userImage;

    /**
     * userComment precedes userImage in this alphabetical order, while the concrete binding reads
     * them from slots 2 and 1 respectively.
     */
    public BeProjectFooterCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userComment, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userComment = userComment;
        this.userImage = userImage;
    }

    @NonNull
    public static BeProjectFooterCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root gives layout parameters and is the parent only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectFooterCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to a subclass of this binding.
        return (BeProjectFooterCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_footer_comment_item, root, attachToRoot, component);
    }

    @NonNull
    public static BeProjectFooterCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root carries no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectFooterCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false give a detached tree.
        return (BeProjectFooterCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_footer_comment_item, null, false, component);
    }

    public static BeProjectFooterCommentItemBinding bind(@NonNull View view) {
        // Binds an existing view from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeProjectFooterCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Component comes first here, unlike the inflateInternal calls.
        return (BeProjectFooterCommentItemBinding)ViewDataBinding.bind(component, view, R.layout.be_project_footer_comment_item);
    }
}
