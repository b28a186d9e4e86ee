/*
 * Fills the dependency fields of an LYS_Rooms_Beds1 instance from three providers. injectMembers
 * takes one value from each provider per call and writes it straight into the instance's
 * apiService, gson and commonMethods fields. The static inject methods let a caller set a single
 * field from a given value without any provider. create only wraps the constructor.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LYS_Rooms_Beds1_MembersInjector implements MembersInjector<LYS_Rooms_Beds1> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  public LYS_Rooms_Beds1_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CommonMethods> commonMethodsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.commonMethodsProvider = commonMethodsProvider;
  }

  public static MembersInjector<LYS_Rooms_Beds1> create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<CommonMethods> commonMethodsProvider) {
    return new LYS_Rooms_Beds1_MembersInjector(apiServiceProvider, gsonProvider,
        commonMethodsProvider);
  }

  /**
   * Calls get on every provider each time it runs, so the instance shares objects with others only
   * if a provider hands back the same object. Fields are set in the order apiService, gson,
   * commonMethods, and a second call overwrites the first call's values.
   */
  @Override
  public void injectMembers(LYS_Rooms_Beds1 instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
  }

  /**
   * This is a plain field assignment, so the target field must be visible from this package and a
   * null argument is stored as is.
   */
  public static void injectApiService(LYS_Rooms_Beds1 instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGson(LYS_Rooms_Beds1 instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonMethods(LYS_Rooms_Beds1 instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }
}
