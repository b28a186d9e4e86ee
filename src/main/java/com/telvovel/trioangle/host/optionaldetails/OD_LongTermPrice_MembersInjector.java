/*
 * Fills the apiService and commonMethods fields of an OD_LongTermPrice that already exists, taking
 * the values from two Dagger providers, so the object gets its dependencies after it is built
 * rather than through its constructor.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OD_LongTermPrice_MembersInjector implements MembersInjector<OD_LongTermPrice> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public OD_LongTermPrice_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<OD_LongTermPrice> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new OD_LongTermPrice_MembersInjector(apiServiceProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(OD_LongTermPrice instance) {
    // Each provider is asked for a value only when injection runs, and apiService is assigned
    // before commonMethods.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  // The static setters let a caller assign one field directly without holding providers; they
  // store the value as given, with no null check.
  public static void injectApiService(OD_LongTermPrice instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(OD_LongTermPrice instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
