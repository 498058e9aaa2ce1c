/*
 * Converts single amenities between the domain Amenity and rows of the Room table amenity, keyed
 * by their uuid. Each row points to its category through categoryId, which is filled in from the
 * domain model by the second constructor. toDataEntity converts a row back to a domain Amenity,
 * and the category link is dropped on the way back.
 */
package com.brilatix.app.data.amenities.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.amenities.entities.Amenity
import com.squareup.moshi.Json

@Entity(tableName = "amenity")
class AmenityDb {
    /**
     * The key is the caller's uuid rather than a generated one, so two amenities with the same
     * uuid share one row key.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    var uuid: String

    @ColumnInfo(name = "name")
    var name: String?

    @ColumnInfo(name = "description")
    var description: String?

    @ColumnInfo(name = "image_url")
    var imageUrl: String?

    @ColumnInfo(name = "amenity_weight")
    var amenityWeight: Int?

    @ColumnInfo(name = "user_rating")
    var userRating: Int?

    @ColumnInfo(name = "category_id")
    var categoryId: Long?

    val imageAltText: String?

    constructor(
        uuid: String,
        name: String? = null,
        description: String? = null,
        imageUrl: String? = null,
        amenityWeight: Int? = null,
        userRating: Int? = null,
        categoryId: Long? = null,
        @Json(name = "image_alt_text") imageAltText: String? = null
    ) {
        this.uuid = uuid
        this.name = name
        this.description = description
        this.imageUrl = imageUrl
        this.amenityWeight = amenityWeight
        this.userRating = userRating
        this.categoryId = categoryId
        this.imageAltText = imageAltText
    }

    constructor(amenity: Amenity, amenityCategoryId: Long = 0) {
        // A null domain uuid becomes the empty string, so every such amenity gets that same key.
        uuid = amenity.uuid ?: ""
        name = amenity.name
        description = amenity.description
        imageUrl = amenity.imageUrl
        amenityWeight = amenity.amenityWeight
        userRating = amenity.userRating
        // When no id is passed, the category id is 0.
        categoryId = amenityCategoryId
        imageAltText = amenity.imageAltText
    }

    /**
     * categoryId is left out because Amenity takes only these seven values.
     */
    fun toDataEntity() =
        Amenity(
            uuid,
            name,
            description,
            imageUrl,
            amenityWeight,
            userRating,
            imageAltText
        )
}
