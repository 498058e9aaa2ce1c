/*
 * Reads and writes Operation as a JSON object with keys op, finvalue, fincurrency and vendor.
 * fromJson matches names against the options table and hands each value to the Int, Currency or
 * String adapter from the given Moshi, recording in a bitmask which keys appeared. toJson writes
 * all four keys in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperationJsonAdapter(moshi: Moshi) : JsonAdapter<Operation>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 op, 1 finvalue, 2 fincurrency, 3
     * vendor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("op",
            "finvalue",
            "fincurrency",
            "vendor")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            kotlin.collections.emptySet(), "op")

    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
            kotlin.collections.emptySet(), "finCurrency")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "vendor")

    /**
     * Filled lazily on the first object that lacks a key; two threads racing can only repeat the
     * reflective lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Operation>? = null

    override fun fromJson(reader: JsonReader): Operation {
        var op: Int? = null
        var finValue: Int? = null
        var finCurrency: Currency? = null
        var vendor: String? = null
        // Starts with every bit set; reading key i clears bit i, so a bit still set means that
        // property keeps its Kotlin default, while an explicit JSON null clears it all the same.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    op = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    finValue = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    finCurrency = currencyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    vendor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties present: use the primary constructor directly.
        if (mask0 == 0xfffffff0.toInt()) {
            return Operation(op, finValue, finCurrency, vendor)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Operation::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType, Currency::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing mask and null marker fill the extra parameters of Kotlin's defaults
            // constructor found above.
            return localConstructor.newInstance(op, finValue, finCurrency, vendor, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Operation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        // Each key is written unconditionally; a null property is passed on to its nested adapter
        // as is.
        intAdapter.toJson(writer, value_.op)
        writer.name("finvalue")
        intAdapter.toJson(writer, value_.finValue)
        writer.name("fincurrency")
        currencyAdapter.toJson(writer, value_.finCurrency)
        writer.name("vendor")
        stringAdapter.toJson(writer, value_.vendor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Operation)"
    }
}
