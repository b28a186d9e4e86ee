/*
 * Builds the whole graph in its constructor by wrapping each module factory in
 * DoubleCheck.provider, so each dependency is created on its first get and then cached for the
 * life of this component. Factories receive the providers they depend on, so requesting the API
 * service pulls Retrofit, which pulls the OkHttp builder and Gson, which in turn pull the context
 * and logging interceptor. The inject methods then copy the cached objects into screens and
 * adapters, either by direct field assignment or through the per-class MembersInjector helpers,
 * and the getters hand out the same objects.
 */
package com.telvovel.trioangle.dependencies.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.telvovel.trioangle.dependencies.module.AppContainerModule;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesContextFactory;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesCustomDialogFactory;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesJsonResponseFactory;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesRunTimePermissionFactory;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesSqLiteDbFactory;
import com.telvovel.trioangle.dependencies.module.AppContainerModule_ProvidesStringArrayListFactory;
import com.telvovel.trioangle.dependencies.module.ApplicationModule;
import com.telvovel.trioangle.dependencies.module.ApplicationModule_ApplicationFactory;
import com.telvovel.trioangle.dependencies.module.ApplicationModule_ProvidesCommonMethodsFactory;
import com.telvovel.trioangle.dependencies.module.NetworkModule;
import com.telvovel.trioangle.dependencies.module.NetworkModule_ProvidesApiServiceFactory;
import com.telvovel.trioangle.dependencies.module.NetworkModule_ProvidesGsonFactory;
import com.telvovel.trioangle.dependencies.module.NetworkModule_ProvidesHttpLoggingInterceptorFactory;
import com.telvovel.trioangle.dependencies.module.NetworkModule_ProvidesOkHttpClientFactory;
import com.telvovel.trioangle.dependencies.module.NetworkModule_ProvidesRetrofitServiceFactory;
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask;
import com.telvovel.trioangle.document.DocumentPhotoFragment;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.host.LYSActivity;
import com.telvovel.trioangle.host.multiplerooms.adapter.SpinBottomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SpinBottomAdapter_MembersInjector;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomPreviewAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomPreviewAdapter_MembersInjector;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.language.LanguageConverter;
import com.telvovel.trioangle.liststep.DescriptionSpace;
import com.telvovel.trioangle.liststep.DescriptionSpace_MembersInjector;
import com.telvovel.trioangle.liststep.PriceFragment;
import com.telvovel.trioangle.liststep.PriceFragment_MembersInjector;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.otp.OtpScreenActivity;
import com.telvovel.trioangle.profile.PayoutAddressDetailsActivity;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.travelling.TripsDetails;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class DaggerAppComponent$AppComponentImpl implements AppComponent {
    /**
     * Each provider field holds a caching wrapper; calling get repeatedly returns the same object.
     */
    public Provider<Application> applicationProvider;

    public Provider<Context> contextProvider;

    public Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    /**
     * Holds an OkHttpClient.Builder rather than a built client; the Retrofit factory receives this
     * provider.
     */
    public Provider<OkHttpClient.Builder> providesOkHttpClientProvider;

    public Provider<Gson> providesGsonProvider;

    public Provider<Retrofit> providesRetrofitServiceProvider;

    public Provider<ApiService> providesApiServiceProvider;

    public Provider<CommonMethods> providesCommonMethodsProvider;

    public Provider<RunTimePermission> providesRunTimePermissionProvider;

    public Provider<CustomDialog> providesCustomDialogProvider;

    public Provider<SqLiteDb> providesSqLiteDbProvider;

    /**
     * Cached, so every RequestCallback injected by this component gets the same JsonResponse
     * object.
     */
    public Provider<JsonResponse> providesJsonResponseProvider;

    /**
     * Cached, so whoever gets it shares one mutable list.
     */
    public Provider<ArrayList<String>> providesStringArrayListProvider;

    // The same providers under the names the screens read.
    public Provider<ApiService> apiServiceProvider;
    public Provider<CommonMethods> commonMethodsProvider;
    public Provider<Gson> gsonProvider;
    public Provider<CustomDialog> customDialogProvider;
    public Provider<SqLiteDb> sqLiteDbProvider;
    public Provider<RunTimePermission> runTimePermissionProvider;

    /**
     * Order matters: each factory captures the provider fields it depends on at construction time,
     * so a dependency must be assigned before the factory that uses it, or that factory would hold
     * null and fail on first get.
     */
    public DaggerAppComponent$AppComponentImpl(NetworkModule networkModuleParam, ApplicationModule applicationModuleParam, AppContainerModule appContainerModuleParam, DaggerAppComponent$1 daggerApp_1) {

                // The Application comes straight from the module; the context factory then derives
                // the application context from it.
                this.applicationProvider = DoubleCheck.provider(new ApplicationModule_ApplicationFactory(applicationModuleParam));
                this.contextProvider = DoubleCheck.provider(new AppContainerModule_ProvidesContextFactory(appContainerModuleParam, this.applicationProvider));


                // The network chain: the logging interceptor and context feed the OkHttp builder,
                // which with Gson feeds Retrofit, which creates the ApiService.
                this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new NetworkModule_ProvidesHttpLoggingInterceptorFactory(networkModuleParam));
                this.providesOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvidesOkHttpClientFactory(networkModuleParam, this.contextProvider, this.providesHttpLoggingInterceptorProvider));
                // The same Gson provider goes to the Retrofit factory and to the screens, so both
                // receive one configured instance.
                this.providesGsonProvider = DoubleCheck.provider(new NetworkModule_ProvidesGsonFactory(networkModuleParam));
                this.providesRetrofitServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidesRetrofitServiceFactory(networkModuleParam, this.providesOkHttpClientProvider, this.providesGsonProvider));
                this.providesApiServiceProvider = DoubleCheck.provider(new NetworkModule_ProvidesApiServiceFactory(networkModuleParam, this.providesRetrofitServiceProvider));
                // CommonMethods, RunTimePermission, CustomDialog, SqLiteDb and the two container
                // providers take no other providers, so they only need to precede the alias
                // assignments.
                this.providesCommonMethodsProvider = DoubleCheck.provider(new ApplicationModule_ProvidesCommonMethodsFactory(applicationModuleParam));
                this.providesRunTimePermissionProvider = DoubleCheck.provider(new AppContainerModule_ProvidesRunTimePermissionFactory(appContainerModuleParam));
                this.providesCustomDialogProvider = DoubleCheck.provider(new AppContainerModule_ProvidesCustomDialogFactory(appContainerModuleParam));
                // The SqLiteDb factory reads AppController.instance, so its first get must come
                // after the application's onCreate.
                this.providesSqLiteDbProvider = DoubleCheck.provider(new AppContainerModule_ProvidesSqLiteDbFactory(appContainerModuleParam));
                this.providesJsonResponseProvider = DoubleCheck.provider(new AppContainerModule_ProvidesJsonResponseFactory(appContainerModuleParam));
                this.providesStringArrayListProvider = DoubleCheck.provider(new AppContainerModule_ProvidesStringArrayListFactory(appContainerModuleParam));
                // Aliases copy the references, not new wrappers, so each alias shares its
                // original's cached instance.
                this.apiServiceProvider = this.providesApiServiceProvider;
                this.commonMethodsProvider = this.providesCommonMethodsProvider;
                this.gsonProvider = this.providesGsonProvider;
                this.customDialogProvider = this.providesCustomDialogProvider;
                this.sqLiteDbProvider = this.providesSqLiteDbProvider;
                this.runTimePermissionProvider = this.providesRunTimePermissionProvider;
            }

    /**
     * Not declared on AppComponent, so callers holding only the interface type cannot reach it; it
     * assigns through the adapter's MembersInjector helpers rather than by direct field writes.
     */
    public void injectSpinBottomAdapter(SpinBottomAdapter spinBottomAdapter) {
        SpinBottomAdapter_MembersInjector.injectGson(spinBottomAdapter, this.providesGsonProvider.get());
        SpinBottomAdapter_MembersInjector.injectCommonMethods(spinBottomAdapter, this.providesCommonMethodsProvider.get());
    }

    /**
     * The jsonResponse is the single cached object, so state left in it by one callback is visible
     * to the next callback injected.
     */
    public void injectRequestCallback(RequestCallback requestCallback) {
        requestCallback.jsonResponse = this.providesJsonResponseProvider.get();
        requestCallback.context = this.contextProvider.get();
        requestCallback.apiService = this.providesApiServiceProvider.get();
    }

    public void inject(ImageCompressAsyncTask imageCompressAsyncTask) {
        // The task declares no injected fields.
    }

    /**
     * Gets all five shared objects; the customDialog here is the same instance OtpScreenActivity
     * receives.
     */
    public void inject(DocumentPhotoFragment target) {
        // The first get on this provider builds the OkHttp builder, Retrofit and the service;
        // later calls reuse them.
        target.apiService = this.providesApiServiceProvider.get();
        target.gson = this.providesGsonProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.runTimePermission = this.providesRunTimePermissionProvider.get();
        target.customDialog = this.providesCustomDialogProvider.get();
    }

    public void inject(LYSActivity target) {
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.gson = this.providesGsonProvider.get();
        target.apiService = this.providesApiServiceProvider.get();
    }

    public void inject(SubRoomPreviewAdapter target) {
        SubRoomPreviewAdapter_MembersInjector.injectGson(target, this.providesGsonProvider.get());
        SubRoomPreviewAdapter_MembersInjector.injectCommonMethods(target, this.providesCommonMethodsProvider.get());
    }

    /**
     * The SQLite helper lands in a field named database here, while other targets use sqLiteDb,
     * dbHelper or sqliteDb; all point to one cached SqLiteDb.
     */
    public void inject(HostCalenderFragment target) {
        target.apiService = this.providesApiServiceProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.gson = this.providesGsonProvider.get();
        target.database = this.providesSqLiteDbProvider.get();
    }

    public void inject(HostHomeFragment target) {
        // Assignment order among these fields does not matter, since each get is independent of
        // the others.
        target.gson = this.providesGsonProvider.get();
        target.apiService = this.providesApiServiceProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.sqLiteDb = this.providesSqLiteDbProvider.get();
    }

    public void inject(LanguageConverter target) {
        target.commonMethods = this.providesCommonMethodsProvider.get();
    }

    /**
     * Goes through DescriptionSpace_MembersInjector rather than a direct field write.
     */
    public void inject(DescriptionSpace target) {
        DescriptionSpace_MembersInjector.injectCommonMethods(target, this.providesCommonMethodsProvider.get());
    }

    /**
     * Sets apiService, commonMethods and gson through PriceFragment_MembersInjector.
     */
    public void inject(PriceFragment target) {
        PriceFragment_MembersInjector.injectApiService(target, this.providesApiServiceProvider.get());
        PriceFragment_MembersInjector.injectCommonMethods(target, this.providesCommonMethodsProvider.get());
        PriceFragment_MembersInjector.injectGson(target, this.providesGsonProvider.get());
    }

    /**
     * Receives the shared CustomDialog, so a dialog shown from here is the same object other
     * injected screens hold.
     */
    public void inject(OtpScreenActivity target) {
        target.apiService = this.providesApiServiceProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.customDialog = this.providesCustomDialogProvider.get();
        target.gson = this.providesGsonProvider.get();
    }

    public void inject(PayoutAddressDetailsActivity target) {
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.apiService = this.providesApiServiceProvider.get();
        target.gson = this.providesGsonProvider.get();
    }

    public void inject(TripsDetails target) {
        target.apiService = this.providesApiServiceProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.gson = this.providesGsonProvider.get();
        target.dbHelper = this.providesSqLiteDbProvider.get();
    }

    /**
     * Backs the AppComponent doInjections method and fills the same four kinds of fields as the
     * TripsDetails injection.
     */
    public void doInjections(Room_details target) {
        target.apiService = this.providesApiServiceProvider.get();
        target.commonMethods = this.providesCommonMethodsProvider.get();
        target.gson = this.providesGsonProvider.get();
        target.sqliteDb = this.providesSqLiteDbProvider.get();
    }

    /**
     * Getters return the cached instances, so getApiService called twice returns the same service
     * object.
     */
    public ApiService getApiService() {
        return this.providesApiServiceProvider.get();
    }

    public CommonMethods getCommonMethods() {
        return this.providesCommonMethodsProvider.get();
    }

    public Gson getGson() {
        return this.providesGsonProvider.get();
    }

    public CustomDialog getCustomDialog() {
        return this.providesCustomDialogProvider.get();
    }

    public SqLiteDb getSqLiteDb() {
        return this.providesSqLiteDbProvider.get();
    }

    /**
     * Named without a get prefix to match the interface; returns the cached RunTimePermission.
     */
    public RunTimePermission runTimePermission() {
        return this.providesRunTimePermissionProvider.get();
    }
}
