/*
 * Converts Meta to and from a JSON object with the keys context, device and miniapp. Each nested
 * value is handed to an adapter that the given Moshi instance resolves for its type, so this class
 * only handles the outer object. When reading, it collects the three values in any order, fails on
 * an explicit null or an absent key, and then builds Meta. When writing, it emits the three keys
 * in a fixed order.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    /**
     * The when branches 0 to 2 in fromJson depend on this order of names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("context", "device", "miniapp")

    private val contextAdapter: JsonAdapter<Context> = moshi.adapter(Context::class.java,
        kotlin.collections.emptySet(), "context")

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java,
        kotlin.collections.emptySet(), "device")

    /**
     * The property is named miniApp while its JSON key is the lowercase miniapp, and the error
     * calls below pass both spellings.
     */
    private val miniAppAdapter: JsonAdapter<MiniApp> = moshi.adapter(MiniApp::class.java,
        kotlin.collections.emptySet(), "miniApp")

    override fun toString(): String {
        // The capacity of 26 equals 20 for the prefix, plus 1 for "(", 4 for "Meta" and 1 for ")".
        val sb: StringBuilder = StringBuilder(26)
        sb.append("GeneratedJsonAdapter").append("(").append("Meta").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Meta {
        var context: Context? = null
        var device: Device? = null
        var miniApp: MiniApp? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = this.contextAdapter.fromJson(reader)
                    if (context == null) {
                        throw Util.unexpectedNull("context", "context", reader)
                    }
                }
                1 -> {
                    device = this.deviceAdapter.fromJson(reader)
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }
                }
                2 -> {
                    miniApp = this.miniAppAdapter.fromJson(reader)
                    if (miniApp == null) {
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key, which differ only here.
                        throw Util.unexpectedNull("miniApp", "miniapp", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The first absent section in constructor order (context, device, miniApp) is the one
        // reported.
        var result = Meta(context = context ?: throw Util.missingProperty("context", "context",
            reader), device = device
            ?: throw Util.missingProperty("device", "device", reader), miniApp = miniApp
            ?: throw Util.missingProperty("miniApp", "miniapp", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        this.contextAdapter.toJson(writer, value.context)
        writer.name("device")
        this.deviceAdapter.toJson(writer, value.device)
        // The lowercase key written here matches the name read in fromJson, so a written Meta
        // reads back unchanged.
        writer.name("miniapp")
        this.miniAppAdapter.toJson(writer, value.miniApp)
        writer.endObject()
    }
}
