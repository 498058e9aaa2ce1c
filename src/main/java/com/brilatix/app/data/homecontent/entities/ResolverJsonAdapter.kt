/*
 * Converts Resolver values to and from JSON objects keyed parentType, fieldName, returnType,
 * startOffset, duration and path. fromJson reads the keys in any order into locals and tracks
 * which ones appeared in an Int bitmask. If all six appeared, it calls the primary constructor.
 * Otherwise it calls a default-arguments constructor, found by reflection once and kept in
 * cachedConstructor, passing the mask so absent properties take their declared defaults. toJson
 * writes all six keys in a fixed order through the same three adapters.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ResolverJsonAdapter(moshi: Moshi) : JsonAdapter<Resolver>() {
    /**
     * Key order here must match the numbered when branches in fromJson, because selectName returns
     * the position of the matched key, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentType", "fieldName", "returnType", "startOffset", "duration", "path")

    /**
     * This one adapter serves parentType, fieldName and returnType alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "parentType")

    /**
     * This one adapter serves both startOffset and duration.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "startOffset")

    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "path")


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Resolver {
        var parentType: String? = null
        var fieldName: String? = null
        var returnType: String? = null
        var startOffset: Long? = null
        var duration: Long? = null
        var path: List<String>? = null

        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        // A repeated key is read again and its last value wins; its bit is simply cleared twice.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Whatever the adapter returns, null included, is stored and the bit is
                    // cleared, so only a key that is absent, not one that is null, gets the
                    // default.
                    parentType = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fieldName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    returnType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    startOffset = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    duration = longAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    path = stringListAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown keys are consumed along with any nested value, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with bits 0 to 5 cleared, so all six keys were seen. If only path is missing,
        // the mask is -1 & ~1 & ~2 & ~4 & ~8 & ~16 = -32, which takes the branch below with bit 5
        // still set.
        if (mask == -64) {
            return Resolver(parentType, fieldName, returnType, startOffset, duration, path)
        } else {
            // Missing properties fall back to the defaults via the synthetic constructor
            var constructor = cachedConstructor

            if (constructor == null) {
                // The parameter list is the six property types, then the Int mask and the marker,
                // matching the shape Kotlin gives a default-arguments constructor; the lookup runs
                // on first use only.
                constructor = Resolver::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                cachedConstructor = constructor
            }

            // Set bits in mask tell the constructor which parameters to replace with defaults, and
            // the trailing null fills the marker slot.
            return constructor.newInstance(parentType, fieldName, returnType,startOffset, duration, path, mask, null)
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads racing on
     * first use may each look it up and store an equivalent result.
     */
    @Volatile
    private var cachedConstructor: Constructor<Resolver>? = null

    override fun toJson(writer: JsonWriter, value_: Resolver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("parentType")
            stringAdapter.toJson(writer, value_.parentType)
            writer.name("fieldName")
            stringAdapter.toJson(writer, value_.fieldName)
            writer.name("returnType")
            stringAdapter.toJson(writer, value_.returnType)
            writer.name("startOffset")
            longAdapter.toJson(writer, value_.startOffset)
            writer.name("duration")
            longAdapter.toJson(writer, value_.duration)
            writer.name("path")
            stringListAdapter.toJson(writer, value_.path)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Resolver" + ")"
    }
}
