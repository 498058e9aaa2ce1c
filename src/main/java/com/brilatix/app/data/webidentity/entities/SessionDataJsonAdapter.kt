/*
 * Reads and writes SessionData as a one-key JSON object through Moshi, handing the nested value to
 * the adapter Moshi resolves for Session. fromJson records in a one-bit mask whether session
 * appeared, then uses either the plain constructor or the cached defaults constructor.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session")

    private val sessionAdapter: JsonAdapter<Session?> = moshi.adapter(Session::class.java, emptySet(),
            "session")

    @Volatile
    private var constructorRef: Constructor<SessionData>? = null

    /**
     * 33 is the exact length of the result: 21 prefix characters, 11 for SessionData and one
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SessionData").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionData {
        var result0: Session? = null
        // Bit 0 stands for session and stays set while that key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // session
                    result0 = sessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // A mask of 0xfffffffe means session was read, so its value, even null, goes to the plain
        // constructor. Otherwise the mask tells the defaults constructor to use the declared
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SessionData(
                result0
            )
        } else {
            @Suppress("RestrictedApi")
            return (constructorRef
                    ?: SessionData::class.java.getDeclaredConstructor(Session::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }).newInstance(result0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        sessionAdapter.toJson(writer, value_.session)

        writer.endObject()
    }
}
