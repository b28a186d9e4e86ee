/*
 * Fills three dependency fields of an AddEarlyBird instance from Dagger providers. The constructor
 * or create stores one provider per dependency, and injectMembers asks each provider for a value
 * and passes it to the matching static setter, which writes straight into the instance's field.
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
public final class AddEarlyBird_MembersInjector implements MembersInjector<AddEarlyBird> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public AddEarlyBird_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddEarlyBird> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new AddEarlyBird_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AddEarlyBird instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(AddEarlyBird instance, ApiService apiService) {
    // Plain assignment with no null check, so a null from the provider leaves the field null.
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AddEarlyBird instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(AddEarlyBird instance, Gson gson) {
    instance.gson = gson;
  }
}
