/*
 * Converts ConfigContent to and from JSON using the keys name, endpoint, categories and content,
 * with one shared string adapter for the last three. fromJson clears one mask0 bit per key read
 * and builds the object directly only when all four keys arrived. Otherwise it passes the mask to
 * a cached reflective constructor, so the absent fields get their Kotlin defaults. toJson always
 * writes all four keys, nulls included.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigContent>() {
  /**
   * Index order here matches the when branches below: 0 name, 1 endpoint, 2 categories, 3 content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "endpoint",
      "categories",
      "content")

  private val nameAdapter: JsonAdapter<ConfigContentName?> =
      moshi.adapter(ConfigContentName::class.java, emptySet(), "name")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endpoint")

  /**
   * Looked up on the first input with a missing key and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ConfigContent"})"

  override fun fromJson(reader: JsonReader): ConfigContent {
    var name: ConfigContentName? = null
    var endpoint: String? = null
    var categories: String? = null
    var content: String? = null
    // Bits 0 to 3 track name, endpoint, categories and content; each read clears its bit, explicit
    // nulls included.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endpoint = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          categories = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only name and content leaves mask0 at 0xfffffff6, so bits 1 and 2 stay
    // set and the defaults path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigContent(
          name = name,
          endpoint = endpoint,
          categories = categories,
          content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigContent> =
          this.constructorRef ?:
              ConfigContent::class.java.getDeclaredConstructor(ConfigContentName::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 mark which of these arguments are replaced by defaults, so in the
      // example endpoint and categories become empty strings.
      return localConstructor.newInstance(
          name,
          endpoint,
          categories,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("categories")
    stringAdapter.toJson(writer, value_.categories)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
