/*
 * Supplies a mini-app SDK with host data: a fixed proxy base URL and interceptor list, plus the
 * default building, the current user and a bundle of proxy fields. Each getter launches a
 * coroutine on the injected default scope with the IO dispatcher, waits on the needed repository
 * flows, and passes a string map to the caller's callback through the main dispatcher. Results
 * reach callers only through these callbacks, never as return values. On any exception the error
 * is logged and the callback is still called, with empty strings for the values it could not load.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.coAsyncCoroutine
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import okhttp3.Interceptor
import timber.log.Timber
import javax.inject.Inject

/**
 * One instance serves both SDK interfaces, so the proxy settings and the data getters share the
 * same injected repositories, scope and dispatchers.
 */
class MiniAppProxyInfoProviderImpl @Inject constructor(private val tokenProvider: TokenProvider,
                                                       private val userInfoRepository: UserInfoRepository,
                                                       private val themeRepository: ThemeRepository,
                                                       private val buildingsPublicRepository: BuildingsPublicRepository,
                                                       context: Context,
                                                       sharedPreferences: SharedPreferences,
                                                       chuckerInterceptor: ChuckerInterceptor,
                                                       @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
                                                       @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : MiniAppProxyInfoProvider, ProxyApiServiceInfoProvider {

    /**
     * Fixed at false here and not read from the build configuration.
     */
    override val isDebug: Boolean = false
    /**
     * Fixed pre-production endpoint, used whenever the base URL interceptor below does not
     * redirect the call.
     */
    override val baseUrl: String = "https://preprod.workplace-app.example/api/app-proxy/"

    /**
     * The same interceptor list is applied to the proxy API client: it moves the calls to the
     * server picked in the preferences, when one is picked, and its traffic shows up in the
     * Chucker inspector.
     */
    override val interceptors: List<Interceptor> = listOf(BaseUrlInterceptor(sharedPreferences, context, defaultBaseUrl = null), chuckerInterceptor)

    /**
     * No extra Moshi adapters are contributed to the proxy client.
     */
    override val moshiAdapters: List<Any> = emptyList()

    /**
     * Calls the callback exactly once per call, with either the theme's building fields or two
     * empty strings.
     */
    override fun getBuilding(buildingCallback: (Map<String, String>) -> Unit) {
        coLaunchCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                val defaultBuilding: BuildingEntity = buildingsPublicRepository.getDefaultBuilding()
                // `first` suspends until a theme arrives with non-null data; if the flow completes
                // without one it throws, which leads to the catch branch. A building with a null
                // uuid is looked up under an empty string, and the values sent come from the
                // theme, not from the building entity.
                val theme = themeRepository.loadTheme(defaultBuilding.uuid ?: "").first { theme -> theme.data != null }

                // Hands the map to the callback on the main dispatcher, while the loading above
                // ran on IO.
                coInMain(this, defaultDispatchersProvider.main) {
                    buildingCallback(mapOf(
                        "uuid" to (theme.data?.buildingUuid ?: ""),
                        "name" to (theme.data?.name ?: "")
                    ))
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to get building for miniapp")
                coInMain(this, defaultDispatchersProvider.main) {
                    buildingCallback(mapOf(
                        "uuid" to "",
                        "name" to ""
                    ))
                }
            }
        }
    }

    /**
     * Calls the callback once, with all six keys present on both the success and the failure path.
     */
    override fun getProxyInfo(proxyInfoCallback: (Map<String, String>) -> Unit) {
        coLaunchCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                val defaultBuilding: BuildingEntity = buildingsPublicRepository.getDefaultBuilding()

                // Theme and user loads are both started before either is awaited, so the two flows
                // are read concurrently.
                val themeAsync = coAsyncCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    themeRepository.loadTheme(defaultBuilding.uuid ?: "").first { theme -> theme.data != null }
                }
                val userAsync = coAsyncCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    userInfoRepository.loadUserInfo().first { userInfo -> userInfo.data != null }
                }

                // If either async load failed, `await` rethrows its exception here and the catch
                // branch builds the fallback map.
                val userInfo = userAsync.await()
                val theme = themeAsync.await()
                // The access token is read from the token provider when the map is built; the last
                // three entries are fixed literals, not values taken from any repository.
                val proxyInfo: Map<String, String> = mapOf(
                    "user_uuid" to (userInfo.data?.uuid ?: ""),
                    "building_uuid" to (theme.data?.buildingUuid ?: ""),
                    "user_access_token" to tokenProvider.token,
                    "mini_app_mame" to "miniAppName",
                    "mini_app_version" to "miniAppVersion",
                    "hqo_trace_id" to "hqoTraceId"
                )

                coInMain(this, defaultDispatchersProvider.main) {
                    proxyInfoCallback(proxyInfo)
                }
            } catch (throwable: Throwable) {
                // The fallback keeps the token and fixed fields and blanks only the user and
                // building ids.
                Timber.e(throwable, "Unable to collect proxy info for miniapp")
                coInMain(this, defaultDispatchersProvider.main) {
                    proxyInfoCallback(mapOf(
                        "user_uuid" to "",
                        "building_uuid" to "",
                        "user_access_token" to tokenProvider.token,
                        "mini_app_mame" to "miniAppName",
                        "mini_app_version" to "miniAppVersion",
                        "hqo_trace_id" to "hqoTraceId"
                    ))
                }
            }
        }
    }

    /**
     * Unlike the other getters, this one can call the callback many times: once for each user
     * emission, until collection stops.
     */
    override fun getUser(userCallback: (Map<String, String>) -> Unit) {
        coLaunchCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                // `takeWhile` ends collection at the first emission with null data without
                // throwing. If the very first emission has null data, the callback is never
                // called.
                userInfoRepository.loadUserInfo().takeWhile { it.data != null }.collect { resource ->
                    coInMain(scope = this, mainDispatcher = defaultDispatchersProvider.main, block = {
                        val userInfo: Map<String, String> = mapOf(
                            "uuid" to (resource.data?.uuid ?: ""),
                            "first_name" to (resource.data?.firstName ?: "")
                        )

                        userCallback(userInfo)
                    })
                }
            } catch (throwable: Throwable) {
                // Logged without a message, and the callback then gets empty uuid and first name.
                Timber.e(throwable)
                coInMain(this, defaultDispatchersProvider.main) {
                    userCallback(mapOf(
                        "uuid" to "",
                        "first_name" to ""
                    ))
                }
            }
        }
    }
}
