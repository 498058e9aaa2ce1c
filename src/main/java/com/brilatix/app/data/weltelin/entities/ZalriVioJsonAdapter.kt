/*
 * Reads and writes ZalriVio as JSON. fromJson gathers values into locals while a bitmask tracks
 * which of the nine keys appeared, then builds the object through the primary constructor when all
 * were seen, or else through the defaults constructor, looked up once by reflection and cached.
 * toJson writes every property back under the same key names.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZalriVioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalriVio>() {
    /**
     * The index order here is what selectName returns, so the when branches and the mask bits in
     * fromJson depend on it and must change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "senderInfo",
        "created_at", "category_id", "reply_count", "body", "subject", "category", "emailed_at")

    /**
     * Shared by all five string properties: uuid, created_at, body, subject and emailed_at.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val senderInfoAdapter: JsonAdapter<ZalriVioSenderInfo?> =
        moshi.adapter(ZalriVioSenderInfo::class.java, emptySet(), "senderInfo")

    private val categoryIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

    private val replyCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "replyCount")

    private val categoryAdapter: JsonAdapter<WelteLinCategory?> =
        moshi.adapter(WelteLinCategory::class.java, emptySet(), "category")

    /**
     * Volatile so a lookup made on one thread is seen by the others; a race only repeats the
     * reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ZalriVio>? = null

    override fun fromJson(reader: JsonReader): ZalriVio {
        var uuid: String? = null
        var senderInfo: ZalriVioSenderInfo? = null
        var createdAt: String? = null
        var categoryId: Long? = null
        var replyCount: Int? = null
        var body: String? = null
        var subject: String? = null
        var category: WelteLinCategory? = null
        var emailedAt: String? = null
        // All bits start set; each key read clears its bit, and any bit still set at the end tells
        // the defaults constructor to use that property's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a present null
                    // overrides the default.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    senderInfo = this.senderInfoAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    createdAt = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    categoryId = this.categoryIdAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    replyCount = this.replyCountAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    body = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    subject = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    category = this.categoryAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    emailedAt = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is the inverse of 0x1FF, meaning all nine low bits were cleared, so every key was
        // present and no defaults are needed.
        if (mask == -512) {
            return ZalriVio(uuid, senderInfo, createdAt, categoryId, replyCount, body,
                subject, category, emailedAt)
        } else {
            // For example, a payload with only uuid leaves mask at -2, so this branch runs and
            // createdAt becomes an empty string and replyCount becomes 0 from the defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                val constructorType = ZalriVio::class.java
                // Matches the nine property types, followed by the Int mask and the marker type
                // that the defaults constructor takes.
                localConstructor = constructorType.getDeclaredConstructor(String::class.java,
                    ZalriVioSenderInfo::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, WelteLinCategory::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Passes the mask so properties whose bits are still set take their defaults; the
            // marker argument is always null.
            return localConstructor.newInstance(uuid, senderInfo, createdAt, categoryId, replyCount,
                body, subject, category, emailedAt, mask, null)
        }
    }

    /**
     * A null input throws instead of writing JSON null; callers who need null handling wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ZalriVio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in declaration order, each through the adapter used to read it, so
        // the output keys match what fromJson accepts.
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.name("senderInfo")
        this.senderInfoAdapter.toJson(writer, value_.senderInfo)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.name("category_id")
        this.categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("reply_count")
        this.replyCountAdapter.toJson(writer, value_.replyCount)
        writer.name("body")
        this.stringAdapter.toJson(writer, value_.body)
        writer.name("subject")
        this.stringAdapter.toJson(writer, value_.subject)
        writer.name("category")
        this.categoryAdapter.toJson(writer, value_.category)
        writer.name("emailed_at")
        this.stringAdapter.toJson(writer, value_.emailedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZalriVio)"
}
