/*
 * Moshi adapter that reads and writes BranchActions as a JSON object with a single key,
 * showBookingDetails, whose value goes through the adapter Moshi supplies for
 * DeepLinkShowBookingDetails. While reading, a bit mask tracks which properties were seen. If all
 * were present, the plain constructor is called; otherwise the adapter uses a default-filling
 * constructor found by reflection and cached.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BranchActions>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("showBookingDetails")

    private val showBookingDetailsAdapter: JsonAdapter<DeepLinkShowBookingDetails?> =
            moshi.adapter(DeepLinkShowBookingDetails::class.java, emptySet(), "showBookingDetails")

    @Volatile
    private var constructorRef: Constructor<BranchActions>? = null

    override fun fromJson(reader: JsonReader): BranchActions {
        var showBookingDetails: DeepLinkShowBookingDetails? = null
        // Each set bit marks a parameter that is still missing, so -1 starts with every parameter
        // missing and would take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showBookingDetails = showBookingDetailsAdapter.fromJson(reader)
                    // Clearing bit 0 records that showBookingDetails was present, so -1 becomes
                    // 0xfffffffe.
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
            BranchActions(
                showBookingDetails = showBookingDetails
            )
        } else {
            // The constructor taking the mask and marker is looked up once and reused from
            // constructorRef. With mask -1, bit 0 stays set, so that constructor applies the
            // default null.
            val localConstructor: Constructor<BranchActions> = this.constructorRef ?:
                    BranchActions::class.java.getDeclaredConstructor(DeepLinkShowBookingDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                showBookingDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BranchActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showBookingDetails")
        showBookingDetailsAdapter.toJson(writer, value_.showBookingDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BranchActions").append(')') }
}
