/*
 * Converts UserUpdate to and from JSON with Moshi, sharing one adapter each for the string,
 * boolean and string-list fields. fromJson matches each key against the options table and records
 * in a bitmask which of the eight fields appeared. It then builds the object through either the
 * plain constructor or Kotlin's defaults-aware constructor, found by reflection and cached. toJson
 * writes all eight keys in a fixed order.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdate>() {
  /**
   * selectName returns indices 0 to 7 in this order, and the when branches below depend on them.
   * Reordering these keys means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url",
      "is_term_accepted", "is_email_accepted", "default_building_uuid", "first_name", "last_name",
      "buildings_uuid", "set_user_company")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatarUrl")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "termsAccepted")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "buildingsUuid")

  /**
   * Looked up lazily on the first payload that lacks a field. Concurrent first calls may each do
   * the lookup and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserUpdate>? = null

  override fun fromJson(reader: JsonReader): UserUpdate {
    var avatarUrl: String? = null
    var termsAccepted: Boolean? = null
    var emailAccepted: Boolean? = null
    var defaultBuildingUuid: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var buildingsUuid: List<String>? = null
    var setUserCompany: Boolean? = null
    reader.beginObject()
    // All bits start set, and each key found clears its own bit (bit 0 for avatar_url up to bit 7
    // for set_user_company), even when its value is JSON null. A repeated key overwrites the
    // earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means the name is not in options, so the name and its whole value are skipped and
          // unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          avatarUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          termsAccepted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          emailAccepted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          defaultBuildingUuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          buildingsUuid = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          setUserCompany = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 7 are all clear, leaving 0xffffff00, only when all eight keys appeared; only then
    // is the plain constructor used.
    return if (mask0 == 0xffffff00.toInt()) {
      UserUpdate(
          avatarUrl = avatarUrl,
          termsAccepted = termsAccepted,
          emailAccepted = emailAccepted,
          defaultBuildingUuid = defaultBuildingUuid,
          firstName = firstName,
          lastName = lastName,
          buildingsUuid = buildingsUuid,
          setUserCompany = setUserCompany
      )
    } else {
      // The Int parameter takes the mask, where a set bit tells Kotlin to use that parameter's
      // default, and the marker selects this constructor. For example, a body with only first_name
      // gives mask 0xffffffef, so every other field takes its default of null.
      val localConstructor: Constructor<UserUpdate> = this.constructorRef ?:
          UserUpdate::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(avatarUrl, termsAccepted,
          emailAccepted, defaultBuildingUuid, firstName, lastName, buildingsUuid, setUserCompany,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether those null entries reach the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("is_term_accepted")
    booleanAdapter.toJson(writer, value_.termsAccepted)
    writer.name("is_email_accepted")
    booleanAdapter.toJson(writer, value_.emailAccepted)
    writer.name("default_building_uuid")
    stringAdapter.toJson(writer, value_.defaultBuildingUuid)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("buildings_uuid")
    stringListAdapter.toJson(writer, value_.buildingsUuid)
    writer.name("set_user_company")
    booleanAdapter.toJson(writer, value_.setUserCompany)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("UserUpdate").append(')')
  }
}
