/*
 * Reads and writes Category as a JSON object through Moshi, handing each property to a child
 * adapter taken from the Moshi instance at construction. fromJson walks the object's keys and
 * records in a bit mask which of the seven properties appeared. From that mask it builds the
 * Category either through its normal constructor or through Kotlin's default-arguments
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the same
 * seven keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.category

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.menuitem.MenuItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_order",
      "display_info", "status", "order_types", "categories", "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "displayOrder")

  private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> =
      moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

  private val nullableMenuStatusAdapter: JsonAdapter<MenuStatus?> =
      moshi.adapter(MenuStatus::class.java, emptySet(), "status")

  /**
   * Shared by order_types and categories. Moshi's Any adapter yields plain maps, lists, strings,
   * numbers or booleans rather than typed objects.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "orderTypes")

  private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "menuItems")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var displayOrder: Int? = null
    var displayInfo: DisplayInfo? = null
    var status: MenuStatus? = null
    var orderTypes: Any? = null
    var categories: Any? = null
    var menuItems: List<MenuItem>? = null
    reader.beginObject()
    // Starts with all bits set, and each property read clears its own bit, from id at bit 0
    // through items at bit 6, even when the JSON value is null. A repeated key overwrites the
    // earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayOrder = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = nullableMenuStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          orderTypes = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          categories = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          menuItems = nullableListOfMenuItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means all seven low bits are cleared, so every property appeared and the plain
    // constructor suffices.
    if (mask0 == 0xffffff80.toInt()) {
      return Category(
          id = id,
          displayOrder = displayOrder,
          displayInfo = displayInfo,
          status = status,
          orderTypes = orderTypes,
          categories = categories,
          menuItems = menuItems
      )
    } else {
      // Set bits tell the defaults constructor which parameters to replace with their declared
      // defaults. For example, JSON with only id and items leaves mask0 = 0xffffffbe, so bits 1 to
      // 5 give the other five properties their null defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: Category::class.java.getDeclaredConstructor(
          java.lang.String::class.java,
          Integer::class.java,
          DisplayInfo::class.java,
          MenuStatus::class.java,
          Any::class.java,
          Any::class.java,
          List::class.java,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          displayOrder,
          displayInfo,
          status,
          orderTypes,
          categories,
          menuItems,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key even when its value is null, and whether nulls appear in the output depends
   * on the writer's serializeNulls setting. A null Category itself is refused with a
   * NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_order")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    nullableDisplayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    nullableMenuStatusAdapter.toJson(writer, value_.status)
    writer.name("order_types")
    nullableAnyAdapter.toJson(writer, value_.orderTypes)
    writer.name("categories")
    nullableAnyAdapter.toJson(writer, value_.categories)
    writer.name("items")
    nullableListOfMenuItemAdapter.toJson(writer, value_.menuItems)
    writer.endObject()
  }
}
