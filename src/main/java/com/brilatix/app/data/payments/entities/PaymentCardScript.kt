/*
 * Holds a card response parsed from JSON with Moshi and maps its payment method details into the
 * domain add-card entity. The mapping reads only paymentMethodData; errors and validation are
 * carried along unread.
 */
package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.PaymentAddCardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Moshi generates the adapter for this class, and because every property is nullable, an absent
 * JSON key becomes null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardScript(
    @Json(name = "errors")
    var errors: List<PaymentCardError>?,
    @Json(name = "validation")
    var validation: PaymentCardValidation?,
    @Json(name = "paymentMethodData")
    var paymentMethodData: PaymentCardMethodData?
) : Serializable {

    /**
     * Each field goes through the nullable chain, so a null paymentMethodData or paymentMethod
     * leaves every field null except the fixed tokenization method string. One country value fills
     * both the address country and the method country.
     */
    fun toPaymentAddCardEntity(): PaymentAddCardEntity {
        return PaymentAddCard(
            paymentMethodType = paymentMethodData?.paymentMethod?.paymentMethodType,
            paymentToken = paymentMethodData?.paymentMethod?.token,
            paymentMethodTokenizationMethod = "Spreedly",
            paymentMethodName = paymentMethodData?.paymentMethod?.fullName,
            paymentMethodAddressCity = paymentMethodData?.paymentMethod?.city,
            paymentMethodAddressCountry = paymentMethodData?.paymentMethod?.country,
            paymentMethodAddressLine1 = paymentMethodData?.paymentMethod?.address1,
            paymentMethodAddressLine2 = paymentMethodData?.paymentMethod?.address2,
            paymentMethodAddressState = paymentMethodData?.paymentMethod?.state,
            paymentMethodAddressZip = paymentMethodData?.paymentMethod?.zip,
            paymentMethodCountry = paymentMethodData?.paymentMethod?.country,
            cardBrand = paymentMethodData?.paymentMethod?.cardType,
            cardLastFour = paymentMethodData?.paymentMethod?.lastFourDigits,
            cardExpMonth = paymentMethodData?.paymentMethod?.month?.toString(),
            cardExpYear = paymentMethodData?.paymentMethod?.year?.toString(),
        ).toDomainEntity()
    }
}
