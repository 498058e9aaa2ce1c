/*
 * Reads and writes Stop objects as JSON objects for Moshi. fromJson walks the object's names and
 * matches each against options to pick that field's delegate adapter. It records which fields
 * appeared by clearing bits in a mask, and the mask then decides between the plain constructor and
 * a reflective defaults constructor that is looked up once and cached in constructorRef. toJson
 * writes all nine names in a fixed order through the same delegates. The delegates and options are
 * built once from the Moshi instance when the adapter is constructed.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stop>() {

    override fun toString(): String = "GeneratedJsonAdapter(Stop)"
    override fun fromJson(reader: JsonReader): Stop {
        // Starts with every bit set. Bit i is cleared when the name at options index i is read, so
        // a bit still set means that field was absent from the JSON.
        var mask0 = -1
        var id: String? = null
        var pathId: String? = null
        var name: String? = null
        var description: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var schedule: Any? = null
        var customSchedule: List<CustomSchedule>? = null
        var vehicles: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // listed there.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pathId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    schedule = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    customSchedule = customScheduleListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    vehicles = vehiclesListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once all nine fields are read, the low nine bits are clear, giving 0xfffffe00. If only
        // latitude is missing, bit 4 stays set and the mask is 0xfffffe10, so the reflective path
        // runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Stop(
                id = id,
                pathId = pathId,
                name = name,
                description = description,
                latitude = latitude,
                longitude = longitude,
                schedule = schedule,
                customSchedule = customSchedule,
                vehicles = vehicles
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: Stop::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                Any::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells this constructor which parameters take their declared default, here
            // null. The trailing null fills the marker parameter.
            val result = constructor.newInstance(
                id, pathId, name,
                description, latitude, longitude,
                schedule, customSchedule, vehicles,
                mask0, null)
            result
        }
    }

    /**
     * Every field is written under its name even when null, with the null handed to that field's
     * delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Stop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("path_id")
        stringAdapter.toJson(writer, value_.pathId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("schedule")
        anyAdapter.toJson(writer, value_.schedule)
        writer.name("custom_schedule")
        customScheduleListAdapter.toJson(writer, value_.customSchedule)
        writer.name("vehicles")
        vehiclesListAdapter.toJson(writer, value_.vehicles)
        writer.endObject()
    }

    /**
     * The order here fixes the indices used in fromJson's when branches and the bit positions, so
     * reordering names means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "path_id",
        "name",
        "description",
        "latitude",
        "longitude",
        "schedule",
        "custom_schedule",
        "vehicles")

    /**
     * One String adapter serves all four text fields. The last argument names the field for error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "id")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "latitude")

    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, setOf(), "schedule")

    private val customScheduleListAdapter: JsonAdapter<List<CustomSchedule>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomSchedule::class.java), setOf(), "customSchedule")

    private val vehiclesListAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), setOf(), "vehicles")

    /**
     * Volatile, so a constructor cached by one thread is visible to others. Two threads racing may
     * both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Stop>? = null
}
