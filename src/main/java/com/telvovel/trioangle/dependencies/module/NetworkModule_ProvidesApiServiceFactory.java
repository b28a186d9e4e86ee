/*
 * Provider that builds the ApiService by letting Retrofit create an implementation of the
 * interface, using a Retrofit instance taken from another provider.
 */
package com.telvovel.trioangle.dependencies.module;

import com.telvovel.trioangle.interfaces.ApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesApiServiceFactory implements Provider<ApiService> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesApiServiceFactory(NetworkModule module,
                                                   Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // Getting Retrofit first builds its own dependencies, the OkHttp builder and Gson, if they
        // are not yet cached.
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(module);
        ApiService service = retrofit.create(ApiService.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
