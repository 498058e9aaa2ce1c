/*
 * Moshi adapter for MenuItemResponse, whose JSON object holds MenuItemResponseData under the
 * single key data and parses it with the adapter Moshi supplies for that type. Other keys are
 * skipped. A one-bit mask records whether data appeared and chooses between the plain constructor
 * and a defaults constructor found by reflection and then cached.
 */
package com.brilatix.orderahead.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The property is named responseData, but both options and toJson use the JSON key data.
     */
    private val responseDataAdapter: JsonAdapter<MenuItemResponseData?> =
            moshi.adapter(MenuItemResponseData::class.java, emptySet(), "responseData")

    @Volatile
    private var constructorRef: Constructor<MenuItemResponse>? = null

    override fun fromJson(reader: JsonReader): MenuItemResponse {
        var responseData: MenuItemResponseData? = null
        // If bit 0 is still set after reading, data was absent and responseData must take its
        // declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseData = responseDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body containing data clears bit 0, giving 0xfffffffe and the direct call; an
        // empty object keeps -1 and goes through the synthetic constructor.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MenuItemResponse(
                responseData = responseData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    MenuItemResponse::class.java.getDeclaredConstructor(MenuItemResponseData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                responseData,
                mask,
                null
            )
        }
    }

    /**
     * Writes the data key even when responseData is null, passing the null on to
     * responseDataAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: MenuItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        responseDataAdapter.toJson(writer, value_.responseData)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MenuItemResponse").append(')') }
}
