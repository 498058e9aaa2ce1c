/*
 * Reads and writes a Credential as a JSON object with seven keys, using one shared string adapter
 * for the five text fields, a long adapter for id and a nullable boolean adapter for isSuspend.
 * fromJson collects each field into a local and records in a bit mask which of the six optional
 * keys appeared; id is required. When all six appeared it calls the constructor directly.
 * Otherwise it uses a reflective constructor that also takes the mask, cached in constructorRef
 * after the first lookup. toJson writes the same keys in a fixed order, so its output reads back
 * to the same fields.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Credential>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this order. The JSON key is partnumberFriendlyName with a lowercase n, and toJson
     * writes that same spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "partNumber",
        "partnumberFriendlyName", "cardNumber", "status", "credentialType", "isSuspend")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "partNumber")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuspend")

    /**
     * Looked up on the first read that lacks an optional key and reused afterwards. Volatile so
     * that a stored reference is seen by other threads; two threads racing may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Credential>? = null

    override fun fromJson(reader: JsonReader): Credential {
        var id: Long? = null
        var partNumber: String? = null
        var partnumberFriendlyName: String? = null
        var cardNumber: String? = null
        var status: String? = null
        var credentialType: String? = null
        var isSuspend: Boolean? = null
        // All bits start set, and each optional key found clears its bit: partNumber is bit 1 and
        // isSuspend is bit 6. An explicit JSON null still clears the bit, so that field stays null
        // instead of taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so a null value fails here at once, and an absent key fails
                // when the object is built below.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    partNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    partnumberFriendlyName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    credentialType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isSuspend = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0x7e is the mask with bits 1 to 6 cleared, reached only when every optional key
        // appeared. Example: an object with only id and status clears bit 4 alone, giving ~0x10.
        // The reflective path then runs, and the bits still set tell the constructor to use the
        // declared defaults for the other five fields.
        return if (mask0 == 0x7e.inv()) {
            Credential(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                partNumber = partNumber,
                partNumberFriendlyName = partnumberFriendlyName,
                cardNumber = cardNumber,
                status = status,
                credentialType = credentialType,
                isSuspend = isSuspend
            )
        } else {
            val localConstructor: Constructor<Credential> = this.constructorRef ?:
                    Credential::class.java.getDeclaredConstructor(Long::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the primary one.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                partNumber,
                partnumberFriendlyName,
                cardNumber,
                status,
                credentialType,
                isSuspend,
                mask0,
                null
            )
        }
    }

    /**
     * Each value is handed to its adapter even when null; whether a null pair reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Credential?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("partNumber")
        stringAdapter.toJson(writer, value.partNumber)
        writer.name("partnumberFriendlyName")
        stringAdapter.toJson(writer, value.partNumberFriendlyName)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("credentialType")
        stringAdapter.toJson(writer, value.credentialType)
        writer.name("isSuspend")
        booleanAdapter.toJson(writer, value.isSuspend)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("Credential")
        append(')')
    }
}
