/*
 * Stores one resolver timing record as a row in the Room table resolvers and converts it to and
 * from the domain Resolver. The secondary constructor builds a row for insertion under a given
 * execution. toDataEntity turns a loaded row back into a Resolver and drops the row id and
 * executionId.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.Resolver
import java.io.Serializable

@Entity(tableName = "resolvers")
class ResolverDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "parentType")
    val parentType: String? = "",
    @ColumnInfo(name = "fieldName")
    val fieldName: String? = "",
    @ColumnInfo(name = "returnType")
    val returnType: String? = "",
    @ColumnInfo(name = "startOffset")
    val startOffset: Long? = 0L,
    @ColumnInfo(name = "duration")
    val duration: Long? = 0L,
    @ColumnInfo(name = "path")
    val path: List<String>? = emptyList(),
    @ColumnInfo(name = "execution_id")
    val executionId: Long = 0
) : Serializable {
    /**
     * Passes id 0 so that Room's autoGenerate assigns a fresh key on insert; executionId is 0 when
     * the caller names no owning execution.
     */
    constructor(resolver: Resolver, executionId: Long = 0L) : this(
        id = 0,
        parentType = resolver.parentType,
        fieldName = resolver.fieldName,
        returnType = resolver.returnType,
        startOffset = resolver.startOffset,
        duration = resolver.duration,
        path = resolver.path,
        executionId = executionId
    )

    /**
     * Copies only the resolver fields, so converting a Resolver to a row and back keeps its data
     * but not the database key or owning execution.
     */
    fun toDataEntity(): Resolver =
        Resolver(
            parentType = parentType,
            fieldName = fieldName,
            returnType = returnType,
            startOffset = startOffset,
            duration = duration,
            path = path
        )
}
