/*
 * Reads Route objects from JSON and writes them back using the same scheme as for paths, but over
 * five keys. The nested list of paths goes through a list adapter that uses Path's own adapter.
 * Reading fills local variables, tracks which keys were present in a bit mask and uses that mask
 * to choose the plain constructor or the reflective default-argument constructor. Writing emits
 * every key in a fixed order, and the reflective constructor is cached after its first use.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteJsonAdapter(moshi: Moshi) : JsonAdapter<Route>() {
    /**
     * The order sets the selectName indices 0 to 4 that the branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paths", "id", "name",
            "description", "status")

    /**
     * Passing the parameterized List<Path> type makes Moshi build a list adapter around the Path
     * adapter.
     */
    private val pathsAdapter: JsonAdapter<List<Path>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Path::class.java), emptySet(), "paths")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the boxed Int type so the value fits the nullable status property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<Route>? = null

    override fun fromJson(reader: JsonReader): Route {
        reader.beginObject()
        var __paths: List<Path>? = null
        var __id: String? = null
        var __name: String? = null
        var __description: String? = null
        var __status: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __paths = pathsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    __id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    __name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    __description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    __status = intAdapter.fromJson(reader)
                    // status clears bit 4, which is 0x10 and the last of the five bits.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all five keys are present, bits 0 to 4 are cleared and the mask is 0xffffffe0. If
        // only status is missing, the mask is 0xfffffff0 and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return Route(__paths, __id, __name, __description, __status)
        } else {
            // The parameters are the five property types, then the mask as a primitive int, then
            // the marker. If they do not match a declared constructor, getDeclaredConstructor
            // throws NoSuchMethodException on first use.
            val localConstructor = constructorRef
                ?: Route::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
            // Set bits in the mask make the constructor use the null default for each absent key.
            return localConstructor.newInstance(__paths, __id, __name, __description, __status,
                    mask0, null)
        }
    }

    /**
     * Writes all five keys whatever their values, and refuses a null Route.
     */
    override fun toJson(writer: JsonWriter, value_: Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paths")
        pathsAdapter.toJson(writer, value_.paths)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the label length: 21 characters for the prefix, 5 for the name and 1 for the
        // closing parenthesis.
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Route")
        sb.append(')')
        return sb.toString()
    }
}
