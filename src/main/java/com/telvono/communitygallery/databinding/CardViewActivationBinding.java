/*
 * Typed view binding for the card_view_activation layout. It exposes the outer card, its inner
 * constraint layout, the user avatar and name, the content and confirmation text, and the continue
 * button as final fields. Static bind and inflate overloads come in pairs: the short forms fill in
 * DataBindingUtil's default component, and the deprecated forms pass the layout id to
 * ViewDataBinding, which chooses and builds the concrete binding that is then cast to this type.
 * Callers get the views from the fields, with no further lookups.
 */
package com.telvono.communitygallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvono.communitygallery.R;

public abstract class CardViewActivationBinding extends ViewDataBinding {
    @NonNull
    public final TextView activationCardConfirmation;
    @NonNull
    public final TextView activationCardContent;
    @NonNull
    public final Button activationCardContinueButton;
    @NonNull
    public final ConstraintLayout activationCardLayout;
    @NonNull
    public final ImageView activationCardUserAvatar;
    @NonNull
    public final TextView activationCardUserName;
    @NonNull
    public final CardView behanceActivationCard;

    /**
     * Parameters are ordered by field name rather than by position in the layout, so the concrete
     * binding has to pick each array slot to match this order.
     */
    public CardViewActivationBinding(Object bindingComponent, View view, int localFieldCount, TextView activationCardConfirmation, TextView activationCardContent, Button activationCardContinueButton, ConstraintLayout activationCardLayout, ImageView activationCardUserAvatar, TextView activationCardUserName, CardView behanceActivationCard) {
        super(bindingComponent, view, localFieldCount);
        this.activationCardConfirmation = activationCardConfirmation;
        this.activationCardContent = activationCardContent;
        this.activationCardContinueButton = activationCardContinueButton;
        this.activationCardLayout = activationCardLayout;
        this.activationCardUserAvatar = activationCardUserAvatar;
        this.activationCardUserName = activationCardUserName;
        this.behanceActivationCard = behanceActivationCard;
    }

    public static CardViewActivationBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast expects it to come from
        // card_view_activation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewActivationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent given, the root's layout params are not resolved against a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewActivationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A parent lets the root's layout params be resolved; attachToParent decides whether the
        // inflater also adds the view.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewActivationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the generated binding for this view.
        return (CardViewActivationBinding) ViewDataBinding.bind(component, view, R.layout.card_view_activation);
    }

    @Deprecated
    @NonNull
    public static CardViewActivationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it.
        return (CardViewActivationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_view_activation, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CardViewActivationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Equal to the four-argument form with a null parent and no attaching.
        return (CardViewActivationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_view_activation, null, false, component);
    }
}
