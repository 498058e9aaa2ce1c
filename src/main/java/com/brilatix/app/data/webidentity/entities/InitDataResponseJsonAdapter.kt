/*
 * Maps the init-data JSON object to InitDataResponse and back with Moshi. The object holds session
 * and JWT tokens, brand, initial route and nested theme, user and building objects. fromJson hands
 * each nested object to its own adapter from the Moshi instance and records every key it read in a
 * seven-bit mask. It then builds the result either through the primary constructor or through the
 * cached Kotlin defaults constructor. toJson writes all seven keys in the same order, including
 * ones whose value is null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitDataResponse>() {
    /**
     * Each name's position is the index selectName returns, so reordering this list without the
     * when branches would store values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_token", "jwt_token", "brand",
            "initial_route", "theme", "user", "building")

    /**
     * One string adapter serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "sessionToken")

    private val themeAdapter: JsonAdapter<InitDataResponseTheme> = moshi.adapter(
            InitDataResponseTheme::class.java, emptySet(), "theme")

    private val userAdapter: JsonAdapter<InitDataResponseUser> = moshi.adapter(
            InitDataResponseUser::class.java, emptySet(), "user")

    private val buildingAdapter: JsonAdapter<InitDataResponseBuilding> = moshi.adapter(
            InitDataResponseBuilding::class.java, emptySet(), "building")

    @Volatile
    private var constructorCache: Constructor<InitDataResponse>? = null

    override fun fromJson(reader: JsonReader): InitDataResponse {
        var sessionToken: String? = null
        var jwtToken: String? = null
        var brand: String? = null
        var initialRoute: String? = null
        var theme: InitDataResponseTheme? = null
        // Holds the value of the "user" key, passed as the sixth constructor argument.
        var account: InitDataResponseUser? = null
        var building: InitDataResponseBuilding? = null
        // Each bit stays set while its property is missing, so the defaults constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionToken = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    jwtToken = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    initialRoute = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    theme = themeAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    account = userAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    building = buildingAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all seven keys clears bits 0 to 6, leaving 0xffffff80. If "theme" is absent, bit
        // 4 stays set, the mask is 0xffffff90, and the defaults constructor supplies theme's
        // default.
        if (mask == 0xffffff80.toInt()) {
            return InitDataResponse(sessionToken, jwtToken, brand, initialRoute, theme, account, building)
        }
        // Reflection happens only on the first call that needs defaults; later calls reuse the
        // constructor from the volatile cache.
        val constructorToUse = constructorCache ?: InitDataResponse::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                    InitDataResponseTheme::class.java, InitDataResponseUser::class.java, InitDataResponseBuilding::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
        return constructorToUse.newInstance(sessionToken, jwtToken, brand, initialRoute, theme, account, building, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InitDataResponse?) {
        // A null top-level value is rejected here; the adapter must be wrapped with nullSafe() to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("jwt_token")
        stringAdapter.toJson(writer, value.jwtToken)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("initial_route")
        stringAdapter.toJson(writer, value.initialRoute)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("building")
        buildingAdapter.toJson(writer, value.building)
        writer.endObject()
    }

    /**
     * 38 is the exact length: a 21-character prefix, the 16-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InitDataResponse").append(')')
    }
}
