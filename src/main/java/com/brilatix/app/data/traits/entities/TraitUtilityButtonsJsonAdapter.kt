/*
 * Converts TraitUtilityButtons to and from JSON, handling its single key utility_buttons. The
 * list, and each Trait in it, goes through a list adapter taken from Moshi. Reading tracks in a
 * one-bit mask whether the key appeared, then chooses between the plain constructor and a cached
 * default-filling one.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraitUtilityButtonsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TraitUtilityButtons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("utility_buttons")
    private val nullableTraitListAdapter: JsonAdapter<List<Trait>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Trait::class.java),
                    emptySet(), "utilityButtons")

    // Cached synthetic constructor that fills in defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<TraitUtilityButtons>? = null

    /**
     * Reads one object and skips every key except utility_buttons; if that key repeats, the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): TraitUtilityButtons {
        var utilityButtons: List<Trait>? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    utilityButtons = nullableTraitListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning utility_buttons was present, even as JSON null, so
        // the value read is used as is. The mask stays -1 only when the key was absent.
        return if (mask == -2) {
            TraitUtilityButtons(
                utilityButtons = utilityButtons
            )
        } else {
            // When the key is absent, this looks up the synthetic constructor (list, mask, marker)
            // and caches it, so the declared default applies. Concurrent first reads may each do
            // the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TraitUtilityButtons> = this.constructorRef
                    ?: TraitUtilityButtons::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                utilityButtons,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws. Any other value is written as one object holding the single
     * utility_buttons key.
     */
    override fun toJson(writer: JsonWriter, value_: TraitUtilityButtons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utility_buttons")
        nullableTraitListAdapter.toJson(writer, value_.utilityButtons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TraitUtilityButtons)"
}
