package com.brilatix.app.di.info

import com.brilatix.core.di.UserUuidProvider
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject

class UserUuidInfoProviderImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : UserUuidProvider {
    /**
     * The uuid of the stored user; empty when no user is signed in yet.
     */
    override suspend fun getUserUuid(): String = userInfoRepository.getUserUuid().orEmpty()
}
