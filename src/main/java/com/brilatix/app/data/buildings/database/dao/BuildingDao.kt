/*
 * Stores buildings with their shuttle JSON rows and secondary content rows, which are linked to a
 * building through its uuid, and puts them back together on read. Reads fetch building rows and
 * pass each through withRelatedContent, which queries both child tables by uuid and builds a new
 * BuildingDb with the results attached. Writes go through saveResource, which inserts each
 * building and then re-wraps its children with that building's uuid. The clear methods empty the
 * building and secondary content tables independently.
 */
package com.brilatix.app.data.buildings.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb
import com.brilatix.app.data.buildings.database.entities.ShuttleJsonDb

/**
 * Room generates the abstract queries, and the concrete suspend functions below build on them.
 */
@Dao
abstract class BuildingDao {

    /**
     * Returns the row as Room maps it; unlike getBuilding(uuid), it is not passed through
     * withRelatedContent.
     */
    @Transaction
    @Query("select * from public_buildings where id = :buildingId")
    abstract suspend fun getBuilding(buildingId: Long): BuildingDb?

    @Transaction
    @Query("select * from public_buildings where uuid = :uuid")
    abstract suspend fun getBuildingByUuid(uuid: String): BuildingDb?

    @Transaction
    @Query("select * from public_buildings")
    abstract suspend fun getBuildings(): List<BuildingDb>

    /**
     * Yields an empty list when no shuttle JSON row carries this uuid.
     */
    @Transaction
    @Query("select * from shuttle_jsons WHERE building_uuid = :buildingUuid")
    abstract suspend fun getShuttleJsonByBuilding(buildingUuid: String): List<ShuttleJsonDb>

    @Transaction
    @Query("select * from secondary_contents WHERE building_uuid = :buildingUuid")
    abstract suspend fun getSecondaryContentByBuilding(buildingUuid: String): SecondaryContentDb?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBuilding(building: BuildingDb): Long

    /**
     * REPLACE deletes a conflicting row and inserts this one, returning the new row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertShuttleJson(shuttleJson: ShuttleJsonDb): Long

    /**
     * Same REPLACE rule as shuttle JSONs, keyed on whatever constraint SecondaryContentDb
     * declares.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSecondaryContent(secondaryContentDb: SecondaryContentDb): Long

    /**
     * Only building rows go; child tables must be cleared by their own calls.
     */
    @Transaction
    @Query("delete from public_buildings")
    abstract suspend fun clearPublicBuildings()

    /**
     * Independent of clearPublicBuildings, so callers choose which tables to reset.
     */
    @Transaction
    @Query("delete from secondary_contents")
    abstract suspend fun clearSecondaryContents()

    /**
     * Never returns null in practice, because withRelatedContent always builds a BuildingDb.
     */
    suspend fun getBuilding(uuid: String): BuildingDb? {
        return withRelatedContent(getBuildingByUuid(uuid))
    }

    // The table holds only the signed-in user's buildings, so the first stored one is the current
    // building; null when none is stored.
    suspend fun getCurrentBuilding(userUuid: String?): BuildingDb? = getBuildings().firstOrNull()

    /**
     * Every stored building is returned with its children attached, in query order.
     */
    suspend fun readResource(): List<BuildingDb> {
        val buildings = mutableListOf<BuildingDb>()
        getBuildings().forEach { buildingDb ->
            buildings.add(withRelatedContent(buildingDb))
        }
        // An empty table raises NullPointerException with this message instead of returning an
        // empty list.
        return buildings.ifEmpty { throw NullPointerException("Database does not contain required data") }
    }

    /**
     * Returns one id per input building, in input order. For example, two buildings with three
     * shuttle JSONs each give two ids and six shuttle inserts.
     */
    suspend fun saveResource(buildings: List<BuildingDb>): List<Long> {
        val ids = mutableListOf<Long>()
        buildings.forEach { buildingDb ->
            val id = insertBuilding(buildingDb)
            ids.add(id)
            // Children are keyed by the building's uuid, not the returned row id, so a building
            // with a blank uuid links its children to a blank uuid.
            buildingDb.shuttleJson?.forEach { shuttleJson ->
                insertShuttleJson(ShuttleJsonDb(shuttleJson.toDataEntity(), buildingDb.uuid))
            }
            buildingDb.secondaryContent?.let {secondaryContent ->
                insertSecondaryContent(SecondaryContentDb(secondaryContent.toDataEntity(), buildingDb.uuid))
            }
        }
        return ids
    }

    // Rebuilds the building with its stored shuttle JSONs and secondary content attached;
    // a missing building yields one with only a blank uuid set.
    suspend fun withRelatedContent(building: BuildingDb?): BuildingDb {
        // A null building makes both lookups run with a blank uuid.
        val shuttleJsons = getShuttleJsonByBuilding(building?.uuid ?: "")
        // Secondary content is null when the building has no stored row; the lookup uses a blank
        // uuid when the building itself is absent.
        val secondaryContent = getSecondaryContentByBuilding(building?.uuid ?: "")
        // Arguments are positional, so they must follow BuildingDb's constructor order. The last
        // two replace whatever shuttle JSON and secondary content the passed row held.
        return BuildingDb(
            building?.address,
            building?.address1,
            building?.address2,
            building?.city,
            building?.state,
            building?.zipCode,
            building?.streetNumber,
            building?.route,
            building?.locality,
            building?.administrativeArea1,
            building?.administrativeArea2,
            building?.postalCode,
            building?.country,
            building?.countryCode,
            building?.formattedAddress,
            building?.placeId,
            building?.locale,
            building?.latitude,
            building?.longitude,
            building?.id,
            building?.uuid ?: "",
            building?.slug,
            building?.name,
            building?.displayName,
            building?.description,
            building?.url,
            building?.imageUrl,
            building?.heroImageUrl,
            building?.squareFoot,
            building?.regionId,
            building?.timezone,
            building?.acsManagerEmail,
            building?.accessEnabledAt,
            building?.visitorAccessEnabledAt,
            building?.shuttledAt,
            building?.shuttleStopsUrl,
            building?.shuttlePositionUrl,
            building?.shuttleScheduleUrl,
            building?.shuttleAnnouncementsUrl,
            building?.activeAt,
            building?.allowsGuestSignUp,
            building?.directions,
            building?.facebook,
            building?.instagram,
            building?.twitter,
            building?.pinterest,
            building?.hidAccountId,
            building?.conciergeUuid,
            building?.currencyType,
            building?.buildingPopulation,
            building?.test,
            building?.whitelabelId,
            building?.themeId,
            building?.portfolioId,
            shuttleJsons,
            secondaryContent
        )
    }
}
