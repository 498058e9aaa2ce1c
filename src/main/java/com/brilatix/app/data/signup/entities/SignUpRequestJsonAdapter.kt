/*
 * Converts SignUpRequest to and from JSON objects with snake_case keys, handing each field's value
 * to a Moshi adapter for its type. fromJson reads keys in any order, matches them against a fixed
 * name table, and clears one bit of a mask for each key it sees, skipping keys not in the table.
 * When every key arrived it calls the primary constructor directly; otherwise it passes the mask
 * to the Kotlin defaults constructor, looked up once by reflection and cached, so absent fields
 * take their declared defaults. toJson writes each field under its key in a fixed order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {
    /**
     * Order matters: selectName returns the index in this list, and fromJson maps each index to a
     * field and to bit 1 shl index, so "building_id" is index 4 and clears bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
        "first_name", "last_name", "building_id", "building_uuid", "user_type_id",
        "avatar_url", "is_term_accepted", "is_email_accepted")

    /**
     * Each adapter is fetched from moshi once, at construction, and reused by every field of its
     * type in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "buildingId")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userTypeId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isTermAccepted")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * run the same lookup and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var buildingId: Long? = null
        var buildingUuid: String? = null
        var userTypeId: Int? = null
        var avatarUrl: String? = null
        var isTermAccepted: Boolean? = null
        var isEmailAccepted: Boolean? = null
        reader.beginObject()
        // Starts with all bits set; each key read clears its bit, so any low bit still set after
        // the loop marks a field absent from the JSON.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    i = i and (1.inv())
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    i = i and (2.inv())
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    i = i and (4.inv())
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    i = i and (8.inv())
                }
                4 -> {
                    buildingId = longAdapter.fromJson(reader)
                    i = i and (16.inv())
                }
                5 -> {
                    buildingUuid = stringAdapter.fromJson(reader)
                    i = i and (32.inv())
                }
                6 -> {
                    userTypeId = intAdapter.fromJson(reader)
                    i = i and (64.inv())
                }
                7 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    i = i and (128.inv())
                }
                8 -> {
                    isTermAccepted = booleanAdapter.fromJson(reader)
                    i = i and (256.inv())
                }
                9 -> {
                    isEmailAccepted = booleanAdapter.fromJson(reader)
                    i = i and (512.inv())
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value must both be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 has the low ten bits cleared, meaning all ten keys appeared, even ones with
        // explicit null values; with only "email" and "password" present, i is -4 and the
        // reflective path runs.
        if (i == -1024) {
            return SignUpRequest(email, password, firstName, lastName, buildingId, buildingUuid,
                userTypeId, avatarUrl, isTermAccepted, isEmailAccepted)
        } else {
            // Kotlin's defaults constructor takes the ten values plus an int mask and a
            // DefaultConstructorMarker; a set bit makes it use that parameter's declared default
            // instead of the null passed in.
            val constructor = constructorRef ?: SignUpRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The mask i goes in the int slot and null fills the marker slot.
            return constructor.newInstance(email, password, firstName, lastName, buildingId, buildingUuid,
                userTypeId, avatarUrl, isTermAccepted, isEmailAccepted, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SignUpRequest?) {
        // A null value throws here, so callers needing nullable support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.name("password")
            stringAdapter.toJson(writer, value.password)
            writer.name("first_name")
            stringAdapter.toJson(writer, value.firstName)
            writer.name("last_name")
            stringAdapter.toJson(writer, value.lastName)
            writer.name("building_id")
            longAdapter.toJson(writer, value.buildingId)
            writer.name("building_uuid")
            stringAdapter.toJson(writer, value.buildingUuid)
            writer.name("user_type_id")
            intAdapter.toJson(writer, value.userTypeId)
            writer.name("avatar_url")
            stringAdapter.toJson(writer, value.avatarUrl)
            writer.name("is_term_accepted")
            booleanAdapter.toJson(writer, value.isTermAccepted)
            writer.name("is_email_accepted")
            booleanAdapter.toJson(writer, value.isEmailAccepted)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Yields "GeneratedJsonAdapter(SignUpRequest)"; 35 only presizes the builder.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("SignUpRequest")
            append(')')
        }
    }
}
