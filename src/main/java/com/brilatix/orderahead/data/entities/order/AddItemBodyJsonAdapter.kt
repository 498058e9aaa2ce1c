/*
 * Converts AddItemBody to and from JSON with Moshi. The nine keys are matched by their position in
 * a fixed option list, and each value goes to a per-type adapter built once in the constructor.
 * fromJson records in a bit mask which keys appeared. When all nine appear it calls the primary
 * constructor; otherwise it calls the Kotlin default-argument constructor through reflection and
 * caches that constructor for later calls. toJson writes every key in the same order.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.data.entities.menuitem.Addon
import com.brilatix.orderahead.data.entities.menuitem.DisplayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for Add Item Body
 */
class AddItemBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddItemBody>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "company_id",
            "addons", "parent_ids", "price", "display_info", "order_item_id", "quantity")

    /**
     * One String adapter serves id, order_id and company_id; the last argument only names the
     * property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfAddonAdapter: JsonAdapter<List<Addon>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "parentIds")

    /**
     * Shared by price and quantity; the boxed Integer type lets a JSON null come through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "orderItemId")

    /**
     * Set by the first fromJson that needs the default-argument constructor and reused afterwards;
     * Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AddItemBody>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(AddItemBody).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddItemBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddItemBody {
        var id: String? = null
        var orderId: String? = null
        var companyId: String? = null
        var addons: List<Addon>? = null
        var parentIds: List<String>? = null
        var price: Int? = null
        var displayInfo: DisplayInfo? = null
        var orderItemId: Any? = null
        var quantity: Int? = null
        // Starts with all bits set, and each key read clears its own bit, from id at bit 0 to
        // quantity at bit 8, so a bit still set marks a parameter left to its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    companyId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    addons = nullableListOfAddonAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    parentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    orderItemId = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means all nine low bits were cleared, so every key appeared; if only id and
        // price arrive, mask ends as 0xffffffde and the else branch runs.
        return if (mask == 0xffff_fe00.toInt()) {
            AddItemBody(
                id,
                orderId,
                companyId,
                addons,
                parentIds,
                price,
                displayInfo,
                orderItemId,
                quantity
            )
        } else {
            // Looks up the synthetic constructor that takes the nine values, the int mask and a
            // marker argument, and stores it so later calls skip the reflective lookup.
            val localConstructor = this.constructorRef ?: AddItemBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, Int::class.javaObjectType, DisplayInfo::class.java,
                    Any::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@AddItemBodyJsonAdapter.constructorRef = this
            }
            // The mask tells the constructor which parameters take their declared defaults; the
            // trailing null fills the marker slot.
            localConstructor.newInstance(id, orderId, companyId, addons, parentIds, price, displayInfo,
            orderItemId, quantity, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddItemBody?) {
        // Null values must go through a nullSafe() wrapper, so this adapter throws instead of
        // writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("addons")
        nullableListOfAddonAdapter.toJson(writer, value_.addons)
        writer.name("parent_ids")
        nullableListOfStringAdapter.toJson(writer, value_.parentIds)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("display_info")
        nullableDisplayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.name("order_item_id")
        nullableAnyAdapter.toJson(writer, value_.orderItemId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
