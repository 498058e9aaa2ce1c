/*
 * Reads and writes ProviderAuthUrlRequest as a JSON object with four string keys. fromJson fills
 * local variables and tracks in a bitmask which keys appeared. It then builds the object either
 * directly or through Kotlin's default-argument constructor, which it looks up once and caches.
 * toJson writes all four keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class ProviderAuthUrlRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProviderAuthUrlRequest>() {
  /**
   * Key order here fixes the indexes selectName returns, which the when branches and mask bits
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vertical",
      "owner_type",
      "owner_uuid",
      "redirect_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "vertical")

  @Volatile
  private var constructorRef: Constructor<ProviderAuthUrlRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProviderAuthUrlRequest)"

  override fun fromJson(reader: JsonReader): ProviderAuthUrlRequest {
    var vertical: String? = null
    var ownerType: String? = null
    var ownerUuid: String? = null
    var redirectUrl: String? = null
    // Starts with all bits set; each key read clears its bit (1, 2, 4, 8), even when its value is
    // JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vertical = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          ownerType = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          ownerUuid = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          redirectUrl = stringAdapter.fromJson(reader)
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
    // All four keys seen leaves 0xfffffff0, so the plain constructor is used; for example, only
    // vertical and owner_type leaves 0xfffffffc and falls through.
    if (mask == 0xfffffff0.toInt()) {
      return ProviderAuthUrlRequest(
          vertical = vertical,
          ownerType = ownerType,
          ownerUuid = ownerUuid,
          redirectUrl = redirectUrl
      )
    }

    // Looked up on first need and cached; two first calls at once just repeat the lookup.
    val localConstructor: Constructor<ProviderAuthUrlRequest> =
        this.constructorRef ?: ProviderAuthUrlRequest::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

    // Set bits in mask tell the constructor which parameters take their null defaults.
    return localConstructor.newInstance(vertical, ownerType, ownerUuid, redirectUrl, mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ProviderAuthUrlRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vertical")
    stringAdapter.toJson(writer, value.vertical)
    writer.name("owner_type")
    stringAdapter.toJson(writer, value.ownerType)
    writer.name("owner_uuid")
    stringAdapter.toJson(writer, value.ownerUuid)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value.redirectUrl)
    writer.endObject()
  }
}
