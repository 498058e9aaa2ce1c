/*
 * Holds the fields of a stored payment method (card details, billing address, gateway data and
 * timestamps) and converts them into the API-layer Payment type through toDataEntity. The
 * conversion copies each property one-to-one by name. Only id is non-nullable; isDefault falls
 * back to false when omitted but can still be set to null.
 */
package com.brilatix.miniappsdk.entities

import com.brilatix.miniappsdk.data.api.entities.Payment
import java.io.Serializable

/**
 * Because every property is a var, equals and hashCode change when a field is changed, so an
 * instance should not be modified while it is a key in a hash-based collection.
 */
data class PaymentEntity(
    var id: Long,
    var userId: Long?,
    var paymentMethodType: String?,
    var paymentMethodStripeSourceId: Int?,
    var paymentMethodTokenizationMethod: String?,
    var paymentMethodName: String?,
    var paymentMethodAddressCity: String?,
    var paymentMethodAddressCountry: String?,
    var paymentMethodAddressLine1: String?,
    var paymentMethodAddressLine2: String?,
    var paymentMethodAddressState: String?,
    var paymentMethodAddressZip: String?,
    var paymentMethodCountry: String?,
    var cardBrand: String?,
    var cardCvcCheck: String?,
    var cardLastFour: String?,
    var cardExpMonth: String?,
    var cardExpYear: String?,
    var cardId: String?,
    var paymentGatewayId: Int?,
    var paymentToken: String?,
    var createdAt: String?,
    var updatedAt: String?,
    var deletedAt: String?,
    var isDefault: Boolean? = false
) : Serializable {
    /**
     * Builds a new Payment on each call and passes each value through unchanged, with no
     * validation or defaulting, so nulls reach Payment as they are.
     */
    fun toDataEntity(): Payment {
        // Named arguments keep each value matched to its parameter even if Payment's constructor
        // order changes.
        return Payment(
            id = id,
            userId = userId,
            paymentMethodType = paymentMethodType,
            paymentMethodStripeSourceId = paymentMethodStripeSourceId,
            paymentMethodTokenizationMethod = paymentMethodTokenizationMethod,
            paymentMethodName = paymentMethodName,
            paymentMethodAddressCity = paymentMethodAddressCity,
            paymentMethodAddressCountry = paymentMethodAddressCountry,
            paymentMethodAddressLine1 = paymentMethodAddressLine1,
            paymentMethodAddressLine2 = paymentMethodAddressLine2,
            paymentMethodAddressState = paymentMethodAddressState,
            paymentMethodAddressZip = paymentMethodAddressZip,
            paymentMethodCountry = paymentMethodCountry,
            cardBrand = cardBrand,
            cardCvcCheck = cardCvcCheck,
            cardLastFour = cardLastFour,
            cardExpMonth = cardExpMonth,
            cardExpYear = cardExpYear,
            cardId = cardId,
            paymentGatewayId = paymentGatewayId,
            paymentToken = paymentToken,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            isDefault = isDefault
        )
    }
}
