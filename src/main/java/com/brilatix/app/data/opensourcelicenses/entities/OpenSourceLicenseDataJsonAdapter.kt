/*
 * Reads and writes OpenSourceLicenseData as a JSON object with the keys license and license_url.
 * fromJson records which keys it saw in a bit mask. If both keys were present it calls the
 * constructor directly; otherwise it goes through the Kotlin defaults constructor, so absent
 * fields take their declared defaults.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OpenSourceLicenseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenSourceLicenseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license", "license_url")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "license")

  /**
   * Cached after the first reflective lookup and volatile, so a reference written by one thread is
   * seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<OpenSourceLicenseData>? = null

  public override fun fromJson(reader: JsonReader): OpenSourceLicenseData {
    var `license`: String? = null
    var licenseUrl: String? = null
    // Every bit starts set. Reading license clears bit 0 and reading license_url clears bit 1, so
    // a bit still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed. A repeated key
      // overwrites the earlier value and clears a bit that is already clear.
      when (reader.selectName(options)) {
        // license
        0 -> {
          `license` = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // license_url
        1 -> {
          licenseUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc. If only license was read, the mask is
    // 0xfffffffe, the reflective path runs, and licenseUrl defaults to null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OpenSourceLicenseData(
        `license` = `license`,
        licenseUrl = licenseUrl
      )
    }
    // Reflectively invoke the synthetic defaults constructor, then copy in all values
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = OpenSourceLicenseData::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    }
    // The mask tells the defaults constructor which arguments to replace, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
      `license`,
      licenseUrl,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenSourceLicenseData?) {
    // Writing a nullable OpenSourceLicenseData needs this adapter wrapped with nullSafe; a null
    // value throws here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    stringAdapter.toJson(writer, value_.`license`)

    writer.name("license_url")
    stringAdapter.toJson(writer, value_.licenseUrl)

    writer.endObject()
  }

  /**
   * 43 is the exact length of the built text: 21 characters for the prefix, 21 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OpenSourceLicenseData").append(')')
    }
}
