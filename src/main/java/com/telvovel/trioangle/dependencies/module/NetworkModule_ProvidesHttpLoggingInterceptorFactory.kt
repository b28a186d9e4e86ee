package com.telvovel.trioangle.dependencies.module

import android.util.Log
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule_ProvidesHttpLoggingInterceptorFactory(private val module: NetworkModule) :
    Provider<HttpLoggingInterceptor>
{
    override fun get(): HttpLoggingInterceptor
    {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full request and response bodies of every call,
        // so it is used only when debug logging is enabled for the OkHttp tag.
        httpLoggingInterceptor.level = if (Log.isLoggable("OkHttp", Log.DEBUG))
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }
}
