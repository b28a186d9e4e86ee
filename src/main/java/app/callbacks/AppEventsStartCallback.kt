/*
 * When the FeatureManager callback reports the feature enabled, a new AppEventsManager start
 * callback is added to FetchedAppSettingsManager.f_3 and FetchedAppSettingsManager.c() is called;
 * a false flag does nothing.
 */
package app.callbacks

import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AppEventsStartCallback:  FeatureManager.Callback {
    override fun a(enabled: Boolean) {
        if (enabled) {
            // Skips the registration when CrashShieldHandler.b returns true for AppEventsManager;
            // otherwise any throwable is passed to CrashShieldHandler.a instead of reaching the
            // caller.
            if (!CrashShieldHandler.b(AppEventsManager::class.java)) {
            try {
                val callback = `AppEventsManager$start$1`()
                FetchedAppSettingsManager.f_3.add(callback)
                FetchedAppSettingsManager. c()
            } catch (throwable: Throwable) {
                CrashShieldHandler.a(throwable, AppEventsManager::class.java)
            }
            }
        }
    }
}
