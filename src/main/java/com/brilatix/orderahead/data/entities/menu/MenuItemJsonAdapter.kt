/*
 * Converts MenuItem to and from a JSON object with six keys, handing each value to a per-type
 * adapter from the supplied Moshi instance. One String adapter serves id and status, and one Int
 * adapter serves display_order and price. A List<String> adapter reads the parent ids, and the
 * MenuItemDisplayInfo adapter reads the nested object. fromJson gathers values into locals as keys
 * arrive and constructs the MenuItem once the object closes, while toJson writes the six keys in a
 * fixed order.
 */
package com.brilatix.orderahead.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {
    /**
     * Each name's position is the index matched in fromJson's when branches (0 to 5), so
     * reordering requires renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "parent_ids",
            "display_order",
            "display_info",
            "status",
            "price")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * newParameterizedType builds the List<String> type at runtime, since a plain Class object
     * cannot carry the element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "parentIds")

    /**
     * javaObjectType asks for the boxed Integer adapter so a null value can be read.
     * Int::class.java would select primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "displayOrder")

    private val nullableMenuItemDisplayInfoAdapter: JsonAdapter<MenuItemDisplayInfo> =
            moshi.adapter(MenuItemDisplayInfo::class.java, emptySet(), "displayInfo")

    override fun fromJson(reader: JsonReader): MenuItem {
        var id: String? = null
        var parentIds: List<String>? = null
        var displayOrder: Int? = null
        var displayInfo: MenuItemDisplayInfo? = null
        var status: String? = null
        var price: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"price": 450, "extra": 1} sets price to 450 through branch 5 and skips
            // extra through -1. The other five fields stay null.
            when (reader.selectName(options)) {
            0 -> id = nullableStringAdapter.fromJson(reader)
            1 -> parentIds = nullableListOfStringAdapter.fromJson(reader)
            2 -> displayOrder = nullableIntAdapter.fromJson(reader)
            3 -> displayInfo = nullableMenuItemDisplayInfoAdapter.fromJson(reader)
            4 -> status = nullableStringAdapter.fromJson(reader)
            5 -> price = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this item, such as before the
        // next element of an enclosing array.
        reader.endObject()
        return MenuItem(
                id = id,
                parentIds = parentIds,
                displayOrder = displayOrder,
                displayInfo = displayInfo,
                status = status,
                price = price
                )
    }

    /**
     * Nested null fields are passed to their adapters, but a null MenuItem itself throws below.
     */
    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("parent_ids")
        nullableListOfStringAdapter.toJson(writer, value_.parentIds)
        writer.name("display_order")
        nullableIntAdapter.toJson(writer, value_.displayOrder)
        writer.name("display_info")
        nullableMenuItemDisplayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * 30 is only the builder's starting capacity, not a limit on the label.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("MenuItem").append(')') }
}
