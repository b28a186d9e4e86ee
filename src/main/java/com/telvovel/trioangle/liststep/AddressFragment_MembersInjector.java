/*
 * Gives an AddressFragment its ApiService, CommonMethods, CustomDialog and RunTimePermission by
 * writing its fields from matching providers. The static create method wraps the providers in an
 * injector. injectMembers takes one value from each provider and passes it to the per-field static
 * setters in a fixed order. Those setters can also be called one at a time to set a single field.
 */
package com.telvovel.trioangle.liststep;

import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonMethods> commonMethodsProvider;

  private final Provider<CustomDialog> customDialogProvider;

  private final Provider<RunTimePermission> runTimePermissionProvider;

  public AddressFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commonMethodsProvider = commonMethodsProvider;
    this.customDialogProvider = customDialogProvider;
    this.runTimePermissionProvider = runTimePermissionProvider;
  }

  public static MembersInjector<AddressFragment> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider,
      Provider<RunTimePermission> runTimePermissionProvider) {
    return new AddressFragment_MembersInjector(apiServiceProvider, commonMethodsProvider, customDialogProvider, runTimePermissionProvider);
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // Every injection calls get on each provider again; an unscoped provider gives each fragment
    // its own instance, while a scoped one shares it.
    injectApiService(instance, apiServiceProvider.get());
    injectCommonMethods(instance, commonMethodsProvider.get());
    injectCustomDialog(instance, customDialogProvider.get());
    injectRunTimePermission(instance, runTimePermissionProvider.get());
  }

  public static void injectApiService(AddressFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCommonMethods(AddressFragment instance, CommonMethods commonMethods) {
    instance.commonMethods = commonMethods;
  }

  public static void injectCustomDialog(AddressFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectRunTimePermission(AddressFragment instance,
      RunTimePermission runTimePermission) {
    instance.runTimePermission = runTimePermission;
  }
}
