/*
 * Reads and writes WelteLinProfile as a JSON object with six snake_case keys, passing each value
 * to a shared String or Boolean adapter taken from the given Moshi. fromJson records in a bitmask
 * which keys appeared. It then builds the object with the plain constructor when all six keys are
 * present, and otherwise with Kotlin's synthetic defaults constructor, which it finds by
 * reflection once and caches. toJson writes every field back in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelteLinProfileJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WelteLinProfile>() {

    /**
     * Each name's index picks the when branch in fromJson and the bit that branch clears, so
     * reordering these names would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "email", "avatar_url", "is_name_hidden", "is_contactable")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNameHidden")

    /**
     * Filled on the first partial object. Concurrent callers may each look it up, and whichever
     * reference is stored last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinProfile>? = null

    override fun fromJson(reader: JsonReader): WelteLinProfile {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var isNameHidden: Boolean? = null
        var isContactable: Boolean? = null
        // Starts with every bit set. Bit n is cleared once the key at option index n is read, even
        // when the adapter returns null, so a set bit means the parameter takes its declared
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isNameHidden = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isContactable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // selectName gives -1 for any key not in options, so both the name and its
                    // value are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning all keys were seen. For example, JSON
        // holding only first_name leaves mask0 at -2, so the else branch runs.
        return if (mask0 == -64) {
            WelteLinProfile(
                    firstName,
                    lastName,
                    email,
                    avatarUrl,
                    isNameHidden,
                    isContactable)
        } else {
            // The synthetic constructor takes the six fields, then the int mask that tells it
            // which parameters get defaults, then the marker, which is passed as null below.
            val localConstructor: Constructor<WelteLinProfile> = this.constructorRef ?:
            WelteLinProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(firstName, lastName, email, avatarUrl, isNameHidden,
                    isContactable, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("is_name_hidden")
        booleanAdapter.toJson(writer, value_.isNameHidden)
        writer.name("is_contactable")
        booleanAdapter.toJson(writer, value_.isContactable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinProfile)"
}
