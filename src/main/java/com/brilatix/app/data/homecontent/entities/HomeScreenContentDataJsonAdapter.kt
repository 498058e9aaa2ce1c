/*
 * Converts a JSON object with the keys data, total, count and paging to and from
 * HomeScreenContentData, and hands each value to a nested adapter. fromJson records in a bit mask
 * which keys appeared. It uses that mask to pick either the plain constructor or the Kotlin
 * default-arguments constructor, which is looked up by reflection once and then cached. toJson
 * writes all four keys every time, in the same order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeScreenContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContentData>() {
    /**
     * Option indices 0 to 3 follow this key order and match the branches in fromJson, so
     * reordering these names means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "total",
            "count",
            "paging")

    private val contentAdapter: JsonAdapter<HomeScreenContent> =
            moshi.adapter(HomeScreenContent::class.java, emptySet(), "data")

    /**
     * This one adapter reads and writes both total and count, using the boxed Int type to match
     * their nullable fields.
     */
    private val integerAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val pagingAdapter: JsonAdapter<HomeScreenContentPaging> =
            moshi.adapter(HomeScreenContentPaging::class.java, emptySet(), "paging")

    /**
     * Caches the reflective handle to the default-arguments constructor; volatile makes a
     * reference stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<HomeScreenContentData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeScreenContentData)"

    override fun fromJson(reader: JsonReader): HomeScreenContentData {
        reader.beginObject()
        // Every bit starts set, and each key that is read clears its own bit (data bit 0, total
        // bit 1, count bit 2, paging bit 3). A bit still set at the end means that parameter takes
        // its declared default, and a key whose value is null still clears its bit.
        var mask = -1
        var data: HomeScreenContent? = null
        var total: Int? = null
        var count: Int? = null
        var paging: HomeScreenContentPaging? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.contentAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    total = this.integerAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    count = this.integerAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    paging = this.pagingAdapter.fromJson(reader)
                    mask = mask and -9
                }
            }
        }

        reader.endObject()
        // -16 has bits 0 to 3 cleared, so all four keys were present; for example, a body with
        // only data and total gives -1 and -2 and -3 = -4, which goes to the else branch.
        if (mask == -16) {
            return HomeScreenContentData(
                    data = data,
                    total = total,
                    count = count,
                    paging = paging
            )
        } else {
            // The synthetic constructor takes the four values, then the mask, then a marker passed
            // as null; every parameter whose mask bit is still set gets its default.
            val localConstructor = this.constructorRef
                    ?:
                    HomeScreenContentData::class.java.getDeclaredConstructor(
                            HomeScreenContent::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            HomeScreenContentPaging::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(data, total, count, paging, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeScreenContentData?) {
        // Null values are rejected here, so a caller that needs to write null must use the
        // nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            contentAdapter.toJson(writer, value_.data)
            writer.name("total")
            integerAdapter.toJson(writer, value_.total)
            writer.name("count")
            integerAdapter.toJson(writer, value_.count)
            writer.name("paging")
            pagingAdapter.toJson(writer, value_.paging)
            writer.endObject()
        }
    }
}
