package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.PaymentAddCardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Moshi looks for a class named PaymentCardScriptJsonAdapter at runtime because of generateAdapter
 * = true, so renaming this class requires renaming that adapter too.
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
     * Each field tolerates a missing paymentMethodData or paymentMethod and becomes null;
     * storageState is always the fixed "Spreedly" whatever the payload says. The same country
     * value fills both country and country_iso_two_letter, and cardNumber receives only the last
     * four digits. Month and year become plain decimal strings, for example 3 becomes "3" with no
     * leading zero.
     */
    fun toPaymentAddCardEntity(): PaymentAddCardEntity {
        return PaymentAddCard(
            paymentMethod = paymentMethodData?.paymentMethod?.paymentMethodType,
            tokenId = paymentMethodData?.paymentMethod?.token,
            storageState = "Spreedly",
            fullName = paymentMethodData?.paymentMethod?.fullName,
            city = paymentMethodData?.paymentMethod?.city,
            country = paymentMethodData?.paymentMethod?.country,
            address1 = paymentMethodData?.paymentMethod?.address1,
            address2 = paymentMethodData?.paymentMethod?.address2,
            state = paymentMethodData?.paymentMethod?.state,
            zip = paymentMethodData?.paymentMethod?.zip,
            country_iso_two_letter = paymentMethodData?.paymentMethod?.country,
            cardType = paymentMethodData?.paymentMethod?.cardType,
            cardNumber = paymentMethodData?.paymentMethod?.lastFourDigits,
            month = paymentMethodData?.paymentMethod?.month?.toString(),
            year = paymentMethodData?.paymentMethod?.year?.toString(),
        ).toDomainEntity()
    }
}
