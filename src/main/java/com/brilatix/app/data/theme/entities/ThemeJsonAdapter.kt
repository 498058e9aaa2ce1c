/*
 * Converts Theme objects to and from JSON with Moshi, pairing each JSON key with one Theme
 * constructor parameter. fromJson reads the object in one pass. It matches each key against
 * options by index, keeps each value in a local variable, and clears a bit in mask0 for the
 * parameters it tracks. When the object ends, it either calls the Theme constructor directly, if
 * every tracked key was present, or calls the Kotlin defaults constructor through reflection and
 * caches that constructor in constructorRef. toJson writes the same keys, in the same order, from
 * a Theme's properties, and both directions share the delegate adapters looked up once at
 * construction.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the five delegate adapters. Apart from the cached
 * constructor, it holds no state between calls.
 */
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {
  /**
   * Each name's position here is the index that selectName returns, so the branches in fromJson
   * rely on this order: 0 is id, 2 to 21 are the fields tracked in mask0, and 39 is button_shape.
   * To add a key, append it here, give it a branch with the matching index, and write the same
   * string in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name",
      "description", "header_image_url", "header_image_url_white", "portfolio_logo_url",
      "building_logo_url", "loading_image_url", "primary_color", "secondary_color",
      "accent_color", "gradient_1", "gradient_2", "display_building_image",
      "display_logo_for_title", "display_portfolio_logo", "icon_color",
      "utility_buttons_location", "template_name", "home_header_image_url", "header_title",
      "header_title_position", "app_icon_android", "app_icon_ios", "created_at", "updated_at",
      "deleted_at", "primary_font_color", "primary_font_weight", "secondary_font_color",
      "secondary_font_weight", "buildingUuid", "font", "header_logo_image_alt_text",
      "header_title_image_alt_text", "header_background_image_alt_text", "button_gradient_1",
      "button_gradient_2", "button_shape")

  /**
   * The primitive long type means id can never be null in JSON. A null there makes fromJson throw
   * instead of producing a Theme.
   */
  private val themeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "themeId")

  /**
   * This one String adapter is shared by every String field, not just uuid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * The boxed Boolean type lets the three display flags be null as well as true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "displayBuildingImage")

  private val fontsHolderAdapter: JsonAdapter<FontsHolder> = moshi.adapter(FontsHolder::class.java,
      emptySet(), "fontHolder")

  /**
   * Whichever adapter Moshi returns for UtilityButtonShape decides how the button_shape value
   * becomes an enum constant.
   */
  private val utilityButtonShapeAdapter: JsonAdapter<UtilityButtonShape?> =
      moshi.adapter(UtilityButtonShape::class.java, emptySet(), "utilityButtonShape")

  @Volatile
  private var constructorRef: Constructor<Theme>? = null

  /**
   * The capacity 27 is exactly the length of GeneratedJsonAdapter(Theme).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Theme").append(')') }

  /**
   * The reader must be positioned at the start of an object. Each local stays null until its key
   * is read, and if a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Theme {
    // Each bit that is cleared marks a parameter with a default value that was read
    var mask0 = -1
    // mask0 starts as all ones, and bit i stands for constructor parameter i. Only bits 2 to 21,
    // for name through headerTitle, are ever cleared below.
    var themeId: Long? = null
    var uuid: String? = null
    var name: String? = null
    var description: String? = null
    var headerImageUrl: String? = null
    var headerImageUrlWhite: String? = null
    var portfolioLogoUrl: String? = null
    var buildingLogoUrl: String? = null
    var loadingImageUrl: String? = null
    var primaryColor: String? = null
    var secondaryColor: String? = null
    var accentColor: String? = null
    var gradient1: String? = null
    var gradient2: String? = null
    var displayBuildingImage: Boolean? = null
    var displayLogoForTitle: Boolean? = null
    var displayPortfolioLogo: Boolean? = null
    var iconColor: String? = null
    var utilityButtonsLocation: String? = null
    var templateName: String? = null
    var homeHeaderImageUrl: String? = null
    var headerTitle: String? = null
    var headerTitlePosition: String? = null
    var appIconAndroid: String? = null
    var appIconIos: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var primaryFontColor: String? = null
    var primaryFontWeight: String? = null
    var secondaryFontColor: String? = null
    var secondaryFontWeight: String? = null
    var buildingUuid: String? = null
    var fontHolder: FontsHolder? = null
    var headerLogoImageAltText: String? = null
    var headerTitleImageAltText: String? = null
    var headerBackgroundImageAltText: String? = null
    var buttonGradient1: String? = null
    var buttonGradient2: String? = null
    var utilityButtonShape: UtilityButtonShape? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any key not listed
      // there.
      when (reader.selectName(options)) {
        // A present id must not be null, or this throws at once. An absent id throws later through
        // missingProperty, so no Theme is ever built without an id.
        0 -> themeId = themeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeId",
            "id", reader)
        // uuid has no bit in mask0, so if its key is absent, null is passed to the constructor.
        1 -> uuid = stringAdapter.fromJson(reader)
        2 -> {
          name = stringAdapter.fromJson(reader)
          // Clearing bit 2 records that name was present, even if the value read was null, so its
          // default will not be applied. For example, mask0 goes from -1 to -5.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          headerImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          headerImageUrlWhite = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          portfolioLogoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          buildingLogoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          loadingImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          primaryColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          secondaryColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          accentColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          gradient1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          gradient2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          displayBuildingImage = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          displayLogoForTitle = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          displayPortfolioLogo = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          iconColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          utilityButtonsLocation = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          templateName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          homeHeaderImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          headerTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        // Keys from index 22 onward do not touch mask0. If any of them is absent, its parameter
        // receives null, not a default.
        22 -> headerTitlePosition = stringAdapter.fromJson(reader)
        23 -> appIconAndroid = stringAdapter.fromJson(reader)
        24 -> appIconIos = stringAdapter.fromJson(reader)
        25 -> createdAt = stringAdapter.fromJson(reader)
        26 -> updatedAt = stringAdapter.fromJson(reader)
        27 -> deletedAt = stringAdapter.fromJson(reader)
        28 -> primaryFontColor = stringAdapter.fromJson(reader)
        29 -> primaryFontWeight = stringAdapter.fromJson(reader)
        30 -> secondaryFontColor = stringAdapter.fromJson(reader)
        31 -> secondaryFontWeight = stringAdapter.fromJson(reader)
        32 -> buildingUuid = stringAdapter.fromJson(reader)
        33 -> fontHolder = fontsHolderAdapter.fromJson(reader)
        34 -> headerLogoImageAltText = stringAdapter.fromJson(reader)
        35 -> headerTitleImageAltText = stringAdapter.fromJson(reader)
        36 -> headerBackgroundImageAltText = stringAdapter.fromJson(reader)
        37 -> buttonGradient1 = stringAdapter.fromJson(reader)
        38 -> buttonGradient2 = stringAdapter.fromJson(reader)
        39 -> utilityButtonShape = utilityButtonShapeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so an
          // unknown key does not stop the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object.
    reader.endObject()
    // -4194301 is -1 with bits 2 to 21 cleared. Those twenty bits add up to 4194300, and -1 minus
    // 4194300 is -4194301. mask0 reaches this value only when all twenty tracked keys were seen.
    // Any tracked key that was absent leaves its bit set and sends control to the else branch.
    if (mask0 == -4194301) {
      // Every parameter that has a default value was read, so the constructor is called directly
      return Theme(
          themeId = themeId ?: throw Util.missingProperty("themeId", "id", reader),
          uuid = uuid,
          name = name,
          description = description,
          headerImageUrl = headerImageUrl,
          headerImageUrlWhite = headerImageUrlWhite,
          portfolioLogoUrl = portfolioLogoUrl,
          buildingLogoUrl = buildingLogoUrl,
          loadingImageUrl = loadingImageUrl,
          primaryColor = primaryColor,
          secondaryColor = secondaryColor,
          accentColor = accentColor,
          gradient1 = gradient1,
          gradient2 = gradient2,
          displayBuildingImage = displayBuildingImage,
          displayLogoForTitle = displayLogoForTitle,
          displayPortfolioLogo = displayPortfolioLogo,
          iconColor = iconColor,
          utilityButtonsLocation = utilityButtonsLocation,
          templateName = templateName,
          homeHeaderImageUrl = homeHeaderImageUrl,
          headerTitle = headerTitle,
          headerTitlePosition = headerTitlePosition,
          appIconAndroid = appIconAndroid,
          appIconIos = appIconIos,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt,
          primaryFontColor = primaryFontColor,
          primaryFontWeight = primaryFontWeight,
          secondaryFontColor = secondaryFontColor,
          secondaryFontWeight = secondaryFontWeight,
          buildingUuid = buildingUuid,
          fontHolder = fontHolder,
          headerLogoImageAltText = headerLogoImageAltText,
          headerTitleImageAltText = headerTitleImageAltText,
          headerBackgroundImageAltText = headerBackgroundImageAltText,
          buttonGradient1 = buttonGradient1,
          buttonGradient2 = buttonGradient2,
          utilityButtonShape = utilityButtonShape
      )
    } else {
      // Missing values fall back to their defaults through the synthetic defaults constructor
      val localConstructor: Constructor<Theme> = this.constructorRef
          ?: Theme::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, FontsHolder::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, UtilityButtonShape::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments follow the parameter types passed to getDeclaredConstructor: the forty
      // values, then two Int masks (Kotlin uses one per 32 parameters), then null for the marker.
      // mask0 covers parameters 0 to 31. The second mask, for parameters 32 to 39, is passed as -1
      // because this adapter never tracks them. For example, if only description was absent, mask0
      // is -4194293 (bit 3 still set), so only description takes its default.
      return localConstructor.newInstance(
          themeId ?: throw Util.missingProperty("themeId", "id", reader),
          uuid,
          name,
          description,
          headerImageUrl,
          headerImageUrlWhite,
          portfolioLogoUrl,
          buildingLogoUrl,
          loadingImageUrl,
          primaryColor,
          secondaryColor,
          accentColor,
          gradient1,
          gradient2,
          displayBuildingImage,
          displayLogoForTitle,
          displayPortfolioLogo,
          iconColor,
          utilityButtonsLocation,
          templateName,
          homeHeaderImageUrl,
          headerTitle,
          headerTitlePosition,
          appIconAndroid,
          appIconIos,
          createdAt,
          updatedAt,
          deletedAt,
          primaryFontColor,
          primaryFontWeight,
          secondaryFontColor,
          secondaryFontWeight,
          buildingUuid,
          fontHolder,
          headerLogoImageAltText,
          headerTitleImageAltText,
          headerBackgroundImageAltText,
          buttonGradient1,
          buttonGradient2,
          utilityButtonShape,
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Writes all forty keys every time, in options order, and hands null properties to each adapter
   * as they are. Keys the reader skipped are never written back.
   */
  override fun toJson(writer: JsonWriter, value_: Theme?) {
    // Rejects a null Theme. Callers that may pass null need the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    themeIdAdapter.toJson(writer, value_.themeId)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("header_image_url")
    stringAdapter.toJson(writer, value_.headerImageUrl)
    writer.name("header_image_url_white")
    stringAdapter.toJson(writer, value_.headerImageUrlWhite)
    writer.name("portfolio_logo_url")
    stringAdapter.toJson(writer, value_.portfolioLogoUrl)
    writer.name("building_logo_url")
    stringAdapter.toJson(writer, value_.buildingLogoUrl)
    writer.name("loading_image_url")
    stringAdapter.toJson(writer, value_.loadingImageUrl)
    writer.name("primary_color")
    stringAdapter.toJson(writer, value_.primaryColor)
    writer.name("secondary_color")
    stringAdapter.toJson(writer, value_.secondaryColor)
    writer.name("accent_color")
    stringAdapter.toJson(writer, value_.accentColor)
    writer.name("gradient_1")
    stringAdapter.toJson(writer, value_.gradient1)
    writer.name("gradient_2")
    stringAdapter.toJson(writer, value_.gradient2)
    writer.name("display_building_image")
    booleanAdapter.toJson(writer, value_.displayBuildingImage)
    writer.name("display_logo_for_title")
    booleanAdapter.toJson(writer, value_.displayLogoForTitle)
    writer.name("display_portfolio_logo")
    booleanAdapter.toJson(writer, value_.displayPortfolioLogo)
    writer.name("icon_color")
    stringAdapter.toJson(writer, value_.iconColor)
    writer.name("utility_buttons_location")
    stringAdapter.toJson(writer, value_.utilityButtonsLocation)
    writer.name("template_name")
    stringAdapter.toJson(writer, value_.templateName)
    writer.name("home_header_image_url")
    stringAdapter.toJson(writer, value_.homeHeaderImageUrl)
    writer.name("header_title")
    stringAdapter.toJson(writer, value_.headerTitle)
    writer.name("header_title_position")
    stringAdapter.toJson(writer, value_.headerTitlePosition)
    writer.name("app_icon_android")
    stringAdapter.toJson(writer, value_.appIconAndroid)
    writer.name("app_icon_ios")
    stringAdapter.toJson(writer, value_.appIconIos)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.name("primary_font_color")
    stringAdapter.toJson(writer, value_.primaryFontColor)
    writer.name("primary_font_weight")
    stringAdapter.toJson(writer, value_.primaryFontWeight)
    writer.name("secondary_font_color")
    stringAdapter.toJson(writer, value_.secondaryFontColor)
    writer.name("secondary_font_weight")
    stringAdapter.toJson(writer, value_.secondaryFontWeight)
    // Writes the same camelCase buildingUuid key that options reads, so this field keeps its key
    // on a round trip.
    writer.name("buildingUuid")
    stringAdapter.toJson(writer, value_.buildingUuid)
    writer.name("font")
    fontsHolderAdapter.toJson(writer, value_.fontHolder)
    writer.name("header_logo_image_alt_text")
    stringAdapter.toJson(writer, value_.headerLogoImageAltText)
    writer.name("header_title_image_alt_text")
    stringAdapter.toJson(writer, value_.headerTitleImageAltText)
    writer.name("header_background_image_alt_text")
    stringAdapter.toJson(writer, value_.headerBackgroundImageAltText)
    writer.name("button_gradient_1")
    stringAdapter.toJson(writer, value_.buttonGradient1)
    writer.name("button_gradient_2")
    stringAdapter.toJson(writer, value_.buttonGradient2)
    writer.name("button_shape")
    utilityButtonShapeAdapter.toJson(writer, value_.utilityButtonShape)
    writer.endObject()
  }
}
