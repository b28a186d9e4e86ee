/*
 * Gives an OD_CancelPolicy instance its ApiService and CommonMethods by writing straight into its
 * fields, following Dagger's MembersInjector contract. injectMembers takes one value from each
 * Provider and hands it to the matching static setter, and each setter can also be called on its
 * own.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_CancelPolicy_MembersInjector implements MembersInjector<OD_CancelPolicy> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public OD_CancelPolicy_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<OD_CancelPolicy> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new OD_CancelPolicy_MembersInjector(apiServiceProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(OD_CancelPolicy instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  /**
   * The field is written directly, so apiService and commonMethods in OD_CancelPolicy must not be
   * private and must stay visible inside this package.
   */
  public static void injectApiService(OD_CancelPolicy instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(OD_CancelPolicy instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
