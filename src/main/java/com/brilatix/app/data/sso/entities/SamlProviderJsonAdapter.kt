/*
 * Converts SamlProvider to and from a JSON object with ten snake_case keys, each matched by its
 * position in options. fromJson accepts the keys in any order and records which ones appeared in a
 * bit mask. If all ten arrived it calls the plain constructor; otherwise it calls the Kotlin
 * defaults constructor, which is found once by reflection and cached in constructorRef. toJson
 * writes the ten keys back in a fixed order through the same string adapter.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SamlProviderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SamlProvider>() {
  /**
   * Each name's index here is the value selectName returns and the bit that fromJson clears, so
   * reordering this list means renumbering the when branches and masks too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid",
      "name", "idp_entity_id", "single_signon_service", "single_signout_service",
      "created_at", "updated_at", "issuer_id", "relay_state", "callback_uri")

  /**
   * One String adapter reads and writes all ten fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Marked volatile so a constructor cached on one thread is seen by the others. If two threads
   * miss at once, each looks it up and stores an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<SamlProvider>? = null

  override fun fromJson(reader: JsonReader): SamlProvider {
    var uuid: String? = null
    var name: String? = null
    var idpEntityId: String? = null
    var singleSignonService: String? = null
    var singleSignoutService: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var issuerId: String? = null
    var relayState: String? = null
    var callbackUri: String? = null
    // Starts with every bit set, and bit i is cleared once key i is read. A bit still set at the
    // end marks a parameter that is left to its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated, the later value overwrites the earlier one and the bit is just
      // cleared again.
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          idpEntityId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          singleSignonService = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          singleSignoutService = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          issuerId = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          relayState = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          callbackUri = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // A name not in options gives -1; the name and its whole value are skipped, so extra
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has exactly the low ten bits clear, which means all ten keys were present and the
    // ordinary constructor can be used.
    if (mask == 0xfffffc00.toInt()) {
      return SamlProvider(
          uuid = uuid,
          name = name,
          idpEntityId = idpEntityId,
          singleSignonService = singleSignonService,
          singleSignoutService = singleSignoutService,
          createdAt = createdAt,
          updatedAt = updatedAt,
          issuerId = issuerId,
          relayState = relayState,
          callbackUri = callbackUri
      )
    }
    // The defaults constructor takes the ten values, the mask and a marker. For example, if only
    // uuid and name were read, the mask is 0xfffffffc, and its set bits 2 to 9 tell it to default
    // the other eight to null.
    val localConstructor = constructorRef ?:
        SamlProvider::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        uuid,
        name,
        idpEntityId,
        singleSignonService,
        singleSignoutService,
        createdAt,
        updatedAt,
        issuerId,
        relayState,
        callbackUri,
        mask,
        null
    )
  }

  /**
   * A null value throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SamlProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("idp_entity_id")
    stringAdapter.toJson(writer, value_.idpEntityId)
    writer.name("single_signon_service")
    stringAdapter.toJson(writer, value_.singleSignonService)
    writer.name("single_signout_service")
    stringAdapter.toJson(writer, value_.singleSignoutService)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("issuer_id")
    stringAdapter.toJson(writer, value_.issuerId)
    writer.name("relay_state")
    stringAdapter.toJson(writer, value_.relayState)
    writer.name("callback_uri")
    stringAdapter.toJson(writer, value_.callbackUri)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SamlProvider)"
}
