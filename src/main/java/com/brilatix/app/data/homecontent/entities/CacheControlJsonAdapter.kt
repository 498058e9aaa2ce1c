/*
 * Reads and writes CacheControl as a JSON object with "version" and "hints", passing each value to
 * a Moshi adapter built once in the constructor. fromJson records which keys appeared in a bit
 * mask, then picks either the plain constructor or a cached reflective one that applies the
 * declared defaults. toJson always writes both keys in the same order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheControlJsonAdapter(moshi: Moshi) : JsonAdapter<CacheControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "hints")
    private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(), "version"
    )
    private val hintsAdapter: JsonAdapter<List<Hint>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Hint::class.java
        ), emptySet<Annotation>(), "hints"
    )
    /**
     * Cached after the first lookup; if two threads race, each repeats the lookup and stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CacheControl>? = null
    override fun fromJson(reader: JsonReader): CacheControl {
        var _reader = reader
        _reader.beginObject()
        var version: Int? = null
        var hints: List<Hint>? = null
        // Bit 0 clears when "version" is read and bit 1 when "hints" is read. A key given as JSON
        // null still clears its bit, so null overrides the default.
        var mask = -1
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    version = versionAdapter.fromJson(_reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    hints = hintsAdapter.fromJson(_reader)
                    mask = mask and (0x2.inv())
                }
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
         _reader.endObject()
        // Both bits cleared gives -4. With only "version" present the mask is -2, so the
        // constructor below takes hints from its declared default.
        if (mask == -4) {
            return CacheControl(version, hints)
        } else {
            val localConstructor = this.constructorRef
                ?: CacheControl::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(version, hints, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CacheControl?) {
        var _writer = writer
        // Null is rejected here; wrap the adapter with nullSafe to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            _writer.beginObject()
            _writer.name("version")
            versionAdapter.toJson(_writer, value.version)
            _writer.name("hints")
            hintsAdapter.toJson(_writer, value.hints)
            _writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CacheControl)"
    }
}
