/*
 * Serializable carrier for a card being added as a payment method, holding its token, billing
 * address and card details as nullable strings and converting them by position into
 * PaymentAddCard.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.PaymentAddCard
import java.io.Serializable

/**
 * Every field is read-only after construction, and nulls pass straight through to the data model.
 */
data class PaymentAddCardEntity(
    val paymentMethodType: String?,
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
    val cardExpYear: String?
) : Serializable {
    /**
     * Arguments go by position rather than by name, so this list must follow PaymentAddCard's
     * parameter order; a swapped pair of these string values may go unnoticed at compile time.
     */
    fun toDataEntity() = PaymentAddCard(
        paymentMethodType,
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
        cardExpYear
    )
}
