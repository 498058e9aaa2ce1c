/*
 * Persists content records and their claim counters in two tables keyed by the content uuid.
 * saveResource writes the content row and then a claims row built from the record's nested claims
 * details. readResource loads the content by uuid and rebuilds it, taking the nested details from
 * the claims table rather than from the content row. The generated methods are not suspend
 * functions, so the two suspend wrappers block the calling coroutine's thread while they run.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb

@Dao
abstract class UniversalContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertContent(content: UniversalContentDb): Long

    /**
     * Returns null when no row has this uuid.
     */
    @Query("select * from universal_content WHERE uuid = :uuid LIMIT 1")
    @Transaction
    abstract fun getContent(uuid: String): UniversalContentDb?

    @Query("select * from universal_content")
    @Transaction
    abstract fun getContents(): List<UniversalContentDb>

    /**
     * Looks up the claims row by the content uuid, which is the key saveResource writes it under;
     * null means none was saved.
     */
    @Query("select * from claims_details WHERE content_uuid = :contentUuid LIMIT 1")
    @Transaction
    abstract fun getClaimsDetails(contentUuid: String): ClaimsDetailsDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract fun insertClaimsDetails(details: ClaimsDetailsDb): Long

    /**
     * Throws NullPointerException when the content is absent, so callers get either a full record
     * or an exception, never null.
     */
    suspend fun readResource(contentUuid: String): UniversalContentDb {

        val content = getContent(contentUuid)
            ?: throw NullPointerException("Database does not contain required data")

        // Arguments are positional and must follow the constructor's parameter order exactly, so
        // adding or reordering a field in UniversalContentDb needs the same change here. The
        // claims details slot is filled by a separate query on the claims table.
        return UniversalContentDb(
            content.uuid,
            content.type,
            content.title,
            content.titleUuid,
            content.subtitle,
            content.subtitleUuid,
            content.description,
            content.descriptionUuid,
            content.imageUrl,
            content.imageUrlUuid,
            content.startAt,
            content.endAt,
            content.displayStartAt,
            content.displayEndAt,
            content.displayCalendarIcon,
            content.ctaType,
            content.ctaUrl,
            content.ctaUrlUuid,
            content.ctaLabel,
            content.ctaLabelUuid,
            content.ctaLabelAtCapacity,
            content.ctaLabelAtCapacityUuid,
            content.disableCtaAtCapacity,
            content.ctaDisplayStartAt,
            content.ctaDisplayEndAt,
            content.claimable,
            content.maxClaimsTotal,
            content.maxClaimsPerUser,
            content.claimsResetInterval,
            content.rsvpEnabled,
            content.capacity,
            content.unpublishAtCapacity,
            content.attachableContentUuid,
            content.attachableCompanyUuid,
            content.attachableServiceUuid,
            content.attachableAmenityUuid,
            content.attachSecondaryContent,
            content.attachWelteLin,
            content.attachGarvaRelManager,
            content.hostCompanyUuid,
            content.hostCustomText,
            content.hostCustomTextUuid,
            content.url,
            content.urlUuid,
            content.virtualUrl,
            content.virtualText,
            content.virtualTextUuid,
            content.formattedAddress,
            content.streetNumber,
            content.route,
            content.locality,
            content.administrativeArea1,
            content.administrativeArea2,
            content.postalCode,
            content.countryCode,
            content.country,
            content.placeId,
            content.latitude,
            content.longitude,
            content.directions,
            content.directionsUuid,
            content.virtualDirections,
            content.virtualDirectionsUuid,
            content.locale,
            content.price,
            content.currencyType,
            content.buildingUuid,
            content.createdAt,
            content.updatedAt,
            content.deletedAt,
            content.id,
            content.descriptionTitleUuid,
            getClaimsDetails(content.uuid),
            content.hostCompanyName,
            content.richDescription,
            content.navigationCommandType,
            content.navigationCommandValue,
            content.navigationCommandOptionBuildingUuid,
            content.navigationCommandOptionUuid,
            content.navigationCommandOptionTitle,
            content.navigationCommandOptionUrl,
            content.imageAltText
        )
    }

    suspend fun saveResource(resource: UniversalContentDb): Long {
        val id = insertContent(resource)
        // Builds a claims row even when resource.claimsDetails is null, in which case all four
        // counters are stored as null under the content uuid.
        val dbClaimsDetails = ClaimsDetailsDb(
            resource.uuid,
            resource.claimsDetails?.count,
            resource.claimsDetails?.userCount,
            resource.claimsDetails?.status,
            resource.claimsDetails?.isClaimable
        )

        // With REPLACE, a conflicting claims row is overwritten, so saving again refreshes the
        // counters.
        insertClaimsDetails(dbClaimsDetails)

        // Only the content insert's row id is returned; the claims insert result is ignored.
        return id
    }
}
