/*
 * Reads and writes MeInfo as a JSON object for Moshi. The key table and per-type adapters are
 * built once in the constructor and reused on every call. fromJson matches each key to its index
 * in the table and stores values in locals that start at the MeInfo constructor defaults, then
 * builds MeInfo once the whole object is consumed. Only id is required; other keys may be absent,
 * null or in any order. toJson writes the keys back in table order.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.app.data.shared.entities.Building
import com.brilatix.app.data.shared.entities.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MeInfo>() {

    /**
     * Each name's position here is the number matched in fromJson's when branches, so reordering
     * or inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "uuid",
        "email",
        "first_name",
        "last_name",
        "hid_user_id",
        "stripe_customer_id",
        "confirmed",
        "avatar_url",
        "default_building_id",
        "company",
        "buildings")

    /**
     * The last argument is only the property name Moshi puts into error messages; the same applies
     * to the adapters below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "myId")

    /**
     * One shared String adapter serves uuid, email, both name fields, stripeCustomerId and
     * avatarUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * The boxed Int type lets a JSON null decode to null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hidUserIdval")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "confirmedval")

    /**
     * Unlike longAdapter this uses the boxed Long, so a null default_building_id decodes to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "defaultBuildingId")

    private val companyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java,
        emptySet(), "company")

    /**
     * Built from the parameterized List<Building> type so each element is decoded by Moshi's
     * Building adapter.
     */
    private val nullableListOfBuildingAdapter: JsonAdapter<List<Building>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Building::class.java),
        emptySet(), "buildings")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MeInfo {
        // myId starts null rather than 0 so that a missing id can be told apart from an id of 0 at
        // the end.
        var myId: Long? = null
        // An absent key keeps this default, while an explicit "uuid": null replaces it with null.
        var uuid: String? = ""
        var email: String? = ""
        var firstName: String? = ""
        var lastName: String? = ""
        var hidUserIdval: Int? = 0
        var stripeCustomerId: String? = ""
        var confirmedval: Boolean? = false
        var avatarUrl: String? = ""
        var defaultBuildingId: Long? = 0L
        var company: Company? = null
        var buildings: List<Building>? = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key is simply reassigned, so its last value wins.
            when (reader.selectName(options)) {
                // An explicit null id is reported here as unexpectedNull, separately from a
                // missing id.
                0 -> myId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myId", "id",
                    reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                5 -> hidUserIdval = integerAdapter.fromJson(reader)
                6 -> stripeCustomerId = stringAdapter.fromJson(reader)
                7 -> confirmedval = booleanAdapter.fromJson(reader)
                8 -> avatarUrl = stringAdapter.fromJson(reader)
                9 -> defaultBuildingId = nullableLongAdapter.fromJson(reader)
                10 -> company = companyAdapter.fromJson(reader)
                11 -> buildings = nullableListOfBuildingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id fails here with missingProperty; other values are passed by position, so
        // their order must match MeInfo's parameter list.
        return MeInfo(myId ?: throw Util.missingProperty("myId", "id", reader),
            uuid,
            email,
            firstName,
            lastName,
            hidUserIdval,
            stripeCustomerId,
            confirmedval,
            avatarUrl,
            defaultBuildingId,
            company,
            buildings)
    }

    override fun toJson(writer: JsonWriter, value_: MeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are handed to the per-type adapters, and the writer's
        // null-serialization setting decides whether those keys appear.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.myId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("hid_user_id")
        integerAdapter.toJson(writer, value_.hidUserIdval)
        writer.name("stripe_customer_id")
        stringAdapter.toJson(writer, value_.stripeCustomerId)
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmedval)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("default_building_id")
        nullableLongAdapter.toJson(writer, value_.defaultBuildingId)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.name("buildings")
        nullableListOfBuildingAdapter.toJson(writer, value_.buildings)
        writer.endObject()
    }

    /**
     * The 28 is only a StringBuilder capacity hint; the text names this adapter in debug output.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("MeInfo")
        append(')')
    }
}
