/*
 * Reads and writes ProviderAuthUrl as a JSON object with a single url key, ignoring any other keys
 * on input. The one-bit mask built in fromJson decides whether the plain constructor can be used
 * or the cached reflective defaults constructor must supply url.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProviderAuthUrlJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderAuthUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ProviderAuthUrl>? = null

    override fun fromJson(reader: JsonReader): ProviderAuthUrl {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // Clears bit 0, so whenever a url key is present, mask0 ends at 0xfffffffe.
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
        // An object without url, such as {}, leaves mask0 at -1, so the constructor below is asked
        // to default url.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProviderAuthUrl(url = url)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProviderAuthUrl> = this.constructorRef ?:
                    ProviderAuthUrl::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    url,
                    mask0,
                    null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProviderAuthUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: 21 characters, the 15-letter class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ProviderAuthUrl").append(')') }
}
