/*
 * Maps a JSON object to an Amenity and back across twelve fields of four kinds: strings, boxed
 * Ints for weight and rating, a boxed Long id, and a nested Attachable handled by Moshi's adapter
 * for that type. fromJson clears one mask bit per field seen, then builds the object directly when
 * all twelve appeared, or through the cached default-argument constructor otherwise. toJson writes
 * the same JSON names in the same order, so its output parses back through fromJson.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.app.data.homecontent.entities.Attachable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityJsonAdapter(moshi: Moshi) : JsonAdapter<Amenity>() {
    /**
     * Some JSON names differ from the property names: amenity_uuid fills uuid and amenity_name
     * fills name. Each name's position is the selectName index matched in fromJson and the bit it
     * clears, so this order, the branches and the full mask change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amenity_uuid", "amenity_name", "description", "image_url", "amenity_weight", "user_rating", "cta_url", "cta_label", "attachable_type", "attachable_id", "attachable", "image_alt_text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Boxed Int so a missing or null weight or rating can be held as null; amenity_weight and
     * user_rating share this adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amenityWeight")

    /**
     * Boxed Long adapter used only for attachable_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "attachableId")

    /**
     * The nested attachable object is read and written by whatever adapter Moshi supplies for
     * Attachable, so its JSON shape is set there.
     */
    private val attachableAdapter: JsonAdapter<Attachable?> = moshi.adapter(Attachable::class.java, emptySet(), "attachable")

    @Volatile
    private var constructorRef: Constructor<Amenity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Amenity" + ")"

    /**
     * A field sent as JSON null still clears its bit, so null reaches the constructor rather than
     * the property's default.
     */
    override fun fromJson(reader: JsonReader): Amenity {
        // Each cleared bit marks a field read from JSON; set bits make the constructor use its default
        var mask0 = -1
        var uuid: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var amenityWeight: Int? = null
        var userRating: Int? = null
        var ctaUrl: String? = null
        var ctaLabel: String? = null
        var attachableType: String? = null
        var attachableId: Long? = null
        var attachable: Attachable? = null
        var imageAltText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names missing from options give -1 and are skipped with their values; a repeated
            // name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    amenityWeight = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userRating = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    ctaUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    ctaLabel = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    attachableType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    attachableId = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    attachable = this.attachableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    imageAltText = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Twelve fields clear bits 0 through 11, leaving 0xfffff000. If user_rating is missing,
        // bit 5 stays set, mask0 is 0xfffff020, and the reflective constructor gives userRating
        // its default.
        if (mask0 == 0xfffff000.toInt()) {
            return Amenity(uuid = uuid, name = name, description = description, imageUrl = imageUrl, amenityWeight = amenityWeight, userRating = userRating, ctaUrl = ctaUrl, ctaLabel = ctaLabel, attachableType = attachableType, attachableId = attachableId, attachable = attachable, imageAltText = imageAltText)
        }
        // Types must match Amenity's primary constructor exactly, including boxed Int and Long for
        // the nullable numbers, followed by the Int mask and the marker; any mismatch makes
        // getDeclaredConstructor throw.
        val localConstructor: Constructor<Amenity> = this.constructorRef ?: Amenity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Attachable::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the default-constructor marker slot.
        return localConstructor.newInstance(uuid, name, description, imageUrl, amenityWeight, userRating, ctaUrl, ctaLabel, attachableType, attachableId, attachable, imageAltText, mask0, null)
    }

    /**
     * A null value is rejected rather than written. uuid and name go out as amenity_uuid and
     * amenity_name, and attachable is written through the Attachable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Amenity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amenity_uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.name("amenity_name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("amenity_weight")
        this.integerAdapter.toJson(writer, value_.amenityWeight)
        writer.name("user_rating")
        this.integerAdapter.toJson(writer, value_.userRating)
        writer.name("cta_url")
        this.stringAdapter.toJson(writer, value_.ctaUrl)
        writer.name("cta_label")
        this.stringAdapter.toJson(writer, value_.ctaLabel)
        writer.name("attachable_type")
        this.stringAdapter.toJson(writer, value_.attachableType)
        writer.name("attachable_id")
        this.longAdapter.toJson(writer, value_.attachableId)
        writer.name("attachable")
        this.attachableAdapter.toJson(writer, value_.attachable)
        writer.name("image_alt_text")
        this.stringAdapter.toJson(writer, value_.imageAltText)
        writer.endObject()
    }
}
