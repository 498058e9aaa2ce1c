/*
 * Converts Payment to and from JSON for Moshi, mapping 24 snake_case keys onto Payment's
 * constructor parameters. fromJson reads each value into a local and clears one bit of an int mask
 * for every defaulted parameter whose key it sees. After the object closes, the mask decides the
 * path: a direct constructor call when every defaulted parameter arrived, or Kotlin's synthetic
 * defaults constructor, called by reflection, so absent ones take their declared defaults. That
 * constructor is looked up once and cached in constructorRef. toJson writes the same 24 keys in a
 * fixed order.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  /**
   * Option n selects when branch n and, for defaulted parameters, bit n of mask0, so inserting or
   * reordering a key shifts the branches, the mask bits and the -16252917 check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
      "payment_method_type", "payment_method_stripe_source_id",
      "payment_method_tokenization_method", "payment_method_name",
      "payment_method_address_city", "payment_method_address_country",
      "payment_method_address_line1", "payment_method_address_line2",
      "payment_method_address_state", "payment_method_address_zip",
      "payment_method_country", "card_brand", "card_cvc_check", "card_last_four",
      "card_exp_month", "card_exp_year", "card_id", "payment_gateway_id", "payment_token",
      "created_at", "updated_at", "deleted_at")

  /**
   * Requested as primitive long, so this adapter is typed non-null; id is the one field fromJson
   * refuses to leave empty.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Boxed Long lets user_id be null or absent.
   */
  private val userIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  /**
   * This single String adapter serves all twenty String fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodType")

  /**
   * Shared by payment_method_stripe_source_id and payment_gateway_id, both boxed Int so null is
   * allowed.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "paymentMethodStripeSourceId")

  /**
   * Caches the reflective defaults constructor after its first lookup. Volatile makes a stored
   * reference visible to other threads, and two racing threads only repeat the same lookup and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Payment>? = null

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): Payment {
    var id: Long? = null
    var userId: Long? = null
    var paymentMethodType: String? = null
    var paymentMethodStripeSourceId: Int? = null
    var paymentMethodTokenizationMethod: String? = null
    var paymentMethodName: String? = null
    var paymentMethodAddressCity: String? = null
    var paymentMethodAddressCountry: String? = null
    var paymentMethodAddressLine1: String? = null
    var paymentMethodAddressLine2: String? = null
    var paymentMethodAddressState: String? = null
    var paymentMethodAddressZip: String? = null
    var paymentMethodCountry: String? = null
    var cardBrand: String? = null
    var cardCvcCheck: String? = null
    var cardLastFour: String? = null
    var cardExpMonth: String? = null
    var cardExpYear: String? = null
    var cardId: String? = null
    var paymentGatewayId: Int? = null
    var paymentToken: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    // A cleared bit marks a defaulted parameter whose value was read.
    var mask0 = -1
    // Bit n of mask0 stands for constructor parameter n. It starts at -1, with all bits set,
    // meaning use the default. A branch clears its bit once the key is read, which is the flag
    // format Kotlin's synthetic defaults constructor takes.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // A JSON null for id fails here, naming the property and key; an absent id is caught
          // later by missingProperty when the object is built.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // userId, paymentMethodStripeSourceId (bit 3) and paymentGatewayId (bit 19) clear no bit,
        // so they are passed exactly as read, null when absent.
        1 -> userId = userIdAdapter.fromJson(reader)
        2 -> {
          paymentMethodType = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default while an absent key keeps it.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> paymentMethodStripeSourceId = integerAdapter.fromJson(reader)
        4 -> {
          paymentMethodTokenizationMethod = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          paymentMethodName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          paymentMethodAddressCity = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          paymentMethodAddressCountry = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          paymentMethodAddressLine1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          paymentMethodAddressLine2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          paymentMethodAddressState = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          paymentMethodAddressZip = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          paymentMethodCountry = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          cardBrand = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          cardCvcCheck = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          cardLastFour = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          cardExpMonth = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          cardExpYear = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          cardId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        // Like userId, bit 19 stays set here.
        19 -> paymentGatewayId = integerAdapter.fromJson(reader)
        20 -> {
          paymentToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals -16252917 only when all 20 defaulted bits (2, 4 to 18, 20 to 23) are cleared:
    // those bits sum to 16252916, and -1 minus that is -16252917. A payload lacking card_id keeps
    // bit 18 (262144) set, giving -15990773, so the reflective branch runs instead. The direct
    // call omits the extra Boolean parameter, so it gets its default.
    if (mask0 == -16252917) {
      // All defaulted parameters were read.
      return Payment(
          id = id ?: throw Util.missingProperty("id", "id", reader),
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
          deletedAt = deletedAt
      )
    } else {
      // Some defaults are needed, so call the synthetic defaults constructor.
      val localConstructor: Constructor<Payment> = this.constructorRef
          ?: Payment::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the 24 fields come null for the extra Boolean parameter, whose bit 24 is still set
      // so it takes its default, then mask0, then null in the marker slot. The id check runs
      // before reflection, so a missing id throws missingProperty on either branch.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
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
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Keys follow the same order as options; nothing is written for the extra Boolean constructor
   * parameter, so reading this output back leaves it at its default.
   */
  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property's key is dropped unless the writer serializes nulls; reading such output
    // back gives a defaulted parameter its declared default instead of null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("user_id")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("payment_method_type")
    stringAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("payment_method_stripe_source_id")
    integerAdapter.toJson(writer, value_.paymentMethodStripeSourceId)
    writer.name("payment_method_tokenization_method")
    stringAdapter.toJson(writer, value_.paymentMethodTokenizationMethod)
    writer.name("payment_method_name")
    stringAdapter.toJson(writer, value_.paymentMethodName)
    writer.name("payment_method_address_city")
    stringAdapter.toJson(writer, value_.paymentMethodAddressCity)
    writer.name("payment_method_address_country")
    stringAdapter.toJson(writer, value_.paymentMethodAddressCountry)
    writer.name("payment_method_address_line1")
    stringAdapter.toJson(writer, value_.paymentMethodAddressLine1)
    writer.name("payment_method_address_line2")
    stringAdapter.toJson(writer, value_.paymentMethodAddressLine2)
    writer.name("payment_method_address_state")
    stringAdapter.toJson(writer, value_.paymentMethodAddressState)
    writer.name("payment_method_address_zip")
    stringAdapter.toJson(writer, value_.paymentMethodAddressZip)
    writer.name("payment_method_country")
    stringAdapter.toJson(writer, value_.paymentMethodCountry)
    writer.name("card_brand")
    stringAdapter.toJson(writer, value_.cardBrand)
    writer.name("card_cvc_check")
    stringAdapter.toJson(writer, value_.cardCvcCheck)
    writer.name("card_last_four")
    stringAdapter.toJson(writer, value_.cardLastFour)
    writer.name("card_exp_month")
    stringAdapter.toJson(writer, value_.cardExpMonth)
    writer.name("card_exp_year")
    stringAdapter.toJson(writer, value_.cardExpYear)
    writer.name("card_id")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("payment_gateway_id")
    integerAdapter.toJson(writer, value_.paymentGatewayId)
    writer.name("payment_token")
    stringAdapter.toJson(writer, value_.paymentToken)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.endObject()
  }

  /**
   * 29 is the exact length of the appended text.
   */
  override fun toString(): String {
    return buildString(29) {
      append("GeneratedJsonAdapter(Payment)")
    }
  }
}
