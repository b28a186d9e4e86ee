/*
 * Assembles the OkHttpClient.Builder that the Retrofit factory builds its client from, with
 * two-minute connect and read timeouts and three application interceptors.
 */
package com.telvovel.trioangle.dependencies.module

import android.content.Context
import com.telvovel.trioangle.dependencies.interceptors.AuthTokenInterceptor
import com.telvovel.trioangle.dependencies.interceptors.NetworkInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule_ProvidesOkHttpClientFactory(
    private val module: NetworkModule,
    private val contextProvider: Provider<Context>,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>)
    : Provider<OkHttpClient.Builder>
{
    override fun get(): OkHttpClient.Builder
    {
        // Both providers are called on every get, so each builder gets whatever context and
        // logging interceptor they supply at that moment.
        val context = contextProvider.get()
        val loggingInterceptor = loggingInterceptorProvider.get()
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Two-minute timeouts
        okHttpClientBuilder.connectTimeout(2L, TimeUnit.MINUTES)
        okHttpClientBuilder.readTimeout(2L, TimeUnit.MINUTES)
        // Interceptors run in the order added, so logging wraps the other two and records the
        // offline response from NetworkInterceptor, and an offline call never reaches
        // AuthTokenInterceptor.
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        okHttpClientBuilder.addInterceptor(NetworkInterceptor(context))
        okHttpClientBuilder.addInterceptor(AuthTokenInterceptor(context))
        return okHttpClientBuilder
    }
}
