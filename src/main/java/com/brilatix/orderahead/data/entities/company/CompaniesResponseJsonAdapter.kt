/*
 * Reads and writes a CompaniesResponse as a JSON object with the keys data, total, count and
 * paging. fromJson routes each key to a list, Int or Paging adapter, clears that key's bit in
 * mask0 and skips unknown keys. With all four keys present it calls the constructor directly;
 * otherwise it uses Kotlin's defaults constructor, so missing properties take their null defaults.
 */
package com.brilatix.orderahead.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompaniesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompaniesResponse>() {
    /**
     * A key's position here is both the selectName result and its mask0 bit: data is 0, total 1,
     * count 2 and paging 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "total",
            "count",
            "paging")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for its
     * List<Company> adapter, which reads each element with the Company adapter.
     */
    private val companiesAdapter: JsonAdapter<List<Company>?> = moshi.adapter<List<Company>?>(Types.newParameterizedType(MutableList::class.java,
            Company::class.java), emptySet(), "companies")

    /**
     * Shared by total and count.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "total")

    private val pagingAdapter: JsonAdapter<Paging?> = moshi.adapter<Paging?>(Paging::class.java, emptySet(), "paging")

    @Volatile
    private var cachedConstructor: Constructor<CompaniesResponse>? = null

    override fun fromJson(reader: JsonReader): CompaniesResponse {
        var companies: List<Company>? = null
        var total: Int? = null
        var count: Int? = null
        var paging: Paging? = null
        // All bits start set, meaning every property still uses its default; each key read clears
        // its own bit, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                companies = this.companiesAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                total = this.integerAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                count = this.integerAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                paging = this.pagingAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. Example: {"data":[],"total":3} leaves
        // 0xfffffffc, so count and paging fall back to null through the defaults constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return CompaniesResponse(
                companies,
                total,
                count,
                paging)
        } else {
            // Looked up once and cached. The trailing Int and marker types select Kotlin's
            // defaults constructor rather than the four-argument one.
            val localConstructor = this.cachedConstructor ?: CompaniesResponse::class.java.getDeclaredConstructor(MutableList::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            return localConstructor.newInstance(companies,
                    total,
                    count,
                    paging,
                    mask0,
                    null)
        }
    }

    /**
     * Emits the four keys in option order and hands each value to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CompaniesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.companiesAdapter.toJson(writer, value_.companies)
        writer.name("total")
        this.integerAdapter.toJson(writer, value_.total)
        writer.name("count")
        this.integerAdapter.toJson(writer, value_.count)
        writer.name("paging")
        this.pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return buildString(39) {
            append("GeneratedJsonAdapter(CompaniesResponse)")
        }
    }
}
