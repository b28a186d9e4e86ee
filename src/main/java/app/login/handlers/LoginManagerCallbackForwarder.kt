package app.login.handlers

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

/**
 * Adapter that forwards activity results to LoginManager with a registered FacebookCallback.
 */
class LoginManagerCallbackForwarder(
    private val loginManager: LoginManager,
    private val callback: FacebookCallback<*>
) : CallbackManagerImpl.Callback {
    /**
     * Always returns true after passing the result and the stored callback to LoginManager.e.
     */
    override fun a(resultCode: Int, data: Intent?): Boolean {
        loginManager.e(resultCode, data, callback)
        return true
    }
}
