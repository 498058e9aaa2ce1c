package com.brilatix.miniappsdk.di

import okhttp3.Interceptor

/**
 * Connection settings of one mini-app proxy API, supplied by the application.
 */
interface ProxyApiServiceInfoProvider {
    val isDebug: Boolean
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
