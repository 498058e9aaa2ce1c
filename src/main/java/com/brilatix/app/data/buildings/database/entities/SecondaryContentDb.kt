/*
 * Room entity for secondary-content rows keyed by uuid, converting to and from the
 * SecondaryContent data entity.
 */
package com.brilatix.app.data.buildings.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.buildings.entities.SecondaryContent

@Entity(tableName = "secondary_contents")
class SecondaryContentDb(
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    val uuid: String,

    @ColumnInfo(name= "name")
    val name: String? = "",

    @ColumnInfo(name = "image_url")
    val imageUrl: String? = "",

    @ColumnInfo(name = "public_building_id")
    val publicBuildingId: Long? = 0,

    @ColumnInfo(name = "building_uuid")
    val publicBuildingUuid: String
) {
    /**
     * Converting from the data entity always stores 0 for id and publicBuildingId. The building
     * uuid falls back to "0" when the caller omits it.
     */
    constructor(secondaryContent: SecondaryContent, publicBuildingUuid: String = "0") : this(
        id = 0,
        uuid = secondaryContent.uuid,
        name = secondaryContent.name,
        imageUrl = secondaryContent.imageUrl,
        publicBuildingId = 0,
        publicBuildingUuid = publicBuildingUuid
    )

    /**
     * The returned entity omits id and publicBuildingUuid, so rows created through the secondary
     * constructor come back with publicBuildingId 0.
     */
    fun toDataEntity() = SecondaryContent(
        uuid,
        name,
        imageUrl,
        publicBuildingId
    )
}
