/*
 * Holds one stored payment method, its owner, card details, billing address, gateway token and
 * timestamps, as a serializable value that the data layer's Payment is built from. Only id is
 * required; every other field may be null, so callers must handle missing values.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.Payment

import java.io.Serializable

/**
 * isDefault is nullable with a false default, so an explicit null can still be passed in.
 */
data class PaymentEntity(
    val id: Long,
    val userId: Long?,
    val paymentMethodType: String?,
    val paymentMethodStripeSourceId: Int?,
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
    val cardCvcCheck: String?,
    val cardLastFour: String?,
    val cardExpMonth: String?,
    val cardExpYear: String?,
    val cardId: String?,
    val paymentGatewayId: Int?,
    val paymentToken: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val isDefault: Boolean? = false
) : Serializable {
    /**
     * Builds a placeholder carrying only the id, with every other field null and isDefault false.
     */
    constructor(id: Long) : this(id, userId = null, paymentMethodType = null, paymentMethodStripeSourceId = null,
        paymentMethodTokenizationMethod = null, paymentMethodName = null, paymentMethodAddressCity = null,
        paymentMethodAddressCountry = null, paymentMethodAddressLine1 = null, paymentMethodAddressLine2 = null,
        paymentMethodAddressState = null, paymentMethodAddressZip = null, paymentMethodCountry = null,
        cardBrand = null, cardCvcCheck = null, cardLastFour = null, cardExpMonth = null, cardExpYear = null,
        cardId = null, paymentGatewayId = null, paymentToken = null, createdAt = null, updatedAt = null,
        deletedAt = null,  isDefault = false
    )

    /**
     * Arguments go by position in declaration order; since many neighbouring fields are String?, a
     * reorder here or in Payment would swap values without a compile error.
     */
    fun toDataEntity() = Payment(
        id, userId, paymentMethodType, paymentMethodStripeSourceId, paymentMethodTokenizationMethod, paymentMethodName,
        paymentMethodAddressCity, paymentMethodAddressCountry, paymentMethodAddressLine1, paymentMethodAddressLine2,
        paymentMethodAddressState, paymentMethodAddressZip, paymentMethodCountry, cardBrand, cardCvcCheck,
        cardLastFour, cardExpMonth, cardExpYear, cardId, paymentGatewayId, paymentToken, createdAt, updatedAt,
        deletedAt,  isDefault
    )
}
