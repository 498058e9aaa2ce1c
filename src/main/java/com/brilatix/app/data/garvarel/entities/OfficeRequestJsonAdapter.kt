/*
 * Converts JSON objects to and from OfficeRequest for Moshi, mapping snake_case keys to the
 * class's camelCase properties. Reading collects each known key into a local, records which keys
 * appeared in a bitmask, and then builds the object. If every key appeared, it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic default-arguments constructor through
 * reflection, so absent keys take the class's declared defaults. Writing always emits all fifteen
 * keys in a fixed order. The reflective constructor is looked up once and cached for later reads.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfficeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfficeRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match both the
   * when branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user_uuid",
      "user_first_name", "company_uuid", "building_uuid", "department", "date_requested",
      "arrival_time", "priority_id", "approval_status_id", "reason", "agreements", "created_at",
      "updated_at", "deleted_at")

  /**
   * One shared adapter serves every text field, and the last argument only names the field used in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so the Int? values priorityId
   * and approvalStatusId can be read and written as nullable.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "priorityId")

  /**
   * The adapter is built from a parameterized List<String> type so the element type is known at
   * runtime.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "agreements")

  @Volatile
  private var constructorRef: Constructor<OfficeRequest>? = null

  override fun fromJson(reader: JsonReader): OfficeRequest {
    var uuid: String? = null
    var userUuid: String? = null
    var userFirstName: String? = null
    var companyUuid: String? = null
    var buildingUuid: String? = null
    var department: String? = null
    var dateRequested: String? = null
    var arrivalTime: String? = null
    var priorityId: Int? = null
    var approvalStatusId: Int? = null
    var reason: String? = null
    var agreements: List<String>? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    // Starts with all bits set, and each key that is read clears its own bit, from bit 0 for uuid
    // to bit 14 for deleted_at. A set bit later means the key was absent, so the default-arguments
    // constructor uses that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; a later value overwrites the earlier one, and the bit is
      // already cleared.
      when (reader.selectName(options)) {
        0 -> {
            uuid = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 0).inv()
          }
        1 -> {
            userUuid = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
        2 -> {
            userFirstName = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
        3 -> {
            companyUuid = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
        4 -> {
            buildingUuid = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
        5 -> {
            department = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
          }
        6 -> {
            dateRequested = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
          }
        7 -> {
            arrivalTime = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
        8 -> {
            priorityId = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 8).inv()
          }
        9 -> {
            approvalStatusId = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
        10 -> {
            reason = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 10).inv()
          }
        11 -> {
            agreements = listOfStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 11).inv()
          }
        12 -> {
            createdAt = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 12).inv()
          }
        13 -> {
            updatedAt = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 13).inv()
          }
        14 -> {
            deletedAt = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 14).inv()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value keeps the reader positioned on the next key, so
            // unknown keys never cause a failure.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // All 15 properties were present: use the primary constructor directly.
    if (mask0 == 0xffff8000.toInt()) {
      return OfficeRequest(
          uuid = uuid,
          userUuid = userUuid,
          userFirstName = userFirstName,
          companyUuid = companyUuid,
          buildingUuid = buildingUuid,
          department = department,
          dateRequested = dateRequested,
          arrivalTime = arrivalTime,
          priorityId = priorityId,
          approvalStatusId = approvalStatusId,
          reason = reason,
          agreements = agreements,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt
      )
    } else {
      // The parameter list mirrors OfficeRequest's fifteen properties, followed by the int mask
      // and the marker parameter of Kotlin's synthetic default-arguments constructor; a change to
      // the class's properties must be matched here.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OfficeRequest> =
          this.constructorRef ?: OfficeRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the reflective lookup so that only the first partial read pays for
          // getDeclaredConstructor.
          this.constructorRef = it }
      // As an example, if only uuid and reason arrive, bits 0 and 10 are cleared, and the
      // constructor substitutes defaults for the other thirteen parameters. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          uuid,
          userUuid,
          userFirstName,
          companyUuid,
          buildingUuid,
          department,
          dateRequested,
          arrivalTime,
          priorityId,
          approvalStatusId,
          reason,
          agreements,
          createdAt,
          updatedAt,
          deletedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OfficeRequest?) {
    // Null is rejected here rather than written as JSON null; callers that need null must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.name("user_first_name")
    stringAdapter.toJson(writer, value_.userFirstName)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("building_uuid")
    stringAdapter.toJson(writer, value_.buildingUuid)
    writer.name("department")
    stringAdapter.toJson(writer, value_.department)
    writer.name("date_requested")
    stringAdapter.toJson(writer, value_.dateRequested)
    writer.name("arrival_time")
    stringAdapter.toJson(writer, value_.arrivalTime)
    writer.name("priority_id")
    nullableIntAdapter.toJson(writer, value_.priorityId)
    writer.name("approval_status_id")
    nullableIntAdapter.toJson(writer, value_.approvalStatusId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("agreements")
    listOfStringAdapter.toJson(writer, value_.agreements)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.endObject()
  }

  /**
   * The capacity of 35 only presizes the builder for the fixed label and does not limit its
   * length.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfficeRequest").append(')') }
}
