package com.brilatix.app.data.theme.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.theme.entities.Theme
import com.brilatix.app.data.theme.entities.UtilityButtonShape
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity

/**
 * Every column is nullable except theme_id and building_uuid, so a row can be written with any
 * theme attribute missing. theme_id is the primary key with autoGenerate off, so Room stores
 * exactly the id it is given and never assigns one itself. buildingUuid defaults to an empty
 * string when no building is supplied. Colors, font weights, positions and timestamps are all kept
 * as plain strings, and this class does not parse or validate any of them.
 */
@Entity(tableName = "theme")
class ThemeDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "theme_id")
    val id: Long,
    @ColumnInfo(name = "uuid")
    val uuid: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "header_image_url")
    val headerImageUrl: String?,
    @ColumnInfo(name = "header_image_url_white")
    val headerImageUrlWhite: String?,
    @ColumnInfo(name = "portfolio_logo_url")
    val portfolioLogoUrl: String?,
    @ColumnInfo(name = "building_logo_url")
    val buildingLogoUrl: String?,
    @ColumnInfo(name = "loading_image_url")
    val loadingImageUrl: String?,
    @ColumnInfo(name = "primary_color")
    val primaryColor: String?,
    @ColumnInfo(name = "secondary_color")
    val secondaryColor: String?,
    @ColumnInfo(name = "accent_color")
    val accentColor: String?,
    @ColumnInfo(name = "gradient_1")
    val gradient1: String?,
    @ColumnInfo(name = "gradient_2")
    val gradient2: String?,
    @ColumnInfo(name = "display_building_image")
    val displayBuildingImage: Boolean?,
    @ColumnInfo(name = "display_logo_for_title")
    val displayLogoForTitle: Boolean?,
    @ColumnInfo(name = "display_portfolio_logo")
    val displayPortfolioLogo: Boolean?,
    @ColumnInfo(name = "icon_color")
    val iconColor: String?,
    @ColumnInfo(name = "utility_buttons_location")
    val utilityButtonsLocation: String?,
    @ColumnInfo(name = "template_name")
    val templateName: String?,
    @ColumnInfo(name = "home_header_image_url")
    val homeHeaderImageUrl: String?,
    @ColumnInfo(name = "header_title")
    val headerTitle: String?,
    @ColumnInfo(name = "header_title_position")
    val headerTitlePosition: String?,
    @ColumnInfo(name = "app_icon_android")
    val appIconAndroid: String?,
    @ColumnInfo(name = "app_icon_ios")
    val appIconIos: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String?,
    @ColumnInfo(name = "deleted_at")
    val deletedAt: String?,
    @ColumnInfo(name = "primary_font_color")
    val primaryFontColor: String?,
    @ColumnInfo(name = "primary_font_weight")
    val primaryFontWeight: String?,
    @ColumnInfo(name = "secondary_font_color")
    val secondaryFontColor: String?,
    @ColumnInfo(name = "secondary_font_weight")
    val secondaryFontWeight: String?,
    @ColumnInfo(name = "building_uuid")
    val buildingUuid: String = "",
    @ColumnInfo(name = "header_logo_image_alt_text")
    val headerLogoImageAltText: String?,
    @ColumnInfo(name = "header_title_image_alt_text")
    val headerTitleImageAltText: String?,
    @ColumnInfo(name = "header_background_image_alt_text")
    val headerBackgroundImageAltText: String?,
    @ColumnInfo(name = "button_gradient_1")
    val buttonGradient1: String?,
    @ColumnInfo(name = "button_gradient_2")
    val buttonGradient2: String?,
    @ColumnInfo(name = "button_shape")
    val utilityButtonShape: String?
) {
    // Builds a row from a data-layer Theme. The id is set to 0 for every row made this way rather
    // than being copied from the Theme, and because the key is not generated, all such rows carry
    // the same key 0. The building uuid comes from the argument, not from the Theme, and defaults
    // to empty. The shape is flattened to its type string, so a Theme with no shape stores null in
    // button_shape. The Theme's fontHolder is never read here.
    constructor(theme: Theme, buildingUuid: String = "") : this(
        id = 0L,
        uuid = theme.uuid,
        name = theme.name,
        description = theme.description,
        headerImageUrl = theme.headerImageUrl,
        headerImageUrlWhite = theme.headerImageUrlWhite,
        portfolioLogoUrl = theme.portfolioLogoUrl,
        buildingLogoUrl= theme.buildingLogoUrl,
        loadingImageUrl = theme.loadingImageUrl,
        primaryColor = theme.primaryColor,
        secondaryColor = theme.secondaryColor,
        accentColor = theme.accentColor,
        gradient1 = theme.gradient1,
        gradient2 = theme.gradient2,
        displayBuildingImage = theme.displayBuildingImage,
        displayLogoForTitle = theme.displayLogoForTitle,
        displayPortfolioLogo = theme.displayPortfolioLogo,
        iconColor = theme.iconColor,
        utilityButtonsLocation = theme.utilityButtonsLocation,
        templateName = theme.templateName,
        homeHeaderImageUrl = theme.homeHeaderImageUrl,
        headerTitle = theme.headerTitle,
        headerTitlePosition = theme.headerTitlePosition,
        appIconAndroid = theme.appIconAndroid,
        appIconIos = theme.appIconIos,
        createdAt = theme.createdAt,
        updatedAt = theme.updatedAt,
        deletedAt = theme.deletedAt,
        primaryFontColor = theme.primaryFontColor,
        primaryFontWeight = theme.primaryFontWeight,
        secondaryFontColor = theme.secondaryFontColor,
        secondaryFontWeight = theme.secondaryFontWeight,
        buildingUuid = buildingUuid,
        headerLogoImageAltText = theme.headerLogoImageAltText,
        headerTitleImageAltText = theme.headerTitleImageAltText,
        headerBackgroundImageAltText = theme.headerBackgroundImageAltText,
        buttonGradient1 = theme.buttonGradient1,
        buttonGradient2 = theme.buttonGradient2,
        utilityButtonShape = theme.utilityButtonShape?.type
    )

    // Maps the stored row back to the data-layer Theme. The fonts have no column in this table, so
    // they always come back null even if the Theme that was saved had them. A round trip through
    // the constructor and this method therefore loses the fonts, and the id becomes the stored key
    // rather than the original Theme's id. The button shape is rebuilt from
    // its stored type name through UtilityButtonShape.forTypeName, which also receives null when
    // no shape was saved.
    fun toDataEntity() = Theme(
        themeId = id,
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
        fontHolder = null,
        headerLogoImageAltText = headerLogoImageAltText,
        headerTitleImageAltText = headerTitleImageAltText,
        headerBackgroundImageAltText = headerBackgroundImageAltText,
        buttonGradient1 = buttonGradient1,
        buttonGradient2 = buttonGradient2,
        utilityButtonShape = UtilityButtonShape.forTypeName(utilityButtonShape)
    )

    // Maps the row to the domain ThemeEntity, passing the stored key through as id and copying the
    // other columns one to one under the same names. buildingImageUrl has no column in this table,
    // so it is always null in the result. The shape is rebuilt from the same stored type name that
    // toDataEntity uses, but through UtilityButtonShapeEntity.forTypeName, which also receives
    // null when no shape was saved. For example, a row saved through the constructor from a Theme
    // whose id was 7 comes back here with id 0, because the stored key is what gets returned.
    fun toDomainEntity() = ThemeEntity(
        id = id,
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
        buildingImageUrl = null,
        headerLogoImageAltText = headerLogoImageAltText,
        headerTitleImageAltText = headerTitleImageAltText,
        headerBackgroundImageAltText = headerBackgroundImageAltText,
        buttonGradient1 = buttonGradient1,
        buttonGradient2 = buttonGradient2,
        utilityButtonShape = UtilityButtonShapeEntity.forTypeName(utilityButtonShape)
    )
}
