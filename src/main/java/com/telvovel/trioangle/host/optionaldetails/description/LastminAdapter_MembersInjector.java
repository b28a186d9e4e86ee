/*
 * Fills the apiService, commonMethods and gson fields of a LastminAdapter by taking one value from
 * each of three providers and assigning it directly. injectMembers fetches them in the order
 * ApiService, CommonMethods, Gson, while the static inject methods let a caller set a single field
 * from a value it already holds.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastminAdapter_MembersInjector implements MembersInjector<LastminAdapter> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * that yields a fresh or shared object depends on each provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public LastminAdapter_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LastminAdapter> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new LastminAdapter_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  /**
   * Overwrites whatever the three fields hold, and a second call repeats all three get calls.
   */
  @Override
  public void injectMembers(LastminAdapter instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(LastminAdapter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(LastminAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(LastminAdapter instance, Gson gson) {
    instance.gson = gson;
  }
}
