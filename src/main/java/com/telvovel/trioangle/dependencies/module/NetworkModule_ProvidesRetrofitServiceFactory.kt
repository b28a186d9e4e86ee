/*
 * Builds the Retrofit instance from the module's base URL, a Gson converter and a client built
 * from the injected OkHttpClient.Builder.
 */
package com.telvovel.trioangle.dependencies.module

import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvidesRetrofitServiceFactory(
    private val module: NetworkModule,
    private val clientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val gsonProvider: Provider<Gson>) : Provider<Retrofit> {


    override fun get(): Retrofit {
        val builder = clientBuilderProvider.get()
        val gson = gsonProvider.get()
        // Each get builds a new OkHttpClient from the builder the provider returns, and
        // Retrofit.Builder throws if the base URL's path does not end with a slash.
        return Retrofit.Builder()
            .baseUrl(module.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build())
            .build()
    }
}
