/*
 * Converts MobileAccessCredentialingMetadata to and from a JSON object with snake_case keys,
 * handing each value to one of three nested Moshi adapters obtained once in the constructor.
 * Reading collects up to eleven values into locals while an Int bitmask records which keys
 * appeared. The object is then built through the primary constructor if every key was present, or
 * otherwise through a cached reflective constructor that receives the mask and applies property
 * defaults for absent keys. Writing emits all eleven keys in one fixed order.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileAccessCredentialingMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileAccessCredentialingMetadata>() {
    /**
     * selectName returns the index of a name in this list, so the when branches and mask bits in
     * fromJson follow this order; inserting a key here shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onboarding_flow_type",
        "request_credentials_message", "show_request_access_button", "access_token", "server_name",
        "config_name", "site_name", "base_url", "origo_uuid", "application_id", "card_image_url")

    private val onboardingFlowTypeAdapter: JsonAdapter<OnboardingFlowType> =
            moshi.adapter(OnboardingFlowType::class.java, emptySet(), "onboardingFlowType")

    /**
     * One instance serves all ten String properties, in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noCredentialsMessage")

    /**
     * The boxed Boolean type is requested so the decoded result fits the nullable
     * showRequestAccessButton property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "showRequestAccessButton")

    /**
     * Filled lazily by fromJson; if two threads race, both look up the same constructor, so the
     * extra lookup is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<MobileAccessCredentialingMetadata>? = null

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value while its bit
     * stays cleared.
     */
    override fun fromJson(reader: JsonReader): MobileAccessCredentialingMetadata {
        var onboardingFlowType: OnboardingFlowType? = null
        var noCredentialsMessage: String? = null
        var showRequestAccessButton: Boolean? = null
        var accessToken: String? = null
        var serverName: String? = null
        var configName: String? = null
        var siteName: String? = null
        var baseUrl: String? = null
        var origoUuid: String? = null
        var applicationId: String? = null
        var cardImageUrl: String? = null
        // Each cleared bit marks a property read from JSON; set bits get their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 means the name is not in options; skipping both the name and its value
                    // keeps the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    onboardingFlowType = onboardingFlowTypeAdapter.fromJson(reader)
                    // Clears bit 0: starting from -1 (all bits set), the mask becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    noCredentialsMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    showRequestAccessButton = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    serverName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    configName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    siteName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    origoUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    applicationId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    cardImageUrl = stringAdapter.fromJson(reader)
                    // Bit 10 is the highest bit used, so the eleven branches cover bits 0 to 10.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only when bits 0 to 10 are all cleared, meaning every key appeared; for example,
        // a missing base_url leaves bit 7 set, giving 0xfffff880, and falls through to the
        // reflective path.
        if (mask0 == 0xfffff800.toInt()) {
            return MobileAccessCredentialingMetadata(
                onboardingFlowType,
                noCredentialsMessage,
                showRequestAccessButton,
                accessToken,
                serverName,
                configName,
                siteName,
                baseUrl,
                origoUuid,
                applicationId,
                cardImageUrl
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list must match the class's default-arguments constructor exactly
            // (eleven property types, the Int mask, then the marker), or getDeclaredConstructor
            // throws NoSuchMethodException.
            constructor = MobileAccessCredentialingMetadata::class.java.getDeclaredConstructor(
                OnboardingFlowType::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The still-set bits in mask tell the constructor which properties take their declared
        // defaults instead of the passed nulls.
        return constructor.newInstance(onboardingFlowType, noCredentialsMessage, showRequestAccessButton, accessToken,
                serverName, configName, siteName, baseUrl, origoUuid, applicationId, cardImageUrl, mask0, null)
    }

    /**
     * A null top-level value is rejected outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MobileAccessCredentialingMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onboarding_flow_type")
        // Keys are written in the same order as options, so output always lists all eleven names
        // in this sequence.
        onboardingFlowTypeAdapter.toJson(writer, value_.onboardingFlowType)
        writer.name("request_credentials_message")
        stringAdapter.toJson(writer, value_.noCredentialsMessage)
        writer.name("show_request_access_button")
        booleanAdapter.toJson(writer, value_.showRequestAccessButton)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("server_name")
        stringAdapter.toJson(writer, value_.serverName)
        writer.name("config_name")
        stringAdapter.toJson(writer, value_.configName)
        writer.name("site_name")
        stringAdapter.toJson(writer, value_.siteName)
        writer.name("base_url")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("origo_uuid")
        stringAdapter.toJson(writer, value_.origoUuid)
        writer.name("application_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.name("card_image_url")
        stringAdapter.toJson(writer, value_.cardImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MobileAccessCredentialingMetadata)"
}
