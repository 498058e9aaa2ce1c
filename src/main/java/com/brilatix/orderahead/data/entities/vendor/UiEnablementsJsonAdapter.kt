/*
 * Reads and writes UiEnablements as a JSON object with three snake_case boolean keys, with one
 * nullable Boolean adapter for every value. fromJson notes which keys appeared in a bit mask and
 * builds the object directly only when all three did; otherwise it goes through the reflective
 * defaults constructor, cached in constructorRef. toJson always writes all three keys in a fixed
 * order.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiEnablementsJsonAdapter(moshi: Moshi) : JsonAdapter<UiEnablements>() {
    /**
     * The indices selectName returns follow this order, so 0, 1 and 2 must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_notes", "use_subtotal_for_redemptions",
            "show_readiness_estimate")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "showNotes")

    @Volatile
    private var constructorRef: Constructor<UiEnablements>? = null

    override fun fromJson(reader: JsonReader): UiEnablements {
        var showNotes: Boolean? = null
        var useSubtotalForRedemptions: Boolean? = null
        var showReadinessEstimate: Boolean? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showNotes = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    useSubtotalForRedemptions = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    showReadinessEstimate = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // An unmatched name is still pending after selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 leaves binary ...11111000, which is -8; if only show_notes
        // arrived, mask is -2 and this test fails.
        if (mask == -8) {
            return UiEnablements(showNotes, useSubtotalForRedemptions, showReadinessEstimate)
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<UiEnablements> = this.constructorRef
                ?: UiEnablements::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask pick the arguments to replace with defaults; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(showNotes, useSubtotalForRedemptions, showReadinessEstimate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UiEnablements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_notes")
        booleanAdapter.toJson(writer, value.showNotes)
        writer.name("use_subtotal_for_redemptions")
        booleanAdapter.toJson(writer, value.useSubtotalForRedemptions)
        writer.name("show_readiness_estimate")
        booleanAdapter.toJson(writer, value.showReadinessEstimate)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UiEnablements").append(')')
    }
}
