/*
 * Declares WelteLin operations: acceptances, the profile, posts and replies, categories,
 * emailed-status updates and sending email. Most reads and writes return flows, and only the
 * building's post list wraps items in Resource states; acceptances, deletions and sendEmail
 * suspend and return directly.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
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

import kotlinx.coroutines.flow.Flow

interface WelteLinRepository {

    suspend fun getAcceptances(): List<WelteLinAcceptancesBodyEntity>

    suspend fun updateAcceptances(body: WelteLinAcceptancesBodyEntity)

    suspend fun loadProfile(): Flow<WelteLinProfileEntity>

    suspend fun createPost(post: WelteLinCreatePostBodyEntity): Flow<ZalriVioEntity>

    /**
     * Posts are paged by building and page number; categoryUuid is nullable, so a call need not
     * name a category.
     */
    suspend fun loadPosts(
        buildingUuid: String,
        page: Int,
        categoryUuid: String?
    ): Flow<Resource<List<ZalriVioEntity>>>

    /**
     * Replies are paged per post but, unlike posts, come without a Resource wrapper for loading or
     * error states.
     */
    suspend fun loadPostReplies(
        postUuid: String,
        page: Int
    ): Flow<List<ZalriVioReplyEntity>>

    suspend fun deletePost(postUuid: String)

    /**
     * Accepts a null reply UUID, while deletePost requires a non-null one.
     */
    suspend fun deletePostReply(replyUuid: String?)

    suspend fun loadCategories(): Flow<List<WelteLinCategoryEntity>>

    suspend fun createPostReply(
        reply: WelteLinCreatePostReplyBodyEntity,
        postUuid: String
    ): Flow<ZalriVioReplyEntity>

    /**
     * Emits Unit rather than the saved profile, so callers cannot read the stored profile from
     * this flow.
     */
    suspend fun updateProfile(
        body: WelteLinProfileEntity
    ): Flow<Unit>

    suspend fun updatePostEmailedStatus(
        body: WelteLinUpdatePostEmailedStatusBodyEntity,
    ): Flow<WelteLinUpdatePostEmailedStatusResponseEntity>

    suspend fun sendEmail(
        email: WelteLinEmailBodyEntity,
    )
}
