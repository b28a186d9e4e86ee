/*
 * Sends the event name "fb_mobile_login_heartbeat" and the bundle to logger.b.a, but returns early
 * when CrashShieldHandler.b reports true for LoginLogger. Any Throwable thrown inside is handed to
 * CrashShieldHandler.a instead of propagating.
 */
package app.login.handlers

import android.os.Bundle
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger

class LoginHeartbeatTask(
    private val logger: LoginLogger,
    private val bundle: Bundle
) : Runnable {
    override fun run() {
        if (CrashShieldHandler.b(LoginLogger::class.java)) return
        try {
            logger.b.a("fb_mobile_login_heartbeat", bundle)
        } catch (th: Throwable) {
            CrashShieldHandler.a(th, LoginLogger::class.java)
        }
    }
}
