/*
 * Converts Addon to and from a JSON object with seven snake_case keys. Each known key is decoded
 * by a per-type adapter taken from Moshi when the adapter is built. A bitmask records which keys
 * appeared, and unknown keys are skipped. A fully populated object goes straight to the primary
 * constructor; anything less goes through the reflective default-arguments constructor cached in
 * constructorRef. toJson writes the same seven names in order.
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

class AddonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Addon>() {
  /**
   * The indices 0 to 6 that selectName returns must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_ids",
      "display_order", "display_info", "status", "price", "quantity")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The list type is built with boxed Long elements, so the list adapter is looked up by its full
   * generic type.
   */
  private val parentIdsAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "parentIds")

  /**
   * One boxed Int adapter serves display_order, price and quantity alike.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "displayOrder")

  private val displayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java,
      emptySet(), "displayInfo")

  private val statusAdapter: JsonAdapter<MenuStatus?> = moshi.adapter(MenuStatus::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<Addon>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Addon").append(')') }

  override fun fromJson(reader: JsonReader): Addon {
    reader.beginObject()
    var id: Long? = null
    var parentIds: List<Long>? = null
    var displayOrder: Int? = null
    var displayInfo: DisplayInfo? = null
    var status: MenuStatus? = null
    var price: Int? = null
    var quantity: Int? = null
    // Starts as -1 with all bits set, and key i clears bit i, so an explicit JSON null counts as
    // present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          parentIds = parentIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayOrder = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          displayInfo = displayInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          price = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          quantity = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven keys clear bits 0 through 6, which gives 0xffffff80. For example, an object without
    // quantity keeps bit 6 set and takes the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return Addon(
          id,
          parentIds,
          displayOrder,
          displayInfo,
          status,
          price,
          quantity
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Addon>? = constructorRef
      // The signature is the seven property types plus the Int mask and the marker, as Kotlin lays
      // out a constructor with default arguments.
      if (localConstructor == null) {
        localConstructor =
            Addon::class.java.getDeclaredConstructor(Long::class.javaObjectType, List::class.java,
            Int::class.javaObjectType, DisplayInfo::class.java, MenuStatus::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set in mask0 make the constructor use defaults for those arguments; null fills
      // the marker slot.
      return localConstructor.newInstance(
          id,
          parentIds,
          displayOrder,
          displayInfo,
          status,
          price,
          quantity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Addon?) {
    // A null top-level value is rejected here; wrapping this adapter with nullSafe() makes it
    // write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("parent_ids")
    parentIdsAdapter.toJson(writer, value_.parentIds)
    writer.name("display_order")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    displayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
