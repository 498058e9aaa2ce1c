/*
 * Stores one building per row of the Room table public_buildings and converts between that row
 * form and the domain Building. Data goes in through the constructor that takes a Building, which
 * copies every flat field under the same name and wraps the nested shuttle list and secondary
 * content in their own Db types. It comes back out through toDataEntity, which copies the same
 * fields the other way and unwraps the nested objects. The two nested values are marked @Ignore,
 * so they live only on the object and are never written as columns. Rows are keyed by the uuid
 * string.
 */
package com.brilatix.app.data.buildings.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.buildings.entities.Building

/**
 * Room entity whose primary key is uuid, which the caller supplies rather than Room generating it,
 * so two objects with the same uuid describe the same row. id is an ordinary nullable column with
 * no default and must be passed explicitly to this constructor. Coordinates and timestamps such as
 * latitude, longitude and activeAt are kept as nullable strings, and each nullable column defaults
 * to an empty string, zero or false when omitted. Here shuttleJson defaults to an empty list,
 * whereas the column-only constructor sets it to null, so code reading it must handle both null
 * and empty.
 */
@Entity(tableName = "public_buildings")
class BuildingDb(
    @ColumnInfo(name = "address")
    val address: String? = "",
    @ColumnInfo(name = "address_1")
    val address1: String? = "",
    @ColumnInfo(name = "address_2")
    val address2: String? = "",
    @ColumnInfo(name = "city")
    val city: String? = "",
    @ColumnInfo(name = "state")
    val state: String? = "",
    @ColumnInfo(name = "zipcode")
    val zipCode: String? = "",
    @ColumnInfo(name = "street_number")
    val streetNumber: String? = "",
    @ColumnInfo(name = "route")
    val route: String? = "",
    @ColumnInfo(name = "locality")
    val locality: String? = "",
    @ColumnInfo(name = "administrative_area_1")
    val administrativeArea1: String? = "",
    @ColumnInfo(name = "administrative_area_2")
    val administrativeArea2: String? = "",
    @ColumnInfo(name = "postal_code")
    val postalCode: String? = "",
    @ColumnInfo(name = "country")
    val country: String? = "",
    @ColumnInfo(name = "country_code")
    val countryCode: String? = "",
    @ColumnInfo(name = "formatted_address")
    val formattedAddress: String? = "",
    @ColumnInfo(name = "place_id")
    val placeId: String? = "",
    @ColumnInfo(name = "locale")
    val locale: String? = "",
    @ColumnInfo(name = "latitude")
    val latitude: String? = "",
    @ColumnInfo(name = "longitude")
    val longitude: String? = "",
    @ColumnInfo(name = "id")
    val id: Long?,
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String = "",
    @ColumnInfo(name = "slug")
    val slug: String? = "",
    @ColumnInfo(name = "name")
    val name: String? = "",
    @ColumnInfo(name = "display_name")
    val displayName: String? = "",
    @ColumnInfo(name = "description")
    val description: String? = "",
    @ColumnInfo(name = "url")
    val url: String? = "",
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = "",
    @ColumnInfo(name = "hero_image_url")
    val heroImageUrl: String? = "",
    @ColumnInfo(name = "square_foot")
    val squareFoot: Int? = 0,
    @ColumnInfo(name = "region_id")
    val regionId: Long? = 0,
    @ColumnInfo(name = "timezone")
    val timezone: String? = "",
    @ColumnInfo(name = "acs_manager_email")
    val acsManagerEmail: String? = "",
    @ColumnInfo(name = "access_enabled_at")
    val accessEnabledAt: String? = "",
    @ColumnInfo(name = "visitor_access_enabled_at")
    val visitorAccessEnabledAt: String? = "",
    @ColumnInfo(name = "shuttled_at")
    val shuttledAt: String? = "",
    @ColumnInfo(name = "shuttle_stops_url")
    val shuttleStopsUrl: String? = "",
    @ColumnInfo(name = "shuttle_position_url")
    val shuttlePositionUrl: String? = "",
    @ColumnInfo(name = "shuttle_schedule_url")
    val shuttleScheduleUrl: String? = "",
    @ColumnInfo(name = "shuttle_announcements_url")
    val shuttleAnnouncementsUrl: String? = "",
    @ColumnInfo(name = "active_at")
    val activeAt: String? = "",
    @ColumnInfo(name = "allows_guest_signup")
    val allowsGuestSignUp: Boolean? = false,
    @ColumnInfo(name = "directions")
    val directions: String? = "",
    @ColumnInfo(name = "facebook")
    val facebook: String? = "",
    @ColumnInfo(name = "instagram")
    val instagram: String? = "",
    @ColumnInfo(name = "twitter")
    val twitter: String? = "",
    @ColumnInfo(name = "pinterest")
    val pinterest: String? = "",
    @ColumnInfo(name = "hid_account_id")
    val hidAccountId: Long? = 0,
    @ColumnInfo(name = "concierge_uuid")
    val conciergeUuid: String? = "",
    @ColumnInfo(name = "currency_type")
    val currencyType: String? = "",
    @ColumnInfo(name = "building_population")
    val buildingPopulation: Int? = 0,
    @ColumnInfo(name = "test")
    val test: Boolean? = false,
    @ColumnInfo(name = "whitelabel_id")
    val whitelabelId: Long? = 0,
    @ColumnInfo(name = "theme_id")
    val themeId: Long? = 0,
    @ColumnInfo(name = "portfolio_id")
    val portfolioId: Long? = 0,
    @Ignore
    val shuttleJson: List<ShuttleJsonDb>? = listOf(),
    @Ignore
    val secondaryContent: SecondaryContentDb? = null,
) {
    // Constructor for the stored columns only; the ignored relations stay null.
    constructor(
        address: String?,
        address1: String?,
        address2: String?,
        city: String?,
        state: String?,
        zipCode: String?,
        streetNumber: String?,
        route: String?,
        locality: String?,
        administrativeArea1: String?,
        administrativeArea2: String?,
        postalCode: String?,
        country: String?,
        countryCode: String?,
        formattedAddress: String?,
        placeId: String?,
        locale: String?,
        latitude: String?,
        longitude: String?,
        id: Long?,
        uuid: String,
        slug: String?,
        name: String?,
        displayName: String?,
        description: String?,
        url: String?,
        imageUrl: String?,
        heroImageUrl: String?,
        squareFoot: Int?,
        regionId: Long?,
        timezone: String?,
        acsManagerEmail: String?,
        accessEnabledAt: String?,
        visitorAccessEnabledAt: String?,
        shuttledAt: String?,
        shuttleStopsUrl: String?,
        shuttlePositionUrl: String?,
        shuttleScheduleUrl: String?,
        shuttleAnnouncementsUrl: String?,
        activeAt: String?,
        allowsGuestSignUp: Boolean?,
        directions: String?,
        facebook: String?,
        instagram: String?,
        twitter: String?,
        pinterest: String?,
        hidAccountId: Long?,
        conciergeUuid: String?,
        currencyType: String?,
        buildingPopulation: Int?,
        test: Boolean?,
        whitelabelId: Long?,
        themeId: Long?,
        portfolioId: Long?
    ) : this(
        address, address1, address2, city, state, zipCode, streetNumber, route, locality, administrativeArea1,
        administrativeArea2, postalCode, country, countryCode, formattedAddress, placeId, locale, latitude,
        longitude, id, uuid, slug, name, displayName, description, url, imageUrl, heroImageUrl, squareFoot,
        regionId, timezone, acsManagerEmail, accessEnabledAt, visitorAccessEnabledAt, shuttledAt,
        shuttleStopsUrl, shuttlePositionUrl, shuttleScheduleUrl, shuttleAnnouncementsUrl, activeAt,
        allowsGuestSignUp, directions, facebook, instagram, twitter, pinterest, hidAccountId, conciergeUuid,
        currencyType, buildingPopulation, test, whitelabelId, themeId, portfolioId, null, null
    )

    // Builds a row from the domain object field by field. A null building uuid becomes the string
    // "0", because the primary key cannot be null. As a result every Building without a uuid maps
    // to the same key "0", and reading it back through toDataEntity yields "0" rather than null.
    // Each shuttle entry is converted with ShuttleJsonDb, keeping order and size, so an empty list
    // stays empty and a null list stays null. secondaryContent is converted only when present.
    // Nullable flat fields pass through unchanged, so a null here stays null instead of taking the
    // constructor defaults.
    constructor(building: Building) : this(
        address = building.address,
        address1 = building.address1,
        address2 = building.address2,
        city = building.city,
        state = building.state,
        zipCode = building.zipCode,
        streetNumber = building.streetNumber,
        route = building.route,
        locality = building.locality,
        administrativeArea1 = building.administrativeArea1,
        administrativeArea2 = building.administrativeArea2,
        postalCode = building.postalCode,
        country = building.country,
        countryCode = building.countryCode,
        formattedAddress = building.formattedAddress,
        placeId = building.placeId,
        locale = building.locale,
        latitude = building.latitude,
        longitude = building.longitude,
        id = building.id,
        uuid = building.uuid ?: "0",
        slug = building.slug,
        name = building.name,
        displayName = building.displayName,
        description = building.description,
        url = building.url,
        imageUrl = building.imageUrl,
        heroImageUrl = building.heroImageUrl,
        squareFoot = building.squareFoot,
        regionId = building.regionId,
        timezone = building.timezone,
        acsManagerEmail = building.acsManagerEmail,
        accessEnabledAt = building.accessEnabledAt,
        visitorAccessEnabledAt = building.visitorAccessEnabledAt,
        shuttledAt = building.shuttledAt,
        shuttleStopsUrl = building.shuttleStopsUrl,
        shuttlePositionUrl = building.shuttlePositionUrl,
        shuttleScheduleUrl = building.shuttleScheduleUrl,
        shuttleAnnouncementsUrl = building.shuttleAnnouncementsUrl,
        activeAt = building.activeAt,
        allowsGuestSignUp = building.allowsGuestSignUp,
        directions = building.directions,
        facebook = building.facebook,
        instagram = building.instagram,
        twitter = building.twitter,
        pinterest = building.pinterest,
        hidAccountId = building.hidAccountId,
        conciergeUuid = building.conciergeUuid,
        currencyType = building.currencyType,
        buildingPopulation = building.buildingPopulation,
        test = building.test,
        whitelabelId = building.whitelabelId,
        themeId = building.themeId,
        portfolioId = building.portfolioId,
        shuttleJson = building.shuttleJson?.map { ShuttleJsonDb(it) },
        secondaryContent = building.secondaryContent?.let { SecondaryContentDb(it) }
    )

    // Rebuilds the domain Building from this object, the reverse of the Building constructor,
    // copying each field under the same name. uuid is never null here, so the Building always
    // receives a string, for example "0" for a row created from a Building whose uuid was null.
    // The ignored relations are unwrapped with their own toDataEntity calls only when present. An
    // object made by the column-only constructor has both set to null, so its Building gets null
    // for shuttleJson and secondaryContent instead of an empty list.
    fun toDataEntity(): Building =
        Building(
            address = address,
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zipCode = zipCode,
            streetNumber = streetNumber,
            route = route,
            locality = locality,
            administrativeArea1 = administrativeArea1,
            administrativeArea2 = administrativeArea2,
            postalCode = postalCode,
            country = country,
            countryCode = countryCode,
            formattedAddress = formattedAddress,
            placeId = placeId,
            locale = locale,
            latitude = latitude,
            longitude = longitude,
            id = id,
            uuid = uuid,
            slug = slug,
            name = name,
            displayName = displayName,
            description = description,
            url = url,
            imageUrl = imageUrl,
            heroImageUrl = heroImageUrl,
            squareFoot = squareFoot,
            regionId = regionId,
            timezone = timezone,
            acsManagerEmail = acsManagerEmail,
            accessEnabledAt = accessEnabledAt,
            visitorAccessEnabledAt = visitorAccessEnabledAt,
            shuttledAt = shuttledAt,
            shuttleStopsUrl = shuttleStopsUrl,
            shuttlePositionUrl = shuttlePositionUrl,
            shuttleScheduleUrl = shuttleScheduleUrl,
            shuttleAnnouncementsUrl = shuttleAnnouncementsUrl,
            activeAt = activeAt,
            allowsGuestSignUp = allowsGuestSignUp,
            directions = directions,
            facebook = facebook,
            instagram = instagram,
            twitter = twitter,
            pinterest = pinterest,
            hidAccountId = hidAccountId,
            conciergeUuid = conciergeUuid,
            currencyType = currencyType,
            buildingPopulation = buildingPopulation,
            test = test,
            whitelabelId = whitelabelId,
            themeId = themeId,
            portfolioId = portfolioId,
            shuttleJson = shuttleJson?.map { it.toDataEntity() },
            secondaryContent = secondaryContent?.toDataEntity()
        )
}
