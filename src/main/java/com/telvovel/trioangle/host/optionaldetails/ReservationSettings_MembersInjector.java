/*
 * Fills the apiService, commonMethods and gson fields of an already-built ReservationSettings with
 * objects taken from three Providers. Dagger calls injectMembers, which calls get() on each
 * provider once per injection, in the order ApiService, CommonMethods, Gson, and hands each result
 * to a static setter.
 */
package com.telvovel.trioangle.host.optionaldetails;

import com.google.gson.Gson;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationSettings_MembersInjector implements MembersInjector<ReservationSettings> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<Gson> gsonProvider;

  public ReservationSettings_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ReservationSettings> create(
      Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider,
      Provider<Gson> gsonProvider) {
    return new ReservationSettings_MembersInjector(apiServiceProvider, commonMethodsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ReservationSettings instance) {
    // Because get() runs on every call, injecting two instances may give them distinct or shared
    // objects, depending on how each provider is bound.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(ReservationSettings instance, ApiService apiService) {
    // This direct field write requires apiService, commonMethods and gson to stay non-private in
    // ReservationSettings, within this package.
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(ReservationSettings instance,
      CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectGson(ReservationSettings instance, Gson gson) {
    instance.gson = gson;
  }
}
