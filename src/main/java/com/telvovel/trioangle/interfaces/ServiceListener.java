/*
 * Result callback where onSuccess or onFailure receives the parsed JsonResponse and the URL string
 * of the request.
 */
package com.telvovel.trioangle.interfaces;

import com.telvovel.trioangle.model.JsonResponse;

public interface ServiceListener {
    void onSuccess(JsonResponse response, String url);

    void onFailure(JsonResponse response, String url);
}
