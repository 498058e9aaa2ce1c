/*
 * Reads and writes ConfigResponse, delegating its only property to the ConfigData adapter supplied
 * by Moshi. fromJson clears bit 0 of a mask when configData is seen and skips every other key. It
 * then calls the plain constructor, or it uses a cached defaults constructor when the key was
 * absent. toJson always writes the configData name.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {

    /**
     * 36 matches the built string: a 21-character prefix, 14 for ConfigResponse and one
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ConfigResponse")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("configData")

    private val configDataAdapter: JsonAdapter<ConfigData?> =
            moshi.adapter(ConfigData::class.java, emptySet(), "configData")

    override fun fromJson(reader: JsonReader): ConfigResponse {
        // -1 has every bit set, meaning no parameter has been supplied yet.
        var localMask = -1
        reader.beginObject()

        var configData: ConfigData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // configData
                    configData = configDataAdapter.fromJson(reader)

                    localMask = localMask and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, the result once configData was read. An empty
        // object {} leaves -1 and goes to the else branch.
        if (localMask == 0xfffffffe.toInt()) {
            return ConfigResponse(
                    configData = configData
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfigResponse> = this.constructorRef ?: ConfigResponse::class.java.getDeclaredConstructor(
                    ConfigData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    configData,
                    localMask,
                    null
            )
        }
    }

    /**
     * Filled on the first read that lacks configData and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigResponse>? = null


    override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("configData")
        configDataAdapter.toJson(writer, value_.configData)

        writer.endObject()
    }
}
