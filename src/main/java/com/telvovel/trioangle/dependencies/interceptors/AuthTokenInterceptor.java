/*
 * OkHttp interceptor that copies each outgoing request and, when an access_token is stored in
 * preferences, sets an Authorization header of the form Bearer plus the token before passing the
 * request on.
 */
package com.telvovel.trioangle.dependencies.interceptors;

import android.content.Context;

import com.telvovel.trioangle.controller.LocalSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class AuthTokenInterceptor implements Interceptor {

    public LocalSharedPreferences preferences;
    public Context context;

    public AuthTokenInterceptor(Context context) {
        this.context=context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each request builds its own, so concurrent calls never share one.
        Request.Builder requestBuilder = null;
        try {
            Request originalRequest = ((RealInterceptorChain) chain).request();
            // Preferences are reread for every request, so a token saved or cleared after login
            // applies to the next call.
            preferences = new LocalSharedPreferences(context);
            // Add authorization token header to all API
            if (null != preferences.getPreferences().getString("access_token", null)) {
                // header replaces any existing Authorization value; a stored token abc yields
                // Authorization: Bearer abc, with method and body kept.
                requestBuilder = originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + preferences.getPreferences().getString("access_token", null))
                        .method(originalRequest.method(), originalRequest.body());
            } else {
                // Without a token the copy keeps the original method and body and adds no header.
                requestBuilder = originalRequest.newBuilder()
                .method(originalRequest.method(), originalRequest.body());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // If the block above throws, requestBuilder is null.
        Request request = requestBuilder.build();

        return ((RealInterceptorChain) chain).proceed(request);
    }
}
