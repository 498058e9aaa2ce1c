/*
 * Converts HomeContentConfig to and from a JSON object with the keys "header", "utility-buttons"
 * and "content". Reading matches each key against a fixed options table and passes its value to
 * that field's delegate adapter. It also records in a bitmask which keys were present. If every
 * key appeared, the primary constructor is called; otherwise a constructor found by reflection
 * takes the bitmask and fills in defaults, and it is cached for later calls.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeContentConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeContentConfig>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("HomeContentConfig").append(')')
    }

    /**
     * The index order here is what selectName returns, so it must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header",
        "utility-buttons",
        "content",
    )

    private val headerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "header")

    private val utilityButtonsAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "utilityButtons")

    private val contentAdapter: JsonAdapter<List<ConfigContent>?> =
        moshi.adapter<List<ConfigContent>>(Types.newParameterizedType(List::class.java, ConfigContent::class.java),
            emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<HomeContentConfig>? = null

    public override fun fromJson(reader: JsonReader): HomeContentConfig {
        var header: String? = null
        var utilityButtons: List<Any>? = null
        var content: List<ConfigContent>? = null
        // Starts with every bit set, and each key that is seen clears its own bit: header is bit
        // 0, utility-buttons bit 1 and content bit 2. A key given with an explicit null still
        // clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // header
                    header = headerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // utility-buttons
                    utilityButtons = utilityButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // content
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has all three low bits cleared, which means every key was seen.
        return if (mask0 == 0xfffffff8.toInt()) {
            HomeContentConfig(
                header = header,
                utilityButtons = utilityButtons,
                content = content
            )
        } else {
            // For example, if only "header" is present, the mask is 0xfffffffe, so Kotlin's
            // default-argument constructor gives utilityButtons and content their declared
            // defaults.
            val localConstructor = this.constructorRef
                ?: HomeContentConfig::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                header,
                utilityButtons,
                content,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: HomeContentConfig?) {
        // A null config is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All keys are written even when a property is null; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("utility-buttons")
        utilityButtonsAdapter.toJson(writer, value_.utilityButtons)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
