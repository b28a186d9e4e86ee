/*
 * Provider that checks the module is non-null and returns a new, empty JsonResponse on each get.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.model.JsonResponse;

import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesJsonResponseFactory implements Provider<JsonResponse> {
    public final AppContainerModule module;

    public AppContainerModule_ProvidesJsonResponseFactory(AppContainerModule module) {
        this.module = module;
    }

    @Override
    public JsonResponse get() {
        Objects.requireNonNull(module);
        // The component caches the first one, so injected callbacks share it.
        return new JsonResponse();
    }
}
