/*
 * Converts MACImplementationResponse to and from JSON objects, handing each field to a Moshi
 * adapter obtained once per adapter instance. While reading, it records in a bit mask which keys
 * appeared, so absent keys keep their data class defaults. Writing emits all five keys in a fixed
 * order. The default-arguments constructor is looked up by reflection the first time it is needed
 * and then cached.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MACImplementationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MACImplementationResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is enabled and 4 is
     * ui_metadata, and an unknown key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "integration_name",
            "app_name", "app_key", "ui_metadata")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "integrationName")

    private val mobileAccessCredentialingMetadataAdapter:
            JsonAdapter<MobileAccessCredentialingMetadata?> =
            moshi.adapter(MobileAccessCredentialingMetadata::class.java, emptySet(), "uiMetadata")

    /**
     * Marked volatile so a constructor cached by one thread is seen by others; if two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MACImplementationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MACImplementationResponse)"

    override fun fromJson(reader: JsonReader): MACImplementationResponse {
        var enabled: Int? = null
        var integrationName: String? = null
        var appName: String? = null
        var appKey: String? = null
        var uiMetadata: MobileAccessCredentialingMetadata? = null
        // Starts with all bits set, and each key that is found clears its own bit, so a bit still
        // set at the end marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = intAdapter.fromJson(reader)
                    // Clears bit 0, and the later branches clear bits 1 to 4. A key present with a
                    // JSON null still clears its bit and passes null.
                    mask0 = mask0 and 0x00fffffffe.toInt()
                }
                1 -> {
                    integrationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00fffffffd.toInt()
                }
                2 -> {
                    appName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00fffffffb.toInt()
                }
                3 -> {
                    appKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00fffffff7.toInt()
                }
                4 -> {
                    uiMetadata = mobileAccessCredentialingMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00ffffffef.toInt()
                }
                -1 -> {
                    // Skips keys missing from options together with their values, so extra payload
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -32 only when all five low bits were cleared, meaning every key was
        // present, so the plain constructor can take the values as read.
        if (mask0 == 0x00ffffffe0.toInt()) {
            return MACImplementationResponse(
                enabled,
                integrationName,
                appName,
                appKey,
                uiMetadata
            )
        } else {
            // The extra int receives the mask and the last parameter receives the marker; Kotlin
            // then uses the default for each parameter whose bit is set. Example: if only enabled
            // and app_key arrive, the mask is 0xfffffff6, so integrationName, appName and
            // uiMetadata get their defaults.
            val localConstructor = constructorRef ?:
            MACImplementationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                MobileAccessCredentialingMetadata::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                enabled,
                integrationName,
                appName,
                appKey,
                uiMetadata,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MACImplementationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        intAdapter.toJson(writer, value.enabled)
        writer.name("integration_name")
        stringAdapter.toJson(writer, value.integrationName)
        writer.name("app_name")
        stringAdapter.toJson(writer, value.appName)
        writer.name("app_key")
        stringAdapter.toJson(writer, value.appKey)
        writer.name("ui_metadata")
        mobileAccessCredentialingMetadataAdapter.toJson(writer, value.uiMetadata)
        writer.endObject()
    }
}
