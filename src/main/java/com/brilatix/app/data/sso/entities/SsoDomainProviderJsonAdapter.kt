/*
 * Converts between JSON objects and SsoDomainProvider. fromJson walks the object's keys and
 * decodes each known one with a string, boolean or list adapter. It records which keys appeared in
 * a bit mask, and the mask selects either the plain constructor or a cached reflective call to
 * Kotlin's defaults constructor. toJson emits the five keys in a fixed order with the same
 * adapters, so nested provider lists go through the element adapters that Moshi supplies.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsoDomainProviderJsonAdapter(moshi: Moshi) : JsonAdapter<SsoDomainProvider>() {
    /**
     * Indexes returned by selectName follow this order, from 0 for domain to 4 for saml_providers,
     * matching the branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "domain",
            "transaction_uuid",
            "sso_required",
            "oidc_providers",
            "saml_providers")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "domain")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ssoRequired")

    /**
     * The parameterized List type makes Moshi decode each array element with the element class's
     * adapter.
     */
    private val oidcProvidersAdapter: JsonAdapter<List<OIDCProvider>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OIDCProvider::class.java), emptySet(), "oidcProviders")

    private val samlProvidersAdapter: JsonAdapter<List<SamlProvider>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SamlProvider::class.java), emptySet(), "samlProviders")

    @Volatile
    private var constructorRef: Constructor<SsoDomainProvider>? = null

    override fun fromJson(reader: JsonReader): SsoDomainProvider {
        var result: SsoDomainProvider
        reader.beginObject()
        // All bits start set; reading the key at options index n clears bit n, whether its value
        // is null or not.
        var _mask = -1
        var domain: String? = null
        var transactionUuid: String? = null
        var ssoRequired: Boolean? = null
        var oidcProviders: List<OIDCProvider>? = null
        var samlProviders: List<SamlProvider>? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // Keys not in options give -1 and are skipped along with their value, so extra fields
            // are ignored; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    domain = stringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    transactionUuid = stringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    ssoRequired = booleanAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    oidcProviders = oidcProvidersAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    samlProviders = samlProvidersAdapter.fromJson(reader)
                    // 0x10 is 16, which is bit 4 for the fifth key.
                    _mask = _mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All five fields were present: no defaults needed
        if (_mask == -32) {
            // Example: reading all five keys clears bits 0 to 4, leaving -1 and not(31), which is
            // -32.
            result = SsoDomainProvider(domain, transactionUuid, ssoRequired, oidcProviders, samlProviders)
        } else {
            // Missing fields are filled in by the synthetic defaults constructor
            var constructor = constructorRef
            if (constructor == null) {
                // Generic types are erased, so both lists appear as plain List; the last two
                // parameters are the Int mask and the marker type, and any change to the class's
                // properties must be mirrored here.
                constructor = SsoDomainProvider::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }

            // If only domain and sso_required arrived, clearing bits 0 and 2 of -1 gives -6; its
            // remaining set bits give transactionUuid and both lists their default null.
            val instance: Any? = constructor.newInstance(domain, transactionUuid, ssoRequired, oidcProviders, samlProviders, _mask, null)
            result = instance as SsoDomainProvider
        }
        return result
    }

    /**
     * Only a null object throws; null properties go to the inner adapters and are kept or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SsoDomainProvider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("transaction_uuid")
        stringAdapter.toJson(writer, value_.transactionUuid)
        writer.name("sso_required")
        booleanAdapter.toJson(writer, value_.ssoRequired)
        writer.name("oidc_providers")
        oidcProvidersAdapter.toJson(writer, value_.oidcProviders)
        writer.name("saml_providers")
        samlProvidersAdapter.toJson(writer, value_.samlProviders)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the appended text.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(SsoDomainProvider)")
        }.toString()
    }
}
