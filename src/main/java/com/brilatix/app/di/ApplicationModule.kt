/*
 * Dagger module that builds the application's object graph. The abstract @Binds methods map each
 * interface a feature asks for onto the implementation Dagger constructs for it. The companion
 * object's @Provides methods build the objects that need explicit arguments or configuration: the
 * HTTP interceptors, the Chucker inspection pair, two Android system services and the track event
 * listener. Bindings marked @Singleton are created once and cached by the component that installs
 * this module, while unscoped bindings yield a new instance on each request. Dagger resolves the
 * dependency order itself, and most providers here start from the Context bound to the
 * Application.
 */
package com.brilatix.app.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.SharedPreferences
import android.location.LocationManager

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.di.info.ContactUsFlowListenerImpl
import com.brilatix.app.di.info.DefaultBuildingProviderImpl
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl
import com.brilatix.app.di.info.EmbraceEventsListenerImpl
import com.brilatix.app.di.info.LivesafeKeysProviderImpl
import com.brilatix.app.di.info.LocalLoggerListenerImpl
import com.brilatix.app.di.info.MiniAppHostInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyOfficeApiServiceInfoProviderImpl
import com.brilatix.app.di.info.MiniAppProxyPaymentsApiServiceInfoProviderImpl
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl
import com.brilatix.app.di.info.MobileAccessApiServiceInfoProviderImpl
import com.brilatix.app.di.info.OrderAheadApiServiceInfoProviderImpl
import com.brilatix.app.di.info.OrganizationApiServiceInfoProviderImpl
import com.brilatix.app.di.info.SalesforceListenerImpl
import com.brilatix.app.di.info.TrackEventListenerImpl
import com.brilatix.app.di.info.UserUuidInfoProviderImpl
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.interceptors.NetworkConnectionInterceptor
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.appboylistener.AppboyListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl
import com.brilatix.livesafe.data.di.LivesafeKeysProvider
import com.brilatix.livesafe.data.organizations.di.OrganizationApiServiceInfoProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import com.brilatix.modules.appboylistenter.AppboyListenerImpl
import com.brilatix.modules.forcedarklylistener.ForceDarklyListenerImpl
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.modules.navigation.command.NavigationCommandHandlerImpl
import com.brilatix.modules.navigation.command.NavigationCommandRouter
import com.brilatix.modules.navigation.command.NavigationCommandRouterImpl
import com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl
import com.brilatix.orderahead.data.di.OrderAheadApiServiceInfoProvider
import com.brilatix.services.AuthRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.colorsprovider.ColorsProviderImpl
import com.brilatix.utils.fontprovider.FontsProviderImpl
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl
import com.brilatix.utils.miniappsdk.MiniAppWebSDKImpl
import com.brilatix.utils.tokenprovider.TokenProvider
import com.brilatix.utils.tokenprovider.TokenProviderImpl
import com.dallanex.kastlecontroller.DallanexInterface
import com.dallanex.kastlecontroller.DallanexSdk
import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl
import com.ixtarex.stidcontroller.di.StidApiServiceInfoProvider
import com.zalmelia.swiftconnectcontroller.SCInterface
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
abstract class ApplicationModule {

    /**
     * Every provider below that takes a Context receives the Application itself. Singletons
     * holding it therefore never retain an Activity.
     */
    @Binds
    abstract fun bindContext(application: Application): Context

    /**
     * Scoped, so the AuthHeaderInterceptor built in provideAuthHeaderInterceptor and any other
     * consumer share the same token provider instance.
     */
    @Binds
    @Singleton
    abstract fun bindTokenProvider(tokenProvider: TokenProviderImpl): TokenProvider

    /**
     * The handler and the router below are each scoped, so every injection site sees the same
     * handler instance and the same router instance for the component's lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindNavigationCommandHandler(
        navigationCommandHandler: NavigationCommandHandlerImpl
    ): NavigationCommandHandler

    @Binds
    @Singleton
    abstract fun bindNavigationCommandRouter(
            navigationCommandRouter: NavigationCommandRouterImpl
    ): NavigationCommandRouter

    @Binds
    @Singleton
    abstract fun bindColorsProvider(colorsProvider: ColorsProviderImpl): ColorsProvider

    @Binds
    @Singleton
    abstract fun bindFontsProvider(fontsProvider: FontsProviderImpl): FontsProvider

    /**
     * Unscoped: unless the implementation class carries its own scope, each injection gets a new
     * instance, unlike the colors and fonts providers above.
     */
    @Binds
    abstract fun bindGecinaIconsProvider(gecinaIconsProvider: GecinaIconsProviderImpl): GecinaIconsProvider

    @Binds
    @Named("OfficeRequirementsApiServiceProvider")
    abstract fun bindOfficeProxyApiServiceInfoProvider(
        miniAppProxyOfficeApiServiceInfoProviderImpl: MiniAppProxyOfficeApiServiceInfoProviderImpl
    ): ProxyApiServiceInfoProvider

    /**
     * The same MiniAppProxyInfoProviderImpl is also bound as MiniAppProxyInfoProvider in
     * bindProxyInfoProvider. Both bindings are unscoped, so the two injections get separate
     * instances unless the implementation is scoped itself.
     */
    @Binds
    @Named("ProxyApiServiceProvider")
    abstract fun bindMiniAppProxyApiServiceInfoProvider(
        miniAppProxyApiServiceInfoProviderImpl: MiniAppProxyInfoProviderImpl
    ): ProxyApiServiceInfoProvider

    @Binds
    @Named("PaymentMethodApiServiceProvider")
    abstract fun bindPaymentsProxyApiServiceInfoProvider(
        miniAppProxyPaymentsApiServiceProviderImpl: MiniAppProxyPaymentsApiServiceInfoProviderImpl
    ): ProxyApiServiceInfoProvider

    @Binds
    abstract fun bindOrderAheadApiServiceInfoProvider(
            orderAheadApiServiceInfoProviderImpl: OrderAheadApiServiceInfoProviderImpl
    ): OrderAheadApiServiceInfoProvider

    @Binds
    abstract fun bindOrganizationApiServiceInfoProvider(
        organizationApiServiceInfoProviderImpl: OrganizationApiServiceInfoProviderImpl
    ): OrganizationApiServiceInfoProvider

    @Binds
    @Singleton
    abstract fun bindPrimaryColorProvider(primaryColorProvider: PrimaryColorProviderImpl): PrimaryColorProvider

    @Binds
    @Singleton
    abstract fun bindMiniAppHostInfoProvider(hostInfoProvider: MiniAppHostInfoProviderImpl): MiniAppHostInfoProvider

    @Binds
    abstract fun bindWebIdentifyProvider(webIdentifyProvider: MiniAppWebIdentifyProviderImpl): MiniAppWebIdentifyProvider

    /**
     * The access-control bindings for MACManager, DallanexSdk and ZalmeLiaSdk are unscoped here.
     * Any sharing of one instance depends on scope annotations on those classes.
     */
    @Binds
    abstract fun bindMACManager(macManager: MACManager): MACInterface

    @Binds
    abstract fun bindDallanexSdk(dallanex: DallanexSdk): DallanexInterface

    @Binds
    abstract fun bindZalmeLiaSdk(zalmeLiaSdk: ZalmeLiaSdk): SCInterface

    @Binds
    abstract fun bindLivesafeKeysProvider(livesafeKeysProviderImpl: LivesafeKeysProviderImpl): LivesafeKeysProvider

    /**
     * Binds the newer TrackRepositoryV2 interface. The TrackRepository that
     * provideTrackEventListener injects is a different type and is not bound in this module.
     */
    @Binds
    abstract fun bindTrackRepositoryV2Provider(provider: TrackRepositoryImpl): TrackRepositoryV2

    /**
     * The event listeners from here down to bindEmbraceEventsListener are singletons, so
     * registrations or state kept inside them persist across all consumers.
     */
    @Binds
    @Singleton
    abstract fun bindForceDarklyListener(forceDarklyListener: ForceDarklyListenerImpl): ForceDarklyListener

    @Binds
    @Singleton
    abstract fun bindAppboyListener(appboyListener: AppboyListenerImpl): AppboyListener

    @Binds
    @Singleton
    abstract fun bindLocalLoggerListener(localLoggerListenerImpl: LocalLoggerListenerImpl): LocalLoggerListener

    /**
     * Binds a named ExportLogsHelper to the one made by its own injectable constructor, which
     * still serves unqualified requests.
     */
    @Binds
    @Named("ExportLogsHelper")
    abstract fun bindExportLogsHelper(exportLogsHelper: ExportLogsHelper): ExportLogsHelper

    @Binds
    @Singleton
    abstract fun bindEmbraceEventsListener(embraceEventsListener: EmbraceEventsListenerImpl): EmbraceEventsListener

    @Binds
    abstract fun bindMiniAppWebSdk(miniAppWebSDKImpl: MiniAppWebSDKImpl): MiniAppWebSDK

    @Binds
    abstract fun bindConnectionMonitor(connectionMonitor: ConnectionMonitorImpl): ConnectionMonitor

    /**
     * The info providers and listeners bound from here to the end of the abstract section are
     * unscoped, except bindSalesforceListener.
     */
    @Binds
    abstract fun bindUserUuidProvider(userUuidInfoProviderImpl: UserUuidInfoProviderImpl): UserUuidProvider

    @Binds
    abstract fun bindMobileAccessApiServiceInfoProvider(
        apiServiceInfoProviderImpl: MobileAccessApiServiceInfoProviderImpl
    ): MobileAccessApiServiceInfoProvider

    @Binds
    abstract fun bindDefaultModuleCustomizationsProvider(
        defaultModuleCustomizationsProviderImpl: DefaultModuleCustomizationsProviderImpl
    ): DefaultModuleCustomizationsProvider

    @Binds
    abstract fun bindDefaultBuildingProvider(defaultBuildingProviderImpl: DefaultBuildingProviderImpl): DefaultBuildingProvider

    @Binds
    abstract fun bindDefaultBuildingUuidProvider(
        defaultBuildingUuidProviderImpl: DefaultBuildingUuidProviderImpl
    ): DefaultBuildingUuidProvider

    @Binds
    abstract fun bindZendeskCredentialsProvider(
        zendeskCredentialsProviderImpl: ZendeskCredentialsProviderImpl
    ): ZendeskCredentialsProvider

    @Binds
    abstract fun bindContactUsFlowListener(contactUsFlowListenerImpl: ContactUsFlowListenerImpl): ContactUsFlowListener

    @Binds
    @Singleton
    abstract fun bindSalesforceListener(salesforceListenerImpl: SalesforceListenerImpl): SalesforceListener

    @Binds
    abstract fun bindStidApiServiceInfoProvider(
        apiServiceInfoProviderImpl: StidApiServiceInfoProviderImpl
    ): StidApiServiceInfoProvider

    /**
     * Second binding of MiniAppProxyInfoProviderImpl, this time to its mini-app builder interface
     * rather than the named ProxyApiServiceInfoProvider.
     */
    @Binds
    abstract fun bindProxyInfoProvider(proxyInfoProvider: MiniAppProxyInfoProviderImpl): MiniAppProxyInfoProvider

    companion object {
        @Singleton
        @Provides
        fun provideAuthHeaderInterceptor(
            context: Context,
            tokenProvider: TokenProvider,
            authRepository: AuthRepository,
            @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider,
        ) = AuthHeaderInterceptor(context, tokenProvider, authRepository, defaultDispatchersProvider)

        @Singleton
        @Provides
        fun provideLanguageParameterInterceptor(sharedPreferences: SharedPreferences) =
            LanguageParameterInterceptor(sharedPreferences)

        /**
         * The building header interceptor reads from both the user info and buildings DAOs. Being
         * a singleton, it is shared by every HTTP client built from this graph.
         */
        @Singleton
        @Provides
        fun provideHqoBuildingHeaderInterceptor(
            userInfoDao: UserInfoDao,
            buildingsDao: BuildingDao
        ) = HqoBuildingHeaderInterceptor(userInfoDao, buildingsDao)

        @Singleton
        @Provides
        fun provideContentTypeAudienceHeaderInterceptor() = ContentTypeAudienceHeaderInterceptor()

        /**
         * Takes the same DAOs as the building header interceptor plus Context and
         * SharedPreferences. Both interceptors therefore read one shared source of user and
         * building data.
         */
        @Singleton
        @Provides
        fun provideHqoUniversalHeaderInterceptor(
            context: Context,
            sharedPreferences: SharedPreferences,
            userInfoDao: UserInfoDao,
            buildingsDao: BuildingDao,
        ) = HqoUniversalHeaderInterceptor(context, sharedPreferences, userInfoDao, buildingsDao)

        /**
         * SharedPreferences is passed first to match the BaseUrlInterceptor constructor's
         * parameter order, which differs from the other providers.
         */
        @Singleton
        @Provides
        fun provideBaseUrlInterceptor(
            sharedPreferences: SharedPreferences,
            context: Context,
        ) = BaseUrlInterceptor(sharedPreferences, context)

        /**
         * showNotification = false keeps captured HTTP traffic from posting a notification, and
         * ONE_HOUR retention lets Chucker purge older transactions. As a singleton, this single
         * collector is the one the interceptor below records into.
         */
        @Singleton
        @Provides
        fun provideChuckerCollector(context: Context) =
            ChuckerCollector(
                context = context,
                showNotification = false,
                retentionPeriod = RetentionManager.Period.ONE_HOUR
            )

        /**
         * maxContentLength caps each stored body at 250,000 bytes. redactHeaders masks the values
         * of headers named "Authorization" and "bearer" in the stored record, not in the real
         * request. alwaysReadResponseBody(true) captures response bodies even when the caller
         * never consumes them.
         */
        @Singleton
        @Provides
        fun provideChuckerInterceptor(
            context: Context,
            chuckerCollector: ChuckerCollector,
        ) = ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250_000L)
            .redactHeaders("Authorization", "bearer")
            .alwaysReadResponseBody(true)
            .build()

        @Singleton
        @Provides
        fun provideLocationManager(context: Context): LocationManager {
            // getSystemService returns a nullable Object, and the non-null cast throws if the
            // service is absent. A failure therefore surfaces at injection time instead of as a
            // null later.
            return context.getSystemService(LOCATION_SERVICE) as LocationManager
        }

        @Singleton
        @Provides
        fun provideNetworkConnectionInterceptor(context: Context) = NetworkConnectionInterceptor(context)

        /**
         * No explicit return type, so Dagger keys this binding by the inferred NotificationManager
         * type. As with the location service, the cast throws rather than yielding null.
         */
        @Singleton
        @Provides
        fun provideNotificationManager(context: Context) =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        @Singleton
        @Provides
        fun provideTrackEventListener(
            trackRepository: TrackRepository,
            sharedPreferences: SharedPreferences,
            @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
            @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
        ): TrackEventListener =
            TrackEventListenerImpl(
                trackRepository,
                sharedPreferences,
                defaultCoroutinesScope,
                defaultDispatchersProvider,
            )
    }
}
