/*
 * Converts an OfficeCreateRequest to and from a JSON object with eight snake_case keys. The Moshi
 * instance passed in supplies one adapter each for strings, boxed integers and string arrays, and
 * the string adapter is shared by six keys. Reading matches each key against a fixed option list,
 * stores the value in a local and then builds the request from whatever was found. Writing emits
 * the same eight keys in the same order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfficeCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeCreateRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order. Inserting a key in the middle shifts every later
     * branch onto the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "company_uuid",
            "building_uuid",
            "date_requested",
            "arrival_time",
            "priority_id",
            "reason",
            "department",
            "agreements"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyUuid")
    /**
     * javaObjectType gives the boxed Integer class, so the adapter carries Int? rather than a
     * primitive int.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "priorityId")
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(),
        "agreements"
    )

    /**
     * A key that is absent from the input leaves its local null, and a key that appears twice
     * keeps its last value, because each branch simply overwrites. For {"priority_id": 3, "extra":
     * 1} the result has priorityId 3 and every other field null.
     */
    override fun fromJson(reader: JsonReader): OfficeCreateRequest {
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var department: String? = null
        var agreements: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyUuid = stringAdapter.fromJson(reader)
                1 -> buildingUuid = stringAdapter.fromJson(reader)
                2 -> dateRequested = stringAdapter.fromJson(reader)
                3 -> arrivalTime = stringAdapter.fromJson(reader)
                4 -> priorityId = integerAdapter.fromJson(reader)
                5 -> reason = stringAdapter.fromJson(reader)
                6 -> department = stringAdapter.fromJson(reader)
                7 -> agreements = stringArrayAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfficeCreateRequest(
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            department = department,
            agreements = agreements
        )
    }

    /**
     * A null request is rejected with an exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OfficeCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The keys are written in the same order as options, and name is called for each one
        // whether or not its value is null.
        writer.beginObject()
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
        writer.name("agreements")
        stringArrayAdapter.toJson(writer, value_.agreements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfficeCreateRequest)"
}
