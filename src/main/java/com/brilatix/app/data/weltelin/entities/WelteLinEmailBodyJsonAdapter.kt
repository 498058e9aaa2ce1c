/*
 * Reads and writes WelteLinEmailBody as JSON under the names to, body and subject. fromJson tracks
 * the names it sees in a bit mask and skips unknown ones. It uses the plain constructor when all
 * three appear and the default-argument constructor otherwise, so missing fields become empty
 * strings. toJson writes all three names in the same order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for WelteLinEmailBody; the options order differs from the declared parameter
 * order.
 */
class WelteLinEmailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinEmailBody>() {
    /**
     * Indexes 0, 1 and 2 follow the declared parameter order to, body, subject, and they match the
     * mask bits 1, 2 and 4 used below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to",
        "body", "subject")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "to")

    @Volatile
    private var constructorRef: Constructor<WelteLinEmailBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinEmailBody {
        // These starting values do not fill absent fields: when a name is missing, the class's own
        // "" default supplied by the constructor takes its place.
        var to: String? = ""
        var body: String? = ""
        var subject: String? = ""
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    to = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    subject = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. For example, {"body":"x","extra":1} skips extra,
        // leaves mask0 at -3, and the default constructor sets to and subject to "".
        return if (mask0 == -8) {
            WelteLinEmailBody(
                to = to,
                body = body,
                subject = subject,
            )
        } else {
            // Cached after the first lookup; its parameters are the three strings, the Int mask
            // and the marker, and the marker is passed as null below.
            val localConstructor: Constructor<WelteLinEmailBody> =
                this.constructorRef ?:
                        WelteLinEmailBody::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                to,
                body,
                subject,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinEmailBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinEmailBody)"
}
