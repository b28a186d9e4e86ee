/*
 * Fills the three dependency fields of an OD_Description from Dagger providers. injectMembers
 * takes one value from each provider, in the order api service, common methods, Gson, and hands it
 * to a static setter that assigns the field directly.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_Description_MembersInjector implements MembersInjector<OD_Description> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_Description_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_Description> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new OD_Description_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OD_Description instance) {
    // get() is called on every injection, so whether separate instances share one value depends on
    // the provider's scope.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(OD_Description instance, ApiService apiService) {
    // Direct field assignment works only because the field is not private and this class sits in
    // the same package.
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(OD_Description instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_Description instance, Gson gson) {
    instance.gson = gson;
  }
}
