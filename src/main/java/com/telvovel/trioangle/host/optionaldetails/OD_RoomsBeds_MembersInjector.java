/*
 * Fills the three injectable fields of an OD_RoomsBeds: an ApiService, a CommonMethods helper and
 * a Gson instance. create or the constructor stores one provider per field. On every call,
 * injectMembers asks each provider for a value and assigns it through the matching static helper,
 * in the order API service, common methods, Gson.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OD_RoomsBeds_MembersInjector
    implements MembersInjector<OD_RoomsBeds> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public OD_RoomsBeds_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OD_RoomsBeds> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new OD_RoomsBeds_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  /**
   * instance is not checked. A null instance fails with a NullPointerException at the first field
   * assignment, before any provider other than the API one has been asked for a value.
   */
  @Override
  public void injectMembers(OD_RoomsBeds instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so apiService must be visible from this package. The same holds
   * for commonMethods and gson in the two helpers below.
   */
  public static void injectApiService(OD_RoomsBeds instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(OD_RoomsBeds instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(OD_RoomsBeds instance, Gson gson) {
    instance.gson = gson;
  }
}
