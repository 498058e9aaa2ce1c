/*
 * Converts a cache control to and from a Room row storing only version and article id; hints stay
 * in memory as HintDb objects.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CacheControl
import java.io.Serializable

@Entity(tableName = "cache_controls")
class CacheControlDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "version")
    val version: Int? = 0,

    @Ignore
    val hints: List<HintDb>? = emptyList(),

    @ColumnInfo(name = "article_id")
    val articleId: Long = 0L
) : Serializable {

    /**
     * Matches only stored columns, so rows read back carry empty hints.
     */
    constructor(id: Long, version: Int?, articleId: Long) : this(id, version, emptyList(), articleId)

    /**
     * Id 0 lets Room generate the key; hints get cache control id 0.
     */
    constructor(cacheControl: CacheControl, articleId: Long = 0L) : this(
        0L, cacheControl.version, cacheControl.hints?.map {
            HintDb(it, 0L)
        }, articleId
    )

    fun toDataEntity() = CacheControl(version, hints?.map { it.toDataEntity() })
}
