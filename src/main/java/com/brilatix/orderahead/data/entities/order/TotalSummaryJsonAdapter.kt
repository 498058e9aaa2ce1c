/*
 * Reads and writes TotalSummary as a JSON object under Moshi. fromJson walks the object's keys,
 * matches each against options and hands its value to the shared adapter for that type, while a
 * bit mask records which of the twelve keys were seen. That mask then picks between the plain
 * constructor and the defaults constructor. toJson writes all twelve keys in a fixed order using
 * the same adapters, and the cached defaults constructor is the only state kept between calls.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotalSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<TotalSummary>() {
    /**
     * Each name's index here is both what selectName returns and the bit fromJson clears, so
     * reordering this list means reordering the when branches and their shifts too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_type", "total",
            "subtotal", "prediscount_subtotal", "gratuity", "discount_applied", "deals", "redemptions",
            "delivery_fee", "service_fee", "payment_platform", "tax_summary")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currencyType")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter so a JSON null reads as null;
     * this one adapter serves all seven Int properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val dealsAdapter: JsonAdapter<Deals?> = moshi.adapter(Deals::class.java, emptySet(), "deals")

    private val redemptionsAdapter: JsonAdapter<Redemptions?> = moshi.adapter(Redemptions::class.java, emptySet(), "redemptions")

    private val taxSummaryAdapter: JsonAdapter<TaxSummary?> = moshi.adapter(TaxSummary::class.java, emptySet(), "taxSummary")

    /**
     * Caches the reflective constructor lookup; if two threads race, each looks it up and stores
     * an equal constructor, so the only cost is repeated work.
     */
    @Volatile
    private var constructorRef: Constructor<TotalSummary>? = null
    override fun fromJson(reader: JsonReader): TotalSummary {
        var currencyType: String? = null
        var total: Int? = null
        var subtotal: Int? = null
        var preDiscountSubtotal: Int? = null
        var gratuity: Int? = null
        var discountApplied: Int? = null
        var deals: Deals? = null
        var redemptions: Redemptions? = null
        var deliveryFee: Int? = null
        var serviceFee: Int? = null
        var paymentPlatform: String? = null
        var taxSummary: TaxSummary? = null
        // All bits start set and each recognised key clears its own bit, so a set bit among the
        // low twelve marks a property left to its default. A repeated key just overwrites the
        // earlier value, since its bit is already cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currencyType = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit; because the default is null too,
                    // the result is the same.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    total = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    subtotal = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    preDiscountSubtotal = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    gratuity = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    discountApplied = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    deals = dealsAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    redemptions = redemptionsAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    deliveryFee = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    serviceFee = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    paymentPlatform = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    taxSummary = taxSummaryAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped to keep the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 is the mask with exactly the low twelve bits cleared, meaning every key was
        // present. For example, JSON holding only total and deals clears just bits 1 and 6, so the
        // mask differs and the else branch runs.
        return if (mask == 0xfffff000.toInt()) {
            TotalSummary(
                    currencyType = currencyType,
                    total = total,
                    subtotal = subtotal,
                    preDiscountSubtotal = preDiscountSubtotal,
                    gratuity = gratuity,
                    discountApplied = discountApplied,
                    deals = deals,
                    redemptions = redemptions,
                    deliveryFee = deliveryFee,
                    serviceFee = serviceFee,
                    paymentPlatform = paymentPlatform,
                    taxSummary = taxSummary
            )
        } else {
            // Kotlin's defaults constructor takes the twelve values, then the mask, where a set
            // bit substitutes that parameter's default, then a marker passed as null. Since every
            // default here is null, both branches build equal objects.
            val localConstructor: Constructor<TotalSummary> = this.constructorRef ?:
            TotalSummary::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Deals::class.java, Redemptions::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, TaxSummary::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(currencyType,
                    total,
                    subtotal,
                    preDiscountSubtotal,
                    gratuity,
                    discountApplied,
                    deals,
                    redemptions,
                    deliveryFee,
                    serviceFee,
                    paymentPlatform,
                    taxSummary,
                    mask,
                    null)
        }
    }

    /**
     * A null value is refused instead of written, so callers wanting null output wrap this adapter
     * with nullSafe(). Each name is written in options order, and its value, null or not, is
     * passed to the matching adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TotalSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_type")
        stringAdapter.toJson(writer, value_.currencyType)
        writer.name("total")
        integerAdapter.toJson(writer, value_.total)
        writer.name("subtotal")
        integerAdapter.toJson(writer, value_.subtotal)
        writer.name("prediscount_subtotal")
        integerAdapter.toJson(writer, value_.preDiscountSubtotal)
        writer.name("gratuity")
        integerAdapter.toJson(writer, value_.gratuity)
        writer.name("discount_applied")
        integerAdapter.toJson(writer, value_.discountApplied)
        writer.name("deals")
        dealsAdapter.toJson(writer, value_.deals)
        writer.name("redemptions")
        redemptionsAdapter.toJson(writer, value_.redemptions)
        writer.name("delivery_fee")
        integerAdapter.toJson(writer, value_.deliveryFee)
        writer.name("service_fee")
        integerAdapter.toJson(writer, value_.serviceFee)
        writer.name("payment_platform")
        stringAdapter.toJson(writer, value_.paymentPlatform)
        writer.name("tax_summary")
        taxSummaryAdapter.toJson(writer, value_.taxSummary)
        writer.endObject()
    }

    override fun toString(): String {
        // Fixed label naming the handled type, shown when the adapter is printed.
        return "GeneratedJsonAdapter(TotalSummary)"
    }
}
