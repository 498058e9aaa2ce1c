/*
 * Reads and writes ArticleCompany JSON in the shape of Moshi's generated adapters. fromJson
 * matches keys by index against options and records in a bit mask which optional fields appeared.
 * It then calls the primary constructor if all of them appeared. Otherwise it calls the reflective
 * default-argument constructor, so missing fields take their declared defaults.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleCompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleCompany>() {

    /**
     * The index of each name here is the number selectName returns below, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "uuid",
        "statement_descriptor",
        "logo_url",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * One nullable adapter is reused for all four string fields; the "name" argument is only the
     * field label it was created with.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    @Volatile
    private var constructorRef: Constructor<ArticleCompany>? = null

    override fun fromJson(reader: JsonReader): ArticleCompany {
        var id: Long? = null
        // Starts with all bits set, and bits 1 to 4 are cleared as name, uuid, statementDescriptor
        // and logoUrl appear. Bit 0 is never cleared because id has no default. With all four
        // present, -1 minus 2, 4, 8 and 16 gives -31.
        var maskEverySet = -1
        reader.beginObject()

        var name: String? = null
        var uuid: String? = null
        var statementDescriptor: String? = null
        var logoUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here; an absent id is caught later by
                    // missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    // A JSON null is stored as is, so name ends up null rather than "". A repeated
                    // key overwrites the earlier value.
                    name = stringAdapter.fromJson(reader)
                    maskEverySet = maskEverySet and 2.inv()
                }

                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                    maskEverySet = maskEverySet and 4.inv()
                }

                3 -> {
                    statementDescriptor = stringAdapter.fromJson(reader)
                    maskEverySet = maskEverySet and 8.inv()
                }

                4 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    maskEverySet = maskEverySet and 16.inv()
                }
            }
        }

        reader.endObject()

        // -31 means every optional property was present in the JSON
        if (maskEverySet == -31) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            @Suppress("UNCHECKED_CAST")
            return ArticleCompany(
                id,
                name,
                uuid,
                statementDescriptor,
                logoUrl,
            )
        }

        // Reached when some optional key was missing. For example, {"id":5,"name":"A"} leaves the
        // mask at -3, so bits 4, 8 and 16 stay set and uuid, statementDescriptor and logoUrl
        // become "".
        val constructor = constructorRef ?: ArticleCompany::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        // The mask tells the synthetic constructor which parameters to replace with defaults, and
        // the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return constructor.newInstance(
            id,
            name,
            uuid,
            statementDescriptor,
            logoUrl,
            maskEverySet,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleCompany?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id").also {
            longAdapter.toJson(writer, value_.id)
        }

        writer.name("name").also {
            stringAdapter.toJson(writer, value_.name)
        }

        writer.name("uuid").also {
            stringAdapter.toJson(writer, value_.uuid)
        }

        writer.name("statement_descriptor").also {
            stringAdapter.toJson(writer, value_.statementDescriptor)
        }

        writer.name("logo_url").also {
            stringAdapter.toJson(writer, value_.logoUrl)
        }

        writer.endObject()
    }

    override fun toString(): String = StringBuilder(36)
        .apply {
            append("GeneratedJsonAdapter(")
            append("ArticleCompany")
            append(')')
        }.toString()
}
