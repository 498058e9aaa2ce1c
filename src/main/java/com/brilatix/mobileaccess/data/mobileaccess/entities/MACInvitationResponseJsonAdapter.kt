/*
 * Reads and writes MACInvitationResponse as a JSON object whose only known key is "data". fromJson
 * records in a bit mask whether the key appeared. If it did, the primary constructor is called;
 * otherwise a cached reflective defaults constructor supplies the default for data.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.jvm.Volatile

class MACInvitationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MACInvitationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized List<UserInvitations> type makes Moshi return a list adapter that reads
     * each element with the UserInvitations adapter.
     */
    private val nullableListOfUserInvitationsAdapter: JsonAdapter<List<UserInvitations>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserInvitations::class.java),
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<MACInvitationResponse>? = null

    override fun fromJson(reader: JsonReader): MACInvitationResponse {
        // Bit 0 stays set while data is absent, and that tells the defaults constructor to use
        // data's default.
        var mask0 = -1
        var data: List<UserInvitations>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfUserInvitationsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so the key was present, even if its value was null.
        if (mask0 == 0xfffffffe.toInt()) {
            return MACInvitationResponse(
                data
            )
        } else {
            val localConstructor: Constructor<MACInvitationResponse> = this.constructorRef ?:
            MACInvitationResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // When data was absent, the mask passed is -1 and the marker argument is null.
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MACInvitationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfUserInvitationsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 43 is 21 characters of prefix, plus 21 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MACInvitationResponse")
        append(')')
    }
}
