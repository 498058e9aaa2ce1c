/*
 * Converts between a snake_case JSON payment object and the Payment class, in both directions.
 * fromJson reads the object once and matches each key by its index in options. It keeps the values
 * in locals and clears one bit of a mask for each field with a default that it reads. At the end
 * the mask decides whether the Payment constructor is called directly or Kotlin's synthetic
 * defaults constructor is called by reflection, which is looked up once and cached. toJson writes
 * the same keys back in the same order, using per-type adapters built once from the Moshi instance
 * passed in.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to build its delegate adapters; after that the only state that
 * changes is the cached constructor.
 */
class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    /**
     * A name's position here is the index selectName returns, and for fields with defaults it is
     * also the mask bit cleared (index 2 clears bit 2, index 23 clears bit 23), so reordering or
     * inserting a name means changing the when branches, the mask constants and the expected mask
     * value together.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "user_id",
            "payment_method_type",
            "payment_method_stripe_source_id",
            "payment_method_tokenization_method",
            "payment_method_name",
            "payment_method_address_city",
            "payment_method_address_country",
            "payment_method_address_line1",
            "payment_method_address_line2",
            "payment_method_address_state",
            "payment_method_address_zip",
            "payment_method_country",
            "card_brand",
            "card_cvc_check",
            "card_last_four",
            "card_exp_month",
            "card_exp_year",
            "card_id",
            "payment_gateway_id",
            "payment_token",
            "created_at",
            "updated_at",
            "deleted_at"
        )

    private val idAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * Boxed type, so a JSON null is accepted here and leaves user_id null.
     */
    private val userIdAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "userId")
    /**
     * One nullable String adapter serves all 20 string fields.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "paymentMethodType")
    /**
     * Shared by the two Int fields, payment_method_stripe_source_id and payment_gateway_id; boxed,
     * so a JSON null is accepted.
     */
    private val integerAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "paymentMethodStripeSourceId")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    /**
     * Keys may come in any order and unknown keys are skipped; for a repeated key the last value
     * wins, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Payment {
        // After the loop a null local may mean either an absent key or an explicit JSON null; for
        // fields with defaults only the mask tells these apart.
        var id: Long? = null
        var user_id: Long? = null
        var payment_method_type: String? = null
        var payment_method_stripe_source_id: Int? = null
        var payment_method_tokenization_method: String? = null
        var payment_method_name: String? = null
        var payment_method_address_city: String? = null
        var payment_method_address_country: String? = null
        var payment_method_address_line1: String? = null
        var payment_method_address_line2: String? = null
        var payment_method_address_state: String? = null
        var payment_method_address_zip: String? = null
        var payment_method_country: String? = null
        var card_brand: String? = null
        var card_cvc_check: String? = null
        var card_last_four: String? = null
        var card_exp_month: String? = null
        var card_exp_year: String? = null
        var card_id: String? = null
        var payment_gateway_id: Int? = null
        var payment_token: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var deleted_at: String? = null
        // Each cleared bit marks a parameter that was read and must not take its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is consumed first so that the reader sits on the value, which
                    // skipValue then discards, nested objects included.
                    reader.skipValue()
                }

                0 -> {
                    // id is required: an explicit null fails here at once with unexpectedNull,
                    // while a missing id fails only after the loop, with missingProperty.
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader
                            )
                }

                // user_id, payment_method_stripe_source_id and payment_gateway_id clear no mask
                // bit, so bits 1, 3 and 19 stay set in every outcome.
                1 -> user_id = userIdAdapter.fromJson(reader)
                2 -> {
                    payment_method_type = stringAdapter.fromJson(reader)

                    // Clears bit 2 even when the value read is null, so an explicit JSON null is
                    // passed on instead of being replaced by the default.
                    mask =
                        mask and 0xfffffffb.toInt()
                }

                3 -> payment_method_stripe_source_id = integerAdapter.fromJson(reader)
                4 -> {
                    payment_method_tokenization_method = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    payment_method_name = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xffffffdf.toInt()
                }

                6 -> {
                    payment_method_address_city = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xffffffbf.toInt()
                }

                7 -> {
                    payment_method_address_country = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xffffff7f.toInt()
                }

                8 -> {
                    payment_method_address_line1 = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xfffffeff.toInt()
                }

                9 -> {
                    payment_method_address_line2 = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xfffffdff.toInt()
                }

                10 -> {
                    payment_method_address_state = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xfffffbff.toInt()
                }

                11 -> {
                    payment_method_address_zip = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    payment_method_country = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    card_brand = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    card_cvc_check = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xffffbfff.toInt()
                }

                15 -> {
                    card_last_four = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    card_exp_month = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    card_exp_year = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    card_id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> payment_gateway_id = integerAdapter.fromJson(reader)
                20 -> {
                    payment_token = stringAdapter.fromJson(reader)
                    // Bit 20 matches index 20; no mask in the loop clears bit 19, because index 19
                    // (payment_gateway_id) clears none.
                    mask = mask and 0xffefffff.toInt()
                }

                21 -> {
                    created_at = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xffdfffff.toInt()
                }

                22 -> {
                    updated_at = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xffbfffff.toInt()
                }

                23 -> {
                    deleted_at = stringAdapter.fromJson(reader)

                    mask =
                        mask and 0xff7fffff.toInt()
                }

            }
        }
        reader.endObject()
        // 0xff08000b is -1 with every defaulted bit (2, 4 to 18, 20 to 23) cleared, leaving bits
        // 0, 1, 3, 19 and the top byte set. The mask therefore equals it only when all 20 string
        // keys were present, and then every value can go straight to the ordinary constructor.
        if (mask == 0xff08000b.toInt()) {
            return Payment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = user_id,
                paymentMethodType = payment_method_type,
                paymentMethodStripeSourceId = payment_method_stripe_source_id,
                paymentMethodTokenizationMethod = payment_method_tokenization_method,
                paymentMethodName = payment_method_name,
                paymentMethodAddressCity = payment_method_address_city,
                paymentMethodAddressCountry = payment_method_address_country,
                paymentMethodAddressLine1 = payment_method_address_line1,
                paymentMethodAddressLine2 = payment_method_address_line2,
                paymentMethodAddressState = payment_method_address_state,
                paymentMethodAddressZip = payment_method_address_zip,
                paymentMethodCountry = payment_method_country,
                cardBrand = card_brand,
                cardCvcCheck = card_cvc_check,
                cardLastFour = card_last_four,
                cardExpMonth = card_exp_month,
                cardExpYear = card_exp_year,
                cardId = card_id,
                paymentGatewayId = payment_gateway_id,
                paymentToken = payment_token,
                createdAt = created_at,
                updatedAt = updated_at,
                deletedAt = deleted_at
            )
        } else {
            // At least one defaulted key was missing, so the synthetic defaults constructor is
            // used. It takes the parameters in declaration order, then the Int mask, then a
            // marker, and for each parameter with a default whose bit is still set it uses the
            // default. Example: JSON with only id and card_brand gives 0xffffdfff (bit 13
            // cleared), so cardBrand keeps the value read and the other defaulted fields fall
            // back.
            val localConstructor: Constructor<Payment> =
                this.constructorRef
                    ?: Payment::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }
            // Argument order must match the parameter types listed above. The null after
            // deleted_at fills the Boolean parameter, whose mask bit 24 is never cleared, and the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                user_id,
                payment_method_type,
                payment_method_stripe_source_id,
                payment_method_tokenization_method,
                payment_method_name,
                payment_method_address_city,
                payment_method_address_country,
                payment_method_address_line1,
                payment_method_address_line2,
                payment_method_address_state,
                payment_method_address_zip,
                payment_method_country,
                card_brand,
                card_cvc_check,
                card_last_four,
                card_exp_month,
                card_exp_year,
                card_id,
                payment_gateway_id,
                payment_token,
                created_at,
                updated_at,
                deleted_at,
                null,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 24 keys in the order of options, each through the adapter for its type; a null
     * Payment is refused outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Only id uses a non-null adapter. Null values of the other fields are handed to the
        // writer, and its serializeNulls setting decides whether their keys appear.
        idAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("payment_method_type")
        stringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payment_method_stripe_source_id")
        integerAdapter.toJson(
            writer,
            value_.paymentMethodStripeSourceId
        )
        writer.name("payment_method_tokenization_method")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodTokenizationMethod
        )
        writer.name("payment_method_name")
        stringAdapter.toJson(writer, value_.paymentMethodName)
        writer.name("payment_method_address_city")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressCity
        )
        writer.name("payment_method_address_country")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressCountry
        )
        writer.name("payment_method_address_line1")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressLine1
        )
        writer.name("payment_method_address_line2")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressLine2
        )
        writer.name("payment_method_address_state")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressState
        )
        writer.name("payment_method_address_zip")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodAddressZip
        )
        writer.name("payment_method_country")
        stringAdapter.toJson(
            writer,
            value_.paymentMethodCountry
        )
        writer.name("card_brand")
        stringAdapter.toJson(
            writer,
            value_.cardBrand
        )
        writer.name("card_cvc_check")
        stringAdapter.toJson(
            writer,
            value_.cardCvcCheck
        )
        writer.name("card_last_four")
        stringAdapter.toJson(
            writer,
            value_.cardLastFour
        )
        writer.name("card_exp_month")
        stringAdapter.toJson(
            writer,
            value_.cardExpMonth
        )
        writer.name("card_exp_year")
        stringAdapter.toJson(
            writer,
            value_.cardExpYear
        )
        writer.name("card_id")
        stringAdapter.toJson(
            writer,
            value_.cardId
        )
        writer.name("payment_gateway_id")
        integerAdapter.toJson(
            writer,
            value_.paymentGatewayId
        )
        writer.name("payment_token")
        stringAdapter.toJson(
            writer,
            value_.paymentToken
        )
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of "GeneratedJsonAdapter(Payment)": 20 + 1 + 7 + 1.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Payment")
            append(')')
        }
    }
}
