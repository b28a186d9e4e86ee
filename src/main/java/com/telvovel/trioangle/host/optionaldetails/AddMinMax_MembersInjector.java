/*
 * Fills the apiService, commonMethods and gson fields of an already built AddMinMax from three
 * Dagger providers. injectMembers pulls one value from each provider in a fixed order and hands it
 * to a static helper that assigns the field, and each helper can also be called alone.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMinMax_MembersInjector implements MembersInjector<AddMinMax> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public AddMinMax_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<AddMinMax> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new AddMinMax_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AddMinMax instance) {
    // Each get() asks the provider again, so whether instances are shared depends on how that
    // provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; a null argument is stored as
   * given.
   */
  public static void injectApiService(AddMinMax instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AddMinMax instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(AddMinMax instance, Gson gson) {
    instance.gson = gson;
  }
}
