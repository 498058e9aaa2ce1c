/*
 * Builds Retrofit service proxies that share one JSON setup: makeMoshi registers the caller's
 * adapters ahead of the SDK's own adapters and the Kotlin reflection fallback, and
 * makeOkHttpClient sets fixed timeouts and adds the interceptors in list order. On the paths that
 * take interceptors, requests pass through the caller's interceptors and then a logging
 * interceptor that only logs in debug. Most public functions are overloads that reorder parameters
 * and end in makeRestService, makeService(baseUrl, okHttpClient, serviceClass, adapters) or
 * createService(clazz, adapters, retrofit). Nothing is cached: every call builds a new Moshi and
 * Retrofit, and a new OkHttpClient wherever interceptors are passed instead of a client.
 */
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
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object APIServiceFactory {
    /**
     * Builds the whole stack in one pass and takes the service interface from the reified type, so
     * callers need no Class argument. baseUrl must be a valid HTTP URL, and Retrofit rejects one
     * whose path does not end in a slash.
     */
    inline fun <reified T> makeRestService(isDebug: Boolean,
                                           baseUrl: String,
                                           adapters: List<Any> = emptyList(),
                                           interceptors: List<Interceptor> = emptyList()): T {
        // This is appended after the caller's interceptors, so it sees each request after they
        // have changed it. With three caller interceptors, the chain is those three in order and
        // then this one.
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
            // Used when not in debug: it forwards the request unchanged, so the chain has the same
            // length whether or not logging is on.
            Interceptor { chain -> chain.proceed(chain.request()) }
        }
    }

    fun makeMoshi(adapters: List<Any>): Moshi {
        // Moshi consults adapters in the order they were added. Caller adapters therefore win over
        // CurrencyAdapter, VerbAdapter and PayloadAdapter for the same type, and
        // KotlinJsonAdapterFactory, added last, only handles types that no earlier adapter
        // claimed.
        return Moshi.Builder().apply {
            if (adapters.isNotEmpty()) {
                adapters.forEach { add(it) }
            }
            add(CurrencyAdapter())
            add(VerbAdapter())
            add(PayloadAdapter())
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    fun makeOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        // The connect timeout is 45 s and the read timeout is 30 s; all other timeouts keep
        // OkHttp's defaults.
        return OkHttpClient.Builder()
            .connectTimeout(45000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .apply {
                // These are added as application interceptors in list order, so the first element
                // sees the request first and the response last.
                interceptors.forEach {
                    addInterceptor(it)
                }
            }
            .build()
    }

    /**
     * Takes interceptors and adapters in the opposite order to makeRestService and passes them
     * back in its order, so jsonAdapters feed Moshi and interceptors feed OkHttp.
     */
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

    /**
     * Works in two steps: it builds a Retrofit without a converter on the given client, then
     * createService(clazz, ...) adds the Moshi converter. The client is used as is, with no
     * logging interceptor added.
     */
    fun <T> createService(baseUrl: String, okHttpClient: OkHttpClient, clazz: Class<T>, moshiAdapters: List<Any>): T =
        createService(clazz, moshiAdapters, createProxyRetrofit(okHttpClient = okHttpClient, baseUrl = baseUrl))

    /**
     * Only reorders the arguments of createService.
     */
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

    /**
     * Carries no converter factory; createService(clazz, ...) adds one before creating the
     * service.
     */
    fun createProxyRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

    // The service builders of the app's data modules. Each one ends in the same Retrofit setup:
    // the base URL (which BaseUrlInterceptor may replace per request), the client, and a Moshi
    // converter with the given adapters first.

    fun makeConverterFactory(adapters: List<Any>): Converter.Factory = MoshiConverterFactory.create(makeMoshi(adapters))

    fun makeRetrofitBuilder(baseUrl: String, okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)

    /**
     * Retrofit tries its built-in converters first and then the registered ones in order, so this
     * Moshi converter handles every body type the built-in converters do not.
     */
    fun makeRetrofit(baseUrl: String, okHttpClient: OkHttpClient, adapters: List<Any>): Retrofit =
        makeRetrofitBuilder(baseUrl, okHttpClient).addConverterFactory(makeConverterFactory(adapters)).build()

    fun <T> makeService(adapters: List<Any>, builder: Retrofit.Builder, serviceClass: Class<T>): T =
        builder.addConverterFactory(makeConverterFactory(adapters)).build().create(serviceClass)

    /**
     * Most other overloads end here. With the default empty adapter list, only the SDK's adapters
     * and the reflection fallback are registered.
     */
    fun <T> makeService(baseUrl: String, okHttpClient: OkHttpClient, serviceClass: Class<T>, adapters: List<Any> = emptyList()): T =
        makeRetrofit(baseUrl, okHttpClient, adapters).create(serviceClass)

    fun <T> makeServiceApi(baseUrl: String, okHttpClient: OkHttpClient, adapters: List<Any>, serviceClass: Class<T>): T =
        makeService(baseUrl, okHttpClient, serviceClass, adapters)

    /** The interceptors run in list order, then the (release) logging interceptor. */
    fun <T> makeService(baseURL: String, interceptors: List<Interceptor>, service: Class<T>): T =
        makeService(baseURL, makeOkHttpClient(interceptors + makeLoggingInterceptor(false)), service)

    /**
     * Only reorders the arguments for makeService(baseURL, interceptors, service), so there is no
     * debug logging and no extra adapter.
     */
    fun <T> makeService(endpointUrl: String, service: Class<T>, interceptors: List<Interceptor>): T =
        makeService(endpointUrl, interceptors, service)

    /**
     * A reified shortcut to the interceptor overload; each call builds a fresh OkHttpClient.
     */
    inline fun <reified T> makeService(baseUrl: String, interceptors: List<Interceptor>): T =
        makeService(baseUrl, interceptors, T::class.java)

    /**
     * Same route as the reified makeService above.
     */
    inline fun <reified T> create(baseURL: String, interceptors: List<Interceptor>): T =
        makeService(baseURL, interceptors, T::class.java)

    /**
     * Unlike the other interceptor overloads, logging here follows isDebug, so debug builds append
     * CurlLoggingInterceptor after the given interceptors. No extra adapters are registered.
     */
    fun <T> createService(interceptors: List<Interceptor>, url: String, isDebug: Boolean, serviceClass: Class<T>): T =
        makeService(url, makeOkHttpClient(interceptors + makeLoggingInterceptor(isDebug)), serviceClass)

    /**
     * Same route as the reified makeService: release logging and no extra adapters.
     */
    inline fun <reified T> makeAPIService(baseUrl: String, interceptors: List<Interceptor>): T =
        makeService(baseUrl, interceptors, T::class.java)

    fun <T> makeAPIService(baseUrl: String, apiInterface: Class<T>, interceptors: List<Interceptor>): T =
        makeService(baseUrl, interceptors, apiInterface)

    /**
     * Uses the client unchanged; only the extra adapters make it differ from makeService.
     */
    fun <T> makeAPIService(baseUrl: String, clazz: Class<T>, okHttpClient: OkHttpClient, extraAdapters: List<Any> = emptyList()): T =
        makeService(baseUrl, okHttpClient, clazz, extraAdapters)

    /** interceptors are added to the given client after its own. */
    fun <T> makeAPIService(baseURL: String, okHttpClient: OkHttpClient, interceptors: List<Interceptor>, serviceClass: Class<T>): T =
        makeService(baseURL, okHttpClient.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build(), serviceClass)

    /**
     * A reified form of makeService with the client used unchanged and adapters placed first.
     */
    inline fun <reified T> makeApiService(adapters: List<Any>, baseUrl: String, okHttpClient: OkHttpClient): T =
        makeService(baseUrl, okHttpClient, T::class.java, adapters)

    /**
     * Same route as makeAPIService(baseUrl, apiInterface, interceptors), with the pass-through
     * logging interceptor.
     */
    fun <T> makeApiService(baseUrl: String, apiServiceClass: Class<T>, interceptors: List<Interceptor>): T =
        makeService(baseUrl, interceptors, apiServiceClass)
}
