/*
 * Merges a local source and a remote source into one flow of Resource values, depending on which
 * binders a subclass overrides. fetchResource delegates to loadResource, which picks a branch:
 * both binders, local only, remote only, or neither, which gives an empty flow. Local values
 * become success, and a failing local flow falls back to the binder's default value, saved first
 * when the binder asks for that. Remote values are saved through the local binder, if one exists,
 * before being emitted as success. Remote failures become errors, or, on no-connection errors,
 * known or local data with the error attached.
 */
package com.brilatix.core.data.repository.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.utils.extensions.isNoConnectionError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.flow.zip

abstract class CoNetworkBoundResource<QueryType, ResultType> : CoResourceProvider<QueryType, ResultType> {

    override suspend fun fetchResource(query: QueryType): Flow<Resource<ResultType>> =
        loadResource(query)

    /**
     * Both binders default to null, and which ones a subclass overrides decides the branch in
     * loadResource.
     */
    open val localResourceBinder: CoLocalResourceBinder<QueryType, ResultType>?
        get() = null
    open val remoteResourceBinder: CoRemoteResourceBinder<QueryType, ResultType>?
        get() = null

    private suspend fun loadResource(query: QueryType): Flow<Resource<ResultType>> {
        // Open properties cannot be smart cast, so each branch re-reads the getters through ?.let
        // and !! after the null checks.
        val flow = when {
            localResourceBinder != null && remoteResourceBinder != null -> {
                // The first local emission starts a remote fetch, merged concurrently, which first
                // emits loading with that local data. Later local emissions pass through as they are.
                localResourceBinder?.let { localBinder -> fetchLocal(localBinder, query) }
                    ?.withIndex()
                    ?.flatMapMerge { (index, fetchedResource) ->
                        if (index == 0) {
                            // The first local resource is kept as the fallback, so with local
                            // success(A) and a no-connection failure the output is loading(A),
                            // then success(A, error).
                            fetchRemote(remoteResourceBinder!!, query, fetchedResource)
                                .startFromLoading(fetchedResource.data)
                        } else {
                            flowOf(fetchedResource)
                        }
                    }
            }

            localResourceBinder != null && remoteResourceBinder == null -> {
                localResourceBinder?.let { localBinder -> fetchLocal(localBinder, query) }
                    ?.startFromLoading()
            }

            localResourceBinder == null && remoteResourceBinder != null -> {
                remoteResourceBinder?.let { remoteBinder -> fetchRemote(remoteBinder, query, null) }
                    ?.startFromLoading()
            }

            else -> emptyFlow()
        }
        // The let chains give null only if a getter returns null on its second read, and an empty
        // flow is returned then.
        return flow ?: emptyFlow()
    }

    // Emits a loading state (optionally carrying already known data) before the upstream values.
    private fun Flow<Resource<ResultType>>.startFromLoading(data: ResultType? = null): Flow<Resource<ResultType>> =
        onStart { emit(Resource.loading(data)) }

    // Attaches the error to successful or loading resources; error resources are passed through unchanged.
    private fun mapResourceWithError(resource: Resource<ResultType>, error: Throwable): Resource<ResultType> =
        when (resource.status) {
            Status.SUCCESS -> Resource.success(resource.data, error)
            Status.LOADING -> Resource.loading(resource.data, error)
            Status.ERROR -> resource
        }

    @ExperimentalCoroutinesApi
    @FlowPreview
    suspend fun fetchLocal(binder: CoLocalResourceBinder<QueryType, ResultType>, query: QueryType): Flow<Resource<ResultType>> {
        // A binder that returns no flow yields no values at all, not the default value.
        return (binder.getResource(query) ?: emptyFlow())
            .map { Resource.success(it) }
            .catch {
                // Any exception from the local flow or the mapping lands here, and a null default
                // still emits success(null).
                val defaultValue = binder.getDefaultValue(query, null)
                emitAll(
                    if (defaultValue != null && binder.shouldSaveDefaultValue(query, defaultValue)) {
                        // zip emits the default only when saveResource emits, once at most, so a
                        // save flow that emits nothing also hides the default.
                        binder.saveResource(query, defaultValue).zip(
                            flowOf(
                                Resource.success<ResultType>(
                                    defaultValue
                                )
                            )
                        ) { _, resource -> resource }
                    } else {
                        flowOf(Resource.success<ResultType>(defaultValue))
                    }
                )
            }
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    suspend fun fetchRemote(
        binder: CoRemoteResourceBinder<QueryType, ResultType>,
        query: QueryType,
        resource: Resource<ResultType>?
    ): Flow<Resource<ResultType>> {
        // flatMapMerge gives each remote value its own inner flow, so several saves may run at the
        // same time.
        return (binder.getResource(query) ?: emptyFlow())
            .flatMapMerge {
                // Success is emitted only after the save flow's first emission, the same zip
                // pattern fetchLocal uses.
                localResourceBinder?.let { localBinder ->
                    localBinder.saveResource(query, it)
                        .zip(flowOf(Resource.success(it))) { _, resource ->
                            resource
                        }
                } ?: flowOf(Resource.success(it))
            }
            .catch { error ->
                when {
                    // Errors other than no-connection drop any known data and emit a bare error.
                    !error.isNoConnectionError() -> emit(Resource.error(error, null))

                    // Known data, such as the first local value in the combined branch, gets the
                    // error attached without another local read.
                    resource != null -> emit(mapResourceWithError(resource, error))

                    else -> {
                        // Without known data, local data is re-read with the error attached, or a
                        // plain error is emitted when there is no local binder.
                        emitAll(
                            localResourceBinder?.let { localBinder ->
                                fetchLocal(localBinder, query)
                                    .map { localResource -> mapResourceWithError(localResource, error) }
                            } ?: flowOf(Resource.error(error, resource))
                        )
                    }
                }
            }
    }
}
