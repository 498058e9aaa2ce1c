/*
 * Moshi adapter for CompaniesList that hands the list itself to a nested List<Company> adapter.
 * While reading, it clears one bit for each property it finds, then picks the primary constructor
 * or Kotlin's reflected defaults constructor. That constructor is cached after its first lookup.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompaniesListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompaniesList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companies")

  private val companiesAdapter: JsonAdapter<List<Company>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Company::class.java), emptySet(), "companies")

  @Volatile
  private var constructorRef: Constructor<CompaniesList>? = null

  override fun fromJson(reader: JsonReader): CompaniesList {
    var result: CompaniesList? = null
    // All bits start set, meaning every property still needs its default value.
    var mask0 = -1
    var companies: List<Company>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companies = companiesAdapter.fromJson(reader)
          // Clearing bit 0 marks companies as supplied, so -1 becomes -2 (0xfffffffe).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so -2 means the key was present and its parsed value, even null, is
    // passed directly.
    if (mask0 == 0xfffffffe.toInt()) {
      result = CompaniesList(
          companies = companies
      )
    } else {
      // The synthetic constructor takes the values, the mask and a marker, and each set bit makes
      // it use that parameter's default instead.
      val localConstructor: Constructor<CompaniesList> = constructorRef ?:
          CompaniesList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      result = localConstructor.newInstance(
          companies,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CompaniesList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companies")
    // The companies key is always written, even when the list is null.
    companiesAdapter.toJson(writer, value_.companies)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CompaniesList").append(')')
    }
}
