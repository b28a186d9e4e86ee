/*
 * Supplies PriceFragment's ApiService, CommonMethods and Gson from Dagger providers. injectMembers
 * pulls one value from each provider, in that order, on every call and passes it to the matching
 * static setter, which assigns the fragment's field directly. The setters can also be used alone
 * with values already in hand.
 */
package com.telvovel.trioangle.liststep;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceFragment_MembersInjector implements MembersInjector<PriceFragment> {
    /**
     * The providers are stored only; no value is requested until injectMembers runs.
     */
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<Gson> gsonProvider;

    public PriceFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<PriceFragment> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
        return new PriceFragment_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
    }

    /**
     * If a provider throws, the fields before it are already set and the rest keep their previous
     * values.
     */
    public void injectMembers(PriceFragment instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectCommonMethods(instance, this.commonMethodsProvider.get());
        injectGson(instance, this.gsonProvider.get());
    }

    public static void injectApiService(PriceFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectCommonMethods(PriceFragment instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    public static void injectGson(PriceFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
