/*
 * Sends analytics events to a tracking service in two formats. Version-one events go through
 * sendEvent, which checks two preference flags before it looks at the requested destination.
 * Version-two events are enriched with the stored user uuid, the device id, a user agent, a
 * send-time timestamp and a building uuid. The building uuid comes from the local database first,
 * then the user-info API, then the buildings-list API. Both remote lookups are gated by
 * isAuthTokenExists and turn any failure into an empty string, so a missing building does not stop
 * the event from being built.
 */
package com.brilatix.app.data.track.repositories

import android.accounts.AuthenticatorException
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.track.entities.v2.TrackEventV2
import com.brilatix.app.data.track.entities.v2.TrackPropertiesContentV2
import com.brilatix.app.data.track.entities.v2.TrackPropertiesV2
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.utils.TrackingDestinations
import com.brilatix.core.utils.TrackingDestinations.DESTINATION_HELIX_V1
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The broad catches below make lookup failures fall back to defaults instead of failing the
 * tracking call.
 */
@Suppress("TooGenericExceptionCaught")
abstract class BaseTrackRepositoryImpl(
    private val service: TrackApiService,
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    internal val userInfoDao: UserInfoDao,
    internal val buildingsDao: BuildingDao,
    private val userInfoService: UserInfoApiService,
    private val buildingsService: BuildingsPublicApiService,
    private val tokenProvider: TokenProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : TrackRepository {

    /**
     * The flags are checked before the destination, so either flag being true sends the event
     * through the version-one call whatever destination is passed. With both flags false, only
     * DESTINATION_HELIX_V1 is accepted and any other destination throws.
     */
    override suspend fun sendEvent(event: TrackEntityV1, destination: TrackingDestinations) {
        when {
            sharedPreferences.getBoolean(TRACK_TO_OLD_ENDPOINT, false) ->
                service.sendTrackEventV1(event.toDataEntity())
            sharedPreferences.getBoolean(TRACK_TO_HELIX, false) ->
                service.sendTrackEventV1(event.toDataEntity())
            destination == DESTINATION_HELIX_V1 -> service.sendTrackEventV1(event.toDataEntity())
            else -> throw UnsupportedOperationException("Invalid destination $destination")
        }
    }

    /**
     * Passes the one destination that sendEvent always accepts, so this path never reaches the
     * exception branch.
     */
    override suspend fun sendHelixEventV1(event: TrackEntityV1) {
        sendEvent(event, DESTINATION_HELIX_V1)
    }

    override suspend fun sendHelixEventV2(event: TrackEntityV2) {
        // If reading the stored user fails, a placeholder with id -1 and an empty uuid is used, so
        // the event goes out with a blank user uuid instead of being dropped.
        val userInfo = try {
            userInfoDao.readResource()
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to retrieve user uuid")
            UserInfoDb(-1L, "")
        }
        val type = event.type.trackType
        // The platform ANDROID_ID is sent as the event's appUuid.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val userUuid = userInfo.uuid
        // Locally stored building first, then the user's default building, then the first available building
        val buildingUuid = runBlocking {
            buildingsDao.readResource().firstOrNull()?.toDataEntity()?.toDomainEntity()?.uuid.orEmpty()
        }.takeUnless { it.isBlank() }
            ?: getDefaultBuildingFromRemoteUser().takeUnless { it.isBlank() }
            ?: getDefaultBuildingFromRemoteBuildingsList()
        val eventType = event.eventType.eventType
        // The version part is VERSION_NAME and VERSION_CODE joined by a dot, so a name of "1.2"
        // and a code of 5 give "1.2.5". The JVM http.agent property follows after a space.
        val userAgent = "$APP_BRAND/${APP_VERSION_FORMAT.format(VERSION_NAME, VERSION_CODE)}" +
                " ${System.getProperty("http.agent")}"
        val timestamp = System.currentTimeMillis()
        val appVersionValue = APP_VERSION_FORMAT.format(VERSION_NAME, VERSION_CODE)
        // Each nested group, merchant directory or HID access, is optional, and a missing group
        // leaves all of its fields null.
        val properties = event.properties.run { TrackPropertiesV2(
            screen = screen?.screenName,
            sessionInitiator = sessionInitiator?.initiator,
            content = content?.uuid?.let { TrackPropertiesContentV2(it) },
            pageViewUuid = merchantDirectoryProperties?.pageViewUuid,
            orderedArrayOfCompanyUuid = merchantDirectoryProperties?.orderedArrayOfCompanyUuid,
            companyUuid = merchantDirectoryProperties?.companyUuid,
            priorPageViewUuid = merchantDirectoryProperties?.priorPageViewUuid,
            doorOpened = hidAccess?.doorOpened,
            errorType = hidAccess?.errorType,
            scanningType = hidAccess?.scanningType,
            scanTimestamp = hidAccess?.scanTimestamp,
            connectionStartTimestamp = hidAccess?.connectionStartTimestamp,
            connectionEndTimestamp = hidAccess?.connectionEndTimestamp,
            onboardingType = hidAccess?.onboardingType,
            provider = hidAccess?.provider,
            credentialId = hidAccess?.credentialId
        ) }

        service.sendTrackEventV2(
            TrackEventV2(
                type = type,
                appUuid = deviceId,
                userUuid = userUuid,
                buildingUuid = buildingUuid,
                eventType = eventType,
                userAgent = userAgent,
                timestamp = timestamp,
                appId = APP_ID,
                appVersion = appVersionValue,
                appBrand = APP_BRAND,
                properties = properties
            )
        )
    }

    /**
     * Without a token, the else branch throws AuthenticatorException inside runCatching, so no
     * request is made and the result is an empty string. A failing API call also gives an empty
     * string.
     */
    @VisibleForTesting
    suspend fun getDefaultBuildingFromRemoteUser(): String = runCatching {
        coResolveIfOrElse(
            isAuthTokenExists(),
            { userInfoService.getUserInfo() },
            { throw AuthenticatorException("No auth token exists") }
        ).toDomainEntity().defaultBuildingUuid
    }.getOrNull().orEmpty()

    /**
     * Uses the uuid of the first building returned. A null list becomes empty, so the result is an
     * empty string, as it is with no token or on an error.
     */
    @VisibleForTesting
    suspend fun getDefaultBuildingFromRemoteBuildingsList(): String  = runCatching {
        coResolveIfOrElse(
            isAuthTokenExists(),
            { buildingsService.getBuildings().orEmpty() },
            { throw AuthenticatorException("No auth token exists") }
        ).map { it.toDomainEntity().uuid }.firstOrNull()
    }.getOrNull().orEmpty()

    /**
     * refreshTokenExpiresIn is compared with the current epoch milliseconds, so it is read as an
     * absolute expiry time. For example, with both tokens set and an expiry of -1, the check falls
     * back to whether the access token is non-empty.
     */
    fun isAuthTokenExists(): Boolean {
        val token = tokenProvider.token
        // With a usable refresh token the session is valid until it expires, otherwise only the access token counts
        return resolveIfOrElse(
            tokenProvider.refreshToken.isNotBlank() && token.isNotBlank() &&
                    tokenProvider.refreshTokenExpiresIn > -1L,
            { tokenProvider.refreshTokenExpiresIn > System.currentTimeMillis() },
            { token.isNotEmpty() }
        )
    }

    /**
     * The fixed app id, brand and version values are stamped on every version-two event. The two
     * keys name the boolean preferences that sendEvent reads.
     */
    companion object {
        private const val TRACK_TO_OLD_ENDPOINT = "track-to-old-tracking-endpoint"
        private const val TRACK_TO_HELIX = "track_to_helix"
        private const val APP_VERSION_FORMAT = "%s.%d"
        private const val VERSION_NAME = "23.06.27"
        private const val VERSION_CODE = 1693492109
        private const val APP_ID = "1"
        private const val APP_BRAND = "GRANDNASH"
    }
}
