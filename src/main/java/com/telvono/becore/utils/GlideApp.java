/*
 * Gives static entry points that pass each call straight to the matching Glide static method: the
 * singleton, the cache directories, and test setup and teardown. Each with overload passes its
 * Activity, Fragment, Context or View to Glide.with and casts the returned request manager to
 * GlideRequests.
 */
package com.telvono.becore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

// Static entry points to Glide that return GlideRequests.
public final class GlideApp {
    private GlideApp() { }

    @NonNull public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Test hook that builds the Glide singleton from the given builder; tearDown lets tests
     * replace it between runs.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull public static GlideRequests with(@NonNull Activity activity) {
        // If Glide.with returns any other request manager type, this cast throws
        // ClassCastException; the same holds for every with overload.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
