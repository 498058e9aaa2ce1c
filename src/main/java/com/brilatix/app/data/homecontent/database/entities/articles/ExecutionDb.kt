/*
 * Converts an execution to and from a Room row that stores only its tracing id; resolvers are
 * ignored by Room and kept as ResolverDb objects in memory.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.Execution
import java.io.Serializable

@Entity(tableName = "executions")
class ExecutionDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    @Ignore
    val resolvers: List<ResolverDb>? = emptyList(),

    @ColumnInfo(name = "tracing_id")
    val tracingId: Long = 0L
) : Serializable {

    /**
     * Built from stored columns only, leaving resolvers empty.
     */
    constructor(id: Long, tracingId: Long) : this(id, emptyList(), tracingId)

    constructor(execution: Execution, tracingId: Long = 0L) : this(
        0L, execution.resolvers?.map {
            ResolverDb(it, 0L)
        }, tracingId
    )

    /**
     * Null resolvers stay null.
     */
    fun toDataEntity() = Execution(resolvers?.map { it.toDataEntity() })
}
