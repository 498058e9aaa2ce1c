/*
 * Reads and writes PaymentCardError JSON objects, with one nullable String adapter shared by all
 * three fields. fromJson matches each key by index against a fixed Options table, skips unknown
 * keys and builds the object after endObject. toJson writes all three keys in a fixed order,
 * including null values.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentCardErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentCardError>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentCardError").append(')') }

  /**
   * The indexes 0, 1 and 2 here must match the when branches in fromJson, and reordering these
   * names without changing those branches sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "message", "attribute")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "key")

  public override fun fromJson(reader: JsonReader): PaymentCardError {
    var key: String? = null
    var message: String? = null
    var attribute: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> key = this.stringAdapter.fromJson(reader)
        1 -> message = this.stringAdapter.fromJson(reader)
        2 -> attribute = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, so an entry such as
          // {"code":5} is ignored completely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentCardError(
        key = key,
        message = message,
        attribute = attribute
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentCardError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.name("attribute")
    this.stringAdapter.toJson(writer, value_.attribute)
    writer.endObject()
  }
}
