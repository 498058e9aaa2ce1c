/*
 * Builds the app-wide Dagger graph once, on first use, and serves every feature fragment that asks
 * for its own subcomponent. At startup, onCreate first lets DaggerApplication inject the
 * preferences and track-event fields. It then gives secondary processes their own WebView data
 * directory, starts three third-party SDKs, and sends an app-launch track event each time the
 * process comes to the foreground. LaunchDarkly starts separately through startLaunchDarkly, which
 * reuses any client that already exists, identifies the user with building and device attributes,
 * and registers a listener for flag changes.
 */
package com.brilatix.app

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.flags.LaunchDarklyFlagsListener

import com.sydalio.android.Sydalio
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.brilatix.app.di.AppComponent
import com.brilatix.app.di.DaggerAppComponent
import com.brilatix.app.di.ModulesComponentProvider
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.livesafe.modules.action.di.TakeActionComponent
import com.brilatix.livesafe.modules.action.di.TakeActionComponentProvider
import com.brilatix.livesafe.modules.action.view.TakeActionFragment
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponent
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponentProvider
import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponent
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment
import com.brilatix.livesafe.modules.reports.di.ReportsComponent
import com.brilatix.livesafe.modules.reports.di.ReportsComponentProvider
import com.brilatix.livesafe.modules.reports.view.ReportsFragment
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponentProvider
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponent
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponentProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.card.di.CardComponent
import com.brilatix.mobileaccess.modules.card.di.MobileAccessCardComponentProvider
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponent
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponentProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponentProvider
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponent
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponent
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponent
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponent
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponentProvider
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.requestaccess.di.MobileRequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponent
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCAccessComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCMobileAccessComponent
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.brilatix.orderahead.data.di.OrderAheadComponentsProvider
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponent
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponent
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponent
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponent
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment
import com.brilatix.orderahead.modules.inperson.di.InPersonComponent
import com.brilatix.orderahead.modules.inperson.view.InPersonFragment
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponent
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import com.brilatix.orderahead.modules.menu.di.MenuComponent
import com.brilatix.orderahead.modules.menu.view.MenuFragment
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponent
import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponent
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment
import com.brilatix.orderahead.modules.pickup.di.PickUpComponent
import com.brilatix.orderahead.modules.pickup.view.PickUpFragment
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponent
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment
import com.brilatix.sso.gecko.di.SooGeckoWebViewComponentProvider
import com.brilatix.sso.gecko.di.SsoGeckoWebViewComponent
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace

import javax.inject.Inject

import kotlin.Lazy

import timber.log.Timber

/**
 * Every provider interface listed here is met by one pattern further down. The single shared
 * AppComponent's factory for that feature builds a subcomponent bound to the fragment passed in,
 * so app-scoped bindings are shared across all feature screens.
 */
class HqoApplication : DaggerApplication(), ModulesComponentProvider, MobileAccessSwitchComponentProvider,
    MobileAccessCardComponentProvider, MobileAccessParentComponentProvider, LivesafeParentComponentProvider,
    TakeActionComponentProvider, ReportsComponentProvider, ReportIncidentComponentProvider,
    EmergencyOptionsComponentProvider, OrderAheadComponentsProvider, MobileRequestAccessComponentProvider,
    DallanexPinComponentProvider, DallanexRegisterComponentProvider, DallanexCardComponentProvider,
    ZalmeLiaCardComponentProvider, DialogBottomSheetComponentProvider,
    InvitationCodeComponentProvider, CredentialAddedComponentProvider, SCAccessComponentProvider,
    SooGeckoWebViewComponentProvider {

    /**
     * DaggerApplication's injection fills this during super.onCreate(), and reading it before then
     * throws because it is lateinit. SaveLaunchDarklyFlagsAction writes flag values into these
     * preferences through the application.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injected in super.onCreate() as well. The foreground observer added in onCreate reads it, so
     * the observer only works because it is registered after injection.
     */
    @Inject
    lateinit var trackEventListener: TrackEventListener

    /**
     * DaggerApplication calls this during its own onCreate to inject the application, and that
     * call is what first forces the component to be built.
     */
    public override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        component

    /**
     * Kotlin's lazy is synchronized by default, so the graph is built at most once even if several
     * threads reach component first. Every later access returns the same AppComponent instance.
     */
    private val componentLazy: Lazy<AppComponent> = lazy {
        DaggerAppComponent.builder().application(this).build()
    }

    val component: AppComponent
        get() = componentLazy.value

    /**
     * Registers Braze's activity lifecycle listener for activities started from this point on.
     * Activities already running when this is called are not seen by it.
     */
    fun initAppboy() {
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        // Int.MAX_VALUE is above every Android log priority, so all of Braze's own log output is
        // suppressed.
        BrazeLogger.setLogLevel(Int.MAX_VALUE)
    }

    /**
     * Returns null instead of throwing when the client was never initialised, so callers can test
     * whether a client is running. Each read calls LDClient.get() again, and each read logs an
     * error while the client is still uninitialised.
     */
    val launchDarkly: LDClient?
        get() = try {
            LDClient.get()
        } catch (e: LaunchDarklyException) {
            Timber.e(e, "LaunchDarkly#build() has not been called")
            null
        }

    /**
     * Can be called again with a new user or building. An existing client is reused and only
     * re-identified, so the mobile key and config take effect only on the call that first creates
     * the client.
     */
    fun startLaunchDarkly(
        userId: String,
        selectedBuildingUuid: String,
        primaryBuildingUuid: String,
        email: String,
        mobileKey: String
    ): LDClient {
        // The last argument to LDClient.init is the start wait in seconds. The call that creates
        // the client therefore blocks its caller for up to one second while the initial flags
        // load.
        val client = launchDarkly ?: LDClient.init(
            this,
            buildLaunchDarklyConfig(mobileKey),
            buildLaunchDarklyUser(userId, email).build(),
            1
        )

        // identify replaces the evaluation context with a fuller one. It keeps the key, anonymous
        // flag and email from buildLaunchDarklyUser and adds building, app and device attributes.
        // The os attribute is the integer SDK level, for example 34, and device joins the model
        // and device names with a single space.
        client?.identify(
            buildLaunchDarklyUser(userId, email)
                .set("buildingUuid", primaryBuildingUuid)
                .set("selectedBuildingUuid", selectedBuildingUuid)
                .set("whiteLabel", "sampleplaza")
                .set("appVersion", "23.06.27")
                .set("bundleId", "com.sampleplaza")
                .set("os", Build.VERSION.SDK_INT)
                .set("device", Build.MODEL + " " + Build.DEVICE)
                .build()
        )
        // A new listener is registered on every call, including calls that reuse a client created
        // earlier.
        client.registerAllFlagsListener(LaunchDarklyFlagsListener(this))
        return client
    }

    /**
     * Only the mobile key is set, and every other client setting keeps the SDK default.
     */
    private fun buildLaunchDarklyConfig(mobileKey: String): LDConfig =
        LDConfig.Builder().mobileKey(mobileKey).build()

    /**
     * A blank userId, whether empty or only spaces, gives the key "anonymous" with
     * anonymous(true), while "u42" gives the key "u42" with anonymous(false). Both checks test
     * blankness, so the key and the anonymous flag always agree.
     */
    private fun buildLaunchDarklyUser(userId: String, email: String): ContextBuilder =
        LDContext.builder(userId.takeIf(String::isNotBlank) ?: "anonymous")
            .anonymous(userId.isBlank())
            .set("email", email)

    /**
     * super.onCreate() must run first, because DaggerApplication injects the lateinit fields there
     * and the observer registered below reads trackEventListener.
     */
    override fun onCreate() {
        super.onCreate()
        // WebView data directories must not be shared between processes
        if (packageName != Application.getProcessName()) {
            // Android requires this call before any WebView is created in the process, which is
            // why it comes early in onCreate. The main process's name equals the package name, so
            // it keeps the default directory, while a secondary process gets a suffix made from
            // its own process name.
            WebView.setDataDirectorySuffix(Application.getProcessName())
        }
        // onCreate runs once per process, so each of these SDKs is started once in each process,
        // including secondary ones, using the Application context.
        Embrace.getInstance().start(this)
        Branch.getAutoInstance(this)
        Sydalio.init(this)
        // ProcessLifecycleOwner tracks the app as a whole, not single activities. Its onResume
        // fires when the first activity resumes and again each time the app returns from the
        // background, not on moves between activities. Each such return sends another APP_LAUNCH
        // action marked as user-initiated.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                trackEventListener.sendHelixEventV2(
                    TrackEntityV2(
                        TrackTypeEntityV2.TYPE_ACTION,
                        TrackEventTypeEntityV2.APP_LAUNCH,
                        TrackEntityPropertiesV2(
                            sessionInitiator = TrackSessionInitiatorV2.USER_INITIATED
                        )
                    )
                )
            }
        })
    }

    companion object {
        /**
         * Runs once when the class is first loaded, before any instance exists or onCreate runs.
         * This turns on compat vector support before any resource is inflated.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Returns the same instance as component, so module code reaching the graph through
     * ModulesComponentProvider shares the same app-wide singletons as the fragments served below.
     */
    override val appComponent: AppComponent
        get() = component

    /**
     * Each call asks the subcomponent factory for a new instance. Calling it twice for the same
     * fragment therefore yields two separate subcomponents, each still backed by the one
     * AppComponent.
     */
    override fun provideMobileAccessSwitchComponent(fragment: MobileAccessSwitchFragment): MobileAccessSwitchComponent =
        component.mobileAccessSwitchComponent().create(fragment)

    override fun provideMobileAccessParentComponent(fragment: MobileAccessParentFragment): MobileAccessParentComponent =
        component.mobileAccessParentComponent().create(fragment)

    override fun provideMobileAccessCardComponent(fragment: CardFragment): CardComponent =
        component.cardComponent().create(fragment)

    override fun provideLivesafeParentComponent(fragment: LivesafeParentFragment): LivesafeParentComponent =
        component.livesafeParentComponent().create(fragment)

    override fun provideTakeActionComponent(fragment: TakeActionFragment): TakeActionComponent =
        component.takeActionComponent().create(fragment)

    override fun provideReportsComponent(fragment: ReportsFragment): ReportsComponent =
        component.takeReportsComponent().create(fragment)

    override fun provideReportIncidentComponent(fragment: ReportIncidentFragment): ReportIncidentComponent =
        component.takeReportIncidentComponent().create(fragment)

    override fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment): EmergencyOptionsComponent =
        component.emergencyOptionsComponent().create(fragment)

    /**
     * The order-ahead screens use the same factory pattern, but through take-prefixed accessors on
     * AppComponent.
     */
    override fun provideOrderAheadParentComponent(fragment: OrderAheadParentFragment): OrderAheadParentComponent {
        return component.takeOrderAheadParentComponent().create(fragment)
    }

    override fun provideDeliveryComponent(fragment: DeliveryFragment): DeliveryComponent {
        return component.takeDeliveryComponent().create(fragment)
    }

    override fun provideMenuItemComponent(fragment: MenuItemFragment): MenuItemComponent {
        return component.takeMenuItemComponent().create(fragment)
    }

    override fun providePickUpComponent(fragment: PickUpFragment): PickUpComponent {
        return component.takePickUpComponent().create(fragment)
    }

    override fun provideMenuComponent(fragment: MenuFragment): MenuComponent {
        return component.takeMenuComponent().create(fragment)
    }

    override fun provideAddAddressDeliveryComponent(fragment: AddAddressDeliveryFragment): AddAddressDeliveryComponent {
        return component.takeAddAddressDeliveryComponent().create(fragment)
    }

    override fun provideDeliveryDetailsComponent(fragment: DeliveryDetailsFragment): DeliveryDetailsComponent {
        return component.takeDeliveryDetailsComponent().create(fragment)
    }

    override fun provideMainMenuComponent(fragment: MainMenuFragment): MainMenuComponent {
        return component.takeMainMenuComponent().create(fragment)
    }

    override fun provideInPersonComponent(fragment: InPersonFragment): InPersonComponent {
        return component.takeInPersonComponent().create(fragment)
    }

    override fun provideRequestAccessComponent(fragment: RequestAccessFragment): RequestAccessComponent =
        component.requestAccessComponent().create(fragment)

    override fun provideDallanexPinComponent(fragment: DallanexPinFragment): DallanexPinComponent =
        component.dallanexPinComponent().create(fragment)

    override fun provideDallanexRegisterComponent(fragment: DallanexRegisterFragment): DallanexRegisterComponent =
        component.dallanexRegisterComponent().create(fragment)

    override fun provideDallanexCardComponent(fragment: DallanexCardFragment): DallanexCardComponent =
        component.dallanexCardComponent().create(fragment)

    override fun provideZalmeLiaCardComponent(fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent =
        component.zalmeLiaCardComponent().create(fragment)

    override fun provideDialogBottomSheetComponent(fragment: ConfirmationBottomSheetDialog): DialogBottomSheetComponent =
        component.dialogBottomSheetComponent().create(fragment)

    override fun provideCountryPickerComponent(fragment: CountryPickerBottomSheet): CountryPickerComponent =
        component.takeCountryPickerComponent().create(fragment)

    override fun provideInvitationCodeComponent(fragment: InvitationCodeFragment): InvitationCodeComponent =
        component.invitationCodeComponent().create(fragment)

    override fun provideCredentialAddedComponent(fragment: CredentialAddedDialog): CredentialAddedComponent =
        component.credentialAddedComponent().create(fragment)

    /**
     * The landing fragment's component comes from requestSCComponent, which does not follow the
     * naming of the other accessors even though the pattern is the same.
     */
    override fun provideSCMobileAccessComponent(fragment: ZalmeLiaLandFragment): SCMobileAccessComponent {
        return component.requestSCComponent().create(fragment)
    }

    override fun provideSsoAuthComponent(fragment: SsoAuthFragment): SsoAuthComponent {
        return component.takeSsoAuthComponent().create(fragment)
    }

    override fun provideSsoGeckoWebViewComponent(fragment: SsoGeckoWebViewFragment): SsoGeckoWebViewComponent {
        return component.takeSsoGeckoWebViewComponent().create(fragment)
    }
}
