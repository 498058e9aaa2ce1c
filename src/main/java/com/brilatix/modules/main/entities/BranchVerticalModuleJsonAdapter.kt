/*
 * Converts BranchVerticalModule to and from a JSON object with the keys "vertical" and
 * "app_instance_config_uuid", and hands each value to an adapter taken from the supplied Moshi.
 * fromJson records in a bit mask which keys appeared. It then calls either the plain constructor
 * or a reflective one that applies the class defaults. toJson writes both keys in a fixed order.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchVerticalModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BranchVerticalModule>() {
    /**
     * Order matters: selectName returns 0 for "vertical" and 1 for "app_instance_config_uuid",
     * which match the when branches below, and returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vertical",
        "app_instance_config_uuid")

    private val verticalAdapter: JsonAdapter<DeepLinkScreen> =
        moshi.adapter<DeepLinkScreen>(DeepLinkScreen::class.java, emptySet(), "vertical")

    private val appInstanceConfigUUIDAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "appInstanceConfigUUID")

    @Volatile
    private var constructorRef: Constructor<BranchVerticalModule>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("BranchVerticalModule").append(')')
        }

    override fun fromJson(reader: JsonReader): BranchVerticalModule {
        var vertical: DeepLinkScreen? = null
        var appInstanceConfigUUID: String? = null
        // All bits start set and reading a key clears its bit: bit 0 for vertical and bit 1 for
        // appInstanceConfigUUID. A set bit marks a parameter left to its default, and an explicit
        // JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vertical = verticalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appInstanceConfigUUID = appInstanceConfigUUIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both keys were seen; with just "vertical" present the mask is
        // 0xfffffffe, so bit 1 stays set and the reflective path applies the class default for
        // appInstanceConfigUUID.
        if (mask0 == 0xfffffffc.toInt()) {
            return BranchVerticalModule(
                vertical = vertical,
                appInstanceConfigUUID = appInstanceConfigUUID
            )
        } else {
            val localConstructor: Constructor<BranchVerticalModule> = this.constructorRef ?:
                BranchVerticalModule::class.java.getDeclaredConstructor(DeepLinkScreen::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                vertical,
                appInstanceConfigUUID,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BranchVerticalModule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vertical")
        verticalAdapter.toJson(writer, value.vertical)
        writer.name("app_instance_config_uuid")
        appInstanceConfigUUIDAdapter.toJson(writer, value.appInstanceConfigUUID)
        writer.endObject()
    }
}
