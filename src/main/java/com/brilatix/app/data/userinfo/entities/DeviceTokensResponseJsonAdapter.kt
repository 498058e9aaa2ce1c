/*
 * Converts DeviceTokensResponse objects to and from JSON objects with ten snake_case keys through
 * Moshi. fromJson reads keys in any order. It keeps each value in a local and clears one bit of a
 * mask for each key it sees. The mask then picks the plain constructor or a cached reflective
 * defaults constructor. toJson writes the same ten keys in a fixed order, and both directions
 * share three delegate adapters, one each for Long, String and Boolean.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceTokensResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTokensResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches and mask bits in
     * fromJson depend on that order: id is index 0 and bit 0, created_at is index 9 and bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "device_token", "platform", "app_uuid", "user_id",
        "app_brand", "arn", "enabled", "updated_at", "created_at",
    )

    /**
     * One delegate serves every field of its type, so longAdapter reads both id and user_id, and
     * stringAdapter reads six keys.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceToken")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Looked up on the first read that lacks a key, then reused; volatile so other threads see the
     * stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceTokensResponse>? = null

    override fun fromJson(reader: JsonReader): DeviceTokensResponse {
        var id: Long? = null
        var deviceToken: String? = null
        var platform: String? = null
        var appUuid: String? = null
        var userId: Long? = null
        var appBrand: String? = null
        var arn: String? = null
        var enabled: Boolean? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        // Starts with all 32 bits set. A key found in the JSON clears its bit even when its value
        // is null, so an explicit null is kept instead of the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its whole value are
            // skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> { id = longAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { deviceToken = stringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { platform = stringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { appUuid = stringAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { userId = longAdapter.fromJson(reader); mask = mask and 0xffffffef.toInt() }
                5 -> { appBrand = stringAdapter.fromJson(reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { arn = stringAdapter.fromJson(reader); mask = mask and 0xffffffbf.toInt() }
                7 -> { enabled = booleanAdapter.fromJson(reader); mask = mask and 0xffffff7f.toInt() }
                8 -> { updatedAt = stringAdapter.fromJson(reader); mask = mask and 0xfffffeff.toInt() }
                9 -> { createdAt = stringAdapter.fromJson(reader); mask = mask and 0xfffffdff.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the starting mask with its low ten bits cleared, meaning all ten keys were
        // read. Example: JSON with only id and arn clears bits 0 and 6, leaving 0xffffffbe, so the
        // else branch runs.
        return if (mask == 0xfffffc00.toInt()) {
            DeviceTokensResponse(
                id = id,
                deviceToken = deviceToken,
                platform = platform,
                appUuid = appUuid,
                userId = userId,
                appBrand = appBrand,
                arn = arn,
                enabled = enabled,
                updatedAt = updatedAt,
                createdAt = createdAt,
            )
        } else {
            // Missing fields are filled by the synthetic defaults constructor, driven by the mask bits.
            val localConstructor = constructorRef
                ?: DeviceTokensResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask fills the Int parameter, and its set bits mark which parameters take their
            // declared defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                id, deviceToken, platform, appUuid, userId, appBrand, arn, enabled, updatedAt, createdAt, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceTokensResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, and null fields also go through the delegates, so the
        // writer's serializeNulls setting decides whether they appear as null or are dropped.
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("device_token"); stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("platform"); stringAdapter.toJson(writer, value_.platform)
        writer.name("app_uuid"); stringAdapter.toJson(writer, value_.appUuid)
        writer.name("user_id"); longAdapter.toJson(writer, value_.userId)
        writer.name("app_brand"); stringAdapter.toJson(writer, value_.appBrand)
        writer.name("arn"); stringAdapter.toJson(writer, value_.arn)
        writer.name("enabled"); booleanAdapter.toJson(writer, value_.enabled)
        writer.name("updated_at"); stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("created_at"); stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter("); append("DeviceTokensResponse"); append(')') }
}
