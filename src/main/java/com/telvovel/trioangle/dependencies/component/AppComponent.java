/*
 * Declares the dependency graph the app uses: inject methods that fill a given object's fields
 * from the shared instances, and getters that return those instances directly. Every default
 * method forwards to one of the getters, so each alias returns the very object its getter does.
 */
package com.telvovel.trioangle.dependencies.component;

import com.google.gson.Gson;
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask;
import com.telvovel.trioangle.document.DocumentPhotoFragment;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.host.LYSActivity;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomPreviewAdapter;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.host.tabs.HostHomeFragment;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.language.LanguageConverter;
import com.telvovel.trioangle.liststep.DescriptionSpace;
import com.telvovel.trioangle.liststep.PriceFragment;
import com.telvovel.trioangle.otp.OtpScreenActivity;
import com.telvovel.trioangle.profile.PayoutAddressDetailsActivity;
import com.telvovel.trioangle.travelling.Room_details;
import com.telvovel.trioangle.travelling.TripsDetails;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;
import com.telvovel.trioangle.util.SqLiteDb;

/**
 * The application's dependency graph as the rest of the app sees it (AppController.getAppComponent()):
 * injection into the classes that ask for it and the single shared instances.
 */
public interface AppComponent {
    /**
     * Each inject call expects a fully constructed target and overwrites the fields the
     * implementation assigns for that type.
     */
    void inject(ImageCompressAsyncTask imageCompressAsyncTask);

    void inject(DocumentPhotoFragment documentPhotoFragment);

    void inject(LYSActivity lysActivity);

    void inject(SubRoomPreviewAdapter subRoomPreviewAdapter);

    void inject(HostCalenderFragment hostCalenderFragment);

    void inject(HostHomeFragment hostHomeFragment);

    void inject(LanguageConverter languageConverter);

    void inject(DescriptionSpace descriptionSpace);

    void inject(PriceFragment priceFragment);

    void inject(OtpScreenActivity otpScreenActivity);

    void inject(PayoutAddressDetailsActivity payoutAddressDetailsActivity);

    void inject(TripsDetails tripsDetails);

    /**
     * Same role as inject for Room_details, under a different name.
     */
    void doInjections(Room_details roomDetails);

    /**
     * Fills a request callback's JSON response, context and API service.
     */
    void injectRequestCallback(RequestCallback requestCallback);

    /**
     * In the implementation shown, each getter returns a cached instance, so repeated calls yield
     * the same object.
     */
    ApiService getApiService();

    CommonMethods getCommonMethods();

    /**
     * The Gson handed out is configured by the network module's factory for snake_case keys and
     * string-tolerant Long parsing.
     */
    Gson getGson();

    CustomDialog getCustomDialog();

    SqLiteDb getSqLiteDb();

    RunTimePermission runTimePermission();

    // The same instances under the other names callers use.
    default ApiService apiService() { return getApiService(); }

    /**
     * Case-variant names resolve to the same call, so changing getApiService changes all of them.
     */
    default ApiService APiService() { return getApiService(); }

    default ApiService apiServices() { return getApiService(); }

    default CommonMethods commonMethods() { return getCommonMethods(); }

    default CommonMethods appCommonMethods() { return getCommonMethods(); }

    default Gson gson() { return getGson(); }

    default Gson Gson() { return getGson(); }

    default CustomDialog customDialog() { return getCustomDialog(); }

    default SqLiteDb sqLiteDb() { return getSqLiteDb(); }
}
