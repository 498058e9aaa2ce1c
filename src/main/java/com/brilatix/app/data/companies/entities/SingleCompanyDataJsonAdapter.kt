/*
 * Reads and writes the JSON wrapper of one company: an object whose only key, data, holds a
 * Company handled by the Company adapter that Moshi supplies. Reading throws if that key is
 * missing or null, and it skips unknown keys. Writing a null value throws instead of emitting
 * null.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleCompanyDataJsonAdapter(moshi: Moshi) : JsonAdapter<SingleCompanyData>() {
    /**
     * Index 0 from selectName below means the name matched data, and -1 means it matched nothing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val companyAdapter: JsonAdapter<Company> = moshi.adapter<Company>(Company::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): SingleCompanyData {
        // Stays null until a data key is read, so a missing key is caught after the loop; if data
        // appears twice, the later value wins.
        var data_: Company? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = companyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SingleCompanyData(
            data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SingleCompanyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        companyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SingleCompanyData").append(')')
        }
}
