package com.brilatix.miniappsdk.data.api

import com.brilatix.miniappsdk.data.api.adapters.CurrencyAdapter
import com.brilatix.miniappsdk.data.api.adapters.PayloadAdapter
import com.brilatix.miniappsdk.data.api.adapters.VerbAdapter
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import com.brilatix.miniappsdk.services.MiniAppProxyService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object APIServiceFactory {
    /**
     * Builds a Retrofit service of type T; reified T lets T::class.java be read at the call site,
     * so every caller gets its own client and Moshi instance.
     */
    inline fun <reified T> makeRestService(isDebug: Boolean,
                                           baseUrl: String,
                                           adapters: List<Any> = emptyList(),
                                           interceptors: List<Interceptor> = emptyList()): T {
        val loggingInterceptor = makeLoggingInterceptor(isDebug)

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(makeOkHttpClient(interceptors + loggingInterceptor))
            .addConverterFactory(MoshiConverterFactory.create(makeMoshi(adapters)))
            .build()

        return retrofit.create(T::class.java)
    }

    fun makeLoggingInterceptor(isDebug: Boolean): Interceptor {
        return if (isDebug) {
            CurlLoggingInterceptor()
        } else {
            // In release builds a pass-through interceptor keeps the client wiring the same
            // without logging anything.
            Interceptor { chain -> chain.proceed(chain.request()) }
        }
    }

    fun makeMoshi(adapters: List<Any>): Moshi {
        return Moshi.Builder().apply {
            if (adapters.isNotEmpty()) {
                // Caller adapters are added before the built-in ones, so Moshi checks them first
                // and they take precedence for any shared type.
                adapters.forEach { add(it) }
            }
            add(CurrencyAdapter())
            add(VerbAdapter())
            add(PayloadAdapter())
            // KotlinJsonAdapterFactory goes last so it serves only as a reflective fallback for
            // types no explicit adapter handles.
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    fun makeOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(45000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .apply {
                interceptors.forEach {
                    addInterceptor(it)
                }
            }
            .build()
    }

    inline fun <reified T> makeApiService(
        isDebug: Boolean,
        baseUrl: String,
        interceptors: List<Interceptor> = emptyList(),
        jsonAdapters: List<Any> = emptyList()
    ): T = makeRestService(isDebug, baseUrl, jsonAdapters, interceptors)

    /**
     * The proxy's own interceptors run before the logging one.
     */
    fun makeProxyApiService(
        debug: Boolean,
        baseUrl: String,
        interceptors: List<Interceptor>,
        moshiAdapters: List<Any>
    ): MiniAppProxyService = makeRestService(debug, baseUrl, moshiAdapters, interceptors)

    fun <T> createService(baseUrl: String, okHttpClient: OkHttpClient, clazz: Class<T>, moshiAdapters: List<Any>): T =
        createService(clazz, moshiAdapters, createProxyRetrofit(okHttpClient = okHttpClient, baseUrl = baseUrl))

    fun <T> get(baseUrl: String, moshiAdapters: List<Any>, httpClient: OkHttpClient, clazz: Class<T>): T =
        createService(baseUrl, httpClient, clazz, moshiAdapters)

    /**
     * Adds the JSON converter with the given adapters to a Retrofit that has none yet.
     */
    fun <T> createService(clazz: Class<T>, moshiAdapters: List<Any>, retrofit: Retrofit): T =
        retrofit.newBuilder()
            .addConverterFactory(MoshiConverterFactory.create(makeMoshi(moshiAdapters)))
            .build()
            .create(clazz)

    fun createProxyRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
}
