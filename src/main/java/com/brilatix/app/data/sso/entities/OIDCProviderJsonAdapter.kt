/*
 * Converts OIDCProvider to and from JSON with Moshi. fromJson walks one object, keeps each known
 * key's value in a local and records in a bitmask which keys appeared. toJson writes all ten keys
 * in a fixed order. One Int adapter and one String adapter, both taken from the Moshi instance at
 * construction, serve every field.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OIDCProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OIDCProvider>() {
    /**
     * Each name's index here is both its case number in fromJson and the bit it clears in the
     * mask, so any reordering must change all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
        "name", "redirect_uri", "issuer", "client_id", "client_secret", "created_at",
        "updated_at", "callback_uri")

    /**
     * The boxed Integer type lets id hold null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * This single String adapter reads and writes all nine string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<OIDCProvider>? = null

    override fun fromJson(reader: JsonReader): OIDCProvider {
        var id: Int? = null
        var uuid: String? = null
        var name: String? = null
        var redirectUri: String? = null
        var issuer: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var callbackUri: String? = null
        // The mask starts with every bit set, and reading a key clears its bit (index 0 clears
        // 0x1, index 9 clears 0x200), so a bit still set marks an absent key. A key seen twice is
        // read twice, and the later value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options. Both the name and its value
                    // are skipped, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    redirectUri = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    issuer = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    callbackUri = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 has every bit set except the low ten, meaning all ten keys were present, so the
        // plain constructor can take every value directly. For example, with only id and name
        // present, mask is -1 and ~0x1 and ~0x4 = -6, which takes the else branch.
        if (mask == -1024) {
            return OIDCProvider(
                id = id,
                uuid = uuid,
                name = name,
                redirect_uri = redirectUri,
                issuer = issuer,
                client_id = clientId,
                client_secret = clientSecret,
                createdAt = createdAt,
                updatedAt = updatedAt,
                callbackUri = callbackUri
            )
        } else {
            // Kotlin's default-argument constructor takes the ten values, then the mask as an Int
            // and a marker. Each parameter whose bit is still set gets its declared default
            // instead of the value passed in.
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<OIDCProvider> =
                this.constructorRef ?: OIDCProvider::class.java.getDeclaredConstructor(
                        Integer::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(id, uuid, name, redirectUri, issuer, clientId, clientSecret,
                createdAt, updatedAt, callbackUri, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OIDCProvider?) {
        // The check runs before beginObject, so a null value leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written whether or not they were present when read. Whether null
        // properties appear in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("redirect_uri")
        stringAdapter.toJson(writer, value_.redirect_uri)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.client_id)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.client_secret)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("callback_uri")
        stringAdapter.toJson(writer, value_.callbackUri)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OIDCProvider)"
}
