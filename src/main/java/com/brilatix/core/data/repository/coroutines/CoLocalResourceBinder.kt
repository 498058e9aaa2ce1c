/*
 * Adds a write path to the read binder; saveResource returns a Flow that emits Long values.
 */
package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.flow.Flow

interface CoLocalResourceBinder<QueryType, ResultType> : CoResourceBinder<QueryType, ResultType> {

    fun saveResource(
        query: QueryType,
        resource: ResultType
    ): Flow<Long>

    /**
     * By default this returns the given resource unchanged, so a null resource stays null.
     */
    fun getDefaultValue(
        query: QueryType,
        resource: ResultType?
    ): ResultType? = resource

    fun shouldSaveDefaultValue(
        query: QueryType,
        resource: ResultType?
    ): Boolean = false

}
