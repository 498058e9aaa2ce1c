package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.ThemeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Theme(

        @Json(name = "id")
        val themeId: Long,

        @Json(name = "uuid")
        val uuid: String?,

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "description")
        val description: String? = "",

        @Json(name = "header_image_url")
        val headerImageUrl: String? = "",

        @Json(name = "header_image_url_white")
        val headerImageUrlWhite: String? = "",

        @Json(name = "portfolio_logo_url")
        val portfolioLogoUrl: String? = "",

        @Json(name = "building_logo_url")
        val buildingLogoUrl: String? = "",

        @Json(name = "loading_image_url")
        val loadingImageUrl: String? = "",

        @Json(name = "primary_color")
        val primaryColor: String? = "",

        @Json(name = "secondary_color")
        val secondaryColor: String? = "",

        @Json(name = "accent_color")
        val accentColor: String? = "",

        @Json(name = "gradient_1")
        val gradient1: String? = "",

        @Json(name = "gradient_2")
        val gradient2: String? = "",

        @Json(name = "display_building_image")
        val displayBuildingImage: Boolean? = false,

        @Json(name = "display_logo_for_title")
        val displayLogoForTitle: Boolean? = false,

        @Json(name = "display_portfolio_logo")
        val displayPortfolioLogo: Boolean? = false,

        @Json(name = "icon_color")
        val iconColor: String? = "",

        @Json(name = "utility_buttons_location")
        val utilityButtonsLocation: String? = "",

        @Json(name = "template_name")
        val templateName: String? = "",

        @Json(name = "home_header_image_url")
        val homeHeaderImageUrl: String? = "",

        @Json(name = "header_title")
        val headerTitle: String? = "",

        @Json(name = "header_title_position")
        val headerTitlePosition: String?,

        @Json(name = "app_icon_android")
        val appIconAndroid: String?,

        @Json(name = "app_icon_ios")
        val appIconIos: String?,

        @Json(name = "created_at")
        val createdAt: String?,

        @Json(name = "updated_at")
        val updatedAt: String?,

        @Json(name = "deleted_at")
        val deletedAt: String?,

        @Json(name = "primary_font_color")
        val primaryFontColor: String?,

        @Json(name = "primary_font_weight")
        val primaryFontWeight: String?,

        @Json(name = "secondary_font_color")
        val secondaryFontColor: String?,

        @Json(name = "secondary_font_weight")
        val secondaryFontWeight: String?,

        val buildingUuid: String?,

        @Json(name = "font")
        val fontHolder: FontsHolder?,

        @Json(name = "header_logo_image_alt_text")
        val headerLogoImageAltText: String?,

        @Json(name = "header_title_image_alt_text")
        val headerTitleImageAltText: String?,

        @Json(name = "header_background_image_alt_text")
        val headerBackgroundImageAltText: String?,

        @Json(name = "button_gradient_1")
        val buttonGradient1: String?,

        @Json(name = "button_gradient_2")
        val buttonGradient2: String?,

        @Json(name = "button_shape")
        val utilityButtonShape: UtilityButtonShape?
) : Serializable {

    // Maps the JSON model to the domain ThemeEntity. Values pass through one for one, with no
    // defaults filled in, so nulls from the payload reach the domain unchanged. Only the two
    // nested objects are converted, and each is converted only when it is non-null. A null font or
    // button shape stays null rather than failing.
    fun toDomainEntity(): ThemeEntity {
        // Named arguments keep each field tied to its match even where names differ, as with
        // themeId going to id. A field added to both classes must be added here as
        // well, or it is silently left at the domain class's own default, if it has one.
        return ThemeEntity(
                id = themeId,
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
                fontHolder = fontHolder?.toDomainEntity(),
                headerLogoImageAltText = headerLogoImageAltText,
                headerTitleImageAltText = headerTitleImageAltText,
                headerBackgroundImageAltText = headerBackgroundImageAltText,
                buttonGradient1 = buttonGradient1,
                buttonGradient2 = buttonGradient2,
                utilityButtonShape = utilityButtonShape?.toDomainEntity()
        )
    }
}
