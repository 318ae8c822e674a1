package com.telvono.beprojects.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvono.beprojects.databinding.BeProjectActivationPopupWindowBinding;
import com.telvono.beprojects.viewer.ui.views.ActivationPopup;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005",
        d2 = {"Lcom/telvono/beprojects/common/ActivationPopupHolder;", "", "<init>", "()V", "Companion", "beprojects_productionRelease"}
)
public final class ActivationPopupHolder {
    private static WeakReference<ActivationPopup> activationPopupWeakReference = new WeakReference((ActivationPopup)null);
    private static WeakReference<ViewGroup> viewGroupWeakReference = new WeakReference((ViewGroup)null);
    public static final ActivationPopupHolder.Companion Companion = new ActivationPopupHolder.Companion((DefaultConstructorMarker)null);

    @Metadata(
            mv = {1, 1, 15},
            bv = {1, 0, 3},
            k = 1,
            d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u001d\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0004\b\u0007\u0010\tR\u001c\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00060\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\fR\u001c\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00020\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\r\u0010\f\u00a8\u0006\u0010",
            d2 = {"Lcom/telvono/beprojects/common/ActivationPopupHolder$Companion;", "", "Landroid/view/ViewGroup;", "viewGroup", "Landroid/content/Context;", "context", "Lcom/telvono/beprojects/viewer/ui/views/ActivationPopup;", "getActivationPopup", "(Landroid/view/ViewGroup;Landroid/content/Context;)Lcom/telvono/beprojects/viewer/ui/views/ActivationPopup;", "()Lcom/telvono/beprojects/viewer/ui/views/ActivationPopup;", "Ljava/lang/ref/WeakReference;", "activationPopupWeakReference", "Ljava/lang/ref/WeakReference;", "viewGroupWeakReference", "<init>", "()V", "beprojects_productionRelease"}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ActivationPopup getActivationPopup(@NotNull ViewGroup viewGroup, @NotNull Context context) {
            Intrinsics.q(viewGroup, "viewGroup");
            Intrinsics.q(context, "context");
            Context applicationContext = context.getApplicationContext();
            ActivationPopup activationPopup = (ActivationPopup)ActivationPopupHolder.activationPopupWeakReference.get();
            ViewGroup vg;
            // A cached popup that was created for another view group is dismissed and dropped
            if (activationPopup != null) {
                vg = (ViewGroup)ActivationPopupHolder.viewGroupWeakReference.get();
                if (vg == null || !Intrinsics.areEqual(vg, viewGroup)) {
                    activationPopup.dismiss();
                    ActivationPopupHolder.activationPopupWeakReference = new WeakReference((ActivationPopup)null);
                }
            }

            ActivationPopup cached = (ActivationPopup)ActivationPopupHolder.activationPopupWeakReference.get();
            ActivationPopup result;
            if (cached != null) {
                Intrinsics.h(cached, "it");
                result = cached;
            } else {
                BeProjectActivationPopupWindowBinding binding = BeProjectActivationPopupWindowBinding.inflate(LayoutInflater.from(applicationContext), viewGroup, false);
                Intrinsics.h(binding, "BeProjectActivationPopup\u2026ntext), viewGroup, false)");
                ActivationPopup created = new ActivationPopup(binding, applicationContext);
                ActivationPopupHolder.activationPopupWeakReference = new WeakReference(created);
                ActivationPopupHolder.viewGroupWeakReference = new WeakReference(viewGroup);
                result = created;
            }

            return result;
        }

        @Nullable
        public final ActivationPopup getActivationPopup() {
            return (ActivationPopup)ActivationPopupHolder.activationPopupWeakReference.get();
        }
    }
}
