package com.telvono.becore;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u0000 \u00062\u00020\u0001:\u0001\u0006B\u0007¢\u0006\u0004\b\u0005\u0010\u0004J\r\u0010\u0003\u001a\u00020\u0002¢\u0006\u0004\b\u0003\u0010\u0004¨\u0006\u0007"},
        d2 = {"Lcom/telvono/becore/BeCore;", "", "Lk/g2;", "init", "()V", "<init>", "Companion", "becore_productionRelease"},
        mv = {1, 1, 15}
)
public final class BeCore {
    @NotNull
    private static UIStyle componentStyle = UIStyle.UIStyleBehance;
    public static final BeCore.Companion Companion = new BeCore.Companion((DefaultConstructorMarker) null);

    public final void init() {
    }

    @Metadata(
            bv = {1, 0, 3},
            k = 1,
            d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u000e\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\u0012\u0010\u0013J\u001d\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004¢\u0006\u0004\b\u0007\u0010\bJ\u0015\u0010\t\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004¢\u0006\u0004\b\t\u0010\nR*\u0010\f\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\u00028\u0006@BX\u0086\u000e¢\u0006\u0012\n\u0004\b\f\u0010\r\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011¨\u0006\u0014"},
            d2 = {"Lcom/telvono/becore/BeCore$Companion;", "", "Lcom/telvono/becore/UIStyle;", "style", "Landroid/content/Context;", "context", "Lk/g2;", "setUIStyle", "(Lcom/telvono/becore/UIStyle;Landroid/content/Context;)V", "modifyTheme", "(Landroid/content/Context;)V", "<set-?>", "componentStyle", "Lcom/telvono/becore/UIStyle;", "getComponentStyle", "()Lcom/telvono/becore/UIStyle;", "setComponentStyle", "(Lcom/telvono/becore/UIStyle;)V", "<init>", "()V", "becore_productionRelease"},
            mv = {1, 1, 15}
    )
    public static final class Companion {
        private final void setComponentStyle(UIStyle style) {
            BeCore.componentStyle = style;
        }

        @NotNull
        public final UIStyle getComponentStyle() {
            return BeCore.componentStyle;
        }

        public final void modifyTheme(@NotNull Context context) {
            Intrinsics.q(context, "context");
            int style;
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
            Intrinsics.q(style, "style");
            Intrinsics.q(context, "context");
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
