/*
 * Converts PaymentCardValidation to and from JSON for Moshi. The constructor resolves one adapter
 * per value type from the given Moshi instance: String, boxed Boolean and boxed Int. Both
 * directions route each of the seven properties through these adapters by key. Reading gathers
 * values into locals and builds the object only after the closing brace is consumed, while writing
 * emits the same keys in a fixed order.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardValidationJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardValidation>() {
  /**
   * Index order is the contract with fromJson, because option n selects the when branch n there;
   * selectName returns -1 for any key outside this list.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("activeElement", "cardType", "validNumber", "numberLength",
      "validCvv", "cvvLength", "luhnValid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "activeElement")

  /**
   * Boxed Boolean and Int types are requested so the nullable properties can carry JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "validNumber")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberLength")

  /**
   * Every property is optional: an absent key leaves its local null, a repeated key keeps the last
   * value read, and nothing beyond each adapter's type check is validated.
   */
  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): PaymentCardValidation {
    var activeElement: String? = null
    var cardType: String? = null
    var validNumber: Boolean? = null
    var numberLength: Int? = null
    var validCvv: Boolean? = null
    var cvvLength: Int? = null
    var luhnValid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activeElement = stringAdapter.fromJson(reader)
        1 -> cardType = stringAdapter.fromJson(reader)
        2 -> validNumber = booleanAdapter.fromJson(reader)
        3 -> numberLength = integerAdapter.fromJson(reader)
        4 -> validCvv = booleanAdapter.fromJson(reader)
        5 -> cvvLength = integerAdapter.fromJson(reader)
        6 -> luhnValid = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentCardValidation(
        activeElement = activeElement,
        cardType = cardType,
        validNumber = validNumber,
        numberLength = numberLength,
        validCvv = validCvv,
        cvvLength = cvvLength,
        luhnValid = luhnValid
    )
  }

  /**
   * A null property's key is dropped unless the writer is set to serialize nulls.
   */
  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value_: PaymentCardValidation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeElement")
    stringAdapter.toJson(writer, value_.activeElement)
    writer.name("cardType")
    stringAdapter.toJson(writer, value_.cardType)
    writer.name("validNumber")
    booleanAdapter.toJson(writer, value_.validNumber)
    writer.name("numberLength")
    integerAdapter.toJson(writer, value_.numberLength)
    writer.name("validCvv")
    booleanAdapter.toJson(writer, value_.validCvv)
    writer.name("cvvLength")
    integerAdapter.toJson(writer, value_.cvvLength)
    writer.name("luhnValid")
    booleanAdapter.toJson(writer, value_.luhnValid)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 43 is the exact length of the appended text.
    return buildString(43) {
      append("GeneratedJsonAdapter(PaymentCardValidation)")
    }
  }
}
