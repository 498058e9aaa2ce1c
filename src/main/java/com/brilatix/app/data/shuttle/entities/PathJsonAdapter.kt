/*
 * Reads Path objects from JSON objects and writes them back, handing each property value to an
 * adapter obtained from the Moshi instance. fromJson matches each key by its position in the
 * options table, keeps the value in a local variable and records in a bit mask which keys
 * appeared. That mask then decides between calling the plain constructor and reflectively calling
 * the Kotlin default-argument constructor. toJson writes all eight keys in a fixed order. The only
 * state kept between calls is the reflective constructor, which is cached the first time it is
 * needed.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PathJsonAdapter(moshi: Moshi) : JsonAdapter<Path>() {
    /**
     * selectName returns a key's index in this list, so the numbered branches in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stops", "id", "name",
            "route_id", "active", "schedule", "hide_details", "custom_schedule")

    private val stopsAdapter: JsonAdapter<List<Stop>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Stop::class.java), emptySet(), "stops")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the boxed Boolean type so the value fits the nullable active and hide_details
     * properties, which share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    /**
     * Asking Moshi for an adapter for Any lets custom_schedule be read in whatever JSON shape
     * arrives, instead of one fixed type.
     */
    private val customScheduleAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "customSchedule")

    /**
     * Volatile makes a stored constructor visible to other threads, and a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Path>? = null

    override fun fromJson(reader: JsonReader): Path {
        reader.beginObject()
        var __stops: List<Stop>? = null
        var __id: String? = null
        var __name: String? = null
        var __routeId: String? = null
        var __active: Boolean? = null
        var __schedule: String? = null
        var __hideDetails: Boolean? = null
        var __customSchedule: Any? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __stops = stopsAdapter.fromJson(reader)
                    // Each branch clears the bit for its options index, so stops clears bit 0 and
                    // route_id, at index 3, clears 0x8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    __id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    __name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    __routeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    __active = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    __schedule = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    __hideDetails = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    __customSchedule = customScheduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so
                    // unrecognised fields are ignored instead of making the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The low eight bits are all cleared, giving 0xffffff00, only when all eight keys
        // appeared. JSON with only stops and id leaves 0xfffffffc and goes to the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            return Path(__stops, __id, __name, __routeId, __active, __schedule, __hideDetails,
            __customSchedule)
        } else {
            // The Kotlin default-argument constructor takes the eight values, then the mask, in
            // which a set bit means that parameter uses its declared default, and then a marker
            // that is passed as null.
            val localConstructor = constructorRef
                ?: Path::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Any::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
            // Properties whose keys were absent receive their declared null default here.
            return localConstructor.newInstance(__stops, __id, __name, __routeId, __active,
                    __schedule, __hideDetails, __customSchedule, mask0, null)
        }
    }

    /**
     * Writes every key in declaration order, whatever its value. A null Path is refused unless
     * this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Path?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stops")
        stopsAdapter.toJson(writer, value_.stops)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("route_id")
        stringAdapter.toJson(writer, value_.routeId)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("schedule")
        stringAdapter.toJson(writer, value_.schedule)
        writer.name("hide_details")
        booleanAdapter.toJson(writer, value_.hideDetails)
        writer.name("custom_schedule")
        customScheduleAdapter.toJson(writer, value_.customSchedule)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 26 fits the label exactly: 21 characters for the prefix, 4 for the name
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Path")
        sb.append(')')
        return sb.toString()
    }
}
