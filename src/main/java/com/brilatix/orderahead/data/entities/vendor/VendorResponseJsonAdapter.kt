/*
 * Converts VendorResponse to and from a JSON object whose only recognized key is "data", handing
 * the nested value to Moshi's adapter for Vendor. Reading records in a one-bit mask whether "data"
 * appeared. If it did, the plain constructor is used; otherwise a reflectively found defaults
 * constructor is cached and used. Writing always emits the "data" key.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RemoveExplicitTypeArguments", "DEPRECATION")
class VendorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val vendorAdapter: JsonAdapter<Vendor?> = moshi.adapter(Vendor::class.java,
            emptySet(), "vendor")

    @Volatile
    private var constructorRef: Constructor<VendorResponse>? = null

    override fun fromJson(reader: JsonReader): VendorResponse {
        var vendor: Vendor? = null
        // Bit 0 cleared means "data" was present; otherwise the constructor default applies.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vendor = vendorAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning "data" was read, even when its value was null.
        if (mask0 == -2) {
            return VendorResponse(
                    vendor = vendor
            )
        }
        val localConstructor: Constructor<VendorResponse> = this.constructorRef
                ?: VendorResponse::class.java.getDeclaredConstructor(Vendor::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Here mask0 is still -1, so the constructor uses vendor's declared default instead of the
        // null passed in.
        return localConstructor.newInstance(vendor, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VendorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        vendorAdapter.toJson(writer, value_.vendor)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for
        // "VendorResponse" and 1 for the closing parenthesis.
        return buildString (36) {
            append("GeneratedJsonAdapter(").append("VendorResponse").append(')')
        }
    }
}
