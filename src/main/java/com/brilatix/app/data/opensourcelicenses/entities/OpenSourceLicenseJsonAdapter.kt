/*
 * Reads and writes OpenSourceLicense as a JSON object with seven keys. Strings, the developers
 * list and the nested licenses list are handled by adapters fetched from Moshi once, at
 * construction. fromJson tracks the keys it sees in a bit mask and chooses between the plain
 * constructor and the cached reflective defaults constructor. toJson writes all seven keys in the
 * same fixed order as options.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OpenSourceLicenseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenSourceLicense>() {
  private val options: JsonReader.Options = JsonReader.Options.of("project", "description",
      "version", "url", "developers", "year", "licenses")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "project")

  /**
   * List types are built with Types.newParameterizedType so that Moshi resolves an adapter for the
   * element type and not just the raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "developers")

  /**
   * Each element of licenses is parsed by the adapter Moshi returns for OpenSourceLicenseData.
   */
  private val nullableListOfLicenseDataAdapter: JsonAdapter<List<OpenSourceLicenseData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpenSourceLicenseData::class.java),
      emptySet(), "licenses")

  @Volatile
  private var constructorRef: Constructor<OpenSourceLicense>? = null

  public override fun fromJson(reader: JsonReader): OpenSourceLicense {
    var project: String? = null
    var description: String? = null
    var version: String? = null
    var url: String? = null
    var developers: List<String>? = null
    var year: String? = null
    var licenses: List<OpenSourceLicenseData>? = null
    // Bits 0 to 6 follow the order of options, and reading key n clears bit n. For example,
    // project clears 0x1 and licenses clears 0x40.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 marks a key not in options; the reader skips both its name and its value,
      // so unknown keys never fail the parse.
      when (reader.selectName(options)) {
        // project
        0 -> {
          project = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // description
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // version
        2 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // url
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // developers
        4 -> {
          developers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // year
        5 -> {
          year = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // licenses
        6 -> {
          licenses = nullableListOfLicenseDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is the mask with all seven low bits cleared. If only project and url arrive, bits
    // 0 and 3 are cleared and the mask is 0xfffffff6. The other five fields then fall back to null
    // through the defaults constructor.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OpenSourceLicense(
        project = project,
        description = description,
        version = version,
        url = url,
        developers = developers,
        year = year,
        licenses = licenses
      )
    }
    // Reflectively invoke the synthetic defaults constructor, then copy in all values
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter types list the seven properties, then the Int mask and the marker type that
      // identify the synthetic defaults constructor. Generics are erased, so raw List classes
      // appear here.
      localConstructor = OpenSourceLicense::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    }
    // Arguments follow the same positional order as the lookup above, and the final null fills the
    // marker parameter.
    return localConstructor.newInstance(
      project,
      description,
      version,
      url,
      developers,
      year,
      licenses,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenSourceLicense?) {
    // Writing a nullable OpenSourceLicense needs this adapter wrapped with nullSafe; a null value
    // throws here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("project")
    nullableStringAdapter.toJson(writer, value_.project)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)

    writer.name("developers")
    nullableListOfStringAdapter.toJson(writer, value_.developers)

    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)

    writer.name("licenses")
    nullableListOfLicenseDataAdapter.toJson(writer, value_.licenses)

    writer.endObject()
  }

  /**
   * 39 matches the text length: 21 characters for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OpenSourceLicense").append(')')
    }
}
