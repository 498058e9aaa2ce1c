/*
 * A suspending fetch that returns a nullable Flow whose items wrap results in Resource.
 */
package com.brilatix.core.data.repository.coroutines

import com.brilatix.core.data.repository.Resource

import kotlinx.coroutines.flow.Flow

interface CoResourceProvider<QueryType, ResultType> {

    suspend fun fetchResource(query: QueryType) : Flow<Resource<ResultType>>?

}
