/*
 * Converts Environment to and from JSON under the keys url and branch, using one nullable String
 * adapter for both. Reading records in a bit mask which keys appeared. When a key is missing, it
 * builds the object through a cached reflective constructor so that field keeps its declared
 * default. Writing rejects a null Environment.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<Environment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "branch")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Environment>? = null

    override fun fromJson(reader: JsonReader): Environment {
        var url: String? = null
        var branch: String? = null
        // All bits are set at first; reading url clears bit 0 and reading branch clears bit 1,
        // even when the value read is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    branch = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both keys were read. With only url present the mask is 0xfffffffe, bit 1
        // still set, so the reflective path gives branch its default.
        if (mask == 0xfffffffc.toInt()) {
            return Environment(
                url = url,
                branch = branch
            )
        }
        // Kotlin's default-argument constructor takes both fields, the mask and a marker; it is
        // looked up once and cached in the volatile constructorRef.
        val localConstructor = constructorRef ?: Environment::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(url, branch, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Environment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("branch")
        stringAdapter.toJson(writer, value_.branch)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Environment").append(')')
        }
}
