/*
 * Reads and writes WelteLinUpdatePostEmailedStatusBody as a JSON object with a single post_uuid
 * key. fromJson tracks with a one-bit mask whether the key was read. It then builds the object
 * with the plain constructor, or with a reflectively found defaults constructor that is cached in
 * constructorRef. Any other keys are skipped.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelteLinUpdatePostEmailedStatusBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WelteLinUpdatePostEmailedStatusBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("post_uuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "postUuid")

    @Volatile
    private var constructorRef: Constructor<WelteLinUpdatePostEmailedStatusBody>? = null

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): WelteLinUpdatePostEmailedStatusBody {
        var postUuid: String? = null
        // Bit 0 stays set until post_uuid is read, and a set bit tells the defaults constructor to
        // use the empty-string default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    postUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means post_uuid was present, so whatever the adapter returned for it, null included,
        // is passed straight through. A missing key leaves the mask at -1.
        return if (mask0 == -2) {
            WelteLinUpdatePostEmailedStatusBody(postUuid)
        } else {
            val localConstructor: Constructor<WelteLinUpdatePostEmailedStatusBody> =
                    this.constructorRef ?: WelteLinUpdatePostEmailedStatusBody::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here mask0 is -1, so postUuid becomes the declared empty string. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(postUuid, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinUpdatePostEmailedStatusBody?) {
        // A null body is rejected outright. A caller that needs to write nulls must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_uuid")
        stringAdapter.toJson(writer, value_.postUuid)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(WelteLinUpdatePostEmailedStatusBody)"
}
