/*
 * Converts between JSON objects and SsoCreateUserInfo. fromJson accepts keys in any order and
 * matches each one by position against options. It stores each value in a local and clears one bit
 * of a mask for every key it sees. The mask then picks either the plain constructor or Kotlin's
 * defaults constructor, which is looked up once and cached. toJson writes all six keys in a fixed
 * order, using the same string and boolean adapters.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsoCreateUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SsoCreateUserInfo>() {
    /**
     * selectName returns a name's index in this list, so this order must match the numbered
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "email",
            "building_uuid",
            "first_name",
            "last_name",
            "is_term_accepted",
            "is_email_accepted")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The boxed Boolean type is requested so that a JSON null reads back as null instead of
     * failing as a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termsAccepted")

    @Volatile
    private var constructorRef: Constructor<SsoCreateUserInfo>? = null

    override fun fromJson(reader: JsonReader): SsoCreateUserInfo {
        var result: SsoCreateUserInfo
        reader.beginObject()
        // Starts with all bits set; bit n is cleared when the key at options index n is read, even
        // if its value is JSON null.
        var _mask = -1
        var email: String? = null
        var buildingUuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var termsAccepted: Boolean? = null
        var emailAccepted: Boolean? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // A repeated key overwrites the earlier value; unknown keys give -1 and are skipped
            // together with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    buildingUuid = stringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    termsAccepted = booleanAdapter.fromJson(reader)
                    _mask = _mask and 16.inv()
                }
                5 -> {
                    emailAccepted = booleanAdapter.fromJson(reader)
                    _mask = _mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // All six fields were present: no defaults needed
        if (_mask == -64) {
            // Example: with all six keys read, -1 with bits 0 to 5 cleared is -1 and not(63),
            // which is -64.
            result = SsoCreateUserInfo(email, buildingUuid, firstName, lastName, termsAccepted, emailAccepted)
        } else {
            // Missing fields are filled in by the synthetic defaults constructor
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter list must match the class's synthetic constructor: the six
                // property types, then the Int mask and the marker type, in that order.
                constructor = SsoCreateUserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }

            // Set mask bits tell the constructor which parameters take their default; for example,
            // reading only email leaves the mask at -2, so the other five get null. The trailing
            // null fills the marker slot.
            val instance: Any? = constructor.newInstance(email, buildingUuid, firstName, lastName, termsAccepted, emailAccepted, _mask, null)
            result = instance as SsoCreateUserInfo
        }
        return result
    }

    /**
     * Only a null object throws; null properties go to the inner adapters, and whether they appear
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SsoCreateUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("building_uuid")
        stringAdapter.toJson(writer, value_.buildingUuid)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("is_term_accepted")
        booleanAdapter.toJson(writer, value_.termsAccepted)
        writer.name("is_email_accepted")
        booleanAdapter.toJson(writer, value_.emailAccepted)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 equals the length of the appended text.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(SsoCreateUserInfo)")
        }.toString()
    }
}
