/*
 * Reads and writes InitDataResponseUser as a JSON object through Moshi. The constructor asks the
 * given Moshi for one delegate adapter per property type, and every call reuses them. fromJson
 * puts each recognized key's value in a local and clears one mask bit per key seen. It then builds
 * the object with the plain constructor, or with the Kotlin defaults constructor, found by
 * reflection and cached, when some keys were absent. toJson writes all nine properties under their
 * JSON names.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.auth.entities.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class InitDataResponseUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitDataResponseUser>() {
    /**
     * Key order here fixes the index selectName returns: first_name is 0 and company is 8. Each
     * index equals the mask bit cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "email", "uuid", "id", "company_uuid", "test", "roles", "company")

    /**
     * Shared by first_name, last_name, email, uuid and company_uuid.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "test")

    /**
     * Built for the parameterized type List<Role>, so each element is decoded by the adapter Moshi
     * resolves for Role.
     */
    private val rolesAdapter: JsonAdapter<List<Role>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Role::class.java),
                    emptySet(), "roles")

    private val companyAdapter: JsonAdapter<InitDataResponseCompany?> =
            moshi.adapter(InitDataResponseCompany::class.java, emptySet(), "company")

    @Volatile
    private var constructorRef: Constructor<InitDataResponseUser>? = null

    /**
     * Capacity 42 is the exact length of the result: 21 prefix characters, 20 for the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InitDataResponseUser").append(')')
    }

    override fun fromJson(reader: JsonReader): InitDataResponseUser {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Long? = null
        var result5: String? = null
        var result6: Int? = 0
        var result7: List<Role>? = emptyList()
        var result8: InitDataResponseCompany? = null
        // Bit n stands for options index n. All bits start set, meaning "use the default", and
        // each key read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // first_name
                    result0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // last_name
                    result1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // email
                    result2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // uuid
                    result3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // id
                    result4 = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // company_uuid
                    result5 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // test
                    result6 = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // roles
                    result7 = rolesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // company
                    result8 = companyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // The low nine bits are all cleared only if every key appeared, so the plain constructor
        // gets a read value for each parameter. A key present with a null value still clears its
        // bit, so null replaces the default.
        if (mask0 == 0xfffffe00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InitDataResponseUser(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8
            )
        } else {
            // Otherwise the synthetic constructor takes the mask and applies each default whose
            // bit is still set. For example, JSON with only email and id clears bits 2 and 4,
            // giving mask 0xffffffeb, so test becomes 0, roles becomes empty and the rest become
            // null. The trailing null fills the marker parameter.
            @Suppress("RestrictedApi")
            return (constructorRef
                    ?: InitDataResponseUser::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, List::class.java,
                        InitDataResponseCompany::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }).newInstance(result0, result1, result2, result3,
                    result4, result5, result6, result7, result8, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitDataResponseUser?) {
        if (value_ == null) {
            // A null object is rejected rather than written; callers that need null support go
            // through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine properties go to their adapters even when null, in options key order.
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)

        writer.name("test")
        intAdapter.toJson(writer, value_.test)

        writer.name("roles")
        rolesAdapter.toJson(writer, value_.roles)

        writer.name("company")
        companyAdapter.toJson(writer, value_.company)

        writer.endObject()
    }
}
