/*
 * Converts amenity categories between the domain AmenityCategory and rows of the Room table
 * amenityCategories. Each row carries its child AmenityDb list in memory only, because that field
 * is marked @Ignore and Room does not store it. The domain-model constructor converts each child
 * and stamps the given category id on it, and toDataEntity converts the row and its children back
 * to domain objects.
 */
package com.brilatix.app.data.amenities.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.amenities.entities.Amenity
import com.brilatix.app.data.amenities.entities.AmenityCategory

@Entity(tableName = "amenityCategories")
class AmenityCategoryDb {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert, so constructors that set 0 get
     * a new key from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long

    @ColumnInfo(name = "uuid")
    var uuid: String?

    @ColumnInfo(name = "name")
    var name: String?

    @ColumnInfo(name = "category_weight")
    var categoryWeight: Int?

    @ColumnInfo(name = "typename")
    var typename: String?

    @Ignore
    var amenities: List<AmenityDb>?

    constructor(uuid: String?, name: String?, categoryWeight: Int?, typename: String?) {
        // The id is 0 so Room generates a key, and the children are null because this constructor
        // takes none.
        this.id = 0
        this.uuid = uuid
        this.name = name
        this.categoryWeight = categoryWeight
        this.typename = typename
        this.amenities = null
    }

    /**
     * This constructor sets every field, including the in-memory children that Room leaves out.
     */
    constructor(
        id: Long,
        uuid: String?,
        name: String?,
        categoryWeight: Int?,
        typename: String?,
        amenities: List<AmenityDb>?
    ) {
        this.id = id
        this.uuid = uuid
        this.name = name
        this.categoryWeight = categoryWeight
        this.typename = typename
        this.amenities = amenities
    }

    /**
     * Builds a row from the domain model. The id stays 0 so Room generates it, and
     * amenityCategoryId is stamped onto every child AmenityDb as its category id.
     */
    constructor(amenityCategory: AmenityCategory, amenityCategoryId: Long = 0) {
        this.id = 0
        this.uuid = amenityCategory.uuid
        this.name = amenityCategory.name
        this.categoryWeight = amenityCategory.categoryWeight
        this.typename = amenityCategory.typename
        // A null amenity list stays null rather than becoming empty.
        this.amenities = amenityCategory.amenities?.map { AmenityDb(it, amenityCategoryId) }
    }

    /**
     * The row id is dropped because the domain model has no slot for it, and a null child list
     * stays null.
     */
    fun toDataEntity(): AmenityCategory =
        AmenityCategory(
            uuid,
            name,
            categoryWeight,
            typename,
            amenities?.map { it.toDataEntity() }
        )
}
