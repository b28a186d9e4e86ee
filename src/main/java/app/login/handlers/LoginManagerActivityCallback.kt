package app.login.handlers

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

/**
 * Adapter that forwards activity results to LoginManager when no specific FacebookCallback is provided.
 */
class LoginManagerActivityCallback(
    private val loginManager: LoginManager
) : CallbackManagerImpl.Callback {
    /**
     * Always returns true after passing the result to LoginManager.e with a null callback.
     */
    override fun a(resultCode: Int, data: Intent?): Boolean {
        loginManager.e(resultCode, data, null)
        return true
    }
}
