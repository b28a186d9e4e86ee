/*
 * Provider that checks the module is non-null and builds a new CustomDialog on each get.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.helper.CustomDialog;

import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesCustomDialogFactory implements Provider<CustomDialog> {
    public final AppContainerModule module;

    public AppContainerModule_ProvidesCustomDialogFactory(AppContainerModule module) {
        this.module = module;
    }

    @Override
    public CustomDialog get() {
        Objects.requireNonNull(module);
        // A fresh object per call; sharing comes from the component's caching wrapper.
        return new CustomDialog();
    }
}
