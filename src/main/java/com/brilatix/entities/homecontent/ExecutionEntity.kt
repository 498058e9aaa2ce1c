/*
 * Serializable resolver list that converts itself into the data-layer Execution.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.Execution
import java.io.Serializable

data class ExecutionEntity(
    val resolvers: List<ResolverEntity>?
) : Serializable {
    fun toDataEntity(): Execution{
        // Null resolvers stay null, and each element converts itself.
        return Execution(resolvers?.map { it.toDataEntity() } )
    }
}
