/*
 * Provider that builds a SqLiteDb on the application context read from AppController's static
 * instance.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.util.SqLiteDb;

import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesSqLiteDbFactory implements Provider<SqLiteDb> {
    public final AppContainerModule module;

    public AppContainerModule_ProvidesSqLiteDbFactory(AppContainerModule module) {
        this.module = module;
    }

    @Override
    public SqLiteDb get() {
        Objects.requireNonNull(module);
        // Requires AppController.onCreate to have assigned instance first; otherwise this throws
        // NullPointerException.
        return new SqLiteDb(AppController.instance.getApplicationContext());
    }
}
