/*
 * Provider that checks the module is non-null and returns a new empty ArrayList of strings.
 */
package com.telvovel.trioangle.dependencies.module;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Provider;

public final class AppContainerModule_ProvidesStringArrayListFactory implements Provider<ArrayList<String>> {
    public final AppContainerModule module;

    public AppContainerModule_ProvidesStringArrayListFactory(AppContainerModule module) {
        this.module = module;
    }

    @Override
    public ArrayList<String> get() {
        Objects.requireNonNull(module);
        // Each call makes a new list; the component caches only its first.
        return new ArrayList<>();
    }
}
