/*
 * Supplies a BedsActivity with its four shared helpers: an API service, common utility methods, a
 * dialog helper and a Gson instance. The constructor and the static create factory only store one
 * Provider per dependency. When injectMembers runs, it asks each Provider for a value and writes
 * it straight into the matching field on the activity through the static inject methods. Those
 * fields must therefore be reachable from this package, and they are filled in the fixed order
 * shown.
 */
package com.telvovel.trioangle.host.RoomsBeds;

import com.google.gson.Gson;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BedsActivity_MembersInjector implements MembersInjector<BedsActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<Gson> gsonProvider;

  public BedsActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Takes the same four providers as the constructor and returns a new injector holding them;
   * nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BedsActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<Gson> gsonProvider) {
    return new BedsActivity_MembersInjector(apiServiceProvider, commonMethodsProvider,
        customDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BedsActivity instance) {
    // Each Provider.get() is called once per injectMembers call, so injecting the same activity
    // twice assigns the fields again with whatever the providers return then.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static setters let callers that already hold a value assign a single field without
   * building an injector or a Provider.
   */
  public static void injectApiService(BedsActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(BedsActivity instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(BedsActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  public static void injectGson(BedsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
