/*
 * Converts between JSON objects and SsoAuthenticateV2 with Moshi, and maps the keys expires_in and
 * refresh_token to the properties expiresIn and refreshToken. fromJson reads each known key
 * through a delegate adapter for its type. It records in a bit mask which defaulted parameters
 * were present. It then either calls the constructor directly or passes the mask to the synthetic
 * defaults constructor, which is looked up once and cached. toJson writes all five keys in a fixed
 * order.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsoAuthenticateV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoAuthenticateV2>() {
    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches in fromJson match, so reordering the strings changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "uuid", "token",
        "expires_in", "refresh_token")

    /**
     * One nullable String adapter serves email, uuid and token alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val expiresInAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expiresIn")

    private val refreshTokenAdapter: JsonAdapter<RefreshToken?> =
        moshi.adapter(RefreshToken::class.java, emptySet(), "refreshToken")

    /**
     * Cached reflective constructor; it is volatile so that a lookup made on one thread is seen by
     * others, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SsoAuthenticateV2>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SsoAuthenticateV2").append(')') }

    override fun fromJson(reader: JsonReader): SsoAuthenticateV2 {
        var email: String? = null
        var uuid: String? = null
        var token: String? = null
        var expiresIn: Long? = null
        var refreshToken: RefreshToken? = null
        // Each cleared bit marks a parameter with a default value that was read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    // expires_in and refresh_token clear no mask bit, so they play no part in
                    // choosing which constructor is used.
                    expiresIn = expiresInAdapter.fromJson(reader)
                }
                4 -> {
                    refreshToken = refreshTokenAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 2 stand for email, uuid and token, and clearing all three from -1 leaves
        // 0xfffffff8. If only email and token are read, mask is 0xfffffffa, so bit 1 stays set and
        // the defaults constructor gives uuid its default value.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SsoAuthenticateV2(
                email = email,
                uuid = uuid,
                token = token,
                expiresIn = expiresIn,
                refreshToken = refreshToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SsoAuthenticateV2> = this.constructorRef ?:
            SsoAuthenticateV2::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType,
                RefreshToken::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker slot that the synthetic
            // constructor's signature requires.
            return localConstructor.newInstance(email, uuid, token, expiresIn, refreshToken, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SsoAuthenticateV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("expires_in")
        expiresInAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        refreshTokenAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
