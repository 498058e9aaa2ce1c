/*
 * Reads and writes the JSON object for HomePromotedContent with Moshi, mapping fourteen snake_case
 * keys to constructor arguments. fromJson walks the object once, fills one local per key through
 * the shared per-type adapters, and records in a bit mask which keys were seen. The mask then
 * picks either a direct constructor call or a reflective call to Kotlin's defaults-aware
 * constructor, which is looked up once and cached. toJson writes the same keys back in the same
 * order from the object's properties.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomePromotedContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomePromotedContent>() {
    /**
     * Key order here fixes the index selectName returns, from 0 for uuid to 13 for
     * navigation_command, and the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "type",
            "active",
            "title",
            "subtitle",
            "description",
            "image_url",
            "price",
            "rsvp_enabled",
            "start_at",
            "end_at",
            "display_calendar_icon",
            "display_start_at",
            "navigation_command")

    /**
     * One String? adapter serves every string key (uuid, title, subtitle, description, image_url,
     * price and the three date keys), so each of those properties can come back null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val typeAdapter: JsonAdapter<HomeContentType?> =
            moshi.adapter(HomeContentType::class.java, emptySet(), "type")

    /**
     * Boolean::class.javaObjectType asks for boxed java.lang.Boolean, matching the nullable
     * properties active, rsvp_enabled and display_calendar_icon.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val navigationCommandAdapter: JsonAdapter<NavigationCommand?> =
            moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    @Volatile
    private var cachedConstructor: Constructor<HomePromotedContent>? = null

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. An explicit JSON
     * null still counts as present, so the null is passed on instead of the property's default.
     */
    override fun fromJson(reader: JsonReader): HomePromotedContent {
        var uuid: String? = null
        var type: HomeContentType? = null
        var active: Boolean? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var price: String? = null
        var rsvpEnabled: Boolean? = null
        var startAt: String? = null
        var endAt: String? = null
        var displayCalendarIcon: Boolean? = null
        var displayStartAt: String? = null
        var navigationCommand: NavigationCommand? = null
        // mask starts with every bit set. Each recognised key from type onward clears its own bit
        // (type 0x2, active 0x4, up to navigation_command 0x2000), so the bits left set mark
        // properties the constructor should default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    price = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    rsvpEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    startAt = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    endAt = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    displayCalendarIcon = booleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    displayStartAt = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    navigationCommand = navigationCommandAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, nested or not, are consumed so the loop stays aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xffffc001.toInt()) {
            return HomePromotedContent(uuid, type,
                    active, title, subTitle, description, imageUrl, price, rsvpEnabled, startAt, endAt,
                    displayCalendarIcon, displayStartAt, navigationCommand)
        } else {
            // Example: JSON without price leaves bit 0x80 set, so mask is 0xffffc081. The
            // constructor below receives that mask, and Kotlin substitutes price's declared
            // default.
            val localConstructor: Constructor<HomePromotedContent>? = cachedConstructor
            // The parameters mirror the fourteen properties, followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin appends for default arguments; any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            val constructor = localConstructor ?: HomePromotedContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    HomeContentType::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    NavigationCommand::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // The trailing null fills the marker parameter; newInstance wraps any exception from
            // the constructor in InvocationTargetException.
            return constructor.newInstance(uuid, type, active, title, subTitle, description, imageUrl,
                    price, rsvpEnabled, startAt, endAt, displayCalendarIcon, displayStartAt, navigationCommand,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomePromotedContent?) {
        // Null objects are rejected here; callers that may hold null wrap this adapter with
        // nullSafe(), as the message says.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("rsvp_enabled")
        booleanAdapter.toJson(writer, value_.rsvpEnabled)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        stringAdapter.toJson(writer, value_.endAt)
        writer.name("display_calendar_icon")
        booleanAdapter.toJson(writer, value_.displayCalendarIcon)
        writer.name("display_start_at")
        stringAdapter.toJson(writer, value_.displayStartAt)
        writer.name("navigation_command")
        navigationCommandAdapter.toJson(writer, value_.navigationCommand)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomePromotedContent)"
}
