/*
 * Parses and writes SignUpResponseV2 JSON with Moshi. fromJson collects the seven keys into
 * nullable locals in whatever order they arrive and skips unknown names. It then requires all six
 * booleans before building the object, while created_by may be missing or null. toJson emits all
 * seven keys in a fixed order.
 */
package com.brilatix.app.data.signup.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignUpResponseV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpResponseV2>() {
  /**
   * selectName returns the position in this list, so the numbered when branches in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmed", "deactivated",
      "email", "first_name", "last_name", "terms_accepted", "created_by")

  /**
   * One Boolean adapter is shared by all six flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "confirmed")

  private val createdByAdapter: JsonAdapter<UserCreator?> =
      moshi.adapter(UserCreator::class.java, emptySet(), "createdBy")

  public override fun fromJson(reader: JsonReader): SignUpResponseV2 {
    // The locals start null so that after the loop a null means the key never appeared; a repeated
    // key simply overwrites the earlier value.
    var confirmed: Boolean? = null
    var deactivated: Boolean? = null
    var email: Boolean? = null
    var firstName: Boolean? = null
    var lastName: Boolean? = null
    var termsAccepted: Boolean? = null
    var createdBy: UserCreator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any flag fails here with unexpectedNull, which is a different
        // error from the missingProperty raised after the loop for an absent key.
        0 -> confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
            "confirmed", reader)
        1 -> deactivated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deactivated",
            "deactivated", reader)
        2 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        3 -> firstName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        4 -> lastName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        5 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAccepted",
            "terms_accepted", reader)
        // created_by accepts both a JSON null and an absent key, and either case leaves createdBy
        // null.
        6 -> createdBy = createdByAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, a body with every key except terms_accepted gets through the loop but throws
    // missingProperty for termsAccepted here, naming both the Kotlin and the JSON name.
    return SignUpResponseV2(
        confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
        deactivated = deactivated ?: throw Util.missingProperty("deactivated", "deactivated", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        termsAccepted = termsAccepted ?: throw Util.missingProperty("termsAccepted",
            "terms_accepted", reader),
        createdBy = createdBy
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignUpResponseV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and created_by is written even when it is null.
    writer.beginObject()
    writer.name("confirmed")
    booleanAdapter.toJson(writer, value_.confirmed)
    writer.name("deactivated")
    booleanAdapter.toJson(writer, value_.deactivated)
    writer.name("email")
    booleanAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    booleanAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    booleanAdapter.toJson(writer, value_.lastName)
    writer.name("terms_accepted")
    booleanAdapter.toJson(writer, value_.termsAccepted)
    writer.name("created_by")
    createdByAdapter.toJson(writer, value_.createdBy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("SignUpResponseV2")
      append(')')
    }
}
