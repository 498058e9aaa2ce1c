/*
 * Holds mobile access credentialing settings as a serializable value in which every field may be
 * null, and converts it into the data layer's MobileAccessCredentialingMetadata.
 */
package com.brilatix.entities.macmanager

import com.brilatix.app.data.macmanager.entities.MobileAccessCredentialingMetadata
import java.io.Serializable

data class MobileAccessCredentialingEntity(
    val onboardingFlowType: OnboardingFlowTypeEntity?,
    val noCredentialsMessageKey: String?,
    val showRequestAccessButton: Boolean?,
    val accessToken: String?,
    val serverName: String?,
    val configName: String?,
    val siteName: String?,
    val baseUrl: String?,
    val origoUuid: String?,
    val applicationId: String?,
    val cardImageUrl: String?
) : Serializable {
    /**
     * Copies each field across by name, with one renaming: noCredentialsMessageKey becomes
     * noCredentialsMessage. The nested onboardingFlowType is converted through its own
     * toDataEntity, and a null flow type stays null.
     */
    fun toDataEntity() = MobileAccessCredentialingMetadata(
        onboardingFlowType = onboardingFlowType?.toDataEntity(),
        noCredentialsMessage = noCredentialsMessageKey,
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
