/*
 * Fills the apiService, commonMethods and gson fields of an OD_AmenitiesNew instance by pulling a
 * value from each held Provider when injection runs, then assigning it through static per-field
 * setters that callers can also use directly with explicit values.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_AmenitiesNew_MembersInjector implements MembersInjector<OD_AmenitiesNew> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_AmenitiesNew_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_AmenitiesNew> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new OD_AmenitiesNew_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OD_AmenitiesNew instance) {
    // Each Provider is queried again on every injectMembers call, in this order; whether the same
    // object comes back each time depends on that Provider's binding.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package; a null argument is
   * stored unchanged.
   */
  public static void injectApiService(OD_AmenitiesNew instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(OD_AmenitiesNew instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_AmenitiesNew instance, Gson gson) {
    instance.gson = gson;
  }
}
