/*
 * Provider that builds a Gson mapping Java camelCase field names to snake_case JSON keys and
 * reading Long fields with LongTypeAdapter.
 */
package com.telvovel.trioangle.dependencies.module;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGsonFactory implements Provider<Gson> {
    public final NetworkModule module;

    public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        Objects.requireNonNull(module);
        GsonBuilder builder = new GsonBuilder();
        // A field named accessToken reads and writes the JSON key access_token.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Boxed Long fields accept both 42 and "42", and a non-numeric string gives null.
        builder.registerTypeAdapter(Long.class, new LongTypeAdapter());
        Gson gson = builder.create();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
