/*
 * Reads and writes OrderIdResponse as a JSON object whose data key holds a nested OrderIdData,
 * handled by the adapter Moshi supplies for that type. fromJson skips unknown keys and notes in
 * mask0 whether data was seen. It then calls the primary constructor, or, when data was missing,
 * the reflected default-arguments constructor kept in constructorRef, so the field falls back to
 * its declared default.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OrderIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderIdResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once per adapter instance; for this generated type Moshi looks up
     * OrderIdDataJsonAdapter.
     */
    private val orderIdDataAdapter: JsonAdapter<OrderIdData?> = moshi.adapter(OrderIdData::class.java,
            emptySet(), "orderIdData")

    override fun fromJson(reader: JsonReader): OrderIdResponse {
        var orderIdData: OrderIdData? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // orderIdData
                    orderIdData = orderIdDataAdapter.fromJson(reader)
                    // Bit 0 stands for the only parameter; clearing it turns -1 into 0xfffffffe,
                    // and a repeated data key overwrites the earlier value.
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
        // Equality means the data key appeared, so every parameter has a read value and no
        // defaults are needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            OrderIdResponse(
                    orderIdData = orderIdData
            )
        } else {
            // The parameter list is the field type, the int mask and the marker type, matching the
            // synthetic constructor Kotlin emits for default arguments.
            val localConstructor: Constructor<OrderIdResponse> = this.constructorRef ?:
                    OrderIdResponse::class.java.getDeclaredConstructor(OrderIdData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    orderIdData,
                    mask0,
                    null
            )
        }
    }

    /**
     * The value itself must be non-null; the data key is written in every case, holding whatever
     * the nested adapter writes for orderIdData.
     */
    override fun toJson(writer: JsonWriter, value_: OrderIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        orderIdDataAdapter.toJson(writer, value_.orderIdData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderIdResponse" + ")"
    }

    @Volatile
    private var constructorRef: Constructor<OrderIdResponse>? = null
}
