package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject

/**
 * The signed-in user's name and e-mail with the Zendesk account of the default building: the
 * string resources `zendesk_url`, `zendesk_app_id` and `zendesk_client_id`, or their variants
 * suffixed with the building uuid where a building has its own account.
 */
class ZendeskCredentialsProviderImpl @Inject constructor(
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider
) : ZendeskCredentialsProvider {

    override suspend fun getZendeskCredentials(): ZendeskCredentials {
        val user = userInfoRepository.loadCachedUserInfo()
        val buildingUuid = defaultBuildingUuidProvider.getDefaultBuildingUuid()
        return ZendeskCredentials(
            email = user?.email.orEmpty(),
            firstName = user?.firstName.orEmpty(),
            lastName = user?.lastName.orEmpty(),
            zendeskUrl = accountValue("zendesk_url", buildingUuid),
            zendeskAppId = accountValue("zendesk_app_id", buildingUuid),
            zendeskClientId = accountValue("zendesk_client_id", buildingUuid)
        )
    }

    private fun accountValue(name: String, buildingUuid: String): String {
        val resources = context.resources
        val id = resources.getIdentifier("${name}_${buildingUuid.replace('-', '_')}", "string", context.packageName)
            .takeIf { it != 0 } ?: resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else resources.getString(id)
    }
}
