/*
 * Keeps at most one ActivationPopup, held through a static weak reference and paired with a weak
 * reference to the view group it was inflated for. The two-argument getActivationPopup reuses the
 * cached popup only while that stored group equals the one passed in. Otherwise it dismisses the
 * old popup, inflates a fresh binding with the application context and stores the new popup and
 * group together. The no-argument form only reads the cache, so it returns null before the first
 * creation or after the popup has been collected.
 */
package com.telvono.beprojects.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvono.beprojects.databinding.BeProjectActivationPopupWindowBinding;
import com.telvono.beprojects.viewer.ui.views.ActivationPopup;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivationPopupHolder {
    /**
     * Weak, so this holder never keeps the popup alive on its own; it starts empty, so the first
     * two-argument lookup always inflates.
     */
    private static WeakReference<ActivationPopup> activationPopupWeakReference = new WeakReference((ActivationPopup)null);
    /**
     * Group the cached popup belongs to; each lookup compares against it to decide between reuse
     * and rebuild.
     */
    private static WeakReference<ViewGroup> viewGroupWeakReference = new WeakReference((ViewGroup)null);
    public static final ActivationPopupHolder.Companion Companion = new ActivationPopupHolder.Companion((DefaultConstructorMarker)null);

    // Static forms of the Companion's methods, for Kotlin callers
    @NotNull
    public static ActivationPopup getActivationPopup(@NotNull ViewGroup viewGroup, @NotNull Context context) {
        return Companion.getActivationPopup(viewGroup, context);
    }

    @Nullable
    public static ActivationPopup getActivationPopup() {
        return Companion.getActivationPopup();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ActivationPopup getActivationPopup(@NotNull ViewGroup viewGroup, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            Intrinsics.checkNotNullParameter(context, "context");
            // Both inflation and the popup receive the application context rather than the context
            // passed in.
            Context applicationContext = context.getApplicationContext();
            ActivationPopup activationPopup = ActivationPopupHolder.activationPopupWeakReference.get();
            ViewGroup vg;
            // A cached popup that was created for another view group is dismissed and dropped
            if (activationPopup != null) {
                vg = ActivationPopupHolder.viewGroupWeakReference.get();
                // A collected group (null) counts as a mismatch too, so a popup whose group is
                // gone is dismissed rather than reused.
                if (vg == null || !Intrinsics.areEqual(vg, viewGroup)) {
                    activationPopup.dismiss();
                    // Only the popup reference is cleared here; the group reference is overwritten
                    // below when the replacement is created.
                    ActivationPopupHolder.activationPopupWeakReference = new WeakReference((ActivationPopup)null);
                }
            }

            // Read again after the possible reset: null if the popup was just dropped or had
            // already been collected, which sends control to inflation.
            ActivationPopup cached = ActivationPopupHolder.activationPopupWeakReference.get();
            ActivationPopup result;
            if (cached != null) {
                Intrinsics.checkNotNullExpressionValue(cached, "it");
                result = cached;
            } else {
                // attachToRoot is false, so viewGroup only supplies layout parameters and the
                // inflated card is not added to it.
                BeProjectActivationPopupWindowBinding binding = BeProjectActivationPopupWindowBinding.inflate(LayoutInflater.from(applicationContext), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(binding, "BeProjectActivationPopup\u2026ntext), viewGroup, false)");
                ActivationPopup created = new ActivationPopup(binding, applicationContext);
                ActivationPopupHolder.activationPopupWeakReference = new WeakReference(created);
                // Storing the group alongside the new popup is what later calls compare against.
                ActivationPopupHolder.viewGroupWeakReference = new WeakReference(viewGroup);
                result = created;
            }

            return result;
        }

        @Nullable
        public final ActivationPopup getActivationPopup() {
            // Does not create anything; null until a popup has been built by the two-argument
            // form, and again once it is collected.
            return ActivationPopupHolder.activationPopupWeakReference.get();
        }
    }
}
