/*
 * Reads and writes OrderIdData as a JSON object with one order_id key, passing the value to
 * Moshi's String adapter. fromJson walks the keys, notes in a bitmask whether order_id was seen,
 * then builds the object through the primary constructor or, if the key was absent, through
 * Kotlin's default-arguments constructor, found by reflection and cached in constructorRef. toJson
 * writes the key whatever the value.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OrderIdDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderIdData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): OrderIdData {
        var orderId: String? = null
        // A cleared bit marks a parameter that was read, and a set bit tells the default-arguments
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // orderId
                    orderId = stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe; a repeated order_id key overwrites
                    // the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            OrderIdData(
                    orderId = orderId
            )
        } else {
            // Reached only when order_id was absent, so mask0 is still -1 and orderId gets its
            // declared default; the lookup is cached, and two threads racing here only repeat it.
            val localConstructor: Constructor<OrderIdData> = this.constructorRef ?:
                    OrderIdData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                    orderId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderIdData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderIdData" + ")"
    }

    @Volatile
    private var constructorRef: Constructor<OrderIdData>? = null
}
