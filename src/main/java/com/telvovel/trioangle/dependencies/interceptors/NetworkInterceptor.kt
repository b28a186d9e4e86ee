package com.telvovel.trioangle.dependencies.interceptors

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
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
        // The request is always sent first; the connectivity check can only replace the response
        // that comes back.
        var response = chain.proceed((chain as RealInterceptorChain).request())
        try
        {
            val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (connectivityManager is ConnectivityManager)
            {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected)
                {
                    val responseBuilder = Response.Builder()
                    val noNetworkBody = createNoNetworkBody(response)
                    response.close()
                    // 600 is outside the standard 100–599 HTTP range, which lets callers tell this
                    // offline response from a server reply.
                    response = responseBuilder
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
            // Any failure in the check, including a null context, keeps the real response.
            exception.printStackTrace()
        }

        return response
    }

    private fun createNoNetworkBody(response: Response): ResponseBody {
        val jsonObject = JSONObject()
        // The offline body reuses the original content type; a missing body throws here and the
        // caller's catch keeps the real response.
        val contentType = response.body!!.contentType()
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
