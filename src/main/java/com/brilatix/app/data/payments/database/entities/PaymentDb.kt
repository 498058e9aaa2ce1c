package com.brilatix.app.data.payments.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.payments.entities.Payment
import com.brilatix.entities.payment.PaymentEntity

/**
 * The id is the caller's own key because autoGenerate is false, so writing a Payment with an
 * existing id addresses the same row. default_is is nullable, so a stored row may have no flag,
 * and each mapper below decides what that absence means.
 */
@Entity(tableName = "payment")
class PaymentDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "user_id") val userId: Long?,
    @ColumnInfo(name = "payment_method_type") val paymentMethodType: String?,
    @ColumnInfo(name = "payment_method_stripe_source_id") val paymentMethodStripeSourceId: Int?,
    @ColumnInfo(name = "payment_method_tokenization_method") val paymentMethodTokenizationMethod: String?,
    @ColumnInfo(name = "payment_method_name") val paymentMethodName: String?,
    @ColumnInfo(name = "payment_method_address_city") val paymentMethodAddressCity: String?,
    @ColumnInfo(name = "payment_method_address_country") val paymentMethodAddressCountry: String?,
    @ColumnInfo(name = "payment_method_address_line1") val paymentMethodAddressLine1: String?,
    @ColumnInfo(name = "payment_method_address_line2") val paymentMethodAddressLine2: String?,
    @ColumnInfo(name = "payment_method_address_state") val paymentMethodAddressState: String?,
    @ColumnInfo(name = "payment_method_address_zip") val paymentMethodAddressZip: String?,
    @ColumnInfo(name = "payment_method_country") val paymentMethodCountry: String?,
    @ColumnInfo(name = "card_brand") val cardBrand: String?,
    @ColumnInfo(name = "card_cvc_check") val cardCvcCheck: String?,
    @ColumnInfo(name = "card_last_four") val cardLastFour: String?,
    @ColumnInfo(name = "card_exp_month") val cardExpMonth: String?,
    @ColumnInfo(name = "card_exp_year") val cardExpYear: String?,
    @ColumnInfo(name = "card_id") val cardId: String?,
    @ColumnInfo(name = "payment_gateway_id") val paymentGatewayId: Int?,
    @ColumnInfo(name = "payment_token") val paymentToken: String?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "default_is") val defaultIs: Boolean?

) {
    // Copies a Payment by position. Here paymentToken follows paymentGatewayId, which differs from
    // the card table's order. The flag comes only from isDefault, which defaults to false, so
    // PaymentDb(payment) records the row as non-default whatever flag the Payment itself carries;
    // pass isDefault explicitly to keep it.
    constructor(payment: Payment, isDefault: Boolean = false) : this(
        payment.id,
        payment.userId,
        payment.paymentMethodType,
        payment.paymentMethodStripeSourceId,
        payment.paymentMethodTokenizationMethod,
        payment.paymentMethodName,
        payment.paymentMethodAddressCity,
        payment.paymentMethodAddressCountry,
        payment.paymentMethodAddressLine1,
        payment.paymentMethodAddressLine2,
        payment.paymentMethodAddressState,
        payment.paymentMethodAddressZip,
        payment.paymentMethodCountry,
        payment.cardBrand,
        payment.cardCvcCheck,
        payment.cardLastFour,
        payment.cardExpMonth,
        payment.cardExpYear,
        payment.cardId,
        payment.paymentGatewayId,
        payment.paymentToken,
        payment.createdAt,
        payment.updatedAt,
        payment.deletedAt,
        isDefault
    )

    // Returns the data-layer Payment with defaultIs passed through unchanged, so a row whose
    // default_is is NULL gives a Payment whose last argument is null.
    fun toDataEntity(): Payment {
        return Payment(
            id,
            userId,
            paymentMethodType,
            paymentMethodStripeSourceId,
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
            cardCvcCheck,
            cardLastFour,
            cardExpMonth,
            cardExpYear,
            cardId,
            paymentGatewayId,
            paymentToken,
            createdAt,
            updatedAt,
            deletedAt,
            defaultIs
        )
    }

    // Copies the same fields as toDataEntity, but the domain model gets a plain boolean. A null
    // flag becomes false, so a NULL row reads as not default, while true and false pass through
    // unchanged.
    fun toDomainEntity(): PaymentEntity {
        // The 25 arguments are positional and must follow PaymentEntity's constructor order; since
        // many neighbours share a type, a wrong order still compiles.
        return PaymentEntity(
            id,
            userId,
            paymentMethodType,
            paymentMethodStripeSourceId,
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
            cardCvcCheck,
            cardLastFour,
            cardExpMonth,
            cardExpYear,
            cardId,
            paymentGatewayId,
            paymentToken,
            createdAt,
            updatedAt,
            deletedAt,
            defaultIs ?: false
        )
    }
}
