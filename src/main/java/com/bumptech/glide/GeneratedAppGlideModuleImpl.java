/*
 * Plugs the app's GomoAppGlideModule into Glide's startup. The constructor makes one instance of
 * it, and the options, components and manifest-parsing hooks each pass straight through to that
 * instance. Glide also asks this class for modules to skip, which gets none, and for the factory
 * it uses to build request managers, which makes each one a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import th.com.braravia.android.common.glide.GomoAppGlideModule;

/**
 * What Glide's annotation processor generates for the app's GomoAppGlideModule: Glide loads this
 * class by name, and its factory makes every RequestManager a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Made once in the constructor; every hook below calls this same object.
     */
    private final GomoAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GomoAppGlideModule();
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
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module Glide discovers is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state, so a caller may keep or drop it.
        return new GeneratedRequestManagerFactory();
    }
}
