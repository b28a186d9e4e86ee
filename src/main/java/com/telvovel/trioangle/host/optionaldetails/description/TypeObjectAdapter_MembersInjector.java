/*
 * Fills the apiService, commonMethods and gson fields of a TypeObjectAdapter from three Dagger
 * providers. create or the constructor stores the providers. injectMembers then fetches one value
 * from each, in the order apiService, commonMethods, gson, and hands it to the matching static
 * setter. The setters write straight to the fields, so those fields must be reachable from this
 * package, and each call overwrites them.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeObjectAdapter_MembersInjector implements MembersInjector<TypeObjectAdapter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public TypeObjectAdapter_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TypeObjectAdapter> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new TypeObjectAdapter_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TypeObjectAdapter instance) {
    // If a provider throws, the fields set before it keep their new values and the later ones stay
    // unchanged.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(TypeObjectAdapter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(TypeObjectAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(TypeObjectAdapter instance, Gson gson) {
    instance.gson = gson;
  }
}
