/*
 * Reads and writes AmenityPaging as a JSON object with optional previous and next strings.
 * fromJson clears bit 0 or 1 of a mask when previous or next appears. It calls the constructor
 * directly when both did, and otherwise uses the default-argument constructor found by reflection
 * and cached in constructorRef. toJson writes both names in the same order, so its output reads
 * back.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityPagingJsonAdapter(moshi: Moshi) : JsonAdapter<AmenityPaging>() {
    /**
     * previous is index 0 and next is index 1, matching the bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previous")

    @Volatile
    private var constructorRef: Constructor<AmenityPaging>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AmenityPaging" + ")"

    override fun fromJson(reader: JsonReader): AmenityPaging {
        var previous: String? = null
        var next: String? = null
        // Each cleared bit marks a field read from JSON; set bits make the constructor use its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    previous = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    next = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. A payload with only next leaves bit 0 set, mask0 is
        // 0xfffffffd, and previous takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AmenityPaging(previous = previous, next = next)
        }
        // String, String, then the Int mask and marker that Kotlin's default constructor takes;
        // this must follow AmenityPaging's constructor.
        val localConstructor: Constructor<AmenityPaging> = this.constructorRef ?: AmenityPaging::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(previous, next, mask0, null)
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AmenityPaging?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous")
        this.stringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        this.stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
