package com.brilatix.app.data.shared.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.shared.entities.Building
import com.brilatix.app.data.theme.database.entities.ThemeDb
import com.brilatix.entities.shared.BuildingEntity

@Entity(tableName = "building")
class BuildingDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "building_id")
    val id: Long,
    @ColumnInfo(name = "uuid")
    val uuid: String?,
    @ColumnInfo(name = "building_name")
    val name: String?,
    @ColumnInfo(name = "locale")
    val locale: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "currency_type")
    val currencyType: String?,
    @ColumnInfo(name = "street_number")
    val streetNumber: String?,
    @ColumnInfo(name = "route")
    val route: String?,
    @ColumnInfo(name = "timezone")
    val timezone: String?,
    @ColumnInfo(name = "building_typename")
    val typename: String?,
    @ColumnInfo(name = "user_id")
    val userId: Long = 0,
    @Ignore
    val theme: ThemeDb?
) {

    /**
     * Wraps a Building for storage. userId is 0 when no owner is given, and the theme becomes a
     * ThemeDb that lives only in memory.
     */
    constructor(building: Building, userId: Long = 0) : this(
        id = building.buildingId,
        uuid = building.uuid,
        name = building.name,
        locale = building.locale,
        imageUrl = building.imageUrl,
        currencyType = building.currencyType,
        streetNumber = building.streetNumber,
        route = building.route,
        timezone = building.timezone,
        typename = building.typename,
        userId = userId,
        theme = building.theme?.let { ThemeDb(it) }
    )

    /**
     * Takes exactly the stored columns, so Room can build a row without the ignored theme, which
     * is set to null.
     */
    constructor(
        id: Long,
        uuid: String?,
        name: String?,
        locale: String?,
        imageUrl: String?,
        currencyType: String?,
        streetNumber: String?,
        route: String?,
        timezone: String?,
        typename: String?,
        userId: Long
    ) : this(id, uuid, name, locale, imageUrl, currencyType, streetNumber, route, timezone, typename, userId, null)

    /**
     * The theme is converted only when present. For rows read from the table it is null, so the
     * returned Building has no theme either.
     */
    fun toDataEntity() = Building(
        buildingId = id,
        uuid = uuid,
        name = name,
        locale = locale,
        imageUrl = imageUrl,
        currencyType = currencyType,
        streetNumber = streetNumber,
        route = route,
        timezone = timezone,
        typename = typename,
        theme = theme?.toDataEntity()
    )

    /**
     * Copies the same columns as toDataEntity, but into the domain shape, with the theme converted
     * by ThemeDb when present.
     */
    fun toDomainEntity() = BuildingEntity(
        id = id,
        uuid = uuid,
        name = name,
        locale = locale,
        imageUrl = imageUrl,
        currencyType = currencyType,
        streetNumber = streetNumber,
        route = route,
        timezone = timezone,
        typename = typename,
        theme = theme?.toDomainEntity()
    )
}
