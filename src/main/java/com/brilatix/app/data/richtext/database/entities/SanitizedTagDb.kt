/*
 * Room row for one sanitized tag, keyed by a uuid the caller supplies and tied to a building;
 * toDataEntity turns it into the shared SanitizedTagEntity.
 */
package com.brilatix.app.data.richtext.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.entities.richtext.SanitizedTagEntity

@Entity(tableName = "sanitized_tag")
data class SanitizedTagDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "tag")
    val tag: String,

    @ColumnInfo(name = "building_uuid")
    val buildingUuid: String
) {
    /**
     * building_uuid is not carried over, so the result holds only uuid and tag.
     */
    fun toDataEntity(): SanitizedTagEntity {
        return SanitizedTagEntity(
            uuid = uuid,
            tag = tag
        )
    }
}
