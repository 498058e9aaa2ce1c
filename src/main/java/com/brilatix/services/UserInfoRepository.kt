/*
 * Declares user account operations: loading user info from the cache or as a Flow of Resource,
 * deleting the user, updating the profile and password, sending device tokens and uploading a
 * profile image.
 */
package com.brilatix.services

import android.security.keystore.UserNotAuthenticatedException
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.DeviceTokensResponseEntity
import com.brilatix.entities.userinfo.UploadImageResponseEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface UserInfoRepository {

    suspend fun loadCachedUserInfo(): UserInfoEntity?

    suspend fun getUserUuid(): String? = loadCachedUserInfo()?.uuid

    suspend fun loadUserInfo(): Flow<Resource<UserInfoEntity?>>

    suspend fun deleteCurrentUser()

    /**
     * Declared to throw UserNotAuthenticatedException, so callers from Java or ones that catch it
     * must handle it. Without an id it throws rather than returning one.
     */
    @Throws(UserNotAuthenticatedException::class)
    suspend fun getUserId(): Long

    /**
     * headers defaults to an empty map, so callers pass extra headers only when they need them.
     */
    suspend fun updateUserProfile(
        userUpdate: UserUpdateEntity,
        headers: Map<String, String> = emptyMap()
    ): UserInfoEntity

    suspend fun updatePassword(userId: Long, password: String, newPassword: String): StatusResponseEntity

    suspend fun sendDeviceTokens(requestBody: DeviceTokensRequestEntity): DeviceTokensResponseEntity

    /**
     * The body is a single OkHttp multipart part.
     */
    suspend fun uploadProfileImage(body: MultipartBody.Part): UploadImageResponseEntity
}
