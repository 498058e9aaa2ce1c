package com.brilatix.app.data

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.brilatix.R
import com.brilatix.app.data.auth.di.AuthModule
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl
import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.sso.di.SsoModule
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl
import com.brilatix.app.data.track.di.TrackModule
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.core.utils.TrackingDestinations
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl
import com.brilatix.app.data.buildings.di.BuildingsModule
import com.brilatix.app.data.companies.di.CompaniesModule
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl
import com.brilatix.app.data.garvarel.di.GarvaRelModule
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl
import com.brilatix.app.data.macmanager.di.MACModule
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.shuttle.di.ShuttleModule
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl
import com.brilatix.app.data.verify.di.VerifyModule
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl
import com.brilatix.app.data.webidentity.di.WebIdentityModule
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl
import com.brilatix.app.data.weltelin.di.WelteLinModule
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.FilterCategoriesLambda
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl
import com.brilatix.app.data.payments.di.PaymentsModule
import com.brilatix.app.data.theme.di.ThemeModule
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.userinfo.di.UserInfoModule
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.utils.tokenprovider.TokenProviderImpl
import com.chuckerteam.chucker.api.ChuckerInterceptor
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import server.StandInServer

/**
 * The repositories the start needs (sign-in, user info, theme, home content), built from the data
 * modules' own providers the way the app graph joins them, against the stand-in server that the
 * `whitelabelBaseUrl` preference points at.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var prefs: SharedPreferences
    private val tokenProvider by lazy { TokenProviderImpl(prefs) }
    private val dispatchers = CoroutinesModule.provideCoroutineDispatchers()

    private val userInfoDao by lazy { UserInfoModule.provideDao(UserInfoModule.provideDataBase(context)) }
    private val buildingDao by lazy { BuildingsModule.provideBuildingsDao(BuildingsModule.provideBuildingsDataBase(context)) }
    private val themeDao by lazy { ThemeModule.provideDao(ThemeModule.provideDataBase(context)) }
    private val homeDb by lazy { HomeScreenContentModule.provideDataBase(context) }

    private val baseUrl by lazy { BaseUrlInterceptor(prefs, context) }
    private val language by lazy { LanguageParameterInterceptor(prefs) }
    private val universal by lazy { HqoUniversalHeaderInterceptor(context, prefs, userInfoDao, buildingDao) }
    private val chucker by lazy { ChuckerInterceptor.Builder(context).build() }

    private val authRepository by lazy {
        val payments = PaymentsModule.provideDataBase(context)
        AuthRepositoryImpl(
            context, AuthModule.provideApiService(baseUrl, universal, language, chucker), prefs, tokenProvider,
            buildingDao, PaymentsModule.provideDao(payments), themeDao, userInfoDao,
            PaymentsModule.providePaymentCardsDao(payments), TraitsModule.provideDao(TraitsModule.provideDataBase(context)),
            HomeScreenContentModule.provideHomeContentDao(homeDb), HomeScreenContentModule.provideHomePromotedContentDao(homeDb),
            CompaniesModule.provideDao(CompaniesModule.provideDataBase(context)),
            CoroutinesModule.provideCoroutineScope(), dispatchers
        )
    }
    private val authHeader by lazy { AuthHeaderInterceptor(context, tokenProvider, authRepository, dispatchers) }
    private val home by lazy {
        HomeScreenContentRepositoryImpl(
            context, prefs,
            HomeScreenContentModule.provideApiService(baseUrl, authHeader, universal, ContentTypeAudienceHeaderInterceptor(), language, chucker),
            HomeScreenContentModule.provideHomeScreenContentDao(homeDb), HomeScreenContentModule.provideHomeContentDao(homeDb)
        )
    }

    // The last page comes back inside the exception that says there is no further page.
    private suspend fun firstHomeContent(buildingUuid: String) = try {
        home.loadFirstHomeScreenContent(buildingUuid, 0)
    } catch (last: BaseHomeScreenContentRepositoryImpl.HomeScreenContentAllEntitiesException) {
        last.homeScreenEntities
    }

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // A device always has an id; the universal headers send it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        prefs = AuthModule.provideSharedPreferences(context)
        prefs.edit().putString("whitelabelBaseUrl", server.baseUrl()).commit()
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
    }

    private suspend fun signIn() = authRepository.loginV2("ada@harbor.test", "Harbor#2026")

    @Test
    fun signInKeepsTheSessionAndTheUserInfoLoadsWithIt() = runBlocking {
        signIn()
        assertTrue(tokenProvider.token.isNotBlank())
        assertTrue(authRepository.isAuthTokenExists())

        val userInfo = UserInfoRepositoryImpl(
            context, UserInfoModule.provideApiService(baseUrl, authHeader, universal, language, chucker), userInfoDao, prefs
        )
        val last = userInfo.loadUserInfo().last()
        assertEquals(Status.SUCCESS, last.status)
        assertEquals("ada@harbor.test", last.data?.email)
        assertEquals("Ada", userInfo.loadCachedUserInfo()?.firstName)
    }

    @Test
    fun theBuildingThemeIsFetchedAndCached() = runBlocking {
        signIn()
        val theme = ThemeRepositoryImpl(
            context, ThemeModule.provideApiService(baseUrl, authHeader, universal, language, chucker), themeDao
        )
        assertEquals("#1B4F72", theme.loadTheme("b-harbor").last().data?.primaryColor)
        assertEquals("Harbor Point", theme.loadCachedTheme("b-harbor")?.headerTitle)
    }

    @Test
    fun theHomeScreenShowsTheBuildingsCategoriesWithContent() = runBlocking {
        signIn()
        assertTrue(firstHomeContent("b-harbor").any { it.name == "Events" && !it.contents.isNullOrEmpty() })
        // A first page of only empty categories gives way to the next page (not the same one again, without end).
        assertEquals(listOf("Around Elm"), withTimeout(20_000) { firstHomeContent("b-elm") }.map { it.name })
    }

    @Test
    fun aLoadedCategoriesPageDropsRepeatedAndEmptyCategories() = runBlocking {
        val events = CategoryDataEntity("cat-events", "Events", listOf(CategoryInfoEntity("ct-run", "event")))
        val page = listOf(events, events, CategoryDataEntity("cat-empty", "Empty", emptyList()))
        assertEquals(listOf(events), FilterCategoriesLambda(home, "b-harbor", 0)(Resource.success(page)).last().data)
    }

    @Test
    fun anOfferIsClaimedAndTheClaimIsCancelled() = runBlocking {
        signIn()
        val events = EventsRepositoryImpl(
            HomeScreenContentModule.provideApiService(baseUrl, authHeader, universal, ContentTypeAudienceHeaderInterceptor(), language, chucker),
            HomeScreenContentModule.provideEventsDao(homeDb)
        )
        // The server's offer leaves out the optional keys it has no value for (address, place, remind_at ...).
        assertEquals(1, events.claimOffer("b-harbor", "ct-coffee").data?.numClaims)
        assertEquals(0, events.cancelClaimedOffer("b-harbor", "ct-coffee").data?.numClaims)
    }

    @Test
    fun theUsersBuildingsAreFetchedAndCached() = runBlocking {
        signIn()
        val buildings = BuildingsPublicRepositoryImpl(
            BuildingsModule.provideApiService(baseUrl, authHeader, universal, language, chucker), userInfoDao, buildingDao,
            UserInfoModule.provideApiService(baseUrl, authHeader, universal, language, chucker),
            CoroutinesModule.provideCoroutineScope(), dispatchers
        )
        assertEquals(Status.SUCCESS, buildings.loadBuildings().last().status)
        assertEquals("b-harbor", buildings.loadCachedBuildings().first().uuid)
    }

    @Test
    fun theBuildingsUtilityButtonsAreFetchedAndCached() = runBlocking {
        signIn()
        val buttons = UtilityButtonsRepositoryImpl(
            prefs, TraitsModule.provideApiService(baseUrl, authHeader, universal, language, chucker),
            TraitsModule.provideDao(TraitsModule.provideDataBase(context))
        )
        assertTrue(buttons.loadUtilityButtons("b-harbor").last().data.orEmpty().any { it.uuid == "u-access" })
        assertTrue(buttons.loadCachedUtilityButtons("b-harbor").any { it.uuid == "u-access" })
    }

    @Test
    fun aCompanyIsFetchedByUuidAndCached() = runBlocking {
        signIn()
        val companies = CompaniesRepositoryImpl(
            context, CompaniesModule.provideApiService(authHeader, baseUrl, universal, language, chucker),
            CompaniesModule.provideDao(CompaniesModule.provideDataBase(context))
        )
        assertTrue(companies.getAllCompanies("b-harbor").any { it.uuid == "c-lumen" })
        assertEquals("Lumen Analytics", companies.getCompanyByUuid("c-lumen").name)
        assertEquals("Lumen Analytics", companies.getCachedCompanyByUuid("c-lumen").name)
    }

    @Test
    fun anAddedPaymentCardIsListedAndCached() = runBlocking {
        signIn()
        val payments = PaymentsModule.provideDataBase(context)
        val repository = PaymentsRepositoryImpl(
            PaymentsModule.provideApiService(baseUrl, authHeader, universal, language, chucker),
            PaymentsModule.provideDao(payments), userInfoDao, PaymentsModule.providePaymentCardsDao(payments)
        )
        repository.addPaymentCard(PaymentAddCardEntity("card", "tok_visa", "stripe", "Visa", null, null, null, null, null,
            null, "US", "visa", "4242", "12", "2030"))
        assertEquals("4242", repository.getPaymentCards().last().data?.single()?.cardLastFour)
        assertEquals("4242", repository.getCachedPaymentCards().single().cardLastFour)
    }

    @Test
    fun theFarmListComesFromTheSelectedServer() = runBlocking {
        val farms = FarmsRepositoryImpl(FarmsModule.provideApiService(context, prefs, authHeader, universal, chucker))
        val last = farms.loadFarms().last()
        assertEquals(Status.SUCCESS, last.status)
        assertEquals("Stand-in farm", last.data?.single()?.description)
    }

    @Test
    fun theSsoProviderIsLookedUpByEmailDomain() = runBlocking {
        val sso = SsoRepositoryImpl(SsoModule.provideApiService(baseUrl, authHeader, universal, language, chucker), tokenProvider)
        val found = sso.loadDomains("corp.test")
        assertEquals(true, found.body()?.ssoRequired)
        assertEquals("oidc-corp", found.body()?.oidcProviders?.single()?.uuid)
    }

    /** The V1 destination reaches the server; any other destination is refused unless a preference redirects it. */
    @Test
    fun aTrackedEventIsStoredByTheServerAndAnUnknownDestinationIsRefused() = runBlocking {
        // The device is online: its active network reaches the internet.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        signIn()
        val track = TrackRepositoryImpl(
            TrackModule.provideApiService(baseUrl, authHeader, universal, language, NetworkConnectionInterceptor(context), chucker),
            prefs, context, userInfoDao, buildingDao,
            UserInfoModule.provideApiService(baseUrl, authHeader, universal, language, chucker),
            BuildingsModule.provideApiService(baseUrl, authHeader, universal, language, chucker),
            tokenProvider, CoroutinesModule.provideCoroutineScope(), dispatchers
        )
        val event = TrackEntityV1(TrackEventType.CLICK, mapOf("screen" to "home", "empty" to null))
        track.sendHelixEventV1(event)
        val stored = server.trackEvents().single()
        assertEquals("Click", stored.get("event_type").asString)
        assertEquals("home", stored.getAsJsonObject("properties").get("screen").asString)
        assertTrue(runCatching { track.sendEvent(event, TrackingDestinations.DESTINATION_HELIX_V2) }.exceptionOrNull()
            is UnsupportedOperationException)
    }

    /** A new account signs up (its session kept), asks for a fresh code and is verified with the mailed one. */
    @Test
    fun aNewAccountSignsUpAndIsVerifiedWithTheMailedCode() = runBlocking {
        val email = "nia@harbor.test"
        val user = authRepository.signUp(SignUpEntity(email, "Quay#2027", "Nia", "Moss", buildingUuid = "b-harbor")).last()
        assertEquals(false, user?.confirmed)
        assertEquals(user?.id, prefs.getLong(context.getString(R.string.user_id), -1))
        val verify = VerifyRepositoryImpl(VerifyModule.provideApiService(baseUrl, authHeader, universal, language, chucker))
        verify.resendCode()
        verify.validateCode(server.lastCodeFor(email))
        assertEquals(true, authRepository.validateEmailV2(email).body()?.confirmed)

        // The JWT form keeps a refresh token too.
        assertEquals("eli@harbor.test", authRepository.signUpJwt(SignUpEntity("eli@harbor.test", "Quay#2027", "Eli", "Park")).last()?.email)
        assertTrue(tokenProvider.refreshToken.isNotBlank())
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() = runBlocking {
        val forgot = ForgotPasswordRepositoryImpl(ForgotPasswordModule.provideApiService(baseUrl, universal, language, chucker))
        forgot.requestCode(EmailRequestEntity("ada@harbor.test"))
        val code = server.lastCodeFor("ada@harbor.test")
        forgot.validateCode(code, "ada@harbor.test")
        forgot.resetPassword(ForgotPasswordRequestEntity(code, "ada@harbor.test", "Tide#2027"))
        assertTrue(authRepository.loginV2("ada@harbor.test", "Tide#2027").token?.isNotBlank() == true)
    }

    @Test
    fun anOfficeRequestIsAddedWithTheRequiredAgreementsAndListedForItsDay() = runBlocking {
        signIn()
        val office = GarvaRelRepositoryImpl(GarvaRelModule.provideApiService(authHeader, baseUrl, universal, language, chucker))
        val required = office.getOfficeAgreements("c-lumen").filter { it.isRequired == true }.map { it.uuid!! }
        val added = office.addOfficeRequest(
            AddOfficeRequestBodyEntity("c-lumen", "b-harbor", null, "2027-01-12", "09:00", 1, null, required)
        )
        val day = GetOfficeRequestEntity("c-lumen", "b-harbor", "2027-01-12", null)
        assertEquals(listOf(added.uuid), office.getOfficeRequests(day).last().data?.map { it.uuid })
        assertEquals(1, office.getOfficeRequestsMetadata(day).approvedRequestsCount)
    }

    /** A new post is listed in its category; after the last page the next one is refused. */
    @Test
    fun aForumPostIsListedAndPagingStopsAfterTheLastPage() = runBlocking {
        signIn()
        val forum = WelteLinRepositoryImpl(WelteLinModule.provideApiService(authHeader, baseUrl, universal, language, chucker))
        val post = forum.createPost(WelteLinCreatePostBodyEntity("General", "Bike to work?", "Who joins on Friday?")).last()
        assertTrue(forum.loadPosts("b-harbor", 0, "General").last().data.orEmpty().any { it.uuid == post.uuid })
        assertTrue(runCatching { forum.loadPosts("b-harbor", 1, "General") }.exceptionOrNull()
            is WelteLinRepositoryImpl.WelteLinPostsAllEntitiesException)
    }

    /** The building's verticals: mobile access settings kept, the shuttle's routes and stops, a web app session. */
    @Test
    fun theBuildingsAccessShuttleAndWebAppSessionComeFromTheServer() = runBlocking {
        signIn()
        val mac = MACRepositoryImpl(context, MACModule.provideApiService(baseUrl, authHeader, universal, language, chucker), prefs)
        assertEquals("stid", mac.loadMACImplementation("b-harbor").last().data)
        assertEquals("stid-harbor-key", prefs.getString("macMetadataAccessToken", null))

        val shuttle = ShuttleRepositoryImpl(ShuttleModule.provideApiService(baseUrl, authHeader, universal, language, chucker))
        assertEquals("Harbor Loop", shuttle.loadRoutes().last().data?.single()?.name)
        assertEquals(listOf("Central Station", "Harbor Point"), shuttle.loadInboundOutboundRoutes("r-loop", "inbound_r-loop").last().stops?.map { it.name })
        assertEquals("Bay 4", shuttle.loadStop("r-loop", "inbound_r-loop", "s-station").last().description)

        val web = WebIdentityRepositoryImpl(WebIdentityModule.provideApiService(baseUrl, authHeader, universal, language, chucker))
        assertTrue(web.getSession("app-1", "b-harbor").token.orEmpty().isNotBlank())
    }

    @Test
    fun theBrandsStoreLinksComeFromTheServer() = runBlocking {
        val blocker = UpdateBlockerRepositoryImpl(UpdateBlockerModule.provideApiService(baseUrl, authHeader, universal, language, chucker))
        assertEquals(server.baseUrl() + "store/android", blocker.getUpdateBlockerWhitelabel("GRANDNASH").last().data?.single()?.androidUrl)
    }

    /** Error paths: a refused sign-in keeps no session; with the server gone the load fails and the cached user stays. */
    @Test
    fun aRefusedSignInIsAnErrorAndAnUnreachableServerFallsBackToTheCache() = runBlocking {
        val refused = authRepository.login("ada@harbor.test", "wrong").toList().last()
        assertEquals(Status.ERROR, refused.status)
        assertEquals(401, (refused.error as HttpException).code())
        assertTrue(tokenProvider.token.isBlank())

        signIn()
        val userInfo = UserInfoRepositoryImpl(
            context, UserInfoModule.provideApiService(baseUrl, authHeader, universal, language, chucker), userInfoDao, prefs
        )
        userInfo.loadUserInfo().last()
        server.stop()
        assertEquals(Status.ERROR, userInfo.loadUserInfo().last().status)
        assertEquals("ada@harbor.test", userInfo.loadCachedUserInfo()?.email)
    }
}
