/*
 * Declares the Retrofit calls for a user's saved payment cards: adding, listing and deleting them,
 * and asking a gateway to tokenize one card. Each is a suspend function, so callers run it from a
 * coroutine.
 */
package com.brilatix.app.data.payments.services

import com.brilatix.app.data.payments.entities.PaymentAddCard
import com.brilatix.app.data.payments.entities.PaymentCard
import com.brilatix.app.data.payments.entities.TokenizeCard
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentsApiService {

    @Headers("Content-Type: application/json")
    @POST("api/payment-methods")
    suspend fun addPaymentCard(@Body request: PaymentAddCard)

    @GET("api/payment-methods")
    suspend fun getPaymentCards(): List<PaymentCard>

    /**
     * Both the card id and the gateway id go into the path, and the response body is parsed into
     * TokenizeCard.
     */
    @GET("api/payments/v1/payment-methods/{cardId}/gateway/{gatewayId}/tokenize")
    suspend fun tokenizePaymentCard(
        @Path("cardId") cardId: Long,
        @Path("gatewayId") gatewayId: Long
    ): TokenizeCard

    @DELETE("api/payment-methods/{cardId}")
    suspend fun deletePaymentCard(@Path("cardId") cardId: Long)
}
