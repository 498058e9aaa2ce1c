/*
 * Converts MenuItem to and from a JSON object with eight snake_case keys, using a Moshi adapter
 * per field that is built once in the constructor. fromJson matches keys by index into options,
 * skips unknown keys, and clears one mask bit for each key it sees. The final mask decides between
 * the plain constructor and a cached reflective one that fills in defaults for absent keys. toJson
 * writes the keys in a fixed order and throws on a null item.
 */
package com.brilatix.orderahead.data.entities.menuitem

import com.brilatix.orderahead.data.entities.MenuStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {
  /**
   * This index order is what the when branches below rely on: "id" is 0 and "addon_groups" is 7.
   * Reordering this list breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "parent_ids", "display_order", "display_info", "status", "price", "addons", "addon_groups")


  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val parentIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "parentIds")

  /**
   * Also used for "price", since both fields are nullable Int. The boxed Integer type lets a JSON
   * null decode to null instead of failing.
   */
  private val displayOrderAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")

  private val displayInfoAdapter: JsonAdapter<DisplayInfo> =
      moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")


  private val statusAdapter: JsonAdapter<MenuStatus> =
      moshi.adapter(MenuStatus::class.java, emptySet(), "status")

  /**
   * Asking for Any gives Moshi's generic object adapter, so addons decode to whatever maps, lists,
   * strings, numbers (as Double), booleans or null the JSON holds.
   */
  private val addonsAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "addons")

  private val addonGroupsAdapter: JsonAdapter<List<AddonGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddonGroup::class.java),
          emptySet(), "addonGroups")

  @Volatile
  private var constructorRef: Constructor<MenuItem>? = null

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MenuItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItem {
    var id: String? = null
    var parentIds: List<String>? = null
    var displayOrder: Int? = null
    var displayInfo: DisplayInfo? = null
    var status: MenuStatus? = null
    var price: Int? = null
    var addons: Any? = null
    var addonGroups: List<AddonGroup>? = null
    // Bit n is cleared when option n is read, even if its value is JSON null. A bit that is still
    // set marks a key absent from the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          parentIds = parentIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          displayOrder = displayOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          displayInfo = displayInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          price = displayOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          addons = addonsAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          addonGroups = addonGroupsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF00 means all eight low bits were cleared, so every key was present and the plain
    // constructor takes the values as read. Example: input with only "id" and "price" leaves mask0
    // = ~0x01 & ~0x20 = 0xFFFFFFDE, so the else branch runs and the other six fields get their
    // declared defaults.
    return if (mask0 == 0xFFFFFF00.toInt()) {
      MenuItem(
        id = id,
        parentIds = parentIds,
        displayOrder = displayOrder,
        displayInfo = displayInfo,
        status = status,
        price = price,
        addons = addons,
        addonGroups = addonGroups
      )
    } else {
      // The parameter types mirror MenuItem's eight fields, followed by the int mask and the
      // marker of the default-argument constructor. Changing MenuItem's fields means updating this
      // list and the newInstance arguments together.
      val localConstructor: Constructor<MenuItem> = this.constructorRef ?:
          MenuItem::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              Int::class.javaObjectType, DisplayInfo::class.java, MenuStatus::class.java,
              Int::class.javaObjectType, Any::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        id,
        parentIds,
        displayOrder,
        displayInfo,
        status,
        price,
        addons,
        addonGroups,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the keys in the same order as options and, as in fromJson, uses the same shared adapter
   * for both display_order and price.
   */
  override fun toJson(writer: JsonWriter, value_: MenuItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("parent_ids")
    parentIdsAdapter.toJson(writer, value_.parentIds)
    writer.name("display_order")
    displayOrderAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    displayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("price")
    displayOrderAdapter.toJson(writer, value_.price)
    writer.name("addons")
    addonsAdapter.toJson(writer, value_.addons)
    writer.name("addon_groups")
    addonGroupsAdapter.toJson(writer, value_.addonGroups)
    writer.endObject()
  }
}
