/*
 * Reads and writes the JSON object of an OrderItemsResponse, whose only known key is "data".
 * fromJson hands the "data" value to a nested adapter for OrderItemsData and skips any other key
 * with its value. A bitmask records whether "data" was present. toJson writes the key back through
 * the same nested adapter. When "data" is absent, the object is built reflectively through the
 * constructor that fills in defaults, and that constructor is cached in a volatile field after the
 * first lookup.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemsResponse>() {
  private val options = JsonReader.Options.of("data")
  private val nullableOrderItemsDataAdapter: JsonAdapter<OrderItemsData?> =
    moshi.adapter(OrderItemsData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<OrderItemsResponse>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("OrderItemsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderItemsResponse {
    reader.beginObject()
    var data: OrderItemsData? = null
    // Bits still set mark fields missing from the JSON; the synthetic constructor fills their defaults.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableOrderItemsDataAdapter.fromJson(reader)
          // Clearing bit 0 marks "data" as present, even when its JSON value is null.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so "data" appeared and the plain constructor can take the parsed
    // value. For example, {"data":null} yields data = null here.
    if (mask0 == -2) {
      return OrderItemsResponse(data)
    }
    // Concurrent first calls may each look up the constructor and store it. Later calls reuse the
    // stored reference.
    val localConstructor: Constructor<OrderItemsResponse> = this.constructorRef
      ?: OrderItemsResponse::class.java.getDeclaredConstructor(
        OrderItemsData::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // The mask stays -1 when "data" was missing, so the constructor uses the class default for
    // that parameter. The trailing null fills the marker parameter.
    return localConstructor.newInstance(data, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: OrderItemsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableOrderItemsDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
