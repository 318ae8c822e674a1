/*
 * Keeps one process-wide UI style, starting as Behance, and applies the matching theme to a given
 * context. setUIStyle stores the style first and then calls modifyTheme. The order matters because
 * modifyTheme reads the stored value rather than its argument.
 */
package com.telvono.becore;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BeCore {
    @NotNull
    private static UIStyle componentStyle = UIStyle.UIStyleBehance;
    public static final BeCore.Companion Companion = new BeCore.Companion((DefaultConstructorMarker) null);

    public final void init() {
    }

    public static final class Companion {
        private final void setComponentStyle(UIStyle style) {
            BeCore.componentStyle = style;
        }

        @NotNull
        public final UIStyle getComponentStyle() {
            return BeCore.componentStyle;
        }

        public final void modifyTheme(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            int style;
            // Only the two known styles map to a theme. Any other value returns without touching
            // the context.
            switch (BeCore.Companion.getComponentStyle()) {
                case UIStyleSpectrum:
                    style = R.style.Base_Theme_AdobeSpectrum_Light245_NoActionBar;
                    break;
                case UIStyleBehance:
                    style = R.style.BaseTheme;
                    break;
                default:
                    return;
            }
            context.setTheme(style);
        }

        public final void setUIStyle(@NotNull UIStyle style, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(context, "context");
            // The style is stored before theming, so later getComponentStyle calls and modifyTheme
            // calls on other contexts use it too.
            this.setComponentStyle(style);
            this.modifyTheme(context);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
