/*
 * Provider that checks the module is non-null and returns a new RunTimePermission on each call.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.helper.RunTimePermission;

import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesRunTimePermissionFactory implements Provider<RunTimePermission> {
    public final AppContainerModule module;

    public AppContainerModule_ProvidesRunTimePermissionFactory(AppContainerModule module) {
        this.module = module;
    }

    @Override
    public RunTimePermission get() {
        // A null module fails here with NullPointerException before anything is built.
        Objects.requireNonNull(module);
        return new RunTimePermission();
    }
}
