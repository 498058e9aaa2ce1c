package com.brilatix.app.di.info

import com.brilatix.core.di.UserUuidProvider
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject

/**
 * The signed-in user's uuid from the cached user info; empty when no user info is stored.
 */
class UserUuidInfoProviderImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : UserUuidProvider {

    override suspend fun getUserUuid(): String = userInfoRepository.getUserUuid() ?: ""
}
