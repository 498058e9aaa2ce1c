/*
 * Converts DefaultFooter to and from JSON, using a boxed Boolean adapter so the flag can hold
 * null. Reading follows the same mask scheme as the other entity adapters: a seen show_on_load
 * clears bit 0, unknown keys are skipped, and a missing key sends construction through a cached
 * defaults constructor. Writing always emits show_on_load.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DefaultFooterJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultFooter>() {

    /**
     * 21 prefix characters, 13 for DefaultFooter and one parenthesis give 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("DefaultFooter")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("show_on_load")

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter rather than the primitive one,
     * matching the nullable property.
     */
    private val showOnLoadAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOnLoad")

    override fun fromJson(reader: JsonReader): DefaultFooter {
        var localMask = -1
        reader.beginObject()

        var showOnLoad: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // showOnLoad
                    showOnLoad = showOnLoadAdapter.fromJson(reader)

                    // Clearing bit 0 turns -1 into 0xfffffffe, the value the check after endObject
                    // expects.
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
        // A body such as {"other":1} never clears bit 0, so the mask stays -1 and the reflective
        // constructor applies the default.
        if (localMask == 0xfffffffe.toInt()) {
            return DefaultFooter(
                    showOnLoad = showOnLoad
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DefaultFooter> = this.constructorRef ?: DefaultFooter::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    showOnLoad,
                    localMask,
                    null
            )
        }
    }

    /**
     * Set once by the also block and read by later calls that also lack show_on_load.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultFooter>? = null


    override fun toJson(writer: JsonWriter, value_: DefaultFooter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("show_on_load")
        showOnLoadAdapter.toJson(writer, value_.showOnLoad)

        writer.endObject()
    }
}
