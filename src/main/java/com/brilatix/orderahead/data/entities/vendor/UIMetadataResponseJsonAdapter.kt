/*
 * Reads and writes UIMetadataResponse as a JSON object, handing each value to an adapter for its
 * type taken from the Moshi instance. fromJson records in a bitmask which of the four keys
 * appeared. If all appeared it calls the constructor directly; otherwise it passes that mask to
 * the cached default-argument constructor. toJson writes all four keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class UIMetadataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UIMetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "app_name",
      "app_key",
      "ui_metadata")

  /**
   * Boxed Int is requested so the value can be null, matching the Int? field.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appName")

  /**
   * Parsing of the nested object goes to whatever adapter Moshi holds for UiMetadata.
   */
  private val uiMetadataAdapter: JsonAdapter<UiMetadata?> = moshi.adapter(UiMetadata::class.java,
      emptySet(), "uiMetadata")

  @Volatile
  private var constructorRef: Constructor<UIMetadataResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UIMetadataResponse)"

  override fun fromJson(reader: JsonReader): UIMetadataResponse {
    var enabled: Int? = null
    var appName: String? = null
    var appKey: String? = null
    var uiMetadata: UiMetadata? = null
    // Bit 1 is enabled, 2 app_name, 4 app_key and 8 ui_metadata; each is cleared once its key is
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = intAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          appName = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          appKey = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          uiMetadata = uiMetadataAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits cleared means every key appeared; for example, missing ui_metadata
    // leaves 0xfffffff8 and takes the reflective path.
    if (mask == 0xfffffff0.toInt()) {
      return UIMetadataResponse(
          enabled = enabled,
          appName = appName,
          appKey = appKey,
          uiMetadata = uiMetadata
      )
    }

    // Parameter types must match the declared constructor exactly, including the trailing mask and
    // marker, or the lookup throws.
    val localConstructor: Constructor<UIMetadataResponse> =
        this.constructorRef ?: UIMetadataResponse::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, String::class.java, String::class.java, UiMetadata::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

    return localConstructor.newInstance(enabled, appName, appKey, uiMetadata, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: UIMetadataResponse?) {
    // A null object is refused; callers must wrap the adapter with nullSafe to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    intAdapter.toJson(writer, value.enabled)
    writer.name("app_name")
    stringAdapter.toJson(writer, value.appName)
    writer.name("app_key")
    stringAdapter.toJson(writer, value.appKey)
    writer.name("ui_metadata")
    uiMetadataAdapter.toJson(writer, value.uiMetadata)
    writer.endObject()
  }
}
