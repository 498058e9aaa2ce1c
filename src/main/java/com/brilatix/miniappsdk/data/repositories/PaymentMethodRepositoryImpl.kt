package com.brilatix.miniappsdk.data.repositories

import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.services.PaymentMethodRepository
import com.brilatix.miniappsdk.services.PaymentsProxyApiService

import javax.inject.Inject

/**
 * Thin adapter over PaymentsProxyApiService; it does no filtering, so an empty response yields an
 * empty list.
 */
class PaymentMethodRepositoryImpl @Inject constructor(private val service: PaymentsProxyApiService) :
    PaymentMethodRepository {
    override suspend fun loadPayments(): List<PaymentEntity> =
        service.getPayments().map { it.toDomainEntity() }
}
