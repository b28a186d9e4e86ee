/*
 * Sends a request to remove one room or experience from a wishlist; the room id and kind are read
 * from shared preferences. The constructor takes ApiService from the app component and binds
 * ButterKnife to the context. doInBackground builds the call and enqueues it with request code
 * 117, and the reply comes back to this object's onSuccess or onFailure.
 */
package com.telvovel.trioangle.travelling;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

public class deleteWishList extends AsyncTask <Void, Void, String> implements ServiceListener {

    public Context context;
    public String selectedRoomId, roomType;
    public LocalSharedPreferences prefs;
    public ApiService apiService;

    /**
     * The context must be an Activity, because it is cast to one for ButterKnife.bind.
     */
    public deleteWishList(Context context) {
        this.context = context;
        prefs = new LocalSharedPreferences(context);
        ButterKnife.bind((Activity) context);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        apiService = appComponent.apiServiceProvider.get();
        CommonMethods commonMethods = appComponent.commonMethodsProvider.get();
        Gson gson = appComponent.gsonProvider.get();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(Void... voids) {

        prefs.getPreferences().getString("access_token", null);
        selectedRoomId = prefs.getPreferences().getString("selectedwishlistroomid", null);
        prefs.getPreferences().getString("WishTitle", null);
        roomType = prefs.getPreferences().getString("wishExpRoom", null);
        // Only an exact "Experiences" value is sent as Experiences. Any other value, including a
        // missing one, is sent as "Rooms".
        if (roomType != null && roomType.equals("Experiences")) {

            roomType = "Experiences";

        } else {


            roomType = "Rooms";
        }
        // enqueue returns at once, so doInBackground returns null immediately; the result arrives
        // later through the callbacks on this object.
        apiService.deleteWishListRoom(prefs.getPreferences().getString("access_token", null), selectedRoomId, roomType).enqueue(new RequestCallback(117,deleteWishList.this));
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
    }


    @Override
    public void onSuccess(JsonResponse jsonResp, String message) {
        if (jsonResp.isSuccess()) {

        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String message) {

    }

}
