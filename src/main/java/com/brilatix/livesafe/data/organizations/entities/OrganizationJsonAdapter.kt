/*
 * Converts Organization objects to and from JSON objects with snake_case keys, streaming through
 * Moshi's JsonReader and JsonWriter. fromJson matches each key against a fixed options table and
 * hands the value to a delegate adapter chosen by its type. It keeps the results in locals and
 * builds the Organization once the object closes. toJson writes every key back in the same order
 * through the same delegates, which are created once per adapter instance and shared by both
 * directions.
 */
package com.brilatix.livesafe.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationJsonAdapter(moshi: Moshi) : JsonAdapter<Organization>() {
    /**
     * Key table for selectName. A key's position here is the index the when branches in fromJson
     * switch on, so reordering or inserting entries must be mirrored there, or values land in the
     * wrong property.
     */
    val options = JsonReader.Options.of("id", "uuid", "external_id", "app_config_id", "base_url", "owner_type", "owner_id", "vertical_id", "payment_gateway_id", "payment_receiver_id", "vertical_adapter_id", "enabled", "alt_building_uuid", "created_at", "updated_at", "deleted_at", "config", "vertical")

    /**
     * Built for the primitive long class, while the other number adapters use boxed types that
     * accept JSON null. id is also the one value fromJson refuses to leave null.
     */
    val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "uuid")

    /**
     * Boxed Integer adapter shared by every Int? field, including enabled, which is therefore read
     * as a number; a JSON true or false there fails to parse.
     */
    val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "appConfigId")

    val organizationConfigAdapter: JsonAdapter<OrganizationConfig> =
        moshi.adapter(OrganizationConfig::class.java, emptySet(), "config")

    val organizationVerticalAdapter: JsonAdapter<OrganizationVertical> =
        moshi.adapter(OrganizationVertical::class.java, emptySet(), "vertical")

    override fun fromJson(reader: JsonReader): Organization {
        var id: Long? = null
        var uuid: String? = null
        var externalId: String? = null
        var appConfigId: Int? = null
        var baseUrl: String? = null
        var ownerType: String? = null
        var ownerId: Int? = null
        var verticalId: Int? = null
        var paymentGatewayId: Int? = null
        var paymentReceiverId: Int? = null
        var verticalAdapterId: Int? = null
        var enabled: Int? = null
        var altBuildingUuid: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var config: OrganizationConfig? = null
        var vertical: OrganizationVertical? = null

        reader.beginObject()
        // Keys are handled in whatever order they arrive; if a key repeats, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected with Moshi's unexpected-null JsonDataException
                // instead of being stored.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> externalId = stringAdapter.fromJson(reader)
                3 -> appConfigId = integerAdapter.fromJson(reader)
                4 -> baseUrl = stringAdapter.fromJson(reader)
                5 -> ownerType = stringAdapter.fromJson(reader)
                6 -> ownerId = integerAdapter.fromJson(reader)
                7 -> verticalId = integerAdapter.fromJson(reader)
                8 -> paymentGatewayId = integerAdapter.fromJson(reader)
                9 -> paymentReceiverId = integerAdapter.fromJson(reader)
                10 -> verticalAdapterId = integerAdapter.fromJson(reader)
                11 -> enabled = integerAdapter.fromJson(reader)
                12 -> altBuildingUuid = stringAdapter.fromJson(reader)
                13 -> createdAt = stringAdapter.fromJson(reader)
                14 -> updatedAt = stringAdapter.fromJson(reader)
                15 -> deletedAt = stringAdapter.fromJson(reader)
                16 -> config = organizationConfigAdapter.fromJson(reader)
                17 -> vertical = organizationVerticalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so a caller reading an array or enclosing object resumes at
        // the next token.
        reader.endObject()
        // Keys that never appeared stay null, but an absent id throws Moshi's missing-property
        // JsonDataException, so every returned Organization has an id.
        return Organization(
            id ?: throw Util.missingProperty("id", "id", reader),
            uuid,
            externalId,
            appConfigId,
            baseUrl,
            ownerType,
            ownerId,
            verticalId,
            paymentGatewayId,
            paymentReceiverId,
            verticalAdapterId,
            enabled,
            altBuildingUuid,
            createdAt,
            updatedAt,
            deletedAt,
            config,
            vertical
        )
    }

    override fun toJson(writer: JsonWriter, value: Organization?) {
        if (value == null) {
            // Null input is refused rather than written as JSON null; callers needing that go
            // through nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options-table order. A null String or Integer field becomes JSON
        // null, which the writer drops together with its key unless serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("external_id")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("app_config_id")
        integerAdapter.toJson(writer, value.appConfigId)
        writer.name("base_url")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("owner_type")
        stringAdapter.toJson(writer, value.ownerType)
        writer.name("owner_id")
        integerAdapter.toJson(writer, value.ownerId)
        writer.name("vertical_id")
        integerAdapter.toJson(writer, value.verticalId)
        writer.name("payment_gateway_id")
        integerAdapter.toJson(writer, value.paymentGatewayId)
        writer.name("payment_receiver_id")
        integerAdapter.toJson(writer, value.paymentReceiverId)
        writer.name("vertical_adapter_id")
        integerAdapter.toJson(writer, value.verticalAdapterId)
        writer.name("enabled")
        integerAdapter.toJson(writer, value.enabled)
        writer.name("alt_building_uuid")
        stringAdapter.toJson(writer, value.altBuildingUuid)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("config")
        organizationConfigAdapter.toJson(writer, value.config)
        writer.name("vertical")
        organizationVerticalAdapter.toJson(writer, value.vertical)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(Organization)"; the capacity 34 is its exact length, 21 + 12 +
     * 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Organization").append(')')
    }
}
