/*
 * Room row holding a cache hint's max age and path, linked to a cache control by id and
 * convertible to and from Hint.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.Hint
import java.io.Serializable

@Entity(tableName = "hints")
class HintDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "maxAge")
    val maxAge: Int? = 0,

    @ColumnInfo(name = "path")
    val path: List<String>? = emptyList(),

    @ColumnInfo(name = "cache_control_id")
    val cacheControlId: Long = 0L
) : Serializable {
    /**
     * Id 0 lets Room generate the key; cache control id defaults to 0.
     */
    constructor(hint: Hint, cacheControlId: Long = 0L) : this(
        0L, hint.maxAge, hint.path, cacheControlId
    )
    fun toDataEntity() = Hint(maxAge, path)
}
