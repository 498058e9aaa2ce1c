/*
 * Reads and writes HomeContentResponse as an object whose only recognised key is "data", passing
 * that value to the HomeContentData adapter from Moshi. fromJson records in mask0 whether "data"
 * appeared. A missing "data" sends construction through a reflectively found default-argument
 * constructor, which is cached in constructorRef after the first lookup.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<HomeContentData?> = moshi.adapter(HomeContentData::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<HomeContentResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeContentResponse)"

    override fun fromJson(reader: JsonReader): HomeContentResponse {
        // Bit 0 is cleared once "data" is read, even when its value is null.
        var mask0 = -1
        var data: HomeContentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Any other key, with its value, is skipped rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means "data" appeared. Otherwise, as with an empty object {}, mask0 stays -1, and the
        // default-argument constructor fills data with its default.
        if (mask0 == -2) {
            return HomeContentResponse(
                    data as HomeContentData?
            )

        } else {
            val localConstructor: Constructor<HomeContentResponse> = this.constructorRef ?:
            HomeContentResponse::class.java.getDeclaredConstructor(HomeContentData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(data,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeContentResponse?) {
        // A null response cannot be written directly; nullSafe must wrap the adapter for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
