/*
 * Provider that checks the module is non-null and builds a new CommonMethods on each get.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.util.CommonMethods;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesCommonMethodsFactory implements Provider<CommonMethods> {
    public final ApplicationModule module;

    public ApplicationModule_ProvidesCommonMethodsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CommonMethods get() {
        Objects.requireNonNull(module);
        // Constructed with no arguments, so it gets no context from the module.
        return new CommonMethods();
    }
}
