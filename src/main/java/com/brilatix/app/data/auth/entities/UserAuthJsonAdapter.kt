/*
 * Converts UserAuth objects to and from a flat JSON object of 39 snake_case keys, using Moshi's
 * streaming reader and writer. Five delegate adapters, for Long, String, Int, Boolean and
 * List<Role>, are looked up once at construction and reused on every call. Reading maps each
 * recognized key to a local by its index in the options table, then builds the object from those
 * locals once the JSON object ends. Unlike the other adapters in this package, it enforces no
 * required keys, so any absent or null key stays null. Writing emits every key in the same order
 * as the table.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserAuthJsonAdapter(moshi: Moshi) : JsonAdapter<UserAuth>() {
    /**
     * Each name's position is the number its branch uses in fromJson: 39 names, indices 0 to 38.
     * For example, "hid_user_id" sits at 22, so branch 22 fills hidUserId. Inserting a name
     * anywhere but the end shifts every later index, and the when must be changed to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id",
                    "uuid",
                    "slug",
                    "first_name",
                    "last_name",
                    "description",
                    "email",
                    "avatar_url",
                    "hero_image_url",
                    "job_title",
                    "phone",
                    "address_1",
                    "address_2",
                    "city",
                    "state",
                    "zipcode",
                    "latitude",
                    "longitude",
                    "twitter_handle",
                    "linkedin_handle",
                    "angellist_handle",
                    "facebook_handle",
                    "hid_user_id",
                    "website",
                    "signup_app_brand",
                    "confirmed",
                    "test",
                    "remember_token",
                    "last_seen_ip",
                    "last_seen_at",
                    "born_at",
                    "stripe_customer_id",
                    "stripe_account_id",
                    "layered_at",
                    "created_at",
                    "updated_at",
                    "deleted_at",
                    "hqo",
                    "roles")

    /**
     * The boxed type lets id hold null. Only id uses this adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One instance serves all 33 String properties, although the lookup is labelled "uuid".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    /**
     * Shared by hidUserId, confirmed and test, so confirmed and test are read as JSON numbers, not
     * true or false.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "hidUserId")

    /**
     * Used only for hqo, the one property held as a Kotlin Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hqo")

    /**
     * Built from the parameterized type List<Role>, so each element is decoded by the adapter
     * Moshi resolves for Role.
     */
    private val rolesAdapter: JsonAdapter<List<Role>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Role::class.java),
            emptySet(), "roles")

    /**
     * The capacity of 30 is the exact length of the text: 21 characters of prefix, 8 of the type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserAuth").append(')')
    }

    /**
     * Every local starts as null and is only overwritten when its key is seen. An empty object {}
     * therefore yields a UserAuth with all 39 properties null rather than an error.
     */
    override fun fromJson(reader: JsonReader): UserAuth {
        var id: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var description: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var heroImageUrl: String? = null
        var jobTitle: String? = null
        var phone: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var twitterHandle: String? = null
        var linkedinHandle: String? = null
        var angellistHandle: String? = null
        var facebookHandle: String? = null
        var hidUserId: Int? = null
        var website: String? = null
        var signupAppBrand: String? = null
        var confirmed: Int? = null
        var test: Int? = null
        var rememberToken: String? = null
        var lastSeenIp: String? = null
        var lastSeenAt: String? = null
        var bornAt: String? = null
        var stripeCustomerId: String? = null
        var stripeAccountId: String? = null
        var layeredAt: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var hqo: Boolean? = null
        var roles: List<Role>? = null

        reader.beginObject()
        // selectName returns the matching index from options, or -1 when the name is not listed. A
        // repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No read in this method is followed by a null check, so a JSON null is stored as
                // null, just like a missing key.
                0 -> id = longAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> slug = stringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                5 -> description = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> avatarUrl = stringAdapter.fromJson(reader)
                8 -> heroImageUrl = stringAdapter.fromJson(reader)
                9 -> jobTitle = stringAdapter.fromJson(reader)
                10 -> phone = stringAdapter.fromJson(reader)
                11 -> address1 = stringAdapter.fromJson(reader)
                12 -> address2 = stringAdapter.fromJson(reader)
                13 -> city = stringAdapter.fromJson(reader)
                14 -> state = stringAdapter.fromJson(reader)
                15 -> zipcode = stringAdapter.fromJson(reader)
                16 -> latitude = stringAdapter.fromJson(reader)
                17 -> longitude = stringAdapter.fromJson(reader)
                18 -> twitterHandle = stringAdapter.fromJson(reader)
                19 -> linkedinHandle = stringAdapter.fromJson(reader)
                20 -> angellistHandle = stringAdapter.fromJson(reader)
                21 -> facebookHandle = stringAdapter.fromJson(reader)
                22 -> hidUserId = integerAdapter.fromJson(reader)
                23 -> website = stringAdapter.fromJson(reader)
                24 -> signupAppBrand = stringAdapter.fromJson(reader)
                // A value such as 1 or 0 arrives here as an Int. A JSON true or false would make
                // the Int adapter throw.
                25 -> confirmed = integerAdapter.fromJson(reader)
                26 -> test = integerAdapter.fromJson(reader)
                27 -> rememberToken = stringAdapter.fromJson(reader)
                28 -> lastSeenIp = stringAdapter.fromJson(reader)
                29 -> lastSeenAt = stringAdapter.fromJson(reader)
                30 -> bornAt = stringAdapter.fromJson(reader)
                31 -> stripeCustomerId = stringAdapter.fromJson(reader)
                32 -> stripeAccountId = stringAdapter.fromJson(reader)
                33 -> layeredAt = stringAdapter.fromJson(reader)
                34 -> createdAt = stringAdapter.fromJson(reader)
                35 -> updatedAt = stringAdapter.fromJson(reader)
                36 -> deletedAt = stringAdapter.fromJson(reader)
                37 -> hqo = booleanAdapter.fromJson(reader)
                38 -> roles = rolesAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name has not been consumed, so skipName must come first. skipValue
                    // then discards the value, including any nested object or array, which keeps
                    // the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader has fully consumed this object before
        // the result is built.
        reader.endObject()
        // Arguments are passed by position, so this order must match the UserAuth constructor. Two
        // adjacent String parameters swapped here would still compile and would exchange their
        // values.
        return UserAuth(id, uuid, slug, firstName, lastName, description, email, avatarUrl,
                heroImageUrl, jobTitle, phone, address1, address2, city, state, zipcode, latitude,
                longitude, twitterHandle, linkedinHandle, angellistHandle, facebookHandle,
                hidUserId, website, signupAppBrand, confirmed, test, rememberToken, lastSeenIp,
                lastSeenAt, bornAt, stripeCustomerId, stripeAccountId, layeredAt, createdAt,
                updatedAt, deletedAt, hqo, roles)
    }

    /**
     * A null value is rejected outright. Callers that need null handling must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 39 keys are written in options order, whatever their values. A null property goes
        // through its delegate, and whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("hero_image_url")
        stringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("job_title")
        stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("address_1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("twitter_handle")
        stringAdapter.toJson(writer, value_.twitterHandle)
        writer.name("linkedin_handle")
        stringAdapter.toJson(writer, value_.linkedinHandle)
        writer.name("angellist_handle")
        stringAdapter.toJson(writer, value_.angellistHandle)
        writer.name("facebook_handle")
        stringAdapter.toJson(writer, value_.facebookHandle)
        writer.name("hid_user_id")
        integerAdapter.toJson(writer, value_.hidUserId)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("signup_app_brand")
        stringAdapter.toJson(writer, value_.signupAppBrand)
        writer.name("confirmed")
        integerAdapter.toJson(writer, value_.confirmed)
        writer.name("test")
        integerAdapter.toJson(writer, value_.test)
        writer.name("remember_token")
        stringAdapter.toJson(writer, value_.rememberToken)
        writer.name("last_seen_ip")
        stringAdapter.toJson(writer, value_.lastSeenIp)
        writer.name("last_seen_at")
        stringAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("born_at")
        stringAdapter.toJson(writer, value_.bornAt)
        writer.name("stripe_customer_id")
        stringAdapter.toJson(writer, value_.stripeCustomerId)
        writer.name("stripe_account_id")
        stringAdapter.toJson(writer, value_.stripeAccountId)
        writer.name("layered_at")
        stringAdapter.toJson(writer, value_.layeredAt)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.name("hqo")
        booleanAdapter.toJson(writer, value_.hqo)
        writer.name("roles")
        // The list adapter writes a JSON array and serializes each Role with the adapter Moshi
        // resolves for that type.
        rolesAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }
}
