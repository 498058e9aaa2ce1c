/*
 * Converts HoursOfOperation to and from a JSON object with the keys day, start_time and end_time.
 * The day goes through a DayOfWeek adapter and both times go through one String adapter, each
 * taken from the supplied Moshi. fromJson uses the same scheme as DisplayInfoJsonAdapter: a bit
 * mask of the keys seen chooses between the direct constructor and a cached reflective defaults
 * constructor.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.DayOfWeek

class HoursOfOperationJsonAdapter(moshi: Moshi) : JsonAdapter<HoursOfOperation>() {
    /**
     * Positions 0 to 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "start_time", "end_time")

    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek?> = moshi.adapter(DayOfWeek::class.java, emptySet(), "day")

    /**
     * Shared by start_time and end_time.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<HoursOfOperation>? = null

    override fun fromJson(reader: JsonReader): HoursOfOperation {
        var day: DayOfWeek? = null
        var startTime: String? = null
        var endTime: String? = null
        // Bits 0, 1 and 2 stand for day, start_time and end_time; a key that appears twice clears
        // the same bit again, and its later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = dayOfWeekAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are all cleared. If end_time is missing, mask0 stays
        // 0xfffffffb, and endTime gets its default through the reflective constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HoursOfOperation(
                    day = day,
                    startTime = startTime,
                    endTime = endTime)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HoursOfOperation> = this.constructorRef ?:
                    HoursOfOperation::class.java.getDeclaredConstructor(
                            DayOfWeek::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    day,
                    startTime,
                    endTime,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HoursOfOperation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dayOfWeekAdapter.toJson(writer, value_.day)
        writer.name("start_time")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        stringAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HoursOfOperation").append(')') }
}
