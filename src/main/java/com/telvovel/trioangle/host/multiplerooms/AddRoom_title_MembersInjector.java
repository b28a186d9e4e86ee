/*
 * Holds one Dagger Provider for each of the five dependencies of AddRoom_title and writes their
 * values into its public fields. injectMembers calls each static setter in turn with a fresh
 * provider.get(). The static setters can also be called directly, and
 * AddRoom_title.initializeInjector does so with providers taken from the app component.
 */
package com.telvovel.trioangle.host.multiplerooms;

import com.google.gson.Gson;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoom_title_MembersInjector implements MembersInjector<AddRoom_title> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CommonMethods> commonMethodsProvider;

    private final Provider<RunTimePermission> runTimePermissionProvider;

    private final Provider<CustomDialog> customDialogProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * The providers are stored as given; no values are fetched until injectMembers runs.
     */
    public AddRoom_title_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<RunTimePermission> runTimePermissionProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.commonMethodsProvider = commonMethodsProvider;
        this.runTimePermissionProvider = runTimePermissionProvider;
        this.customDialogProvider = customDialogProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * This factory only wraps the constructor and gives callers the MembersInjector interface
     * type.
     */
    public static MembersInjector<AddRoom_title> create(Provider<ApiService> apiServiceProvider, Provider<CommonMethods> commonMethodsProvider, Provider<RunTimePermission> runTimePermissionProvider, Provider<CustomDialog> customDialogProvider, Provider<Gson> gsonProvider) {
        return new AddRoom_title_MembersInjector(apiServiceProvider, commonMethodsProvider, runTimePermissionProvider, customDialogProvider, gsonProvider);
    }

    @Override
    public void injectMembers(AddRoom_title instance) {
        // Each call asks every provider again, so whether the same objects come back depends on
        // each provider's scope.
        injectApiService(instance, apiServiceProvider.get());
        injectCommonMethods(instance, commonMethodsProvider.get());
        injectRunTimePermission(instance, runTimePermissionProvider.get());
        injectCustomDialog(instance, customDialogProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    /**
     * Assigns the public field straight away, with no null check, so a null argument leaves
     * apiService null.
     */
    public static void injectApiService(AddRoom_title instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectCommonMethods(AddRoom_title instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }

    public static void injectRunTimePermission(AddRoom_title instance, RunTimePermission runTimePermission) {
        instance.runTimePermission = runTimePermission;
    }

    public static void injectCustomDialog(AddRoom_title instance, CustomDialog customDialog) {
        instance.customDialog = customDialog;
    }

    public static void injectGson(AddRoom_title instance, Gson gson) {
        instance.gson = gson;
    }
}
