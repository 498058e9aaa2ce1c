/*
 * A suspending read that may return null instead of a Flow of results.
 */
package com.brilatix.core.data.repository.coroutines

import kotlinx.coroutines.flow.Flow

interface CoResourceBinder<QueryType, ResultType> {

    suspend fun getResource(query: QueryType): Flow<ResultType>?

}
