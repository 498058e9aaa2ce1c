/*
 * Stores saved payment cards in the Room table payment_card and converts them to and from the
 * PaymentCard data model. A PaymentCard enters through the secondary constructor, which copies
 * every field and turns a missing id into 0. It leaves through toDataEntity, which copies the same
 * 23 fields back in the same order. Nothing here reads or writes the database itself.
 */
package com.brilatix.app.data.payments.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.payments.entities.PaymentCard

/**
 * Every column is nullable except id. Because autoGenerate is false, Room keeps whatever id the
 * constructor received instead of assigning one, so the caller's id decides which row is
 * addressed.
 */
@Entity(tableName = "payment_card")
class PaymentCardDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "user_id") val userId: Long?,
    @ColumnInfo(name = "payment_method_type") val paymentMethodType: String?,
    @ColumnInfo(name = "payment_method_stripe_source_id") val paymentMethodStripeSourceId: Int?,
    @ColumnInfo(name = "payment_token") val paymentToken: String?,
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
    @ColumnInfo(name = "card_last_four") val cardLastFour: String?,
    @ColumnInfo(name = "card_exp_month") val cardExpMonth: String?,
    @ColumnInfo(name = "card_exp_year") val cardExpYear: String?,
    @ColumnInfo(name = "card_id") val cardId: String?,
    @ColumnInfo(name = "payment_gateway_id") val paymentGatewayId: Int?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?
) {
    // Builds a row from a PaymentCard by position, so the argument order must follow the primary
    // constructor; paymentToken comes fifth, straight after the stripe source id. A card with a
    // null id is stored under key 0. Two such cards therefore share a primary key, and the DAO's
    // conflict strategy decides which one remains.
    constructor(payment: PaymentCard) : this(
        payment.id ?: 0,
        payment.userId,
        payment.paymentMethodType,
        payment.paymentMethodStripeSourceId,
        payment.paymentToken,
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
        payment.cardLastFour,
        payment.cardExpMonth,
        payment.cardExpYear,
        payment.cardId,
        payment.paymentGatewayId,
        payment.createdAt,
        payment.updatedAt,
        payment.deletedAt
    )

    // Reverses the secondary constructor field for field, so a card saved with a null id comes
    // back with id 0, not null.
    fun toDataEntity(): PaymentCard {
        // The arguments are positional, and many neighbours share a type. Swapping two of them
        // would still compile while moving data into the wrong field, so keep this order matched
        // to the PaymentCard constructor.
        return PaymentCard(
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
}
