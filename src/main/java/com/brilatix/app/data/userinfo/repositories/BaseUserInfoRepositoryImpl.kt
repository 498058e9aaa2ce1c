/*
 * Provides user profile data by combining a remote API service, a local DAO cache holding a single
 * user record, and an id kept in shared preferences. As a network-bound resource it supplies a
 * local binder that reads and writes the cached record and a remote binder that fetches from the
 * service. loadUserInfo runs that pipeline and converts each data-layer result into a domain
 * entity. The other calls go straight to the service, converting entities both ways, and only
 * updateUserProfile also writes its result into the cache.
 */
package com.brilatix.app.data.userinfo.repositories

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.UserNotAuthenticatedException

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.DeviceTokensResponseEntity
import com.brilatix.entities.userinfo.UploadImageResponseEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.services.UserInfoRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import okhttp3.MultipartBody

abstract class BaseUserInfoRepositoryImpl(
    private val context: Context,
    private val service: UserInfoApiService,
    private val userInfoDao: UserInfoDao,
    private val sharedPreferences: SharedPreferences
) : UserInfoRepository, CoNetworkBoundResource<Unit, UserInfo>() {

    /**
     * The getter builds a new anonymous binder on every access; this works because the query is
     * Unit and the binder keeps no state.
     */
    override val localResourceBinder: CoLocalResourceBinder<Unit, UserInfo>
        get() = object : CoLocalResourceBinder<Unit, UserInfo> {
            override suspend fun getResource(query: Unit): Flow<UserInfo> {
                return emitFlow { userInfoDao.readResource().toDataEntity() }
            }

            // The emitted Long is whatever the DAO's save call returns for the wrapped record.
            override fun saveResource(query: Unit, resource: UserInfo): Flow<Long> {
                return emitFlow { userInfoDao.saveResource(UserInfoDb(resource)) }
            }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<Unit, UserInfo>
        get() = object : CoRemoteResourceBinder<Unit, UserInfo> {
            override suspend fun getResource(query: Unit): Flow<UserInfo> {
                return emitFlow { service.getUserInfo() }
            }
        }

    /**
     * The id comes from preferences, or from the cache when the preference is missing. A stored 42
     * returns 42. A missing key yields the default -1, so the cached record's id is used instead.
     * A final -1 or 0 throws UserNotAuthenticatedException. A stored 0 is not -1, so it skips the
     * cache and throws at once.
     */
    override suspend fun getUserId(): Long {
        val userId = sharedPreferences.getLong(
            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_id), -1
        )
        // Without a stored id, fall back to the cached user record
        return when {
            userId != -1L -> userId
            else -> userInfoDao.readResource().id
        }.takeIf { it != -1L && it != 0L } ?: throw UserNotAuthenticatedException("No user id found")
    }

    override suspend fun loadCachedUserInfo(): UserInfoEntity {
        return userInfoDao.readResource().toDataEntity().toDomainEntity()
    }

    override suspend fun loadUserInfo(): Flow<Resource<UserInfoEntity?>> {
        return fetchResource(Unit).map {
            // Null data stays null, so a loading or error emission without a cached record carries
            // no entity.
            val data = it.data?.toDomainEntity()
            when (it.status) {
                Status.LOADING -> Resource.loading(data)
                // The upstream error is passed on together with any data that was available, so
                // callers can still show stale values.
                Status.ERROR -> Resource.error(it.error, data)
                Status.SUCCESS -> Resource.success(data)
            }
        }
    }

    override suspend fun sendDeviceTokens(requestBody: DeviceTokensRequestEntity): DeviceTokensResponseEntity {
        return service.sendDeviceTokens(requestBody.toDataEntity()).toDomainEntity()
    }

    override suspend fun updatePassword(
        userId: Long,
        password: String,
        newPassword: String
    ): StatusResponseEntity {
        // The id is sent as its decimal string form.
        return service.updatePassword(
            userId.toString(),
            UpdatePassword(password, newPassword)
        ).toDomainEntity()
    }

    override suspend fun updateUserProfile(
        userUpdate: UserUpdateEntity,
        headers: Map<String, String>
    ): UserInfoEntity {
        val updatedUserInfo = service.updateUserProfile(userUpdate.toDataEntity(), headers)
        // The cache is written only after the service call returns, so a failing request leaves
        // the cached record unchanged.
        userInfoDao.saveResource(UserInfoDb(updatedUserInfo))
        return updatedUserInfo.toDomainEntity()
    }

    override suspend fun uploadProfileImage(body: MultipartBody.Part): UploadImageResponseEntity {
        return service.uploadProfileImage(body).toDomainEntity()
    }

    override suspend fun deleteCurrentUser() {
        // Only the remote call is made; the cached record and stored id are left untouched here.
        service.deleteCurrentUser()
    }
}
