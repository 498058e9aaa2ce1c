/*
 * Reads and writes a BranchSdkModule as a JSON object with a single url key, using a bit-mask
 * scheme. Reading the key clears bit 0. When the key is absent, the default-argument constructor,
 * found by reflection and cached, supplies the declared default.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchSdkModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BranchSdkModule>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        URL
    )

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")
    @Volatile
    private var constructorRef: Constructor<BranchSdkModule>? = null

    override fun fromJson(
        reader: JsonReader
    ): BranchSdkModule {
        reader.beginObject()
        var url: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If url was read, mask0 is -1 with bit 0 cleared (0xfffffffe) and the plain constructor
        // runs. A missing key leaves -1, so the default of null is used instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            BranchSdkModule(
                url = url
            )
        } else {
            // Cached after the first lookup; the parameters are url, the Int mask and the
            // default-argument marker.
            val localConstructor: Constructor<BranchSdkModule> = constructorRef ?: BranchSdkModule::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the url key, passing a null url on to the adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BranchSdkModule?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("BranchSdkModule").append(')')
        }
    }

    companion object {
        private const val URL = "url"
    }
}
