/*
 * Supplies the network setup for the mini-app proxy payments service: a fixed base URL, the four
 * injected interceptors, no extra Moshi adapters and a debug flag that is always false. Every
 * getter builds its value again on each read, so nothing is cached between reads.
 */
package com.brilatix.app.di.info

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import javax.inject.Inject
import okhttp3.Interceptor

class MiniAppProxyPaymentsApiServiceInfoProviderImpl @Inject constructor(
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val authHeaderInterceptor: AuthHeaderInterceptor,
    private val universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
    private val chuckerInterceptor: ChuckerInterceptor,
) : ProxyApiServiceInfoProvider {

    override val baseUrl: String get() = "https://www.service.example"
    /**
     * The list order is fixed: base URL, auth header, universal header, then Chucker last.
     */
    override val interceptors: List<Interceptor> get() = listOf(
        baseUrlInterceptor,
        authHeaderInterceptor,
        universalHeaderInterceptor,
        chuckerInterceptor
    )
    override val moshiAdapters: List<Any> get() = emptyList()
    override val isDebug: Boolean get() = false
}
