/*
 * Turns a JSON object into an AmenityDetails and back, using thirteen string fields keyed by the
 * snake_case names in options. fromJson reads the names in any order, stores each value and clears
 * that field's bit in a mask. When every field appeared it calls the constructor directly;
 * otherwise it uses Kotlin's default-argument constructor, looked up by reflection once and kept
 * in constructorRef. toJson writes the same thirteen names in a fixed order, so its output reads
 * back through fromJson, and one String adapter serves every field both ways.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenityDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AmenityDetails>() {
    /**
     * Each name's position here is the index selectName returns for it, so the when branches in
     * fromJson and the bit each branch clears follow this order. Adding a field means appending a
     * name here, adding a branch and widening the full mask checked after the loop.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
        "slug",
        "name",
        "name_uuid",
        "description",
        "description_uuid",
        "html_description",
        "image_url",
        "image_url_uuid",
        "icon_class",
        "type",
        "directions",
        "image_alt_text")

    /**
     * The single String adapter used for all thirteen fields when reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<AmenityDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AmenityDetails" + ")"

    /**
     * A field present with a JSON null still clears its bit, so null is passed to the constructor
     * instead of that property's default.
     */
    override fun fromJson(reader: JsonReader): AmenityDetails {
        // Each cleared bit marks a field read from JSON; set bits make the constructor use its default
        var mask0 = -1
        var uuid: String? = null
        var slug: String? = null
        var name: String? = null
        var nameUuid: String? = null
        var description: String? = null
        var descriptionUuid: String? = null
        var htmlDescription: String? = null
        var imageUrl: String? = null
        var imageUrlUuid: String? = null
        var iconClass: String? = null
        var type: String? = null
        var directions: String? = null
        var imageAltText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; those entries lose both name and
            // value, so extra fields in the payload are ignored. A repeated name overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    slug = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nameUuid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    descriptionUuid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    htmlDescription = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    imageUrlUuid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    iconClass = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    type = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    directions = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    imageAltText = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thirteen cleared low bits leave 0xffffe000. If image_alt_text is absent, bit 12 stays
        // set, mask0 is 0xfffff000, and the reflective path runs so imageAltText takes its
        // default.
        if (mask0 == 0xffffe000.toInt()) {
            return AmenityDetails(uuid = uuid, slug = slug, name = name, name_uuid = nameUuid, description = description, description_uuid = descriptionUuid, html_description = htmlDescription, image_url = imageUrl, image_url_uuid = imageUrlUuid, icon_class = iconClass, type = type, directions = directions, imageAltText = imageAltText)
        }
        // The parameter list is the thirteen String properties, then the Int mask and the marker
        // that Kotlin's default-argument constructor takes. It must change with AmenityDetails'
        // primary constructor or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<AmenityDetails> = this.constructorRef ?: AmenityDetails::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(uuid, slug, name, nameUuid, description, descriptionUuid, htmlDescription, imageUrl, imageUrlUuid, iconClass, type, directions, imageAltText, mask0, null)
    }

    /**
     * Rejects a null value instead of writing JSON null. Each property goes out under its JSON
     * name, with imageAltText written as image_alt_text to match options.
     */
    override fun toJson(writer: JsonWriter, value_: AmenityDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        this.stringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("name_uuid")
        this.stringAdapter.toJson(writer, value_.name_uuid)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("description_uuid")
        this.stringAdapter.toJson(writer, value_.description_uuid)
        writer.name("html_description")
        this.stringAdapter.toJson(writer, value_.html_description)
        writer.name("image_url")
        this.stringAdapter.toJson(writer, value_.image_url)
        writer.name("image_url_uuid")
        this.stringAdapter.toJson(writer, value_.image_url_uuid)
        writer.name("icon_class")
        this.stringAdapter.toJson(writer, value_.icon_class)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("directions")
        this.stringAdapter.toJson(writer, value_.directions)
        writer.name("image_alt_text")
        this.stringAdapter.toJson(writer, value_.imageAltText)
        writer.endObject()
    }
}
