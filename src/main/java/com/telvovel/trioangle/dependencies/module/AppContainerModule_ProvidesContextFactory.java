/*
 * Provider that turns the Application from another provider into its application context.
 */
package com.telvovel.trioangle.dependencies.module;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesContextFactory implements Provider<Context> {
    public final AppContainerModule module;

    public final Provider<Application> applicationProvider;

    /**
     * Takes the application provider rather than an Application, so the application is resolved
     * only when get runs.
     */
    public AppContainerModule_ProvidesContextFactory(AppContainerModule module,
                                                     Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        Application application = applicationProvider.get();
        Objects.requireNonNull(module);
        // A null application context throws NullPointerException with this message instead of
        // being returned.
        Context context = application.getApplicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
