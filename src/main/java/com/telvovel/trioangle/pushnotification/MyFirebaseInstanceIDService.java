/*
 * Handles a newly issued Firebase Cloud Messaging registration token by writing it into two
 * preference stores: the "ah_firebase" shared preferences under "regId" and the app's
 * LocalSharedPreferences under "device id". onNewToken first pulls an ApiService and other objects
 * from the application-wide Dagger component, then builds the local preferences wrapper before
 * writing. Of the ServiceListener callbacks, only onFailure does anything: it prints the service
 * name.
 */
package com.telvovel.trioangle.pushnotification;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;

/**
 * Stores the registration token whenever a new one is issued.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService implements ServiceListener {

    public static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    public ApiService apiService;
    public LocalSharedPreferences localPreferences;

    @Override
    public void onNewToken(String s) {
        // The cast expects AppController's component to be the generated implementation, so its
        // provider fields can be read directly; any other component type would throw
        // ClassCastException here.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        CustomDialog customDialog = appComponent.customDialogProvider.get();
        Gson gson = appComponent.gsonProvider.get();

        String regId = s;

        localPreferences = new LocalSharedPreferences(this);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", regId);
        // commit() writes synchronously, so "regId" is stored before the second store is touched;
        // the second store uses apply(), which writes to disk in the background.
        editor.commit();
        Log.e(TAG, "sendRegistrationToServer: " + regId);
        SharedPreferences.Editor deviceEditor = localPreferences.getPreferences().edit();
        deviceEditor.putString("device id", regId);
        deviceEditor.apply();

        // Reading right after apply() already returns the new token, because apply() updates the
        // in-memory preferences at once.
        String device_id = localPreferences.getPreferences().getString("device id",
                null);

        device_id.equals("");
    }

    @Override
    public void onFailure(JsonResponse response, String serviceName) {
        System.out.println(serviceName);
    }

    @Override
    public void onSuccess(JsonResponse response, String serviceName) {
    }
}
