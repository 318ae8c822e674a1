/*
 * Adapts a Button to the app-wide component style, which is read from BeCore on every call. Under
 * the Behance style each public method returns the given button untouched. Under the Spectrum
 * style it builds a SpectrumButton that copies the text, click listener, animation and text
 * alignment. getButton only returns the new button. The two replace methods also hide the original
 * and add the new one to the ConstraintLayout parent with the original's layout params, and
 * replaceButtonWithProperties additionally copies background, text colours and tint.
 */
package com.telvono.becore.spectrum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adobe.spectrum.controls.SpectrumButton;
import com.telvono.becore.BeCore;
import com.telvono.becore.UIStyle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Companion object creates a button which will be either a Spectrum button
 * or a Behance button depending on the component style
 */
public final class UIButton {
    /**
     * All calls go through this single Companion instance, for example
     * UIButton.Companion.getButton(...).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The new button is not attached to any parent, and the original stays visible, so the
         * caller has to place it and deal with the original.
         */
        private final Button getSpectrumButton(Context context, Button button, View.OnClickListener clickListener) {
            SpectrumButton spectrumButton = new SpectrumButton(context);
            spectrumButton.setText(button.getText());
            spectrumButton.setOnClickListener(clickListener);
            spectrumButton.setAnimation(button.getAnimation());
            spectrumButton.setTextAlignment(button.getTextAlignment());
            return spectrumButton;
        }

        private final Button replaceWithPlainSpectrumButton(Context context, ConstraintLayout parent, Button button, View.OnClickListener clickListener) {
            SpectrumButton spectrumButton = new SpectrumButton(context);
            spectrumButton.setText(button.getText());
            spectrumButton.setOnClickListener(clickListener);
            spectrumButton.setAnimation(button.getAnimation());
            spectrumButton.setTextAlignment(button.getTextAlignment());
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            // 8 is View.GONE, so the original takes no space but stays in the parent and keeps its
            // own listener.
            button.setVisibility(8);
            // Passing the original's LayoutParams constrains the new button the same way. Each
            // call adds another button, so calling twice leaves two replacements in the parent.
            parent.addView(spectrumButton, layoutParams);
            return spectrumButton;
        }

        private final Button replaceWithSpectrumButton(Context context, ConstraintLayout parent, Button button, View.OnClickListener clickListener) {
            SpectrumButton spectrumButton = new SpectrumButton(context);
            spectrumButton.setText(button.getText());
            spectrumButton.setOnClickListener(clickListener);
            spectrumButton.setAnimation(button.getAnimation());
            // Unlike the plain variant, this copies the background, the text colour state list and
            // the background tint, so the replacement takes on the original's look.
            spectrumButton.setBackground(button.getBackground());
            spectrumButton.setTextColor(button.getTextColors());
            spectrumButton.setTextAlignment(button.getTextAlignment());
            spectrumButton.setBackgroundTintList(button.getBackgroundTintList());
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            button.setVisibility(8);
            parent.addView(spectrumButton, layoutParams);
            return spectrumButton;
        }

        @NotNull
        public final Button getButton(@NotNull Context context, @NotNull Button button, @NotNull View.OnClickListener clickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(button, "button");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            // A style other than these two throws NoWhenBranchMatchedException instead of
            // returning a button.
            switch (BeCore.Companion.getComponentStyle()) {
                case UIStyleBehance:
                    // The same instance comes back, so callers can use the return value in either
                    // style.
                    return button;
                case UIStyleSpectrum:
                    return getSpectrumButton(context, button, clickListener);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @NotNull
        public final Button replaceButton(@NotNull Context context, @NotNull ConstraintLayout parent, @NotNull Button button, @NotNull View.OnClickListener clickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(button, "button");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            switch (BeCore.Companion.getComponentStyle()) {
                case UIStyleBehance:
                    return button;
                case UIStyleSpectrum:
                    // No properties beyond text, listener, animation and alignment are copied
                    // here.
                    return replaceWithPlainSpectrumButton(context, parent, button, clickListener);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @NotNull
        public final Button replaceButtonWithProperties(@NotNull Context context, @NotNull ConstraintLayout parent, @NotNull Button button, @NotNull View.OnClickListener clickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(button, "button");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            switch (BeCore.Companion.getComponentStyle()) {
                case UIStyleBehance:
                    return button;
                case UIStyleSpectrum:
                    // The caller should use the returned button from now on, because the one
                    // passed in is hidden.
                    return replaceWithSpectrumButton(context, parent, button, clickListener);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
