/*
 * A Runnable that, when run, asks the stored AccessTokenManager to refresh the current access
 * token and hands it the stored refresh callback.
 */
package app.callbacks

import com.facebook.AccessToken
import com.facebook.AccessTokenManager

class TokenRefreshTask(
    val tokenManager: AccessTokenManager,
    val refreshCallback: AccessToken.AccessTokenRefreshCallback
) : Runnable {
    override fun run() {
        tokenManager.refreshCurrentAccessToken(refreshCallback)
    }
}
