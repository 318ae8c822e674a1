/*
 * Glide module that forwards option setup and component registration to one BeCoreGlideModule
 * instance. It also supplies a factory that builds GlideRequests as the request managers. No
 * modules are excluded, and manifest modules are not read.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.telvono.becore.utils.BeCoreGlideModule;
import com.telvono.becore.utils.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor would generate it: BeCoreGlideModule's
 * options, and request managers of type GlideRequests so that GlideApp's casts hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final BeCoreGlideModule appGlideModule = new BeCoreGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also loading modules declared in the manifest.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager this factory makes is a GlideRequests, so casts to that type hold.
        return GlideRequests::new;
    }
}
