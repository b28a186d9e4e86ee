/*
 * Fills a PhotoFragment's five dependencies (API service, common helpers, custom dialog, Gson and
 * runtime permission helper) from Dagger providers. create wraps the providers. injectMembers asks
 * each provider for a value in a fixed order and passes it to the matching static setter, which
 * writes the fragment's field directly. Each call goes through the provider, so whether the
 * fragment gets a shared object or a new one depends on how that provider is bound.
 */
package com.telvovel.trioangle.liststep;

import com.google.gson.Gson;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
    /**
     * One provider per injected field; none of them is read until injectMembers runs.
     */
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<CustomDialog> customDialogProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<RunTimePermission> runTimePermissionProvider;

    public PhotoFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider, Provider<RunTimePermission> runTimePermissionProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.customDialogProvider = customDialogProvider;
        this.gsonProvider = gsonProvider;
        this.runTimePermissionProvider = runTimePermissionProvider;
    }

    public static MembersInjector<PhotoFragment> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider, Provider<RunTimePermission> runTimePermissionProvider) {
        return new PhotoFragment_MembersInjector(apiServiceProvider, commonMethodsProvider, customDialogProvider, gsonProvider, runTimePermissionProvider);
    }

    /**
     * Values are fetched in declaration order. If a provider throws, the earlier fields are
     * already set and the later ones stay untouched.
     */
    public void injectMembers(PhotoFragment instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectCommonMethods(instance, this.commonMethodsProvider.get());
        injectCustomDialog(instance, this.customDialogProvider.get());
        injectGson(instance, this.gsonProvider.get());
        injectRunTimePermission(instance, this.runTimePermissionProvider.get());
    }

    /**
     * The static setters can be called directly to set one field without going through a provider.
     */
    public static void injectApiService(PhotoFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectCommonMethods(PhotoFragment instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    public static void injectCustomDialog(PhotoFragment instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }

    public static void injectGson(PhotoFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectRunTimePermission(PhotoFragment instance, RunTimePermission runTimePermission) {
        instance.runTimePermission = runTimePermission;
    }
}
