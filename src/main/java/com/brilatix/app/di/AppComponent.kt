/*
 * Defines the application-wide Dagger graph. The component merges the listed modules into one
 * singleton-scoped graph and takes the Application instance from its builder. It then serves in
 * two ways: it injects HqoApplication through AndroidInjector, and it hands out bindings through
 * its provision methods to any code that holds the component. A caller builds it once by calling
 * application(...) and then build(), after which every getter and inject method reads from that
 * same graph. Feature code sees the graph through the many InjectionsProvider supertypes, so each
 * of their abstract methods needs a matching binding in some listed module or Dagger fails at
 * compile time.
 */
package com.brilatix.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.HqoApplication
import com.brilatix.app.data.amenities.di.AmenitiesInjectionsProvider
import com.brilatix.app.data.amenities.di.AmenitiesModule
import com.brilatix.app.data.auth.di.AuthInjectionsProvider
import com.brilatix.app.data.auth.di.AuthModule
import com.brilatix.app.data.buildings.di.BuildingsInjectionsProvider
import com.brilatix.app.data.buildings.di.BuildingsModule
import com.brilatix.app.data.weltelin.di.WelteLinInjectionsProvider
import com.brilatix.app.data.weltelin.di.WelteLinModule
import com.brilatix.app.data.companies.di.CompaniesInjectionsProvider
import com.brilatix.app.data.companies.di.CompaniesModule
import com.brilatix.app.data.farms.di.FarmsInjectionsProvider
import com.brilatix.app.data.farms.di.FarmsModule
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordInjectionsProvider
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule
import com.brilatix.app.data.homecontent.di.HomeScreenContentInjectionsProvider
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule
import com.brilatix.app.data.localization.di.LocalizationInjectionProvider
import com.brilatix.app.data.localization.di.LocalizationModule
import com.brilatix.app.data.macmanager.di.MACInjectionsProvider
import com.brilatix.app.data.macmanager.di.MACModule
import com.brilatix.app.data.garvarel.di.GarvaRelInjectionsProvider
import com.brilatix.app.data.garvarel.di.GarvaRelModule
import com.brilatix.app.data.opensourcelicenses.di.OpenSourceLicensesInjectionsProvider
import com.brilatix.app.data.opensourcelicenses.di.OpenSourceLicensesModule
import com.brilatix.app.data.payments.di.PaymentInjectionsProvider
import com.brilatix.app.data.payments.di.PaymentsModule
import com.brilatix.app.data.shuttle.di.ShuttleInjectionsProvider
import com.brilatix.app.data.shuttle.di.ShuttleModule
import com.brilatix.app.data.sso.di.SsoInjectionsProvider
import com.brilatix.app.data.sso.di.SsoModule
import com.brilatix.app.data.theme.di.ThemeInjectionsProvider
import com.brilatix.app.data.theme.di.ThemeModule
import com.brilatix.app.data.track.di.TrackInjectionsProvider
import com.brilatix.app.data.track.di.TrackModule
import com.brilatix.app.data.traits.di.TraitInjectionsProvider
import com.brilatix.app.data.traits.di.TraitsModule
import com.brilatix.app.data.updateblocker.di.UpdateBlockerInjectionsProvider
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule
import com.brilatix.app.data.userinfo.di.UserInfoInjectionsProvider
import com.brilatix.app.data.userinfo.di.UserInfoModule
import com.brilatix.app.data.verify.di.VerifyInjectionsProvider
import com.brilatix.app.data.verify.di.VerifyModule
import com.brilatix.app.data.webidentity.di.WebIdentityInjectionsProvider
import com.brilatix.app.data.webidentity.di.WebIdentityModule
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlInjectionsProvider
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlModule
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor
import com.brilatix.core.data.repository.coroutines.CoroutinesModule
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.di.SalesforceListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.appboylistener.AppboyListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import com.brilatix.livesafe.data.organizations.di.OrganizationModule
import com.brilatix.livesafe.modules.action.di.TakeActionInjectionsProvider
import com.brilatix.livesafe.modules.action.di.TakeActionModule
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsInjectionsProvider
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsModule
import com.brilatix.livesafe.modules.parent.di.LivesafeParentInjectionsProvider
import com.brilatix.livesafe.modules.parent.di.LivesafeParentModule
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentInjectionsProvider
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentModule
import com.brilatix.livesafe.modules.reports.di.ReportsInjectionsProvider
import com.brilatix.livesafe.modules.reports.di.ReportsModule
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.miniappsdk.OfficeRequirementsProxyManager
import com.brilatix.miniappsdk.di.MiniAppProxyInjectionsProvider
import com.brilatix.miniappsdk.di.MiniAppProxyModule
import com.brilatix.miniappsdk.modules.officerequirements.di.OfficeRequirementsModule
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodModule
import com.brilatix.mobileaccess.data.macmanager.stid.di.StidModule
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessInjectionsProvider
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchInjectionsProvider
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchModule
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetInjectionsProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetModule
import com.brilatix.mobileaccess.modules.card.di.CardInjectionsProvider
import com.brilatix.mobileaccess.modules.card.di.CardModule
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedInjectionsProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedModule
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeInjectionsProvider
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeModule
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardModule
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinModule
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterInjectionsProvider
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterModule
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentInjectionsProvider
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentModule
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessInjectionsProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardInjectionsProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardModule
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.ZalmeLiaInjectionsProvider
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.weltelin.di.WelteLinViewModule
import com.brilatix.modules.communityforumemail.di.WelteLinEmailModule
import com.brilatix.modules.zalrivio.comments.di.ZalriVioCommentsModule
import com.brilatix.modules.zalrivio.create.di.WelteLinCreatePostModule
import com.brilatix.modules.zalrivio.details.di.ZalriVioModule
import com.brilatix.modules.zalrivio.profile.di.ZalriVioProfileModule
import com.brilatix.modules.contentrsvp.di.ContentRsvpModule
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.modules.notificationssettings.v1.di.NotificationsSettingsV1Module
import com.brilatix.modules.profile.v2.di.NewProfileModule
import com.brilatix.modules.shuttle.inboundoutbound.di.PathModule
import com.brilatix.modules.shuttle.paths.di.PathsModule
import com.brilatix.modules.shuttle.routeinfo.di.RouteInfoModule
import com.brilatix.modules.shuttle.routes.di.RoutesModule
import com.brilatix.notifications.BrazeNotificationActionsReceiver
import com.brilatix.notifications.CloudMessagingService
import com.brilatix.orderahead.data.di.OrderAheadInjectionsProvider
import com.brilatix.orderahead.data.di.OrderAheadModule
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryModule
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerModule
import com.brilatix.orderahead.modules.delivery.di.DeliveryModule
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsModule
import com.brilatix.orderahead.modules.inperson.di.InPersonModule
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuModule
import com.brilatix.orderahead.modules.menu.di.MenuModule
import com.brilatix.orderahead.modules.menuitem.di.MenuItemModule
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentModule
import com.brilatix.orderahead.modules.pickup.di.PickUpModule
import com.brilatix.sso.gecko.di.SsoGeckoWebViewInjectionsProvider
import com.brilatix.sso.gecko.di.SsoGeckoWebViewModule
import com.brilatix.utils.tokenprovider.TokenProvider
import com.dallanex.kastlecontroller.DallanexInterface
import com.ixtarex.stidcontroller.di.StidInjectionsProvider
import com.zalmelia.swiftconnectcontroller.SCInterface

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        ThemeModule::class,
        BuildingsModule::class,
        TraitsModule::class,
        CompaniesModule::class,
        AmenitiesModule::class,
        AuthModule::class,
        ForgotPasswordModule::class,
        VerifyModule::class,
        FarmsModule::class,
        PaymentsModule::class,
        UserInfoModule::class,
        HomeScreenContentModule::class,
        MiniAppProxyModule::class,
        LocalizationModule::class,
        PaymentMethodModule::class,
        OfficeRequirementsModule::class,
        MobileAccessModule::class,
        StidModule::class,
        CardModule::class,
        MobileAccessSwitchModule::class,
        MobileAccessParentModule::class,
        MACModule::class,
        WelteLinModule::class,
        LivesafeParentModule::class,
        TakeActionModule::class,
        ReportsModule::class,
        ReportIncidentModule::class,
        EmergencyOptionsModule::class,
        WelteLinViewModule::class,
        ZalriVioModule::class,
        WelteLinCreatePostModule::class,
        ZalriVioCommentsModule::class,
        ZalriVioProfileModule::class,
        WelteLinEmailModule::class,
        OrderAheadModule::class,
        OrderAheadParentModule::class,
        DeliveryModule::class,
        DeliveryDetailsModule::class,
        MainMenuModule::class,
        MenuModule::class,
        MenuItemModule::class,
        PickUpModule::class,
        InPersonModule::class,
        ContentRsvpModule::class,
        NotificationsSettingsV1Module::class,
        OrganizationModule::class,
        OpenSourceLicensesModule::class,
        AddAddressDeliveryModule::class,
        CountryPickerModule::class,
        WhitelabelBaseUrlModule::class,
        TrackModule::class,
        DallanexPinModule::class,
        DallanexRegisterModule::class,
        DallanexCardModule::class,
        ZalmeLiaCardModule::class,
        GarvaRelModule::class,
        ShuttleModule::class,
        RoutesModule::class,
        RouteInfoModule::class,
        PathsModule::class,
        PathModule::class,
        UpdateBlockerModule::class,
        DialogBottomSheetModule::class,
        WebIdentityModule::class,
        SsoModule::class,
        InvitationCodeModule::class,
        CredentialAddedModule::class,
        CoroutinesModule::class,
        SsoGeckoWebViewModule::class,
        NewProfileModule::class
    ]
)
/**
 * Extending AndroidInjector<HqoApplication> gives the component an inject(HqoApplication) method
 * for members injection of the application object. Dagger implements every abstract method
 * inherited from the provider interfaces as a provision method. Adding another provider interface
 * here therefore also requires that the module binding its return types appears in the modules
 * list above.
 */
interface AppComponent :
    AndroidInjector<HqoApplication>,
    HomeScreenContentInjectionsProvider,
    UserInfoInjectionsProvider,
    TraitInjectionsProvider,
    CompaniesInjectionsProvider,
    FarmsInjectionsProvider,
    AmenitiesInjectionsProvider,
    AuthInjectionsProvider,
    ForgotPasswordInjectionsProvider,
    VerifyInjectionsProvider,
    PaymentInjectionsProvider,
    BuildingsInjectionsProvider,
    ThemeInjectionsProvider,
    LocalizationInjectionProvider,
    MiniAppProxyInjectionsProvider,
    ModulesInjectionProvider,
    CardInjectionsProvider,
    MobileAccessSwitchInjectionsProvider,
    MobileAccessParentInjectionsProvider,
    MACInjectionsProvider,
    WelteLinInjectionsProvider,
    LivesafeParentInjectionsProvider,
    TakeActionInjectionsProvider,
    ReportsInjectionsProvider,
    ReportIncidentInjectionsProvider,
    EmergencyOptionsInjectionsProvider,
    OrderAheadInjectionsProvider,
    OpenSourceLicensesInjectionsProvider,
    RequestAccessInjectionsProvider,
    DallanexPinInjectionsProvider,
    DallanexRegisterInjectionsProvider,
    WhitelabelBaseUrlInjectionsProvider,
    TrackInjectionsProvider,
    DallanexCardInjectionsProvider,
    ZalmeLiaCardInjectionsProvider,
    ZalmeLiaInjectionsProvider,
    GarvaRelInjectionsProvider,
    ShuttleInjectionsProvider,
    UpdateBlockerInjectionsProvider,
    MobileAccessInjectionsProvider,
    StidInjectionsProvider,
    DialogBottomSheetInjectionsProvider,
    WebIdentityInjectionsProvider,
    SsoInjectionsProvider,
    InvitationCodeInjectionsProvider,
    CredentialAddedInjectionsProvider,
    SsoGeckoWebViewInjectionsProvider {
    // The qualifier makes Dagger look up the DispatchersProvider bound with
    // @DefaultDispatchersProvider. Without it Dagger would search for an unqualified
    // DispatchersProvider, which is a distinct key, and the build fails if no such binding exists.
    @DefaultDispatchersProvider
    fun appDispatcher(): DispatchersProvider
    // The same qualifier rule applies here: this returns the CoroutineScope bound under
    // @DefaultCoroutineScope, not an unqualified CoroutineScope. If that binding is
    // @Singleton-scoped, every caller receives the same scope object, so cancelling it affects all
    // of them.
    @DefaultCoroutineScope
    fun defaultCoroutineScope(): CoroutineScope
    // Plain provision methods like this one return whatever the graph binds for the return type. A
    // @Singleton-scoped binding yields the same instance on every call, for example two calls
    // returning one TokenProvider object. An unscoped binding yields a new instance per call, so
    // callers should not rely on identity without knowing the binding's scope.
    fun tokenProvider(): TokenProvider
    fun trackRepositoryV2Provider(): TrackRepositoryV2
    fun primaryColorProvider(): PrimaryColorProvider
    // No qualifier is used, so exactly one unqualified SharedPreferences binding must exist across
    // the modules; a second one anywhere in the list is a compile-time conflict.
    fun sharedPreferences(): SharedPreferences
    // Both header interceptors are exposed as separate getters and are obtained from the graph
    // rather than built by callers, so whatever they depend on is supplied by the modules.
    fun hqoBuildingHeaderInterceptorProvider(): HqoBuildingHeaderInterceptor
    fun authHeaderInterceptorProvider(): AuthHeaderInterceptor
    // The builder binds only the Application type, and Dagger does not treat that as a Context
    // binding. This getter therefore resolves only because some listed module binds Context
    // explicitly.
    fun context(): Context
    fun officeRequirementsProxyManager(): OfficeRequirementsProxyManager
    fun colorsProvider(): ColorsProvider
    fun fontsProvider(): FontsProvider
    // The device and access SDKs here and below are returned by interface type. The concrete
    // implementation behind each one is chosen by a module binding and can be changed there
    // without touching callers of these getters.
    fun macManager(): MACInterface
    fun connectionMonitor(): ConnectionMonitor
    fun zalmeLiaSdk(): SCInterface
    fun dallanexSdk(): DallanexInterface
    // Returned from the graph, so every holder of this component reaches the handler its binding
    // provides; if that binding is @Singleton, they all share one handler.
    fun navigationCommandHandler(): NavigationCommandHandler
    fun zendeskCredentialsProvider(): ZendeskCredentialsProvider
    fun miniAppWebSdk(): MiniAppWebSDK
    fun gecinaIconsProvider(): GecinaIconsProvider
    // Like every getter on this interface, this method only compiles if the graph can build the
    // type, including all of its constructor or provider dependencies.
    fun defaultModuleCustomizationsProvider(): DefaultModuleCustomizationsProvider
    // The article activity, the messaging service and the notification receiver are created by the
    // Android system rather than by Dagger. Their @Inject members stay unset until one of these
    // methods is called with the instance, so each must make that call before reading injected
    // members. Dagger chooses the overload by the argument's static type and fills only the
    // members visible on that type and its supertypes.
    fun inject(articleViewActivity: ArticleViewActivity)
    fun inject(cloudMessagingService: CloudMessagingService)
    fun inject(brazeNotificationActionsReceiver: BrazeNotificationActionsReceiver)
    // Each listener getter returns the graph's binding for that listener type. As with the other
    // getters, a listener type with no binding stops the component from compiling.
    fun localLoggerListener(): LocalLoggerListener
    fun trackEventListener(): TrackEventListener
    fun appboyListener(): AppboyListener
    fun embraceEventsListener(): EmbraceEventsListener
    fun forceDarklyListener(): ForceDarklyListener
    fun salesforceListener(): SalesforceListener

    // The Application is the only value passed into the graph at runtime. Modules that need it
    // receive it through the binding this builder creates.
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
