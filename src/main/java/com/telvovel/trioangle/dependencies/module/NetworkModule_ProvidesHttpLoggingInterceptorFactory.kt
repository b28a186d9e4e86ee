package com.telvovel.trioangle.dependencies.module

import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule_ProvidesHttpLoggingInterceptorFactory(private val module: NetworkModule) :
    Provider<HttpLoggingInterceptor>
{
    override fun get(): HttpLoggingInterceptor
    {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full request and response bodies of every call.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }
}
