/*
 * Reads and writes MenuItemDetailsData as a JSON object with keys item and checksum, handing the
 * item to the adapter Moshi supplies for MenuItem. fromJson records which keys appeared in a bit
 * mask. It uses the plain constructor when both keys appeared and the cached synthetic defaults
 * constructor otherwise. toJson always writes both keys.
 */
package com.brilatix.orderahead.data.entities.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemDetailsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemDetailsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "checksum")

    private val menuItemAdapter: JsonAdapter<MenuItem?> = moshi.adapter(MenuItem::class.java,
            emptySet(), "menuItem")

    private val checksumAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "checksum")

    @Volatile
    private var constructorRef: Constructor<MenuItemDetailsData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MenuItemDetailsData)"

    override fun fromJson(reader: JsonReader): MenuItemDetailsData {
        var menuItem: MenuItem? = null
        var checksum: String? = null
        // Bit 0 stands for item and bit 1 for checksum; a bit still set after the loop means that
        // key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuItem = menuItemAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, whatever value the adapter
                    // returned.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    checksum = checksumAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are seen, bits 0 and 1 are clear, so -1 has become 0xfffffffc.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with reflection default values are present
            return MenuItemDetailsData(
                    menuItem,
                    checksum
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MenuItemDetailsData> = constructorRef ?:
                    MenuItemDetailsData::class.java.getDeclaredConstructor(MenuItem::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a body with only checksum clears bit 1 alone, giving 0xfffffffd, so the set
            // bit 0 makes the constructor default menuItem to null.
            return localConstructor.newInstance(
                    menuItem,
                    checksum,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes item before checksum; a null value argument throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MenuItemDetailsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        menuItemAdapter.toJson(writer, value.menuItem)
        writer.name("checksum")
        checksumAdapter.toJson(writer, value.checksum)
        writer.endObject()
    }
}
