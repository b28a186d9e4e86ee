/*
 * Gives an AdditionalRules instance an ApiService and a CommonMethods by assigning its fields
 * directly from two providers. create wraps the providers in an injector. injectMembers takes one
 * value from each provider per call and passes it to the static setters, which can also be called
 * on their own to set a single field.
 */
package com.telvovel.trioangle.liststep;

import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalRules_MembersInjector implements MembersInjector<AdditionalRules> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public AdditionalRules_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<AdditionalRules> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new AdditionalRules_MembersInjector(apiServiceProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(AdditionalRules instance) {
    // Each injection calls the providers again, so whether instances are shared depends on how
    // each provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectApiService(AdditionalRules instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AdditionalRules instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
