package com.brilatix.mobileaccess.data.mobileaccess.di

import okhttp3.Interceptor

/**
 * What MobileAccessModule needs from the app to build the mobile-access API service.
 */
interface MobileAccessApiServiceInfoProvider {
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
    val isDebug: Boolean
}
