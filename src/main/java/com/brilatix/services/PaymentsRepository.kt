/*
 * Declares operations for payment cards, the default payment id and card tokenization.
 * getPaymentMethods and loadCachedPaymentCards default to getPaymentCards and
 * getCachedPaymentCards, so an implementer only has to supply those two.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import kotlinx.coroutines.flow.Flow

interface PaymentsRepository {

    suspend fun getPaymentCards(): Flow<Resource<List<PaymentCardEntity>>>

    suspend fun getCachedPaymentCards(): List<PaymentCardEntity>

    /**
     * Overriding getPaymentCards changes this method too, unless this method is itself overridden.
     */
    suspend fun getPaymentMethods(): Flow<Resource<List<PaymentCardEntity>>> = getPaymentCards()

    suspend fun loadCachedPaymentCards(): List<PaymentCardEntity> = getCachedPaymentCards()

    suspend fun deletePaymentCard(cardId: Long)

    suspend fun addPaymentCard(paymentCard: PaymentAddCardEntity)

    suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): TokenizeCardEntity

    suspend fun getDefaultPaymentId(): Long

    suspend fun insertPayment(paymentEntity: PaymentEntity): Long

    suspend fun updateDefaultPaymentId(paymentId: Long)
}
