/*
 * Short-circuits OkHttp calls when the device reports no connected network, returning a locally
 * built response instead of contacting the server. Otherwise the request goes on down the chain
 * unchanged. The offline response carries code 600 in its status line and in the JSON body from
 * createNoNetworkBody, so callers that read either one see the same code.
 */
package com.telvovel.trioangle.dependencies.interceptors

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONException
import org.json.JSONObject

open class NetworkInterceptor(var context: Context?) : Interceptor
{

    override fun intercept(chain: Interceptor.Chain): Response
    {
        // The connectivity check comes first: offline, the request is not sent, and the offline
        // response stands in for the server's.
        try
        {
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (connectivityManager is ConnectivityManager)
            {
                val networkInfo = connectivityManager.activeNetworkInfo
                // A null activeNetworkInfo, meaning there is no default network, is treated the
                // same as a disconnected one.
                if (networkInfo == null || !networkInfo.isConnected)
                {
                    val responseBuilder = Response.Builder()
                    val noNetworkBody = createNoNetworkBody()
                    // Response.Builder's build requires a request, protocol, code and message, so
                    // all four are set even though nothing was sent.
                    return responseBuilder
                        .protocol(Protocol.HTTP_1_1)
                        .message("No internet")
                        .body(noNetworkBody)
                        .code(600)
                        .request(chain.request())
                        .build()
                }
            }
        }
        catch (exception: Exception)
        {
            // Any failure in the check, including a null context, sends the request.
            exception.printStackTrace()
        }

        return chain.proceed((chain as RealInterceptorChain).request())
    }

    private fun createNoNetworkBody(): ResponseBody {
        val jsonObject = JSONObject()
        val contentType = "application/json".toMediaType()
        try {
            jsonObject.put("code", 600)
            jsonObject.put("status", "Cancel")
            jsonObject.put("message", "No network connection")
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString().toResponseBody(contentType)
    }

}
