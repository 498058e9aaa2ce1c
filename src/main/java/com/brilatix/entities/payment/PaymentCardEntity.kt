/*
 * Holds one payment card record as nullable fields and converts it to the data-layer PaymentCard.
 * Callers either fill every field through the primary constructor or build a bare reference from
 * an id alone, then call toDataEntity when handing the record to the data layer.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.PaymentCard
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all 23 properties, so two cards differ if any
 * field differs.
 */
data class PaymentCardEntity(
        val id: Long?,
        val userId: Long?,
        val paymentMethodType: String?,
        val paymentMethodStripeSourceId: Int?,
        val paymentToken: String?,
        val paymentMethodTokenizationMethod: String?,
        val paymentMethodName: String?,
        val paymentMethodAddressCity: String?,
        val paymentMethodAddressCountry: String?,
        val paymentMethodAddressLine1: String?,
        val paymentMethodAddressLine2: String?,
        val paymentMethodAddressState: String?,
        val paymentMethodAddressZip: String?,
        val paymentMethodCountry: String?,
        val cardBrand: String?,
        val cardLastFour: String?,
        val cardExpMonth: String?,
        val cardExpYear: String?,
        val cardId: String?,
        val paymentGatewayId: Int?,
        val createdAt: String?,
        val updatedAt: String?,
        val deletedAt: String?
) : Serializable {
    /**
     * Builds a reference that carries only the id, with the 22 other fields set to null.
     */
    constructor(id: Long) : this(
            id, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Passes the fields by position in declaration order, so PaymentCard's constructor parameters
     * must keep that same order.
     */
    fun toDataEntity(): PaymentCard = PaymentCard(
            id,
            userId,
            paymentMethodType,
            paymentMethodStripeSourceId,
            paymentToken,
            paymentMethodTokenizationMethod,
            paymentMethodName,
            paymentMethodAddressCity,
            paymentMethodAddressCountry,
            paymentMethodAddressLine1,
            paymentMethodAddressLine2,
            paymentMethodAddressState,
            paymentMethodAddressZip,
            paymentMethodCountry,
            cardBrand,
            cardLastFour,
            cardExpMonth,
            cardExpYear,
            cardId,
            paymentGatewayId,
            createdAt,
            updatedAt,
            deletedAt
    )
}
