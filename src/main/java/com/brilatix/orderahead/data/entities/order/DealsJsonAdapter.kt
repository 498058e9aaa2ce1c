/*
 * Reads and writes Deals JSON with Moshi, following the same pattern as the item adapter. A
 * two-bit mask records which of total_discount and offers appeared, and that mask chooses between
 * the primary constructor and a cached default-argument constructor. toJson always writes both
 * keys.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for Deals
 */
class DealsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Deals>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total_discount",
            "offers")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalDiscount")

    /**
     * Elements are typed Any, so each offer stays as whatever generic value Moshi's object adapter
     * builds, such as a map, list, string, number or boolean.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "offers")

    @Volatile
    private var constructorRef: Constructor<Deals>? = null

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Deals).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Deals").append(')')
    }

    override fun fromJson(reader: JsonReader): Deals {
        var totalDiscount: Int? = null
        var offers: List<Any?>? = null
        // Bit 0 stands for total_discount and bit 1 for offers; reading a key clears its bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalDiscount = nullableIntAdapter.fromJson(reader)
                            mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offers = nullableListOfAnyAdapter.fromJson(reader)
                            mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; if only offers arrives, mask is 0xfffffffd and
        // totalDiscount takes its default through the reflective constructor.
        return if (mask == 0xffff_fffc.toInt()) {
            Deals(
                    totalDiscount,
                    offers
            )
        } else {
            // The parameters are the two values, the int mask and the default-constructor marker;
            // the result is kept in constructorRef for reuse.
            val localConstructor: Constructor<Deals> = constructorRef ?:
            Deals::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
            }
            localConstructor.newInstance(totalDiscount,
                    offers, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Deals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_discount")
        nullableIntAdapter.toJson(writer, value_.totalDiscount)
        writer.name("offers")
        nullableListOfAnyAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
