package com.brilatix.livesafe.data.organizations.di

import okhttp3.Interceptor

/**
 * Connection settings of the organization API, supplied by the application.
 */
interface OrganizationApiServiceInfoProvider {
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
    val isDebug: Boolean
}
