/*
 * Typed view handle for the be_project_activation_popup_window layout, holding the card root, its
 * constraint container, the title and content text views and the action and no-thanks buttons.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id, casting the result to this type. Overloads without a component pass
 * DataBindingUtil's default component. ActivationPopupHolder builds its popup through the
 * three-argument inflate with attachToRoot false.
 */
package com.telvono.beprojects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.beprojects.R;

/**
 * Abstract: a concrete subclass supplies the binding logic and fills these final fields once,
 * through the constructor.
 */
public abstract class BeProjectActivationPopupWindowBinding extends ViewDataBinding {
    @NonNull
    public final CardView activationPopupCard;

    @NonNull
    public final Button activationWindowActionButton;

    @NonNull
    public final TextView activationWindowContent;

    @NonNull
    public final ConstraintLayout activationWindowLayout;

    @NonNull
    public final Button activationWindowNoThanksButton;

    @NonNull
    public final TextView activationWindowTitle;

    /**
     * View parameters come in alphabetical order of their names, not layout order, so a subclass
     * must map its collected views into exactly these positions.
     */
    public BeProjectActivationPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView activationPopupCard, Button activationWindowActionButton, TextView activationWindowContent, ConstraintLayout activationWindowLayout, Button activationWindowNoThanksButton, TextView activationWindowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationPopupCard = activationPopupCard;
        this.activationWindowActionButton = activationWindowActionButton;
        this.activationWindowContent = activationWindowContent;
        this.activationWindowLayout = activationWindowLayout;
        this.activationWindowNoThanksButton = activationWindowNoThanksButton;
        this.activationWindowTitle = activationWindowTitle;
    }

    @NonNull
    public static BeProjectActivationPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters, and becomes the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectActivationPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to a subclass of this binding.
        return (BeProjectActivationPopupWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_activation_popup_window, root, attachToRoot, component);
    }

    @NonNull
    public static BeProjectActivationPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeProjectActivationPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false explicitly, so the result is a detached view
        // tree.
        return (BeProjectActivationPopupWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.be_project_activation_popup_window, null, false, component);
    }

    public static BeProjectActivationPopupWindowBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must come
        // from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeProjectActivationPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Argument order differs from inflateInternal: component first, then the view and the
        // layout id.
        return (BeProjectActivationPopupWindowBinding)ViewDataBinding.bind(component, view, R.layout.be_project_activation_popup_window);
    }
}
