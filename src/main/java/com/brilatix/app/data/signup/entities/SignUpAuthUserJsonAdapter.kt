/*
 * Converts SignUpAuthUser to and from JSON with Moshi by hand, using one shared adapter per value
 * type: strings, boxed Booleans and boxed Longs. Reading walks the object key by key, matches each
 * name against a fixed option list by index, and fills local variables that start as null before
 * building the data class at the end. Writing emits all fourteen keys in the same order as the
 * option list. The branch numbers in fromJson depend on that list's order, so the two must change
 * together.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUpAuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpAuthUser>() {

    /**
     * selectName returns the position of the matched key in this list, and fromJson's when
     * branches rely on it; for example "id" is position 6 and sets id.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "avatar_url",
        "confirmed",
        "created_at",
        "email",
        "first_name",
        "hero_image_url",
        "id",
        "last_name",
        "password",
        "signup_app_brand",
        "slug",
        "test",
        "updated_at",
        "uuid",
    )

    /**
     * The field name passed here is avatarUrl, yet this one adapter is reused for every string
     * field, eleven in all.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "avatarUrl"
    )

    /**
     * javaObjectType asks for boxed java.lang.Boolean rather than primitive boolean, so a JSON
     * null can decode to null; shared by confirmed and test.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "confirmed"
    )

    /**
     * Boxed Long for the same reason; used for id alone.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * Keys may arrive in any order; a key absent from the JSON leaves its property null, and a key
     * seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SignUpAuthUser = with(reader) {
        var avatarUrl: String? = null
        var confirmed: Boolean? = null
        var createdAt: String? = null
        var email: String? = null
        var firstName: String? = null
        var heroImageUrl: String? = null
        var id: Long? = null
        var lastName: String? = null
        var password: String? = null
        var signUpAppBrand: String? = null
        var slug: String? = null
        var test: Boolean? = null
        var updatedAt: String? = null
        var uuid: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> confirmed = booleanAdapter.fromJson(reader)
                2 -> createdAt = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> firstName = stringAdapter.fromJson(reader)
                5 -> heroImageUrl = stringAdapter.fromJson(reader)
                6 -> id = longAdapter.fromJson(reader)
                7 -> lastName = stringAdapter.fromJson(reader)
                8 -> password = stringAdapter.fromJson(reader)
                9 -> signUpAppBrand = stringAdapter.fromJson(reader)
                10 -> slug = stringAdapter.fromJson(reader)
                11 -> test = booleanAdapter.fromJson(reader)
                12 -> updatedAt = stringAdapter.fromJson(reader)
                13 -> uuid = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1; skipping both the name and its value moves past the
                    // whole pair so the loop resumes at the next key.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        return SignUpAuthUser(
            avatarUrl = avatarUrl,
            confirmed = confirmed,
            createdAt = createdAt,
            email = email,
            firstName = firstName,
            heroImageUrl = heroImageUrl,
            id = id,
            lastName = lastName,
            password = password,
            signUpAppBrand = signUpAppBrand,
            slug = slug,
            test = test,
            updatedAt = updatedAt,
            uuid = uuid
        )
    }

    /**
     * Writes all fourteen keys each time; a null property is handed to its adapter as null, and
     * whether that appears as null or the key is dropped depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpAuthUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmed)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("hero_image_url")
        stringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("signup_app_brand")
        stringAdapter.toJson(writer, value_.signUpAppBrand)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("test")
        booleanAdapter.toJson(writer, value_.test)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the result: 21 characters for the prefix and opening
     * parenthesis, 14 for the class name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SignUpAuthUser")
        append(')')
    }
}
