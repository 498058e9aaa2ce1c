/*
 * Converts order-item JSON objects to OrderItem values and back, passing each property to a Moshi
 * adapter that is looked up once in the constructor. Reading matches each key against a fixed name
 * table, keeps each recognised value in a local, and records in a bit mask which keys were seen.
 * When all ten keys are present, the primary constructor is called directly. Otherwise a
 * constructor found by reflection takes the mask and fills absent properties with their declared
 * defaults, and that constructor is cached for later calls. Writing emits all ten keys in a fixed
 * order.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.data.entities.vendor.DisplayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance that can resolve adapters for Long, Int, String, List, Any and
 * DisplayInfo, because every lookup happens here when the adapter is constructed.
 */
class OrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItem>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and fromJson's
     * branches 0 to 9 and mask bits 1 to 512 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_item_id",
        "parent_ids", "display_order", "display_info", "status", "price", "quantity", "addons",
        "addon_groups")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by parent_ids and addons, which are both read as lists of untyped elements.
     */
    private val listAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, Any::class.java), emptySet(), "parentIds")

    /**
     * Shared by display_order, price and quantity.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "displayOrder")

    private val displayInfoAdapter: JsonAdapter<DisplayInfo> =
        moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * addon_groups has no fixed shape, so reading it through the Any adapter yields whatever
     * structure the JSON holds, such as maps, lists, strings, numbers or booleans.
     */
    private val addonGroupsAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "addonGroups")

    @Volatile
    private var constructorRef: Constructor<OrderItem>? = null

    override fun fromJson(reader: JsonReader): OrderItem {
        var id: Long? = null
        var orderItemId: Long? = null
        var parentIds: List<Any>? = null
        var displayOrder: Int? = null
        var displayInfo: DisplayInfo? = null
        var status: String? = null
        var price: Int? = null
        var quantity: Int? = null
        var addons: List<Any>? = null
        var addonGroups: Any? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so that property
                    // becomes null rather than its default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    orderItemId = longAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    parentIds = listAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    displayOrder = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    displayInfo = displayInfoAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    price = integerAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    quantity = integerAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    addons = listAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    addonGroups = addonGroupsAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }

        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, which means every key appeared and no default is
        // needed.
        if (mask == -1024) {
            return OrderItem(
                id,
                orderItemId,
                parentIds,
                displayOrder,
                displayInfo,
                status,
                price,
                quantity,
                addons,
                addonGroups
            )
        } else {
            // At least one key was absent. Example: if only status is missing, bit 32 stays set,
            // so the mask is -1024 + 32 = -992 and status takes its declared default.
            val localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the ten properties, then an int
                // whose set bits choose which properties use defaults, then a marker parameter;
                // list parameters appear as the erased java.util.List class.
                val constructor =
                    OrderItem::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        MutableList::class.java,
                        Int::class.javaObjectType,
                        DisplayInfo::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        MutableList::class.java,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ) as Constructor<OrderItem>
                this.constructorRef = constructor
                // The trailing null fills the marker parameter, which only separates this
                // constructor's signature from the primary one.
                return constructor.newInstance(
                    id,
                    orderItemId,
                    parentIds,
                    displayOrder,
                    displayInfo,
                    status,
                    price,
                    quantity,
                    addons,
                    addonGroups,
                    mask,
                    null
                )
            } else {
                return localConstructor.newInstance(
                    id,
                    orderItemId,
                    parentIds,
                    displayOrder,
                    displayInfo,
                    status,
                    price,
                    quantity,
                    addons,
                    addonGroups,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * A null OrderItem throws instead of being written as JSON null; callers that need null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrderItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options, and each value goes through the same
            // adapter that fromJson uses to read it.
            writer.beginObject()
            writer.name("id")
            this.longAdapter.toJson(writer, value.id)
            writer.name("order_item_id")
            this.longAdapter.toJson(writer, value.orderItemId)
            writer.name("parent_ids")
            this.listAdapter.toJson(writer, value.parentIds)
            writer.name("display_order")
            this.integerAdapter.toJson(writer, value.displayOrder)
            writer.name("display_info")
            this.displayInfoAdapter.toJson(writer, value.displayInfo)
            writer.name("status")
            this.statusAdapter.toJson(writer, value.status)
            writer.name("price")
            this.integerAdapter.toJson(writer, value.price)
            writer.name("quantity")
            this.integerAdapter.toJson(writer, value.quantity)
            writer.name("addons")
            this.listAdapter.toJson(writer, value.addons)
            writer.name("addon_groups")
            this.addonGroupsAdapter.toJson(writer, value.addonGroups)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // A capacity of 31 is exactly the length of the finished text.
        val builder = StringBuilder(31)
        builder.append("GeneratedJsonAdapter(")
        builder.append("OrderItem")
        builder.append(')')
        return builder.toString()
    }
}
