/*
 * Applies a language to every activity that extends this class, in two passes. attachBaseContext
 * wraps the incoming context in a configuration built from Constants.languageCode. onCreate then
 * reads the code stored in the "treer" preferences and writes it into the activity's resources, so
 * the stored choice is the one in force after onCreate.
 */
package com.telvovel.trioangle

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telvovel.trioangle.helper.Constants
import java.util.Locale

open class BaseActivity : AppCompatActivity()
{

    private fun updateLocale() {

        val sharedPref = getSharedPreferences("treer", Context.MODE_PRIVATE)
        val mySetLang = sharedPref.getString("languageCode",null)
        // A missing preference gives "en", so the locale is never built from null.
        val locale = Locale(if (mySetLang != null) mySetLang else "en")

        // This changes the process-wide default locale, not only this activity's.
        Locale.setDefault(locale)

        val resources = this.getResources()
        val config = this.getResources().getConfiguration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.getDisplayMetrics())
    }

    // Wraps the given context in a configuration using the app's language
    private fun updateLocale(context: Context?): Context? {

        val locale = Locale(Constants.languageCode)

        val configuration = Configuration(context?.getResources()?.getConfiguration())
        Locale.setDefault(locale)
        configuration.setLocale(locale)

        val locales = context?.createConfigurationContext(configuration)

        locales?.resources?.updateConfiguration(configuration, locales.resources.displayMetrics)

        return locales
    }

    override fun attachBaseContext(newBase: Context?)
    {
        super.attachBaseContext(updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate but before a subclass's own onCreate body continues, so
        // layouts the subclass inflates afterwards use this locale.
        updateLocale()
    }
}
