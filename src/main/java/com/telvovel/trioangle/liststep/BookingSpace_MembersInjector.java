/*
 * Gives a BookingSpace its ApiService and CommonMethods by direct field assignment from two
 * providers. create builds the injector, and injectMembers takes one value from each provider and
 * sends it through the static setters, which can also be called on their own.
 */
package com.telvovel.trioangle.liststep;

import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingSpace_MembersInjector implements MembersInjector<BookingSpace> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public BookingSpace_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<BookingSpace> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider) {
    return new BookingSpace_MembersInjector(apiServiceProvider, commonMethodsProvider);
  }

  @Override
  public void injectMembers(BookingSpace instance) {
    // Each call takes a fresh get from each provider, so whether BookingSpace instances share
    // these objects depends on how each provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  public static void injectApiService(BookingSpace instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(BookingSpace instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
