/*
 * Turns JSON objects into WelteLinCreatePostBody and back. fromJson uses a bit mask to record
 * which of the three names it saw. It then builds the object with the plain constructor, or with
 * Kotlin's default-argument constructor when some names are missing, so the declared defaults fill
 * the gaps. toJson writes all three names back in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for WelteLinCreatePostBody; it reads and writes the names category_name,
 * subject and body.
 */
class WelteLinCreatePostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinCreatePostBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_name",
        "subject", "body")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryName")

    /**
     * Looked up the first time an object lacks a name, then reused; because it is volatile, a race
     * between threads at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinCreatePostBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinCreatePostBody {
        var categoryName: String? = ""
        var subject: String? = null
        var body: String? = null
        reader.beginObject()
        // Bit 0 stands for categoryName, bit 1 for subject and bit 2 for body, and a set bit means
        // the name was absent; reading all three clears them, leaving -8.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subject = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"subject":"Hi"} leaves mask0 at -3, so the constructor below falls back to
        // "" for categoryName and to null for body.
        return if (mask0 == -8) {
            WelteLinCreatePostBody(
                categoryName = categoryName,
                subject = subject,
                body = body
            )
        } else {
            val localConstructor: Constructor<WelteLinCreatePostBody> =
                this.constructorRef ?:
                        WelteLinCreatePostBody::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and the mask tells which of the first three
            // values to replace with their defaults.
            localConstructor.newInstance(
                categoryName,
                subject,
                body,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinCreatePostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written on each call whatever its value, and stringAdapter decides how a
        // null value is written.
        writer.beginObject()
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)

        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinCreatePostBody)"
}
