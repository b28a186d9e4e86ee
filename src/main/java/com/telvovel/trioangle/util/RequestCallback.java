/*
 * Retrofit callback that fills the injected JsonResponse from each call's request and result, then
 * passes it with a message to the ServiceListener. A response counts as successful only when its
 * body carries a status_code of "1". Status codes 401, 403 and 404 log the user out: stored
 * preferences are wiped except the language, the locale is reset and HomeActivity is started.
 * getSuccessMessage also saves a refresh_token as the access token when the message is "Token
 * Expired". Each constructor must inject before it builds preferences, because preferences uses
 * the injected context.
 */
package com.telvovel.trioangle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.travelling.HomeActivity;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallback implements Callback<ResponseBody> {
    public ServiceListener listener;

    @Inject
    public ApiService apiService;
    @Inject
    public JsonResponse jsonResponse;
    @Inject
    public Context context;
    public LocalSharedPreferences preferences;
    public int requestCode = 0;
    public String requestMessage  = "";


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try{

            // Clearing first keeps fields from an earlier use of this object out of this result.
            jsonResponse.clearAll();
            if (call != null && call.request() != null) {
                jsonResponse.setMethod(call.request().method());
                jsonResponse.setRequestCode(requestCode);
                jsonResponse.setUrl(call.request().url().toString());
                call.request().toString();
            }


            if (response != null) {

                jsonResponse.setResponseCode(response.raw().code());

                // Failure and the generic message are the defaults. Only a successful response
                // with a body replaces them, so the error branch keeps them.
                jsonResponse.setSuccess(false);

                jsonResponse.setStatusMsg(context.getResources().getString(R.string.internal_server_error));

                //Successful response with a body
                if (response.isSuccessful() && response.body() != null) {

                    // string() consumes the body stream, so it is read once and the text is reused
                    // for both the message and the status.
                    String json = response.body().string();
                    jsonResponse.setStrResponse(json);

                    jsonResponse.setStatusMsg(getSuccessMessage(json));

                    // getSuccessMessage has already stored the refresh token by this point, so
                    // only the visible message is swapped for the generic one.
                    if (jsonResponse.getStatusMsg().equalsIgnoreCase("Token Expired")) {
                        jsonResponse.setStatusMsg(context.getResources().getString(R.string.internal_server_error));
                    }

                    boolean success = false;
                    try {
                        if (!TextUtils.isEmpty(json)) {
                            // Only the string value "1" counts, as in {"status_code":"1"}.
                            // Anything else, or a read failure caught below, leaves success false.
                            String statusCode = (String) getJsonValue(json, "status_code", String.class);
                            if (!TextUtils.isEmpty(statusCode) && "1".equals(statusCode)) {
                                success = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonResponse.setSuccess(success);

                    //Server returned an error
                } else {

                    // Error codes other than these three leave the defaults set above.
                    switch (response.raw().code()) {
                        case 401:
                        case 404:
                        case 403:
                            //Session Destroy

                            String json = response.errorBody().string();
                            // The comparison is exact, trailing space included.
                            if (json != null && getSuccessMessage(json).equals("This user in Inactive status please contact admin ")) {
                                Toast.makeText(context, context.getResources().getString(R.string.inactive_user), Toast.LENGTH_LONG).show();
                            }

                            SharedPreferences.Editor accessEditor = preferences.getPreferences().edit();
                            accessEditor.putString("access_token", null);
                            accessEditor.apply();

                            // The language values are read before the clear below so that the
                            // language choice survives the logout.
                            String LanguageCode = preferences.getPreferences().getString("languageCode", null);
                            String LanguageName = preferences.getPreferences().getString("languageName", null);

                            SharedPreferences.Editor editorClear = preferences.getPreferences().edit();
                            editorClear.clear();
                            editorClear.apply();

                            // After the full clear, lastPage is reset to empty and the two saved
                            // language values are written back.
                            SharedPreferences.Editor lastPage = preferences.getPreferences().edit();
                            lastPage.putString("lastPage", "");
                            lastPage.apply();

                            SharedPreferences.Editor Lang = preferences.getPreferences().edit();
                            Lang.putString("languageCode", LanguageCode);
                            Lang.apply();

                            SharedPreferences.Editor languageName = preferences.getPreferences().edit();
                            languageName.putString("languageName", LanguageName);
                            languageName.apply();
                            // apply() updates the in-memory preferences at once, so this read sees
                            // the language code restored just above.
                            Constants.defaultLanguage = preferences.getPreferences().getString("languageCode", null);

                            // The "en" fallback is used only for the locale and is not written
                            // back to preferences.
                            if (LanguageCode == null || LanguageCode.equals("")) {
                                LanguageCode = "en";
                            }
                            setLocale(LanguageCode);
                            Intent intent = new Intent(context, HomeActivity.class);
                            // NEW_TASK is needed because the context may not be an Activity. The
                            // finish below runs only when it is one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("tabsaved",6);
                            context.startActivity(intent);
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }

                            break;
                    }
                }
                // This records requestMessage before it is replaced below; on a freshly built
                // callback it is the empty string.
                jsonResponse.setRequestData(requestMessage);
                jsonResponse.setOnline(isNetworkAvailable());

                // When the device is offline, the message becomes the network-failure text;
                // otherwise it is a fixed string.
                if (context != null && !isNetworkAvailable()) {

                    requestMessage = context.getResources().getString(R.string.network_failure);
                } else{
                    requestMessage = "im Asdmin tyoghc";
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        // onSuccess runs for every HTTP response, error codes and caught exceptions included, so
        // the receiver has to check the success flag.
        listener.onSuccess(jsonResponse, requestMessage);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        try {

            // The transport failure path fills the same fields as onResponse, with no response
            // code or body.
            jsonResponse.clearAll();
            if (call != null && call.request() != null) {
                jsonResponse.setMethod(call.request().method());
                jsonResponse.setRequestCode(requestCode);
                jsonResponse.setUrl(call.request().url().toString());
                call.request().toString();
            }

            jsonResponse.setOnline(isNetworkAvailable());

            jsonResponse.setErrorMsg(t.getMessage());

            jsonResponse.setSuccess(false);
            jsonResponse.setStatusMsg(context.getResources().getString(R.string.internal_server_error));

            // The message is the network-failure text when offline; otherwise it is the
            // throwable's own message.
            if (context != null && !isNetworkAvailable()) {
                requestMessage = context.getResources().getString(R.string.network_failure);
            } else {
                requestMessage = t.getMessage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listener is called even if filling jsonResponse threw partway.
        listener.onFailure(jsonResponse, requestMessage);
    }

    /**
     * Returns success_message from the JSON, or "" when the text is empty or reading fails. For
     * {"success_message":"Token Expired","refresh_token":"x"}, "x" is saved as access_token and
     * "Token Expired" is returned.
     */
    public final String getSuccessMessage(String json) {
        String responseMessage = "";
        try {

            if (!TextUtils.isEmpty(json)) {

                responseMessage = (String) getJsonValue(json, "success_message", String.class);

                if (responseMessage.equalsIgnoreCase("Token Expired")) {
                    String new_access_token = (String) getJsonValue(json, "refresh_token", String.class);
                    SharedPreferences.Editor accessEditor = preferences.getPreferences().edit();
                    accessEditor.putString("access_token", new_access_token);
                    accessEditor.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseMessage;
    }


    /**
     * Injection must run first, since LocalSharedPreferences is built from the injected context.
     * requestCode stays 0 here.
     */
    public RequestCallback(ServiceListener listener) {
        AppController.getAppComponent().injectRequestCallback(this);
        this.listener = listener;
        preferences = new LocalSharedPreferences(context);
    }

    /**
     * req_code is copied into jsonResponse on every response or failure, so the listener can tell
     * requests apart.
     */
    public RequestCallback(int req_code, ServiceListener listener) {
        AppController.getAppComponent().injectRequestCallback(this);
        this.listener = listener;
        this.requestCode = req_code;
        preferences = new LocalSharedPreferences(context);
    }


    /**
     * Returns the key's value when present and defaultValue as given when absent. Text that does
     * not parse as JSON yields a new bare Object.
     */
    public final Object getJsonValue(String data, String key, Object defaultValue) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has(key)) {
                return json.get(key);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Object();
    }



    public final boolean isNetworkAvailable() {

        // A missing context is treated as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * This changes the configuration of the context's Resources in place, which affects later
     * string lookups through those resources.
     */
    public void setLocale(String code) {
        Locale myLocale = new Locale(code);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
