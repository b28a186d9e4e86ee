/*
 * Provider that returns the Application stored in an ApplicationModule.
 */
package com.telvovel.trioangle.dependencies.module;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ApplicationFactory implements Provider<Application> {
    public final ApplicationModule module;

    public ApplicationModule_ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        Application application = module.application;
        // A module built with a null application fails here with NullPointerException and this
        // message rather than returning null.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
