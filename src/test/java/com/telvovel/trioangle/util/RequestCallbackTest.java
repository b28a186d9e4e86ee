package com.telvovel.trioangle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.dependencies.component.AppComponent;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

public class RequestCallbackTest extends AppTest {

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

    /** AppController builds one graph: every caller gets the same instances. */
    @Test
    public void appControllerBuildsOneGraph() {
        AppComponent component = AppController.getAppComponent();
        assertSame(component.getApiService(), AppController.getAppComponent().getApiService());
        assertSame(component.getGson(), component.gson());
        assertSame(component.getCommonMethods(), component.commonMethods());
        assertSame(component.getSqLiteDb(), component.sqLiteDb());
        RequestCallback callback = new RequestCallback(listener);
        assertSame(component.getApiService(), callback.apiService);
    }

    /** A 2xx answer fills JsonResponse with the body, status_code "1" as success, and the code. */
    @Test
    public void successFillsTheResponse() {
        signIn("maya@example.test");
        String token = context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("access_token", null);
        AppController.getAppComponent().getApiService().viewProfile(token).enqueue(new RequestCallback(7, listener));
        waitUntil(() -> answer != null);
        assertTrue(answer.isSuccess());
        assertEquals(7, answer.getRequestCode());
        assertEquals(200, answer.getResponseCode());
        assertTrue(answer.getStrResponse().contains("maya@example.test"));
    }

    /** 401 ends the session: the token is dropped and the home screen opens on the profile tab. */
    @Test
    public void unauthorizedEndsTheSession() {
        AppController.getAppComponent().getApiService().viewProfile("not-a-token").enqueue(new RequestCallback(8, listener));
        waitUntil(() -> answer != null);
        assertFalse(failed);
        assertFalse(answer.isSuccess());
        assertEquals(8, answer.getRequestCode());
        assertEquals(401, answer.getResponseCode());
        assertNull(context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("access_token", null));
        Intent next = shadowOf(AppController.instance).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("tabsaved", 0));
    }
}
