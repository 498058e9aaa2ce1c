/*
 * Converts TrackEventV2 objects to and from JSON objects with eleven named fields, passing each
 * value to a nullable String, Long or TrackPropertiesV2 adapter taken from the Moshi instance.
 * Reading fills eleven locals and a bit mask. If every field appeared, it builds the object
 * through the plain constructor. If any field was absent, it uses a reflected constructor that
 * applies defaults by bit. Writing emits every field in a fixed order, and the reflected
 * constructor is looked up lazily and reused.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackEventV2JsonAdapter(moshi: Moshi) : JsonAdapter<TrackEventV2>() {
    /**
     * The order of names fixes the index selectName returns, so each index must match its branch
     * in fromJson and its bit in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "appUuid",
            "userUuid", "buildingUuid", "eventType", "userAgent", "timestamp", "appId",
            "appVersion", "appBrand", "properties")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "timestamp")

    private val propertiesAdapter: JsonAdapter<TrackPropertiesV2?> = moshi.adapter(
            TrackPropertiesV2::class.java, emptySet(), "properties")

    /**
     * This is set on the first read that lacks a field and is volatile so other threads see it;
     * two racing threads may both perform the lookup, and either result is stored.
     */
    @Volatile
    private var constructorCache: Constructor<TrackEventV2>? = null

    override fun fromJson(reader: JsonReader): TrackEventV2 {
        reader.beginObject()
        var type: String? = null
        var appUuid: String? = null
        var userUuid: String? = null
        var buildingUuid: String? = null
        var eventType: String? = null
        var userAgent: String? = null
        var timestamp: Long? = null
        var appId: String? = null
        var appVersion: String? = null
        var appBrand: String? = null
        var properties: TrackPropertiesV2? = null
        // Each cleared bit marks a field read from JSON; set bits take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            // Each branch stores whatever the adapter returns, including null, and clears bit n
            // for option n; for example, index 6 (timestamp) clears 0x40.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffffe.toInt() }
                1 -> appUuid = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffffd.toInt() }
                2 -> userUuid = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffffb.toInt() }
                3 -> buildingUuid = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffff7.toInt() }
                4 -> eventType = stringAdapter.fromJson(reader).also { mask = mask and 0xffffffef.toInt() }
                5 -> userAgent = stringAdapter.fromJson(reader).also { mask = mask and 0xffffffdf.toInt() }
                6 -> timestamp = longAdapter.fromJson(reader).also { mask = mask and 0xffffffbf.toInt() }
                7 -> appId = stringAdapter.fromJson(reader).also { mask = mask and 0xffffff7f.toInt() }
                8 -> appVersion = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffeff.toInt() }
                9 -> appBrand = stringAdapter.fromJson(reader).also { mask = mask and 0xfffffdff.toInt() }
                10 -> properties = propertiesAdapter.fromJson(reader).also { mask = mask and 0xfffffbff.toInt() }
                -1 -> {
                    // Names not in options give -1, and both the name and its whole value are
                    // skipped so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low eleven bits cleared, meaning every field appeared, so all
        // values, null or not, go straight to the primary constructor.
        if (mask == 0xfffff800.toInt()) {
            return TrackEventV2(type, appUuid, userUuid, buildingUuid, eventType, userAgent,
                    timestamp, appId, appVersion, appBrand, properties)
        }
        // Otherwise the constructor taking the eleven fields plus an Int mask and a marker is
        // used; for JSON holding only type and timestamp the mask is 0xffffffbe, so the other nine
        // fields take their declared defaults.
        val localConstructor = this.constructorCache ?: (TrackEventV2::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, TrackPropertiesV2::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorCache = it
        })
        return localConstructor.newInstance(type, appUuid, userUuid, buildingUuid, eventType, userAgent,
                timestamp, appId, appVersion, appBrand, properties, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TrackEventV2?) {
        // A null top-level value is rejected rather than written, so callers needing null output
        // must wrap this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written even when its value is null, and how a null appears is left to the
        // writer and the field adapter.
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("appUuid")
        stringAdapter.toJson(writer, value.appUuid)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("buildingUuid")
        stringAdapter.toJson(writer, value.buildingUuid)
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("appBrand")
        stringAdapter.toJson(writer, value.appBrand)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the resulting text.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("TrackEventV2")
            append(')')
        }
    }
}
