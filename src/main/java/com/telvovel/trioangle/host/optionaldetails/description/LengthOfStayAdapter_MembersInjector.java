/*
 * Fills the apiService, commonMethods and gson fields of a LengthOfStayAdapter. An injector holds
 * one Provider per field. injectMembers calls get on each Provider and passes the result to a
 * static setter, which writes the field directly, so those fields must be visible within this
 * package. The static setters can also be called on their own to fill one field without building
 * an injector.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LengthOfStayAdapter_MembersInjector implements MembersInjector<LengthOfStayAdapter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public LengthOfStayAdapter_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LengthOfStayAdapter> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new LengthOfStayAdapter_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  public static void injectApiService(LengthOfStayAdapter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(LengthOfStayAdapter instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(LengthOfStayAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Each call asks the providers again, so whether adapters share objects depends on how those
   * providers were bound.
   */
  @Override
  public void injectMembers(LengthOfStayAdapter instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
