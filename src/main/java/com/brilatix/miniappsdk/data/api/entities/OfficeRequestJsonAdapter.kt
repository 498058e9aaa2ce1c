/*
 * Converts an OfficeRequest to and from a JSON object with sixteen snake_case keys. The Moshi
 * instance passed in supplies three adapters. A shared string adapter covers thirteen keys, a
 * boxed-integer adapter covers priority_id and approval_status_id, and an array adapter covers
 * agreements. fromJson collects matched values into locals, skips keys it does not know and builds
 * the request from what it found. toJson writes the same sixteen keys in the same order as the
 * option list.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfficeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeRequest>() {

    /**
     * selectName returns the position of a name in this list, and fromJson branches on that
     * number, so the order here must match the when branches one for one. For example,
     * "arrival_time" is at index 7, so selectName returns 7 and branch 7 assigns arrivalTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "user_uuid",
        "user_first_name",
        "user_last_name",
        "company_uuid",
        "building_uuid",
        "date_requested",
        "arrival_time",
        "priority_id",
        "reason",
        "department",
        "approval_status_id",
        "agreements",
        "created_at",
        "updated_at",
        "deleted_at"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * javaObjectType yields the boxed Integer class, so the adapter can hold Int? values.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "priorityId"
    )
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "agreements")

    /**
     * Every property starts as null and is set only when its key is seen, so a missing key gives
     * null and a repeated key keeps its last value. An empty object {} produces an instance with
     * all sixteen properties null, because no key is required. For {"uuid": "a", "priority_id": 2,
     * "foo": []}, uuid is "a", priorityId is 2, "foo" is skipped and the rest stay null.
     */
    override fun fromJson(reader: JsonReader): OfficeRequest {
        var uuid: String? = null
        var userUuid: String? = null
        var userFirstName: String? = null
        var userLastName: String? = null
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var department: String? = null
        var approvalStatusId: Int? = null
        var agreements: Array<String>? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                1 -> userUuid = stringAdapter.fromJson(reader)
                2 -> userFirstName = stringAdapter.fromJson(reader)
                3 -> userLastName = stringAdapter.fromJson(reader)
                4 -> companyUuid = stringAdapter.fromJson(reader)
                5 -> buildingUuid = stringAdapter.fromJson(reader)
                6 -> dateRequested = stringAdapter.fromJson(reader)
                7 -> arrivalTime = stringAdapter.fromJson(reader)
                8 -> priorityId = integerAdapter.fromJson(reader)
                9 -> reason = stringAdapter.fromJson(reader)
                10 -> department = stringAdapter.fromJson(reader)
                11 -> approvalStatusId = integerAdapter.fromJson(reader)
                12 -> agreements = stringArrayAdapter.fromJson(reader)
                13 -> createdAt = stringAdapter.fromJson(reader)
                14 -> updatedAt = stringAdapter.fromJson(reader)
                15 -> deletedAt = stringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return OfficeRequest(
            uuid = uuid,
            userUuid = userUuid,
            userFirstName = userFirstName,
            userLastName = userLastName,
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            department = department,
            approvalStatusId = approvalStatusId,
            agreements = agreements,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt
        )
    }

    /**
     * A null request throws instead of being written as JSON null, and the message names nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OfficeRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // name is called for all sixteen keys, null or not, in declaration order. Output from this
        // method therefore lists its keys in the same order that the options list uses.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("user_first_name")
        stringAdapter.toJson(writer, value_.userFirstName)
        writer.name("user_last_name")
        stringAdapter.toJson(writer, value_.userLastName)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("building_uuid")
        stringAdapter.toJson(writer, value_.buildingUuid)
        writer.name("date_requested")
        stringAdapter.toJson(writer, value_.dateRequested)
        writer.name("arrival_time")
        stringAdapter.toJson(writer, value_.arrivalTime)
        writer.name("priority_id")
        integerAdapter.toJson(writer, value_.priorityId)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("approval_status_id")
        integerAdapter.toJson(writer, value_.approvalStatusId)
        writer.name("agreements")
        stringArrayAdapter.toJson(writer, value_.agreements)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfficeRequest)"
}
