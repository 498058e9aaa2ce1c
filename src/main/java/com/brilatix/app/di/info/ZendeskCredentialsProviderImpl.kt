package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.R
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject

/**
 * The requester is the stored user; the Zendesk account (URL, app id, client id) is the app's own,
 * from its resources.
 */
class ZendeskCredentialsProviderImpl @Inject constructor(
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider
) : ZendeskCredentialsProvider {

    override suspend fun getZendeskCredentials(): ZendeskCredentials {
        val userInfo = userInfoRepository.loadCachedUserInfo()
        return ZendeskCredentials(
            email = userInfo?.email.orEmpty(),
            firstName = userInfo?.firstName.orEmpty(),
            lastName = userInfo?.lastName.orEmpty(),
            zendeskUrl = context.getString(R.string.zendesk_url),
            zendeskAppId = context.getString(R.string.zendesk_app_id),
            zendeskClientId = context.getString(R.string.zendesk_client_id)
        )
    }
}
