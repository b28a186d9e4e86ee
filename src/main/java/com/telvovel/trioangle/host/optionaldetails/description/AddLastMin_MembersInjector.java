/*
 * Sets the API service, common methods and Gson fields of an AddLastMin instance, following the
 * same pattern as the early-bird injector. The three providers are kept for the injector's
 * lifetime, and each injection pulls a fresh value from every one of them.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddLastMin_MembersInjector implements MembersInjector<AddLastMin> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public AddLastMin_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddLastMin> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new AddLastMin_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AddLastMin instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(AddLastMin instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AddLastMin instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(AddLastMin instance, Gson gson) {
    // Overwrites any Gson already in the field. Calling injectMembers twice replaces all three
    // fields with whatever the providers return the second time.
    instance.gson = gson;
  }
}
