/*
 * Converts TrackPropertiesV2 to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one against the options table by index. It reads the value with one of
 * four delegate adapters and clears that key's bit in an int mask. The mask then chooses between
 * the plain constructor and a cached default-arguments constructor. toJson writes the sixteen keys
 * back in the same order, so option indices, mask bits, local variables and constructor parameters
 * must all keep one field order.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackPropertiesV2JsonAdapter(moshi: Moshi) : JsonAdapter<TrackPropertiesV2>() {
    /**
     * The position of each name here is both the index selectName returns and the mask bit
     * fromJson clears, so inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screen",
      "sessionInitiator",
      "content",
      "page_view_uuid",
      "ordered_array_of_company_uuid",
      "company_uuid",
      "prior_page_view_uuid",
      "door_opened",
      "error_type",
      "scanning_type",
      "scan_timestamp",
      "connection_start_timestamp",
      "connection_end_timestamp",
      "onboarding_type",
      "provider",
      "credential_id")

    /**
     * One String adapter serves all eleven string properties in both directions; it is looked up
     * once per adapter instance.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "screen")

    private val contentAdapter: JsonAdapter<TrackPropertiesContentV2?> =
        moshi.adapter(TrackPropertiesContentV2::class.java, emptySet(), "content")

    /**
     * Built from the parameterized type List<String>, so the delegate knows the element type of
     * the list it reads and writes.
     */
    private val orderedArrayOfCompanyUuidAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "orderedArrayOfCompanyUuid")

    /**
     * javaObjectType asks for the boxed Long, matching the nullable Long fields used by the three
     * timestamp properties.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "scanTimestamp")

    @Volatile
    private var constructorRef: Constructor<TrackPropertiesV2>? = null

    override fun fromJson(reader: JsonReader): TrackPropertiesV2 {
        var screen: String? = null
        var sessionInitiator: String? = null
        var content: TrackPropertiesContentV2? = null
        var pageViewUuid: String? = null
        var orderedArrayOfCompanyUuid: List<String?>? = null
        var companyUuid: String? = null
        var priorPageViewUuid: String? = null
        var doorOpened: String? = null
        var errorType: String? = null
        var scanningType: String? = null
        var scanTimestamp: Long? = null
        var connectionStartTimestamp: Long? = null
        var connectionEndTimestamp: Long? = null
        var onboardingType: String? = null
        var provider: String? = null
        var credentialId: String? = null
        // mask0 starts as -1, with all 32 bits set. Bit i stands for option i and is cleared when
        // that key is read, even if its value is JSON null. Example: only screen and provider
        // present gives -1 and ~1 and ~16384 = 0xFFFFBFFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options (selectName returned -1) is dropped together with its
                    // value, so unknown fields are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    screen = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sessionInitiator = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pageViewUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    orderedArrayOfCompanyUuid = orderedArrayOfCompanyUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    priorPageViewUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    doorOpened = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    errorType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    scanningType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    scanTimestamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    connectionStartTimestamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    connectionEndTimestamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    onboardingType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    provider = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    credentialId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // Every property was present: call the primary constructor directly.
        if (mask0 == 0xFFFF0000.toInt()) {
            // 0xFFFF0000 means bits 0 to 15 are all cleared, i.e. all sixteen keys were seen. The
            // upper sixteen bits stay set because no option maps to them.
            return TrackPropertiesV2(
                screen = screen,
                sessionInitiator = sessionInitiator,
                content = content,
                pageViewUuid = pageViewUuid,
                orderedArrayOfCompanyUuid = orderedArrayOfCompanyUuid,
                companyUuid = companyUuid,
                priorPageViewUuid = priorPageViewUuid,
                doorOpened = doorOpened,
                errorType = errorType,
                scanningType = scanningType,
                scanTimestamp = scanTimestamp,
                connectionStartTimestamp = connectionStartTimestamp,
                connectionEndTimestamp = connectionEndTimestamp,
                onboardingType = onboardingType,
                provider = provider,
                credentialId = credentialId
            )
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            val localConstructor: Constructor<TrackPropertiesV2> = this.constructorRef ?:
                TrackPropertiesV2::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, TrackPropertiesContentV2::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter list above: the sixteen values, then mask0, then null
            // for the marker parameter. In mask0 a set bit tells the constructor to use that
            // parameter's default. With the example mask 0xFFFFBFFE, only screen and provider take
            // the values read here, and the rest fall back to their defaults.
            return localConstructor.newInstance(
                screen,
                sessionInitiator,
                content,
                pageViewUuid,
                orderedArrayOfCompanyUuid,
                companyUuid,
                priorPageViewUuid,
                doorOpened,
                errorType,
                scanningType,
                scanTimestamp,
                connectionStartTimestamp,
                connectionEndTimestamp,
                onboardingType,
                provider,
                credentialId,
                mask0,
                null
            )
        }
    }
    /**
     * Writes all sixteen keys in options order, handing each value to the same adapter fromJson
     * uses. Whether a key with a null value appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TrackPropertiesV2?) {
        if (value_ == null) {
            // Only a null object itself is rejected; null fields inside a non-null object are
            // passed on to their adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("sessionInitiator")
        stringAdapter.toJson(writer, value_.sessionInitiator)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("page_view_uuid")
        stringAdapter.toJson(writer, value_.pageViewUuid)
        writer.name("ordered_array_of_company_uuid")
        // Elements are written in list order, so the array keeps the same sequence the list had.
        orderedArrayOfCompanyUuidAdapter.toJson(writer, value_.orderedArrayOfCompanyUuid)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("prior_page_view_uuid")
        stringAdapter.toJson(writer, value_.priorPageViewUuid)
        writer.name("door_opened")
        stringAdapter.toJson(writer, value_.doorOpened)
        writer.name("error_type")
        stringAdapter.toJson(writer, value_.errorType)
        writer.name("scanning_type")
        stringAdapter.toJson(writer, value_.scanningType)
        writer.name("scan_timestamp")
        longAdapter.toJson(writer, value_.scanTimestamp)
        writer.name("connection_start_timestamp")
        longAdapter.toJson(writer, value_.connectionStartTimestamp)
        writer.name("connection_end_timestamp")
        longAdapter.toJson(writer, value_.connectionEndTimestamp)
        writer.name("onboarding_type")
        stringAdapter.toJson(writer, value_.onboardingType)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("credential_id")
        stringAdapter.toJson(writer, value_.credentialId)
        writer.endObject()
    }

    /**
     * Fixed label that names the target type whenever the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TrackPropertiesV2)"
    }
}
