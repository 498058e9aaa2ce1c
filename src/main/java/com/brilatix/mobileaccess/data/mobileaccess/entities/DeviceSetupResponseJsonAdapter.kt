/*
 * Reads and writes DeviceSetupResponse as a JSON object with six known keys, and passes each value
 * to a Moshi adapter fetched once when the adapter is built. fromJson collects the values into
 * locals and clears one mask bit for each defaulted field it sees. If all of those fields were
 * present, it calls the primary constructor; otherwise it calls a defaults constructor found by
 * reflection and cached. toJson writes the same six keys back in a fixed order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.jvm.Volatile

class DeviceSetupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceSetupResponse>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "invitationCode",
        "status",
        "createdDate",
        "expirationDate",
        "credential",
    )

    private val idAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "invitationCode")

    private val credentialAdapter: JsonAdapter<Credential?> = moshi.adapter(Credential::class.java,
        emptySet(), "credential")

    @Volatile
    private var constructorRef: Constructor<DeviceSetupResponse>? = null

    override fun fromJson(reader: JsonReader): DeviceSetupResponse {
        // Starts with every bit set, and bits 1 to 5 are cleared as invitationCode through
        // credential are read; a bit still set tells the constructor to use that field's default.
        var mask0 = -1
        var id: Any? = null
        var invitationCode: String? = null
        var status: String? = null
        var createdDate: String? = null
        var expirationDate: String? = null
        var credential: Credential? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, and a key seen twice
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id clears no bit, so it is passed as read, or as null when absent.
                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    invitationCode = stringAdapter.fromJson(reader)
                    // A present key clears its bit even when its JSON value is null, so null is
                    // passed instead of the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    createdDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    credential = credentialAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, which means all five defaulted keys were
        // present. For example, if only status is missing, mask0 is 0xffffffc5 and the reflective
        // path is taken.
        if (mask0 == 0xffffffc1.toInt()) {
            return DeviceSetupResponse(
                id,
                invitationCode,
                status,
                createdDate,
                expirationDate,
                credential
            )
        } else {
            // The defaults constructor takes the six values, then the mask, then a marker argument
            // that is passed as null.
            val localConstructor: Constructor<DeviceSetupResponse> = this.constructorRef ?:
            DeviceSetupResponse::class.java.getDeclaredConstructor( Any::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Credential::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                invitationCode,
                status,
                createdDate,
                expirationDate,
                credential,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceSetupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("invitationCode")
        stringAdapter.toJson(writer, value_.invitationCode)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("createdDate")
        stringAdapter.toJson(writer, value_.createdDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("credential")
        credentialAdapter.toJson(writer, value_.credential)
        writer.endObject()
    }

    /**
     * Capacity 41 is exactly the length of the built string: 21 prefix characters, 19 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceSetupResponse")
        append(')')
    }
}
