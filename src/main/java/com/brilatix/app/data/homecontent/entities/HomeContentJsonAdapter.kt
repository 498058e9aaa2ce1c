/*
 * Reads and writes HomeContent as a JSON object with snake_case keys, handing each value to an
 * adapter obtained from the Moshi instance passed in. fromJson walks the object once and stores
 * each recognised key in a local. For every key except uuid it also clears that key's bit in
 * mask0. It then uses the mask to choose between the plain constructor and a reflectively
 * looked-up default-argument constructor. toJson writes all fifteen keys in the same order as
 * options, and the cached constructor is the only state kept between calls.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeContentJsonAdapter(moshi: Moshi) : JsonAdapter<HomeContent>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * and the mask bits must follow this exact order; adding a key means adding both a branch and
     * a bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "title",
            "subtitle", "description", "image_url", "cta_url", "cta_label", "url", "directions",
            "display_calendar_icon", "display_start_at", "start_at", "end_at", "navigation_command")

    /**
     * Shared by all twelve String fields; the field name given only labels this adapter, not which
     * properties use it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val typeAdapter: JsonAdapter<HomeContentType?> = moshi.adapter(HomeContentType::class.java, emptySet(),
            "type")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter's type matches the nullable
     * displayCalendarIcon.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "displayCalendarIcon")

    private val navigationCommandAdapter: JsonAdapter<NavigationCommand?> =
            moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    /**
     * Filled on the first call that needs the default-argument constructor and reused afterwards;
     * if two threads race on that first call, each may look it up and the later write stays.
     */
    @Volatile
    private var constructorRef: Constructor<HomeContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeContent)"

    override fun fromJson(reader: JsonReader): HomeContent {
        // -1 has every bit set; reading the key at index n of options clears bit n for n from 1 to
        // 14, so a set bit means the key was absent.
        var mask0 = -1
        var uuid: String? = null
        var type: HomeContentType? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var ctaUrl: String? = null
        var ctaLabel: String? = null
        var url: String? = null
        var directions: String? = null
        var displayCalendarIcon: Boolean? = null
        var displayStartAt: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var navigationCommand: NavigationCommand? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // uuid clears no bit, so bit 0 stays set on both constructor paths.
                0 -> uuid = stringAdapter.fromJson(reader)
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and replaces any default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    ctaUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    ctaLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    directions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    displayCalendarIcon = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    displayStartAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    startAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    endAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    navigationCommand = navigationCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                -1 -> {
                    // selectName gave -1 for a name not in options; skipping both name and value
                    // ignores unknown keys instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32767 is -1 with bits 1 to 14 cleared (2 + 4 + ... + 16384 = 32766), meaning every key
        // but uuid was seen, so no default is needed. For example, {"uuid":"a","title":"t"} leaves
        // -1 and 4.inv() = -5, which takes the else branch.
        if (mask0 == -32767) {
            return HomeContent(
                    uuid as String?,
                    type as HomeContentType?,
                    title as String?,
                    subtitle as String?,
                    description as String?,
                    imageUrl as String?,
                    ctaUrl as String?,
                    ctaLabel as String?,
                    url as String?,
                    directions as String?,
                    displayCalendarIcon as Boolean?,
                    displayStartAt as String?,
                    startAt as String?,
                    endAt as String?,
                    navigationCommand as NavigationCommand?
            )

        } else {
            // The extra Int and DefaultConstructorMarker parameters select the constructor Kotlin
            // provides for default arguments; each set bit in the Int tells it to use that
            // parameter's default.
            val localConstructor: Constructor<HomeContent> = this.constructorRef ?:
            HomeContent::class.java.getDeclaredConstructor(String::class.java,
                    HomeContentType::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, NavigationCommand::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // In the -5 example, the thirteen fields still flagged in mask0 get their defaults,
            // and null fills the marker slot.
            return localConstructor.newInstance(uuid,
                    type,
                    title,
                    subtitle,
                    description,
                    imageUrl,
                    ctaUrl,
                    ctaLabel,
                    url,
                    directions,
                    displayCalendarIcon,
                    displayStartAt,
                    startAt,
                    endAt,
                    navigationCommand,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeContent?) {
        // Null is rejected, so callers that need to write a null HomeContent must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        // The property is spelled subTitle while the key is "subtitle", matching index 3 of
        // options so a written object reads back the same field.
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("cta_url")
        stringAdapter.toJson(writer, value.ctaUrl)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.ctaLabel)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("directions")
        stringAdapter.toJson(writer, value.directions)
        writer.name("display_calendar_icon")
        booleanAdapter.toJson(writer, value.displayCalendarIcon)
        writer.name("display_start_at")
        stringAdapter.toJson(writer, value.displayStartAt)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("end_at")
        stringAdapter.toJson(writer, value.endAt)
        writer.name("navigation_command")
        navigationCommandAdapter.toJson(writer, value.navigationCommand)
        writer.endObject()
    }
}
