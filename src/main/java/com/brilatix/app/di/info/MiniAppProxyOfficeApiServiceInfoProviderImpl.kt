/*
 * Gives the mini-app SDK's proxy API service a fixed base URL and four injected interceptors, with
 * no extra Moshi adapters and debug off.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import okhttp3.Interceptor
import javax.inject.Inject

class MiniAppProxyOfficeApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor
) : ProxyApiServiceInfoProvider {
    override val baseUrl: String
        get() = "https://www.platform.example"

    /**
     * Each read builds a new list, but it holds the same injected instances in a fixed order: base
     * URL, auth header, universal header, then Chucker.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(
            baseUrlInterceptor,
            authHeaderInterceptor,
            universalHeaderInterceptor,
            chuckerInterceptor
        )

    override val moshiAdapters: List<Any>
        get() = listOf()

    override val isDebug: Boolean
        get() = false

}
