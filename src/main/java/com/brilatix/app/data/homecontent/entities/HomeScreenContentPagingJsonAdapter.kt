/*
 * Converts HomeScreenContentPaging to and from a JSON object with optional previous and next
 * strings, using one String adapter for both. fromJson clears one mask bit for each key it sees.
 * Unless both keys were seen, it builds the object through the reflective default-arguments
 * constructor, which is cached after the first lookup. toJson always writes both keys, previous
 * first.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeScreenContentPagingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContentPaging>() {
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "previous")

    @Volatile
    private var constructorRef: Constructor<HomeScreenContentPaging>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeScreenContentPaging)"

    override fun fromJson(reader: JsonReader): HomeScreenContentPaging {
        // Bit 0 tracks previous and bit 1 tracks next.
        var mask: Int = -1
        var previous: String? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    previous = this.stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    next = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }

        reader.endObject()
        // -4 means both bits were cleared. For example, a body with only next gives a mask of -1
        // and -3 = -3. Bit 0 is still set, so the default constructor gives previous its default
        // of null, the same result as an explicit null.
        if (mask == -4) {
            return HomeScreenContentPaging(
                    previous = previous, next = next
            )
        } else {
            val localConstructor = this.constructorRef
                    ?:
                    HomeScreenContentPaging::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order: the two strings, the mask,
            // then null for the marker.
            return localConstructor.newInstance(previous, next, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeScreenContentPaging?) {
        // Throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("previous")
            stringAdapter.toJson(writer, value_.previous)
            writer.name("next")
            stringAdapter.toJson(writer, value_.next)
            writer.endObject()
        }
    }




}
