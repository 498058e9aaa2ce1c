/*
 * Builds the JSON host description that the mini-app SDK reads, and gives that SDK's proxy API
 * service its URL, interceptors and flags. getHostInfo first loads the default building, then
 * starts two async jobs on the injected default scope with the IO dispatcher: one for the building
 * theme and one for the company name. While they run it writes the device fields and the server
 * URL from preferences. It awaits each job only when its key is written, and returns the object as
 * {"host": {...}}.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.StringBuilderFactory
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.R
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.coAsyncCoroutine
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Interceptor
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class MiniAppHostInfoProviderImpl @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val companiesRepository: CompaniesRepository,
    private val userInfoRepository: UserInfoRepository,
    private val chuckerInterceptor: ChuckerInterceptor,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : MiniAppHostInfoProvider, ProxyApiServiceInfoProvider {
    /**
     * Requests made through this provider go to this proxy path, on the server picked in the
     * preferences when one is picked, with the Chucker interceptor applied.
     */
    override val baseUrl: String
        get() = "https://preprod.platform.example/api/app-proxy/"

    /**
     * Each read builds a new BaseUrlInterceptor over the shared preferences with no default base
     * URL of its own, placed ahead of the Chucker interceptor.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(BaseUrlInterceptor(sharedPreferences, context, defaultBaseUrl = null), chuckerInterceptor)

    override val moshiAdapters: List<Any>
        get() = listOf()

    override val isDebug: Boolean
        get() = false

    override suspend fun getHostInfo(): String {
        // Loaded before the jobs start because the theme lookup needs the building uuid; a null
        // uuid becomes an empty string.
        val building = buildingsPublicRepository.getDefaultBuilding()

        // Only the first emission of the theme flow is taken; its data may be null, which later
        // yields empty colour strings.
        val buildingThemeGetter = coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            themeRepository.loadTheme(building.uuid.orEmpty())
                .first()
        }
        val companyNameGetter = coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            /**
             * Doing our best to get a company name. If it's not possible, we continue with an empty name
             */
            runCatching {
                val resource =
                    userInfoRepository.loadUserInfo().firstOrNull { resource -> resource.isLoaded }
                val user = resource?.data
                val company =
                    companiesRepository.getCompanyByUuid(user?.companyUuid.orEmpty())
                company.name.orEmpty()
            }.onFailure {
                Timber.e(it, "Unable to get user company name")
            }.getOrDefault("")
        }
        val root = JSONObject()

        val host = JSONObject()

        // Joins the two fixed parts with a dot, e.g. "23.06.27" and 1693492109 give
        // "23.06.27.1693492109".
        host.put("application_version", "%s.%d".format("23.06.27", 1693492109))

        host.put("device_family", Build.MANUFACTURER)
        host.put("device_model", Build.MODEL)
        host.put("os_name", OS_NAME)
        host.put("os_version", Build.VERSION.RELEASE)

        // An unset device name is reported as an empty string.
        val deviceName: String = Settings.Global.getString(
            /* resolver = */ context.contentResolver,
            /* name = */ Settings.Global.DEVICE_NAME
        ).orEmpty()
        host.put("device_name", deviceName)

        // Each of these preference entries holds JSON parsed into an entity; an absent key gives
        // null and no parsing is done.
        val selectedEnvironment = sharedPreferences.getString(SELECTED_ENVIRONMENT, null)?.let { StringBuilderFactory.fromJson(it, EnvironmentEntity::class.java) }
        val selectedFarm = sharedPreferences.getString(SELECTED_FARM, null)?.let { StringBuilderFactory.fromJson(it, FarmEntity::class.java) }
        val whitelabelBaseUrl = sharedPreferences.getString(WHITELABEL_BASE_URL, null)

        val defaultBaseUrl = context.getString(R.string.default_server_base_url)
        // The server base URL in use is reported under the "version" key
        val version = (selectedEnvironment?.url ?: selectedFarm?.url) ?: (whitelabelBaseUrl ?: defaultBaseUrl)
        host.put("version", version)

        // Awaited only after the synchronous fields are written, so the theme job overlaps with
        // that work.
        val theme = buildingThemeGetter.await().data
        // Produces {"theme":{"primary1":…,"primary2":…}}, where a missing theme or colour gives
        // "".
        host.put("theme", JSONObject().put("theme", JSONObject().put("primary1", theme?.primaryColor.orEmpty()).put("primary2", theme?.secondaryColor.orEmpty())))

        host.put("application_name", "towerapp")

        // Awaited last; the job's runCatching turns a failed lookup into an empty name.
        host.put("company_name", companyNameGetter.await())

        root.put("host", host)

        return root.toString()
    }

    /**
     * Keys of the preference entries read in getHostInfo, plus the fixed value reported as
     * os_name.
     */
    companion object {
        private const val OS_NAME = "Android"
        private const val SELECTED_ENVIRONMENT = "selected_environment"
        private const val SELECTED_FARM = "selected_farm"
        private const val WHITELABEL_BASE_URL = "whitelabelBaseUrl"
    }

}
