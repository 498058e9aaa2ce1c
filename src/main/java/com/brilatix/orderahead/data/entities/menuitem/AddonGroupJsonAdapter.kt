/*
 * Reads and writes AddonGroup as a JSON object keyed by the same snake_case names used on its
 * parameters. fromJson walks the object once and sends each known key to a per-type adapter taken
 * from Moshi when the adapter is built. A bitmask records which keys appeared, and unknown keys
 * are thrown away. When all keys are present it calls the primary constructor; otherwise it calls
 * the Kotlin default-arguments constructor, found by reflection and cached in constructorRef.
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

class AddonGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddonGroup>() {
  /**
   * selectName returns these positions, and the when branches 0 to 9 depend on them; reordering
   * the names without moving the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_order",
      "display_info", "status", "min_selections", "max_selections", "required", "order_types",
      "addons", "addon_groups")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by displayOrder, orderTypes and addonGroups, which decode to Moshi's untyped forms such
   * as maps, lists, strings, booleans and Double for numbers.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "displayOrder")

  private val displayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java,
      emptySet(), "displayInfo")

  private val statusAdapter: JsonAdapter<MenuStatus?> = moshi.adapter(MenuStatus::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "minSelections")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "required")

  private val addonListAdapter: JsonAdapter<List<Addon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(),
      "addons")

  /**
   * The constructor is looked up lazily and then cached. Volatile makes a stored constructor
   * visible to other threads, and a race only means two threads resolve the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AddonGroup>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AddonGroup").append(')') }

  override fun fromJson(reader: JsonReader): AddonGroup {
    reader.beginObject()
    var id: Long? = null
    var displayOrder: Any? = null
    var displayInfo: DisplayInfo? = null
    var status: MenuStatus? = null
    var minSelections: Int? = null
    var maxSelections: Int? = null
    var required: Boolean? = null
    var orderTypes: Any? = null
    var addons: List<Addon>? = null
    var addonGroups: Any? = null
    // All bits start set and reading key i clears bit i. A key present with an explicit null
    // therefore counts as present and keeps the null instead of the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayOrder = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayInfo = displayInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          minSelections = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          maxSelections = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          required = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          orderTypes = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          addons = addonListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          addonGroups = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // selectName returned -1 for a name not in options, so both the name and its value are
          // consumed to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 9 from -1 leaves 0xfffffc00, which means all ten keys were seen. For
    // example, a missing status leaves bit 3 set and goes to the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return AddonGroup(
          id,
          displayOrder,
          displayInfo,
          status,
          minSelections,
          maxSelections,
          required,
          orderTypes,
          addons,
          addonGroups
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<AddonGroup>? = constructorRef
      // The parameters are the ten property types, the Int mask and the marker, which is how
      // Kotlin lays out a constructor with default arguments.
      if (localConstructor == null) {
        localConstructor =
            AddonGroup::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Any::class.java, DisplayInfo::class.java, MenuStatus::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
            Any::class.java, List::class.java, Any::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          displayOrder,
          displayInfo,
          status,
          minSelections,
          maxSelections,
          required,
          orderTypes,
          addons,
          addonGroups,
          mask0,
          null
      )
    }
  }

  /**
   * Every property goes to its adapter even when it is null. Whether a null pair reaches the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AddonGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("display_order")
    objectAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    displayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("min_selections")
    intAdapter.toJson(writer, value_.minSelections)
    writer.name("max_selections")
    intAdapter.toJson(writer, value_.maxSelections)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("order_types")
    objectAdapter.toJson(writer, value_.orderTypes)
    writer.name("addons")
    addonListAdapter.toJson(writer, value_.addons)
    writer.name("addon_groups")
    objectAdapter.toJson(writer, value_.addonGroups)
    writer.endObject()
  }
}
