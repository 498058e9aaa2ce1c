/*
 * Retrofit endpoint that fetches the payment list from the relative path url.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.Payment

import retrofit2.http.GET

interface PaymentsProxyApiService {

    /**
     * GET url
     */
    @GET("url")
    suspend fun getPayments(): List<Payment>
}
