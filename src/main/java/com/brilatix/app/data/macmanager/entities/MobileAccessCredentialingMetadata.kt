package com.brilatix.app.data.macmanager.entities

import com.brilatix.entities.macmanager.MobileAccessCredentialingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MobileAccessCredentialingMetadata(
    @Json(name = "onboarding_flow_type") val onboardingFlowType: OnboardingFlowType? = null,
    @Json(name = "request_credentials_message") val noCredentialsMessage: String? = null,
    @Json(name = "show_request_access_button") val showRequestAccessButton: Boolean? = false,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "server_name") val serverName: String? = null,
    @Json(name = "config_name") val configName: String? = null,
    @Json(name = "site_name") val siteName: String? = null,
    @Json(name = "base_url") val baseUrl: String? = null,
    @Json(name = "origo_uuid") val origoUuid: String? = null,
    @Json(name = "application_id") val applicationId: String? = null,
    @Json(name = "card_image_url") val cardImageUrl: String? = null
): Serializable {

    /**
     * Copies every field one to one; only onboardingFlowType is converted, and stays null when
     * absent.
     */
    fun toDomainEntity() = MobileAccessCredentialingEntity(
        onboardingFlowType = onboardingFlowType?.toDomainEntity(),
        noCredentialsMessageKey = noCredentialsMessage,
        showRequestAccessButton = showRequestAccessButton,
        accessToken = accessToken,
        serverName = serverName,
        configName = configName,
        siteName = siteName,
        baseUrl = baseUrl,
        origoUuid = origoUuid,
        applicationId = applicationId,
        cardImageUrl = cardImageUrl
    )
}
