/*
 * Fills the dependency fields of a RoomDetailActivity from three providers. injectMembers takes
 * one value from each provider and assigns apiService, then commonMethods, then gson directly on
 * the instance. The static inject methods set one field at a time from a given value, and create
 * only wraps the constructor.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDetailActivity_MembersInjector implements MembersInjector<RoomDetailActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public RoomDetailActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RoomDetailActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new RoomDetailActivity_MembersInjector(apiServiceProvider, commonMethodsProvider,
        gsonProvider);
  }

  /**
   * Calls get on every provider per invocation, so a value is shared between instances only if its
   * provider returns the same object. Calling this twice overwrites the earlier values.
   */
  @Override
  public void injectMembers(RoomDetailActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * This is a plain field assignment, so the target fields must be visible from this package and a
   * null argument is stored as is.
   */
  public static void injectApiService(RoomDetailActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(RoomDetailActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(RoomDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
