/*
 * Reads and writes UUIDResponse as a JSON object with the keys "UUID" and "ServerName". Names are
 * matched through the options table, and any other key is skipped. When "ServerName" is absent,
 * the object is built through Kotlin's default-argument constructor, which is found by reflection
 * once and then cached, so the property's default applies.
 */
package com.ixtarex.stidcontroller.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UUIDResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UUIDResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UUID", "ServerName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "uuid"
    )

    /** Cached default-argument constructor, used when "ServerName" was not read. */
    @Volatile
    private var constructorRef: Constructor<UUIDResponse>? = null

    override fun fromJson(reader: JsonReader): UUIDResponse {
        var uuid: String? = null
        var serverName: String? = null
        // All bits start set. Clearing bit 0x2 records that "ServerName" was read, because a set
        // bit tells the default-argument constructor to use the default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws, since neither property is nullable. A repeated
                    // key overwrites the earlier value.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "UUID", reader
                    )
                }
                1 -> {
                    serverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serverName", "ServerName", reader
                    )
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when "ServerName" was read, so both values come straight from the JSON.
        // Example: {"UUID":"a"} leaves mask at -1 and takes the reflective path, where serverName
        // gets "".
        if (mask == 0x2.inv()) {
            return UUIDResponse(
                uuid ?: throw Util.missingProperty("uuid", "UUID", reader),
                serverName as String
            )
        }

        // The lookup runs only while constructorRef is null, and its result is stored for later
        // calls.
        val localConstructor = constructorRef ?: UUIDResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter. A missing "UUID" still throws before this
        // call is made.
        return localConstructor.newInstance(
            uuid ?: throw Util.missingProperty("uuid", "UUID", reader),
            serverName,
            mask,
            null
        )
    }

    /**
     * Writes both keys every time, including "ServerName" when it is empty. A null value throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UUIDResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("UUID")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("ServerName")
        stringAdapter.toJson(writer, value.serverName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UUIDResponse)"
}
