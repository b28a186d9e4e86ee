/*
 * Puts an ApiService, a CommonMethods and a Gson into a SelectRoomActivity's public fields. This
 * happens either all at once through injectMembers, using the stored providers, or one field at a
 * time through the static inject methods. SelectRoomActivity.onCreate uses the static methods with
 * providers taken from the app component.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoomActivity_MembersInjector implements MembersInjector<SelectRoomActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public SelectRoomActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SelectRoomActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<Gson> gsonProvider) {
    return new SelectRoomActivity_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SelectRoomActivity instance) {
    // Calls each provider's get once per injection; whether that yields a shared or a fresh
    // instance depends on how the provider is bound.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(SelectRoomActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(SelectRoomActivity instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(SelectRoomActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
