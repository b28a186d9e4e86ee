/*
 * Sends viewProfile with an invalid token through the app's API service, using a RequestCallback
 * with request code 8. It then checks that the 401 reaches the listener as an unsuccessful answer,
 * clears the saved access token and starts HomeActivity.
 */
package com.telvovel.trioangle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

public class RequestCallbackTest extends AppTest {

    /**
     * answer stays null until either callback runs, which is what waitUntil polls. failed turns
     * true only in onFailure, so the test can tell which callback ran.
     */
    JsonResponse answer;
    boolean failed;

    final ServiceListener listener = new ServiceListener() {
        @Override
        public void onSuccess(JsonResponse jsonResp, String data) {
            answer = jsonResp;
        }

        @Override
        public void onFailure(JsonResponse jsonResp, String data) {
            answer = jsonResp;
            failed = true;
        }
    };

    /** 401 ends the session: the token is dropped and the home screen opens on the profile tab. */
    @Test
    public void unauthorizedEndsTheSession() {
        AppController.getAppComponent().getApiService().viewProfile("not-a-token").enqueue(new RequestCallback(8, listener));
        waitUntil(() -> answer != null);
        // The 401 arrives through onSuccess, not onFailure.
        assertFalse(failed);
        assertFalse(answer.isSuccess());
        assertEquals(8, answer.getRequestCode());
        assertEquals(401, answer.getResponseCode());
        assertNull(context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("access_token", null));
        // The start comes from the application object, so the application's shadow holds the
        // intent.
        Intent next = shadowOf(AppController.instance).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("tabsaved", 0));
    }
}
