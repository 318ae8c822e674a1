/*
 * Typed handle for the be_projects_activity_project_comments layout. It exposes the comment edit
 * box and its container, the comments list and a separate mentions list, the toolbar, a post text
 * view and the swipe-to-refresh wrapper. The static inflate and bind overloads supply missing
 * arguments (the default component, a null parent, attachToRoot false). They end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and each casts
 * the result to this type.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvono.beprojects.R;

public abstract class BeProjectsActivityProjectCommentsBinding extends ViewDataBinding {
    @NonNull
    public final EditText commentBox;

    @NonNull
    public final ConstraintLayout commentBoxContainer;

    @NonNull
    public final RecyclerView commentsRecyclerView;

    @NonNull
    public final Toolbar commentsToolbar;

    @NonNull
    public final RecyclerView mentionsRecyclerView;

    @NonNull
    public final TextView postBtn;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The seven views arrive in alphabetical order of their names, not layout order, and are
     * assigned once; a subclass must pass its collected views in exactly this sequence.
     */
    public BeProjectsActivityProjectCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText commentBox, ConstraintLayout commentBoxContainer, RecyclerView commentsRecyclerView, Toolbar commentsToolbar, RecyclerView mentionsRecyclerView, TextView postBtn, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBox = commentBox;
        this.commentBoxContainer = commentBoxContainer;
        this.commentsRecyclerView = commentsRecyclerView;
        this.commentsToolbar = commentsToolbar;
        this.mentionsRecyclerView = mentionsRecyclerView;
        this.postBtn = postBtn;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static BeProjectsActivityProjectCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and is the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectsActivityProjectCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to a subclass of this binding.
        return (BeProjectsActivityProjectCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_projects_activity_project_comments, root, attachToRoot, component);
    }

    @NonNull
    public static BeProjectsActivityProjectCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectsActivityProjectCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view tree.
        return (BeProjectsActivityProjectCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_projects_activity_project_comments, null, false, component);
    }

    public static BeProjectsActivityProjectCommentsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeProjectsActivityProjectCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Component goes first in this call, unlike the inflateInternal calls above.
        return (BeProjectsActivityProjectCommentsBinding)ViewDataBinding.bind(component, view, R.layout.be_projects_activity_project_comments);
    }
}
