/*
 * Converts Hint to and from a JSON object with the keys maxAge and path, using a nullable Int
 * adapter and a List<String> adapter from Moshi. While reading, a two-bit mask tracks which keys
 * were present. Keys that were absent fall back to Hint's defaults through a constructor found by
 * reflection and cached after its first use. Writing emits both keys, maxAge first.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HintJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Hint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxAge", "path")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxAge")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "path")

    @Volatile
    private var constructorRef: Constructor<Hint>? = null

    override fun fromJson(reader: JsonReader): Hint {
        var maxAge: Int? = null
        var path: List<String>? = null
        // Bit 0 tracks maxAge and bit 1 tracks path. A key counts as present even when its value
        // is null, so "maxAge": null gives null rather than 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is the key's index in options, or -1 for a key that is not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxAge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    path = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys seen gives -4. For {"path":["a"]} the mask is -1 and ~2 = -3, so the code
        // below runs and maxAge gets the default 0.
        if (mask0 == -4) {
            return Hint(
                maxAge = maxAge,
                path = path,
            )
        }
        // The parameter types must match Hint's defaults constructor: boxed Int, raw List, the Int
        // mask and the marker class.
        val localConstructor: Constructor<Hint> = constructorRef ?:
                Hint::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        return localConstructor.newInstance(
            maxAge,
            path,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Hint?) {
        // Null input is rejected here; a nullable value has to go through the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAge")
        nullableIntAdapter.toJson(writer, value_.maxAge)
        writer.name("path")
        nullableListOfStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Hint").append(')')
    }
}
