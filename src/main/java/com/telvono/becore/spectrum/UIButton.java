package com.telvono.becore.spectrum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adobe.spectrum.controls.SpectrumButton;
import com.telvono.becore.BeCore;
import com.telvono.becore.UIStyle;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Companion object creates a button which will be either a Spectrum button
 * or a Behance button depending on the component style
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005", d2 = {"Lcom/telvono/becore/spectrum/UIButton;", "", "<init>", "()V", "Companion", "becore_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class UIButton {
    public static final Companion Companion = new Companion(null);

    @Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\n\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0012\u0010\u0013J'\u0010\b\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\b\u0010\tJ/\u0010\f\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\f\u0010\rJ/\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\u000e\u0010\rJ-\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\u000f\u0010\rJ-\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0010\u0010\rJ%\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0011\u0010\t\u00a8\u0006\u0014", d2 = {"Lcom/telvono/becore/spectrum/UIButton$Companion;", "", "Landroid/content/Context;", "context", "Landroid/widget/Button;", "button", "Landroid/view/View$OnClickListener;", "clickListener", "getSpectrumButton", "(Landroid/content/Context;Landroid/widget/Button;Landroid/view/View$OnClickListener;)Landroid/widget/Button;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "parent", "replaceWithSpectrumButton", "(Landroid/content/Context;Landroidx/constraintlayout/widget/ConstraintLayout;Landroid/widget/Button;Landroid/view/View$OnClickListener;)Landroid/widget/Button;", "replaceWithPlainSpectrumButton", "replaceButton", "replaceButtonWithProperties", "getButton", "<init>", "()V", "becore_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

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
            button.setVisibility(8);
            parent.addView(spectrumButton, layoutParams);
            return spectrumButton;
        }

        private final Button replaceWithSpectrumButton(Context context, ConstraintLayout parent, Button button, View.OnClickListener clickListener) {
            SpectrumButton spectrumButton = new SpectrumButton(context);
            spectrumButton.setText(button.getText());
            spectrumButton.setOnClickListener(clickListener);
            spectrumButton.setAnimation(button.getAnimation());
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
            switch (BeCore.Companion.getComponentStyle()) {
                case UIStyleBehance:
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
                    return replaceWithSpectrumButton(context, parent, button, clickListener);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
