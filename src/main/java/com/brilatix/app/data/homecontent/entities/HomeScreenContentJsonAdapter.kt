/*
 * Reads and writes HomeScreenContent as a JSON object with a single categories key, which holds a
 * list of CategoryData decoded by a parameterized list adapter. Any other key is skipped. A
 * one-bit mask tells fromJson whether categories appeared. If it did not, the Kotlin
 * default-arguments constructor, found by reflection on first use and then cached, supplies the
 * default.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeScreenContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContent>() {
    /**
     * Index 0 is the only possible match; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val categoriesAdapter: JsonAdapter<List<CategoryData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryData::class.java),
                emptySet(), "categories")


    @Volatile
    private var constructorRef: Constructor<HomeScreenContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeScreenContent)"


    override fun fromJson(reader: JsonReader): HomeScreenContent {
        var mask: Int = -1
        var categories: List<CategoryData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories = this.categoriesAdapter.fromJson(reader)
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        // -2 means reading categories cleared bit 0, even if the value was null. If the key is
        // absent the mask stays -1, and passing it to the synthetic constructor makes categories
        // take its declared default.
        if (mask == -2) {
            return HomeScreenContent(
                    categories = categories
            )
        } else {
            val localConstructor = this.constructorRef
                    ?:
                    HomeScreenContent::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to tell this
            // constructor's signature apart.
            return localConstructor.newInstance(categories, mask, null)
        }
    }

    /**
     * toJson always writes the categories key and hands a null list to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: HomeScreenContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("categories")
            categoriesAdapter.toJson(writer, value_.categories)
            writer.endObject()
        }
    }



}
