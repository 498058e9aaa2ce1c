/*
 * Reads and writes MiniAppCommand JSON through Moshi, reusing sub-adapters built once in the
 * constructor. headers shares the params adapter because both are string-to-string maps. fromJson
 * gathers fields into locals and records in a bitmask which optional fields appeared. It then
 * builds the object through the primary constructor if all four appeared, or otherwise through
 * Kotlin's default-argument constructor, found by reflection and cached. toJson writes all seven
 * names in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MiniAppCommandJsonAdapter(moshi: Moshi) : JsonAdapter<MiniAppCommand>() {
    /**
     * Option indices 0 to 6 match the when branches in fromJson, so the order here must stay in
     * step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("verb", "base_url", "rurl", "params", "headers", "operation",
                              "payload")

    private val verbAdapter: JsonAdapter<Verb> = moshi.adapter(Verb::class.java, emptySet(), "verb")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseUrl")

    private val paramsAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "params")

    private val operationAdapter: JsonAdapter<Operation?> =
        moshi.adapter(Operation::class.java, emptySet(), "operation")

    /**
     * Moshi resolves this from the RequestPayload qualifier, so an adapter for Any annotated with
     * it must be registered or creating this adapter throws.
     */
    private val payloadAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java,
            setOf(RequestPayload()), "payload")

    /**
     * Caches the defaults constructor; concurrent first calls may each reflect it and store an
     * equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<MiniAppCommand>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MiniAppCommand").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniAppCommand {
        var verb: Verb? = null
        var baseUrl: String? = null
        var rurl: String? = null
        var params: Map<String, String>? = null
        var headers: Map<String, String>? = null
        var operation: Operation? = null
        var payload: Any? = null
        // All bits start set (-1). Bits 3 to 6 stand for params, headers, operation and payload,
        // matching their constructor positions.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here, while an absent field fails later
                // with missingProperty. A repeated key overwrites the earlier value.
                0 -> verb = verbAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("verb", "verb", reader)
                1 -> baseUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("baseUrl", "base_url", reader)
                2 -> rurl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rurl", "rurl", reader)
                3 -> {
                    params = paramsAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), marking params as read even when its value was null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    headers = paramsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    operation = operationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    payload = payloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Each optional parameter clears its bit once read; if all were read, no defaults are needed
        if (mask0 == 0xffffff87.toInt()) {
            return MiniAppCommand(
                verb = verb ?: throw Util.missingProperty("verb", "verb", reader),
                baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
                rurl = rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
                params = params,
                headers = headers,
                operation = operation,
                payload = payload
            )
        } else {
            // The synthetic constructor takes the seven properties, the mask and a marker, and set
            // bits make it use defaults. In the example above, operation and payload get their
            // declared null defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MiniAppCommand> = constructorRef ?:
            MiniAppCommand::class.java.getDeclaredConstructor(Verb::class.java,
                String::class.java, String::class.java,
                Map::class.java, Map::class.java,
                Operation::class.java, Any::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                verb ?: throw Util.missingProperty("verb", "verb", reader),
                baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
                rurl ?: throw Util.missingProperty("rurl", "rurl", reader),
                params,
                headers,
                operation,
                payload,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MiniAppCommand?) {
        // A null command cannot be written here; callers needing null output must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verb")
        verbAdapter.toJson(writer, value_.verb)
        writer.name("base_url")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("rurl")
        stringAdapter.toJson(writer, value_.rurl)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("headers")
        paramsAdapter.toJson(writer, value_.headers)
        writer.name("operation")
        operationAdapter.toJson(writer, value_.operation)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
