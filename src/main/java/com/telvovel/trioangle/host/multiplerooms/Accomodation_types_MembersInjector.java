/*
 * Dagger-style members injector that hands the activity its ApiService, CustomDialog and Gson by
 * writing the activity's public fields. injectMembers calls get on each provider once, in that
 * order. The static helpers are also called one by one from the activity's onCreate.
 */
package com.telvovel.trioangle.host.multiplerooms;

import com.google.gson.Gson;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Accomodation_types_MembersInjector implements MembersInjector<Accomodation_types> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public Accomodation_types_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Accomodation_types> create(
      Provider<ApiService> apiServiceProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    return new Accomodation_types_MembersInjector(apiServiceProvider, customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(Accomodation_types instance) {
    // Each call to injectMembers gets fresh values from the providers. Whether those are shared
    // instances depends on how the providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApiService(Accomodation_types instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCustomDialog(Accomodation_types instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(Accomodation_types instance, Gson gson) {
    instance.gson = gson;
  }
}
