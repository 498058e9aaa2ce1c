/*
 * Reads and writes CategoryResponseData through Moshi, decoding the categories array with a
 * Category list adapter and the checksum with a string adapter. fromJson tracks in a bit mask
 * which of the two keys appeared and picks the constructor from it, caching the reflective one in
 * constructorRef.
 */
package com.brilatix.orderahead.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponseData>() {
  /**
   * Index 0 is categories and index 1 is checksum, and the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "checksum")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checksum")

  @Volatile
  private var constructorRef: Constructor<CategoryResponseData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CategoryResponseData").append(')') }

  override fun fromJson(reader: JsonReader): CategoryResponseData {
    var categories: List<Category>? = null
    var checksum: String? = null
    reader.beginObject()
    // Bit 0 is cleared when categories is read and bit 1 when checksum is read, null values
    // included. Unknown keys are skipped.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categories = nullableListOfCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          checksum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys appeared. For example, with only checksum present mask0 is
    // 0xfffffffd, so the defaults constructor is used and bit 0 gives categories its null default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CategoryResponseData(
          categories = categories,
          checksum = checksum
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          CategoryResponseData::class.java.getDeclaredConstructor(
              List::class.java,
              java.lang.String::class.java,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          categories,
          checksum,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes both keys in the same order, and refuses a null value with a
   * NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("checksum")
    nullableStringAdapter.toJson(writer, value_.checksum)
    writer.endObject()
  }
}
