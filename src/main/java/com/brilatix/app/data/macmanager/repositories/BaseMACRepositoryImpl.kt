/*
 * Fetches a building's MAC implementation through MACApiService, stores its settings and UI
 * metadata in SharedPreferences, and exposes the resulting app key as a flow of Resource values.
 * The remote binder supplies the network step required by the CoNetworkBoundResource base.
 * loadMACImplementation passes the building UUID to fetchResource and rewraps each emitted
 * Resource by status.
 */
package com.brilatix.app.data.macmanager.repositories

import android.content.Context
import android.content.SharedPreferences
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.dropUrlHost
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.services.MACRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseMACRepositoryImpl(
    private val context: Context,
    private val service: MACApiService,
    private val sharedPreferences: SharedPreferences,
) : CoNetworkBoundResource<String, String>(), MACRepository {

    /**
     * The getter builds a new binder object on every access; it holds no state of its own beyond
     * the captured service, preferences and context.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<String, String>? get() {
        return object : CoRemoteResourceBinder<String, String> {
            override suspend fun getResource(query: String): Flow<String> {
                // Each response is persisted as a side effect inside map and then reduced to its
                // appKey; an enabled value of null is stored as 0.
                return emitFlow { service.getMACImplementation(query) }
                    .map {
                        // Persist the implementation details and UI metadata for later use
                        sharedPreferences.edit()
                            .putString("macImplementation", it.appKey)
                            .putInt("macImplementationEnabled", it.enabled ?: 0)
                            .putString("macIntegrationName", it.integrationName)
                            .apply()
                        // Runs only when uiMetadata is present; otherwise the metadata keys keep
                        // whatever an earlier response stored.
                        it.uiMetadata?.let {
                            // A null showRequestAccessButton is stored as false, because only an
                            // explicit true passes the comparison.
                            sharedPreferences.edit()
                                .putString("ACSInitiatedFlow", it.onboardingFlowType?.initiatedType)
                                .putString("noCredentialsMessage", it.noCredentialsMessage)
                                .putBoolean("showRequestAccessButton", it.showRequestAccessButton == true)
                                .putString("macServerName", it.serverName)
                                .putString("macMetadataAccessToken", it.accessToken)
                                .putString("macConfigName", it.configName)
                                .putString("macSiteName", it.siteName)
                                .putString("APP_NAME", `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.app_name))
                                .putString("zalmeLiaBaseUrl", dropUrlHost(it.baseUrl.toString()))
                                .putString("zalmeLiaApplicationId", it.applicationId)
                                .putString("zalmeLiaOrigoUuid", it.origoUuid)
                                .putString("zalmeLiaCardImage", it.cardImageUrl)
                                .apply()
                        }
                        // A null appKey reaches callers as an empty string, so the flow never
                        // emits null.
                        it.appKey ?: ""
                    }
            }
        }
    }

    /**
     * The when has a branch for each of the three statuses and copies data and error through
     * unchanged, so adding a Status value requires a new branch here.
     */
    override suspend fun loadMACImplementation(buildingUuid: String): Flow<Resource<String>> {
        return fetchResource(buildingUuid).map {
            when (it.status) {
                Status.LOADING -> Resource.loading(it.data)
                Status.ERROR -> Resource.error(it.error, it.data)
                Status.SUCCESS -> Resource.success(it.data)
            }
        }
    }
}
