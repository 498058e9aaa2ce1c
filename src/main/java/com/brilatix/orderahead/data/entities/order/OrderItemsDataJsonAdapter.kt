/*
 * Converts JSON objects describing an order's items to OrderItemsData and back, with each property
 * handled by a Moshi adapter looked up once when this adapter is built. fromJson matches keys by
 * their position in a fixed name table, keeps each value in a local and clears one mask bit for
 * each key seen. With all seven keys present it calls the primary constructor; otherwise it calls
 * a cached default-argument constructor found by reflection. Every default in OrderItemsData is
 * null, so an absent key and an explicit null give the same result. toJson writes the seven keys
 * in table order.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.data.entities.vendor.Vendor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderItemsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItemsData>() {
    /**
     * Positions 0 to 6 match fromJson's branches and mask bits 1 to 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "type", "status",
        "count", "total_summary", "vendor", "items")

    /**
     * Shared by order_id, type and status.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val totalSummaryAdapter: JsonAdapter<TotalSummary?> =
        moshi.adapter(TotalSummary::class.java, emptySet(), "totalSummary")

    private val vendorAdapter: JsonAdapter<Vendor?> = moshi.adapter(Vendor::class.java,
        emptySet(), "vendor")

    /**
     * Each element goes through whichever adapter Moshi resolves for OrderItem.
     */
    private val itemsAdapter: JsonAdapter<List<OrderItem>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, OrderItem::class.java)
            , emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<OrderItemsData>? = null

    override fun fromJson(reader: JsonReader): OrderItemsData {
        var orderId: String? = null
        var type: String? = null
        var status: String? = null
        var count: Int? = null
        var totalSummary: TotalSummary? = null
        var vendor: Vendor? = null
        var items: List<OrderItem>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    count = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    totalSummary = totalSummaryAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    vendor = vendorAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys appeared.
        if (mask == -128) {
            return OrderItemsData(
                orderId,
                type,
                status,
                count,
                totalSummary,
                vendor,
                items
            )
        } else {
            // Example: JSON carrying only order_id and items clears bits 1 and 64, so the mask is
            // -1 - 1 - 64 = -66, and the bits still set make type, status, count, total_summary
            // and vendor take their null defaults.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the seven properties in order, then the int of default
                // bits and the marker type, with the list parameter in erased java.util.List form.
                val constructor =
                    OrderItemsData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        TotalSummary::class.java,
                        Vendor::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ) as Constructor<OrderItemsData>
                this.constructorRef = constructor
                // Also assigning the local lets the single newInstance call below serve both the
                // first lookup and later cached calls.
                localConstructor = constructor
            }

            return localConstructor.newInstance(
                orderId,
                type,
                status,
                count,
                totalSummary,
                vendor,
                items,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to allow null output.
     */
    override fun toJson(writer: JsonWriter, value: OrderItemsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("order_id")
            this.stringAdapter.toJson(writer, value.orderId)
            writer.name("type")
            this.stringAdapter.toJson(writer, value.type)
            writer.name("status")
            this.stringAdapter.toJson(writer, value.status)
            writer.name("count")
            this.integerAdapter.toJson(writer, value.count)
            writer.name("total_summary")
            this.totalSummaryAdapter.toJson(writer, value.totalSummary)
            writer.name("vendor")
            this.vendorAdapter.toJson(writer, value.vendor)
            writer.name("items")
            this.itemsAdapter.toJson(writer, value.items)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 36 is exactly the length of the text built.
        val builder = StringBuilder(36)
        builder.append("GeneratedJsonAdapter(")
        builder.append("OrderItemsData")
        builder.append(')')
        return builder.toString()
    }
}
