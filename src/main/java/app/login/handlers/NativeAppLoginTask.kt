/*
 * Passes the request and extras to the handler's m and then v, and sends any failure to u.
 * FacebookServiceException is caught first because it is the narrower type, so its request error
 * fields are kept; any other FacebookException passes only its message.
 */
package app.login.handlers

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler

class NativeAppLoginTask(
    private val handler: NativeAppLoginMethodHandler,
    private val request: LoginClient.Request,
    private val extras: Bundle
) : Runnable {
    override fun run() {
        try {
            handler.m(request, extras)
            handler.v(request, extras)
        } catch (ex: FacebookServiceException) {
            val requestError = ex.g
            // The string template turns h into text, so a null h arrives as the string "null"
            // rather than as null.
            handler.u(request, requestError.j, requestError.a(), "${requestError.h}")
        } catch (ex: FacebookException) {
            handler.u(request, null, ex.message, null)
        }
    }
}
