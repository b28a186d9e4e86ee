/*
 * Assigns the apiService and commonMethods fields of an ODDSpace from two Providers, fetching each
 * value with get when injectMembers runs. The static setters write the fields directly.
 * ODDSpace.onCreate calls them itself with values taken from the app component, without an
 * injector instance.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ODDSpace_MembersInjector implements MembersInjector<ODDSpace> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public ODDSpace_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<ODDSpace> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new ODDSpace_MembersInjector(apiServiceProvider, commonMethodsProvider);
  }

  public static void injectApiService(ODDSpace instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ODDSpace instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  /**
   * Sets apiService first, then commonMethods, fetching new values from the providers on every
   * call.
   */
  @Override
  public void injectMembers(ODDSpace instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }
}
