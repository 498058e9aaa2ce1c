/*
 * Reads and writes Tracing as a JSON object with the keys version, startTime, endTime, duration
 * and execution. fromJson fills locals from the keys that appear, clearing one mask bit per key.
 * It then builds Tracing directly when all five were present, or else through the cached
 * default-arguments constructor, so missing keys get Tracing's defaults (0, the empty string, or
 * null). toJson emits every key, delegating the nested object to executionAdapter.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class TracingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracing>() {

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "version")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "startTime")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "duration")
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so reordering keys requires
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "startTime", "endTime", "duration", "execution")

    /**
     * Nested execution objects are read and written by whatever adapter Moshi supplies for
     * Execution.
     */
    private val executionAdapter: JsonAdapter<Execution?> = moshi.adapter<Execution?>(Execution::class.java, emptySet<Annotation>(), "execution")

    @Volatile
    private var cachedConstructor: Constructor<Tracing>? = null


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Tracing {
        var version: Int? = null
        var startTime: String? = null
        var endTime: String? = null
        var duration: Long? = null
        var execution: Execution? = null

        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is kept as null rather than replaced, so {"version":
                    // null} yields version null, not 0.
                    version = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    duration = longAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    execution = executionAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Skipping both the name and its whole value lets unknown keys, even nested
                    // objects, pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 means bits 0 to 4 are all cleared. For input with only version and duration, the
        // mask is -1 & ~1 & ~8 = -10, so startTime and endTime take their defaults and execution
        // stays null.
        if (mask == -32) {
            return Tracing(version, startTime, endTime, duration, execution)
        } else {

            var constructor = cachedConstructor

            if (constructor == null) {
                // The lookup runs once; the five property types are followed by the mask Int and
                // the marker type, as Kotlin's default-arguments constructor expects.
                constructor = Tracing::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Execution::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                cachedConstructor = constructor
            }

            // The mask is passed as is, and its set bits select which of the five values are
            // ignored in favour of defaults.
            return constructor.newInstance(version, startTime, endTime, duration, execution, mask, null)
        }
    }

    /**
     * Output always holds all five keys, whichever ones the input had.
     */
    override fun toJson(writer: JsonWriter, value_: Tracing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("version")
            integerAdapter.toJson(writer, value_.version)
            writer.name("startTime")
            stringAdapter.toJson(writer, value_.startTime)
            writer.name("endTime")
            stringAdapter.toJson(writer, value_.endTime)
            writer.name("duration")
            longAdapter.toJson(writer, value_.duration)
            writer.name("execution")
            executionAdapter.toJson(writer, value_.execution)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Tracing" + ")"
    }
}
