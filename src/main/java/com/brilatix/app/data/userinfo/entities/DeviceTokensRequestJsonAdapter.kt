/*
 * Converts DeviceTokensRequest to and from JSON objects with the keys device_token, platform and
 * app_uuid, using Moshi's streaming reader and writer. fromJson reads each known key through one
 * shared String adapter and skips unknown keys. It records in a bitmask which keys it saw, and the
 * mask then picks either the plain constructor or a reflective constructor cached in
 * constructorRef. toJson always writes all three keys.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeviceTokensRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokensRequest>() {

    /**
     * The position of each name is the index that selectName returns, so it must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_token", "platform", "app_uuid"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceToken")

    @Volatile
    private var constructorRef: Constructor<DeviceTokensRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceTokensRequest {
        var deviceToken: String? = null
        var platform: String? = null
        var appUuid: String? = null
        // Starts with all bits set; reading device_token clears bit 0, platform clears bit 1, and
        // app_uuid clears bit 2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceToken = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    appUuid = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // A -1 from selectName means an unknown key, so its name and value are both
                    // consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all three keys present, -1 with bits 0–2 cleared is 0xFFFFFFF8, so the plain
        // constructor runs. If app_uuid is absent, bit 2 stays set, giving 0xFFFFFFFC, and the
        // mask is passed to the reflective constructor.
        return if (mask == 0xFFFFFFF8u.toInt()) {
            DeviceTokensRequest(
                deviceToken = deviceToken,
                platform = platform,
                appUuid = appUuid,
            )
        } else {
            (constructorRef ?: DeviceTokensRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(
                    deviceToken,
                    platform,
                    appUuid,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceTokensRequest?) {
        // A null value is rejected, so callers must wrap this adapter with nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_token")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("app_uuid")
        stringAdapter.toJson(writer, value_.appUuid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(DeviceTokensRequest)") }
}
