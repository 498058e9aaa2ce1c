/*
 * Maps a domain Tracing to a row in the tracings table and back, linked to its article by
 * articleId. The nested execution is held only in memory. It is kept when the row is built from a
 * Tracing, but it is not a column, so it must be stored and reloaded separately.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.Tracing
import java.io.Serializable

@Entity(tableName = "tracings")
class TracingDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "version")
    val version: Int? = 0,
    @ColumnInfo(name = "startTime")
    val startTime: String? = "",
    @ColumnInfo(name = "endTime")
    val endTime: String? = "",
    @ColumnInfo(name = "duration")
    val duration: Long? = 0L,
    @Ignore
    val execution: ExecutionDb? = null,
    @ColumnInfo(name = "article_id")
    val articleId: Long = 0
) : Serializable {
    /**
     * Takes only the stored columns and sets execution to null, so a row built this way converts
     * to a Tracing without an execution.
     */
    constructor(
        id: Long,
        version: Int?,
        startTime: String?,
        endTime: String?,
        duration: Long?,
        articleId: Long
    ) : this(
        id = id,
        version = version,
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        execution = null,
        articleId = articleId
    )

    /**
     * Uses id 0 so that Room generates the key on insert, and wraps any execution in an
     * ExecutionDb.
     */
    constructor(tracing: Tracing, articleId: Long = 0L) : this(
        id = 0,
        version = tracing.version,
        startTime = tracing.startTime,
        endTime = tracing.endTime,
        duration = tracing.duration,
        execution = tracing.execution?.let { ExecutionDb(it) },
        articleId = articleId
    )

    fun toDataEntity(): Tracing =
        Tracing(
            version = version,
            startTime = startTime,
            endTime = endTime,
            duration = duration,
            execution = execution?.toDataEntity()
        )
}
