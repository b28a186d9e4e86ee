/*
 * Passes the login request and result values to the handler's m and then s. If either call throws
 * a FacebookException, s is called again with null values and the exception.
 */
package app.login.handlers

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

class CustomTabLoginTask(
    private val handler: CustomTabLoginMethodHandler,
    private val request: LoginClient.Request,
    private val values: Bundle
) : Runnable {
    override fun run() {
        try {
            handler.m(request, values)
            handler.s(request, values, null)
        } catch (ex: FacebookException) {
            handler.s(request, null, ex)
        }
    }
}
