/*
 * Converts domain entities to API bodies, calls WelteLinApiService, and maps the responses back,
 * mostly wrapped as flows through emitFlow. Post lists go through the CoNetworkBoundResource base:
 * loadPosts builds a ZalriVioRequest for fetchResource, and the remoteResourceBinder override
 * supplies the getPosts call that serves it. Replies are paged straight from the API. Both paging
 * paths keep a shared instance flag that is set from the response's next link and reset only by a
 * page 0 request, so pages must be requested in order from 0.
 */
package com.brilatix.app.data.weltelin.repositories

import com.brilatix.app.data.weltelin.entities.ZalriVio
import com.brilatix.app.data.weltelin.entities.ZalriVioRequest
import com.brilatix.app.data.weltelin.services.WelteLinApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusResponseEntity
import com.brilatix.services.WelteLinRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class WelteLinRepositoryImpl @Inject constructor(
    private val apiService: WelteLinApiService
) : CoNetworkBoundResource<ZalriVioRequest, List<ZalriVio>>(), WelteLinRepository {

    companion object {
        /**
         * Serves as both the limit and the offset step: page 2 asks for 15 items starting at
         * offset 30.
         */
        private const val PAGE_SIZE = 15
    }

    /**
     * Written by the binder after each fetched posts page and read by loadPosts before it fetches.
     */
    private var hasMoreItems: Boolean = true
    /**
     * Written inside the replies flow and reset by loadPostReplies when page 0 is requested.
     */
    private var hasMoreReplies: Boolean = true

    override suspend fun createPost(post: WelteLinCreatePostBodyEntity): Flow<ZalriVioEntity> =
        emitFlow {
            apiService.createPost(post.toDataEntity()).toDomainEntity()
        }

    override suspend fun createPostReply(reply: WelteLinCreatePostReplyBodyEntity, postUuid: String): Flow<ZalriVioReplyEntity> =
        emitFlow {
            apiService.createPostReply(reply.toDataEntity(), postUuid).toDomainEntity()
        }

    override suspend fun deletePost(postUuid: String) {
        apiService.deletePost(postUuid)
    }

    override suspend fun deletePostReply(replyUuid: String?) {
        apiService.deletePostReply(replyUuid)
    }

    override suspend fun getAcceptances(): List<WelteLinAcceptancesBodyEntity> =
        apiService.getAcceptances().map { it.toDomainEntity() }

    /**
     * Each read builds a new binder object, but every binder writes this repository's
     * hasMoreItems, so the paging state survives across them.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<ZalriVioRequest, List<ZalriVio>>
        get() = object : CoRemoteResourceBinder<ZalriVioRequest, List<ZalriVio>> {
            override suspend fun getResource(query: ZalriVioRequest): Flow<List<ZalriVio>> = emitFlow {
                val result = apiService.getPosts(query.limit, query.offset, query.categoryUuid)
                // A null or empty next link marks this page as the last one.
                hasMoreItems = !result.next.isNullOrEmpty()
                // A missing data list becomes an empty list, not an error.
                result.data ?: emptyList()
            }
        }

    override suspend fun loadCategories(): Flow<List<WelteLinCategoryEntity>> = emitFlow {
        apiService.getCategories().map { it.toDomainEntity() }
    }

    override suspend fun loadPostReplies(postUuid: String, page: Int): Flow<List<ZalriVioReplyEntity>> {
        // The reset runs when the method is called, but the check below runs only when the
        // returned flow is collected.
        if (page == 0) {
            hasMoreReplies = true
        }

        return emitFlow {
            if (!hasMoreReplies) {
                throw WelteLinPostsRepliesAllEntitiesException()
            }

            // The offset grows by whole pages: page 3 asks for 15 replies from offset 45.
            val result = apiService.getPostReplies(postUuid, PAGE_SIZE, PAGE_SIZE * page)

            // A reply page without a next link is the last one. Requests after it fail with
            // WelteLinPostsRepliesAllEntitiesException until page 0 is requested again.
            hasMoreReplies = !result.next.isNullOrEmpty()

            result.data?.map { it.toDomainEntity() } ?: emptyList()
        }
    }

    class WelteLinPostsRepliesAllEntitiesException : RuntimeException()

    override suspend fun loadPosts(
        buildingUuid: String,
        page: Int,
        categoryUuid: String?
    ): Flow<Resource<List<ZalriVioEntity>>> {
        if (page == 0) {
            hasMoreItems = true
        }

        /**
         * This check fails when loadPosts is called, not when the flow is collected, unlike the
         * replies check. It sees the flag from the last posts page whose flow actually ran.
         */
        if (hasMoreItems.not()) {
            throw WelteLinPostsAllEntitiesException()
        }

        /**
         * The same formula as replies: page 1 sends limit 15 and offset 15.
         */
        return fetchResource(ZalriVioRequest(buildingUuid, PAGE_SIZE, PAGE_SIZE * page, categoryUuid)).map { resource ->
            when (resource.status) {
                // A null data list stays null after mapping.
                Status.SUCCESS -> Resource.success(resource.data?.map { it.toDomainEntity() })
                Status.ERROR -> {
                    // A NoSuchElementException means there is no data, so it is reported as an empty success
                    if (resource.error is NoSuchElementException) {
                        Resource.success(emptyList())
                    } else {
                        // Other errors pass through, and any data the resource holds is still
                        // mapped.
                        Resource.error(resource.error, resource.data?.map { it.toDomainEntity() })
                    }
                }
                // Loading always carries an empty list rather than any earlier data.
                Status.LOADING -> Resource.loading(emptyList())
            }
        }
    }

    class WelteLinPostsAllEntitiesException : RuntimeException()

    override suspend fun loadProfile(): Flow<WelteLinProfileEntity> =
        emitFlow {
            apiService.getProfile().toDomainEntity()
        }

    override suspend fun sendEmail(email: WelteLinEmailBodyEntity) {
        apiService.sendEmail(email.toDataEntity())
    }

    override suspend fun updateAcceptances(acceptance: WelteLinAcceptancesBodyEntity) {
        apiService.updateAcceptances(acceptance.toDataEntity())
    }

    override suspend fun updatePostEmailedStatus(post: WelteLinUpdatePostEmailedStatusBodyEntity): Flow<WelteLinUpdatePostEmailedStatusResponseEntity> =
        emitFlow {
            apiService.updatePostEmailedStatus(post.toDataEntity()).toDomainEntity()
        }

    /**
     * The flow emits Unit once the update call returns. A failing call ends the flow with that
     * error, not with a value.
     */
    override suspend fun updateProfile(profile: WelteLinProfileEntity): Flow<Unit> =
        emitFlow {
            apiService.updateProfile(profile.toDataEntity())
        }
}
