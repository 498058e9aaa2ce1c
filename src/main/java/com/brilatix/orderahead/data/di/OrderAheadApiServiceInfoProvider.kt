package com.brilatix.orderahead.data.di

import okhttp3.Interceptor

/**
 * What the application hands the order-ahead Retrofit service: server, interceptors and Moshi
 * adapters.
 */
interface OrderAheadApiServiceInfoProvider {
    val isDebug: Boolean
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
