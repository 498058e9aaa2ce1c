/*
 * Room entity for shuttle rows keyed by the shuttle id, converting to and from ShuttleJson.
 */
package com.brilatix.app.data.buildings.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.buildings.entities.ShuttleJson

/**
 * The primary key is the source id, not generated, so two shuttles with the same id map to the
 * same row.
 */
@Entity(tableName = "shuttle_jsons")
class ShuttleJsonDb(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    val id: Long,

    @ColumnInfo(name= "name")
    val name: String? = "",

    @ColumnInfo(name = "public_building_id")
    val publicBuildingId: Long? = 0,

    @ColumnInfo(name = "building_uuid")
    val publicBuildingUuid: String
) {
    /**
     * publicBuildingId is always stored as 0, and the building uuid defaults to "0".
     */
    constructor(shuttleJson: ShuttleJson, publicBuildingUuid: String = "0") : this(
        id = shuttleJson.id,
        name = shuttleJson.name,
        publicBuildingId = 0,
        publicBuildingUuid
    )

    /**
     * The building uuid is dropped on the way back to ShuttleJson.
     */
    fun toDataEntity() = ShuttleJson(
        id,
        name,
        publicBuildingId
    )
}
