/*
 * Contract for loading payment entities; the list itself may be null.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.entities.PaymentEntity

interface PaymentMethodRepository {
    suspend fun loadPayments(): List<PaymentEntity>?
}
