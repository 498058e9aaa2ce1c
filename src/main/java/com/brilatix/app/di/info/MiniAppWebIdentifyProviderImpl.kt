/*
 * Connects a mini-app web SDK to the host app's repositories: each suspend call loads data, waits
 * for the first non-LOADING emission when the source is a flow, and returns it as a JSON string
 * built with org.json or Moshi. init is the main path: it stores the app uuid, loads the user and
 * the default building concurrently, and builds an InitDataResponseEntity skeleton. It then fills
 * in the session token, JWT, company name and theme from further concurrent loads before Moshi
 * serialises the result. Web-side key-value storage lives in the shared SharedPreferences under a
 * fixed key prefix, and the same instance also supplies the proxy HTTP settings.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.webidentity.entities.FontResponse
import com.brilatix.app.data.webidentity.entities.FontsHolderResponse
import com.brilatix.app.data.webidentity.entities.InitDataResponse
import com.brilatix.app.data.webidentity.entities.ThemeResponse
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.coAsyncCoroutine
import com.brilatix.entities.theme.FontEntity
import com.brilatix.entities.theme.FontsHolderEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.webidentity.InitDataResponseBuildingEntity
import com.brilatix.entities.webidentity.InitDataResponseCompanyEntity
import com.brilatix.entities.webidentity.InitDataResponseEntity
import com.brilatix.entities.webidentity.InitDataResponseThemeEntity
import com.brilatix.entities.webidentity.InitDataResponseUserEntity
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WebIdentityRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements both SDK interfaces, so one injected instance serves the web bridge calls and
 * configures the proxy API client.
 */
class MiniAppWebIdentifyProviderImpl @Inject constructor(
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val webIdentityRepository: WebIdentityRepository,
    private val companiesRepository: CompaniesRepository,
    private val tokenProvider: TokenProvider,
    private val paymentsRepository: PaymentsRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
    private val chuckerInterceptor: ChuckerInterceptor,
) : MiniAppWebIdentifyProvider, ProxyApiServiceInfoProvider {

    override val isDebug = false

    /**
     * Returns {"key": key, "value": stored}; for example, key "cart" is read from
     * "webStorage_cart". When nothing is stored, getString yields null and org.json's put drops
     * the "value" entry, so the object holds only "key".
     */
    override suspend fun getStorageObject(key: String?): String {
        return JSONObject().apply {
            put("key", key)
            put("value", sharedPreferences.getString("$WEB_STORAGE_KEY$key", null))
        }.toString()
    }

    /**
     * apply() updates the in-memory preferences at once, so a following getStorageObject sees the
     * value even before the disk write ends. Passing a null value removes the entry.
     */
    override suspend fun setStorageObject(key: String?, value: String?) {
        sharedPreferences.edit().putString("$WEB_STORAGE_KEY$key", value).apply()
    }

    override suspend fun getUser(): String {
        try {
            // first suspends until a non-LOADING emission arrives, so an error emission also
            // passes and its data may be null. If the flow completes with no match, first throws,
            // and the catch below handles that.
            val user = userInfoRepository.loadUserInfo().first {
                it.status != Status.LOADING
            }

            return JSONObject().apply {
                put(
                    "user",
                    JSONObject().apply {
                        // Calling toString on a nullable chain turns a missing value into the text
                        // "null". last_initial keeps only the first character, so a last name of
                        // "Smith" gives "S". An empty last name also gives "null".
                        put("uuid", user.data?.uuid.toString())
                        put("first_name", user.data?.firstName.toString())
                        put("last_initial", user.data?.lastName?.firstOrNull().toString())
                    },
                )
            }.toString()
        } catch (t: Throwable) {
            // The catch logs and rethrows, so callers still see the failure. CancellationException
            // is rethrown the same way, so coroutine cancellation still propagates. Every public
            // method here follows this pattern.
            Timber.e(t, "Unable to get user")
            throw t
        }
    }

    override suspend fun getCurrentBuilding(): String {
        try {
            val building = buildingsPublicRepository.getDefaultBuilding()
            // A default building without a uuid still gets a theme lookup, made with an empty
            // string.
            val theme = themeRepository.loadTheme(buildingUuid = building.uuid ?: "").first {
                it.status != Status.LOADING
            }

            return JSONObject().apply {
                put(
                    "building",
                    JSONObject().apply {
                        // org.json omits entries whose value is null, so a missing uuid, name or
                        // template name leaves that key out instead of writing null.
                        put("uuid", building.uuid)
                        put("name", building.name)
                        put("theme", theme.data?.templateName)
                    },
                )
            }.toString()
        } catch (t: Throwable) {
            Timber.e(t, "Unable to get current building")
            throw t
        }
    }

    override suspend fun getBuildings(): String {
        try {
            // When the finished result has no data, "data" is an empty array.
            val buildings = buildingsPublicRepository.loadBuildings().first {
                it.status != Status.LOADING
            }

            return JSONObject().apply {
                put("data", JSONArray().apply {
                    buildings.data?.forEach {
                        put(JSONObject().apply {
                            put("uuid", it.uuid)
                            put("name", it.name)
                        })
                    }
                })
            }.toString()
        } catch (t: Throwable) {
            Timber.e(t, "Unable to load buildings")
            throw t
        }
    }

    override suspend fun init(appUuid: String, initialRoute: String?): String? {
        // The uuid is stored before any loading, so it persists even if init later fails. Its key
        // lacks the WEB_STORAGE_KEY prefix, so no key passed to the storage methods can reach it.
        sharedPreferences.edit().putString("web_identity_app_uuid", appUuid).apply()

        try {
            // Unlike getUser, this wait also needs non-null data, so error emissions without data
            // are skipped. Both deferred loads are created before the first await, on the io
            // dispatcher of the injected scope.
            val userDataResponseDeferred =
                coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    userInfoRepository
                        .loadUserInfo()
                        .first { it.data != null && it.status != Status.LOADING }
                }

            val buildingResponseDeferred =
                coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                    buildingsPublicRepository.getDefaultBuilding()
                }

            // The user is awaited before the building. An exception from either await reaches the
            // catch below.
            val dataResponseEntity = buildInitData(
                userDataResponseDeferred.await().data,
                buildingResponseDeferred.await(),
            )

            // Init data is only produced when the default building has a uuid
            dataResponseEntity.building?.uuid?.let { buildingId ->

                val sessionCookieDeferred =
                    coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                        // The session, company and theme loads are all created before any of them
                        // is awaited, and all three are keyed by the building uuid.
                        webIdentityRepository.getSession(appUuid, buildingId)
                    }

                val companyResponseDeferred =
                    coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                        // The company uuid comes from the user's companyUuid, which buildInitData
                        // copied, and may be null when the user had none.
                        companiesRepository.getCompanyByUuid(dataResponseEntity.user?.company?.uuid)
                    }

                val themeDeferred =
                    coAsyncCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                        // Skips LOADING emissions, like the other theme lookups, so the colours and
                        // fonts come from a finished result.
                        themeRepository.loadTheme(buildingId).first { it.status != Status.LOADING }
                    }

                // The awaits run in the order session, company, theme. A failure in an earlier one
                // leaves the later results unread.
                dataResponseEntity.sessionToken = sessionCookieDeferred.await().token

                // The token is read at this moment, after the session call returns.
                dataResponseEntity.jwtToken = tokenProvider.token

                // A Kotlin safe-call assignment skips its right side when a receiver is null.
                // buildInitData always creates both user and company, so this await always runs.
                dataResponseEntity.user?.company?.name =
                    companyResponseDeferred.await().name

                // This is the same brand value that getBrand returns.
                dataResponseEntity.brand = "SAMPLEBRAND"

                dataResponseEntity.initialRoute = initialRoute

                val themeResponse = themeDeferred.await()

                // buildInitData always creates this theme, so the block runs. Missing colours
                // become empty strings. Each missing font slot becomes FontEntity(null, null), so
                // header, title and body are never null afterwards.
                dataResponseEntity.theme?.run {
                    primary1 = themeResponse.data?.primaryColor.orEmpty()
                    primary2 = themeResponse.data?.secondaryColor.orEmpty()
                    primaryFontColor = themeResponse.data?.primaryFontColor.orEmpty()
                    if (font == null) font = FontsHolderEntity()
                    font?.header = themeResponse.data?.fontHolder?.header
                        ?: FontEntity(null, null)

                    font?.title = themeResponse.data?.fontHolder?.title ?: FontEntity(
                        null,
                        null,
                    )
                    font?.body = themeResponse.data?.fontHolder?.body ?: FontEntity(
                        null,
                        null,
                    )
                }
                // The building's theme gets the same values as the top-level theme. Any change to
                // the block above must be repeated here to keep the two in step.
                dataResponseEntity.building?.theme?.run {
                    primary1 = themeResponse.data?.primaryColor.orEmpty()
                    primary2 = themeResponse.data?.secondaryColor.orEmpty()
                    primaryFontColor = themeResponse.data?.primaryFontColor.orEmpty()
                    if (font == null) font = FontsHolderEntity()
                    font?.header = themeResponse.data?.fontHolder?.header
                        ?: FontEntity(null, null)
                    font?.title = themeResponse.data?.fontHolder?.title
                        ?: FontEntity(null, null)
                    font?.body = themeResponse.data?.fontHolder?.body
                        ?: FontEntity(null, null)
                }

                // A Moshi instance is built on every call. The entity is mapped to
                // InitDataResponse before being serialised.
                return Moshi.Builder().build().adapter(InitDataResponse::class.java).toJson(
                    dataResponseEntity.toDataEntity(),
                )
            }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to init mini app sdk")
            throw t
        }
        // This is reached only when the default building has no uuid, so the SDK receives null
        // instead of JSON.
        return null
    }

    override suspend fun getTheme(): String {
        try {
            val building = buildingsPublicRepository.getDefaultBuilding()

            val themeRequest = themeRepository.loadTheme(buildingUuid = building.uuid ?: "")
                .first { it.status != Status.LOADING }

            // A missing font slot becomes a default FontResponse(), so the JSON always carries
            // header, title and body entries.
            val headerTheme = themeRequest.data?.fontHolder?.header?.let {
                FontResponse(it.fontFamily, it.url)
            } ?: FontResponse()

            val titleTheme = themeRequest.data?.fontHolder?.title?.let {
                FontResponse(it.fontFamily, it.url)
            } ?: FontResponse()

            val bodyTheme = themeRequest.data?.fontHolder?.body?.let {
                FontResponse(it.fontFamily, it.url)
            } ?: FontResponse()

            val font: FontsHolderResponse = FontsHolderResponse(headerTheme, titleTheme, bodyTheme)
            // Missing colours become empty strings, the same as the theme filling in init.
            val theme = ThemeResponse(
                primary1 = themeRequest.data?.primaryColor.orEmpty(),
                primary2 = themeRequest.data?.secondaryColor.orEmpty(),
                primaryFontColor = themeRequest.data?.primaryFontColor.orEmpty(),
                font = font,
            )
            return Moshi.Builder().build().adapter(ThemeResponse::class.java).toJson(
                theme,
            )
        } catch (t: Throwable) {
            Timber.e(t, "Unable to get theme")
            throw t
        }
    }

    override suspend fun getPaymentsMethods(): String? {
        try {
            val paymentCardsResponse = paymentsRepository.getPaymentCards()
                .first { it.status != Status.LOADING }

            return JSONObject().apply {
                put("cards", JSONArray().apply {
                    // Each stored card becomes one object. A result without data gives an empty
                    // "cards" array.
                    paymentCardsResponse.data?.forEach {
                        put(JSONObject().apply {
                            put("id", it.id)
                            put("token", it.paymentToken)
                            put("card_type", it.cardBrand)
                            put("last_four", it.cardLastFour)
                        })
                    }
                })
                // Both wallet flags are constants and do not depend on the loaded cards.
                put("apple_pay", false)
                put("google_pay", true)
            }.toString()
        } catch (t: Throwable) {
            Timber.e(t, "Unable to get payment methods")
            throw t
        }
    }

    override suspend fun tokenizeCard(cardId: Long, gatewayId: Long): String? {
        try {
            // This is a single suspend call rather than a flow, and its data is read directly
            // without a null check.
            val tokenizeResponse = paymentsRepository.tokenizePaymentCard(cardId, gatewayId)

            return JSONObject().apply {
                put("card_id", cardId)
                put("token", tokenizeResponse.data.token)
            }.toString()
        } catch (t: Throwable) {
            Timber.e(t, "Unable to tokenize card")
            throw t
        }
    }

    /**
     * This is the default proxy address. BaseUrlInterceptor in interceptors may redirect requests
     * to the server chosen in preferences.
     */
    override val baseUrl = "https://preprod.company.example/api/app-proxy/"

    /**
     * The proxy client gets no extra Moshi adapters.
     */
    override val moshiAdapters: List<Any> = emptyList()

    // Moves the calls to the server picked in the preferences, when one is picked.
    override val interceptors: List<Interceptor>
        get() = listOf(
            BaseUrlInterceptor(sharedPreferences, context, defaultBaseUrl = null),
            chuckerInterceptor,
        )

    /**
     * Returns {"brand": ...} with the same constant that init writes into the init data.
     */
    override fun getBrand() = JSONObject().let {
        it.put("brand", "SAMPLEBRAND")
        it.toString()
    }

    /**
     * The token is read on every call. A null token leaves only an empty object, because org.json
     * drops null values.
     */
    override fun getJWTToken() = JSONObject().apply {
        put("token", tokenProvider.token)
    }.toString()

    companion object {

        // The prefix keeps web storage entries apart from the app's other keys in the same
        // preferences; for example, key "cart" is stored as "webStorage_cart".
        const val WEB_STORAGE_KEY = "webStorage_"

        // Builds the init skeleton that init completes. Both themes start with all fields null,
        // and the company carries only its uuid. A null user still yields user and company objects
        // whose fields are all null, which the safe-call assignments in init depend on.
        private fun buildInitData(user: UserInfoEntity?, building: BuildingEntity) =
            InitDataResponseEntity(
                theme = InitDataResponseThemeEntity(null, null, null, null),
                user = InitDataResponseUserEntity(
                    firstName = user?.firstName,
                    lastName = user?.lastName,
                    email = user?.email,
                    uuid = user?.uuid,
                    id = user?.id,
                    companyUuid = user?.companyUuid,
                    test = user?.test,
                    roles = user?.roles,
                    company = InitDataResponseCompanyEntity(user?.companyUuid, null),
                ),
                building = InitDataResponseBuildingEntity(
                    name = building.name,
                    uuid = building.uuid,
                    address1 = building.address1,
                    city = building.city,
                    countryCode = building.countryCode,
                    administrativeArea1 = building.administrativeArea1,
                    currencyType = building.currencyType,
                    timezone = building.timezone,
                    theme = InitDataResponseThemeEntity(null, null, null, null),
                ),
            )
    }
}
