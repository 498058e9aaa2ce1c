/*
 * Builds and holds the app's object graph. A Builder takes the Application. The root
 * AppComponentImpl wires its provider fields in its constructor. Child components then inject
 * single screens and dialogs, reading the root's fields directly. Most root bindings are wrapped
 * in DoubleCheck, so the constructor builds nothing. An object and its dependencies are created on
 * its first get() and reused for the life of that root. Other objects are built again on every
 * request. These include MAC managers, TrackRepositoryImpl objects, connection monitors, SDK
 * wrappers and order-ahead repositories.
 */
package com.brilatix.app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.HqoApplication;
import com.brilatix.app.HqoApplication_MembersInjector;
import com.brilatix.app.data.amenities.database.AmenitiesDatabase;
import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.amenities.di.AmenitiesModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl_Factory;
import com.brilatix.app.data.amenities.services.AmenitiesApiService;
import com.brilatix.app.data.auth.di.AuthModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.auth.di.AuthModule_Companion_ProvideSharedPreferencesFactory;
import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl_Factory;
import com.brilatix.app.data.buildings.database.BuildingsDatabase;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideBuildingsDaoFactory;
import com.brilatix.app.data.buildings.di.BuildingsModule_Companion_ProvideBuildingsDataBaseFactory;
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl_Factory;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.weltelin.di.WelteLinModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl_Factory;
import com.brilatix.app.data.weltelin.services.WelteLinApiService;
import com.brilatix.app.data.companies.database.CompaniesDatabase;
import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.companies.di.CompaniesModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl_Factory;
import com.brilatix.app.data.companies.services.CompaniesApiService;
import com.brilatix.app.data.farms.di.FarmsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.farms.repositories.FarmsRepositoryImpl_Factory;
import com.brilatix.app.data.farms.services.FarmsApiService;
import com.brilatix.app.data.forgotpassword.di.ForgotPasswordModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.forgotpassword.repositories.ForgotPasswordRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideEventsDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory;
import com.brilatix.app.data.homecontent.di.HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory;
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl;
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.repositories.UniversalContentRepositoryImpl_Factory;
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService;
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl_Factory;
import com.brilatix.app.data.macmanager.di.MACModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl_Factory;
import com.brilatix.app.data.macmanager.services.MACApiService;
import com.brilatix.app.data.garvarel.di.GarvaRelModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.garvarel.repositories.GarvaRelRepositoryImpl_Factory;
import com.brilatix.app.data.opensourcelicenses.repositories.OpenSourceLicensesRepositoryImpl_Factory;
import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.payments.di.PaymentsModule_Companion_ProvidePaymentCardsDaoFactory;
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl_Factory;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;
import com.brilatix.app.data.shuttle.di.ShuttleModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.shuttle.repositories.ShuttleRepositoryImpl_Factory;
import com.brilatix.app.data.shuttle.services.ShuttleApiService;
import com.brilatix.app.data.sso.di.SsoModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.sso.repositories.SsoRepositoryImpl_Factory;
import com.brilatix.app.data.sso.services.SsoApiService;
import com.brilatix.app.data.theme.database.ThemeDatabase;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.theme.di.ThemeModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl_Factory;
import com.brilatix.app.data.theme.services.ThemeApiService;
import com.brilatix.app.data.track.di.TrackModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl;
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl_Factory;
import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.traits.di.TraitsModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.traits.repositories.UtilityButtonsRepositoryImpl_Factory;
import com.brilatix.app.data.traits.services.UtilityButtonsApiService;
import com.brilatix.app.data.updateblocker.di.UpdateBlockerModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.updateblocker.repositories.UpdateBlockerRepositoryImpl_Factory;
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService;
import com.brilatix.app.data.userinfo.database.UserInfoDatabase;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideDaoFactory;
import com.brilatix.app.data.userinfo.di.UserInfoModule_Companion_ProvideDataBaseFactory;
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl_Factory;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.app.data.verify.di.VerifyModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl_Factory;
import com.brilatix.app.data.webidentity.di.WebIdentityModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl_Factory;
import com.brilatix.app.data.webidentity.services.WebIdentityApiService;
import com.brilatix.app.data.whitelabelbaseurl.di.WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory;
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl_Factory;
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;
import com.brilatix.app.di.info.ContactUsFlowListenerImpl;
import com.brilatix.app.di.info.DefaultBuildingProviderImpl;
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl;
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl_Factory;
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl;
import com.brilatix.app.di.info.EmbraceEventsListenerImpl_Factory;
import com.brilatix.app.di.info.LocalLoggerListenerImpl_Factory;
import com.brilatix.app.di.info.MiniAppHostInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppProxyInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl_Factory;
import com.brilatix.app.di.info.MobileAccessApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.OrderAheadApiServiceInfoProviderImpl_Factory;
import com.brilatix.app.di.info.SalesforceListenerImpl_Factory;
import com.brilatix.app.di.info.UserUuidInfoProviderImpl;
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl;
import com.brilatix.app.di.info.ZendeskCredentialsProviderImpl_Factory;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor;
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.di.EmbraceEventsListener;
import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.di.SalesforceListener;
import com.brilatix.core.di.TrackEventListener;
import com.brilatix.core.di.ZendeskCredentialsProvider;
import com.brilatix.core.interceptors.NetworkConnectionInterceptor;
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK;
import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent;
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter;
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment;
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment_MembersInjector;
import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract;
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogFragmentComponent;
import com.brilatix.core.modules.connectivity.warning.presenter.ConnectivityWarningDialogPresenter_Factory;
import com.brilatix.core.modules.connectivity.warning.router.ConnectivityWarningDialogRouter_Factory;
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment;
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment_MembersInjector;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.GecinaIconsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.TrackRepositoryV2;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl;
import com.brilatix.app.di.info.OrganizationApiServiceInfoProviderImpl_Factory;
import com.brilatix.livesafe.data.organizations.di.OrganizationModule_Companion_ProvideApiServiceFactory;
import com.brilatix.livesafe.data.organizations.repositories.OrganizationRepositoryImpl;
import com.brilatix.livesafe.data.organizations.repositories.OrganizationRepositoryImpl_Factory;
import com.brilatix.livesafe.modules.action.router.TakeActionRouter;
import com.brilatix.livesafe.modules.parent.router.LivesafeParentRouter;
import com.brilatix.livesafe.modules.action.di.TakeActionComponent;
import com.brilatix.livesafe.modules.action.presenter.TakeActionPresenter;
import com.brilatix.livesafe.modules.action.view.TakeActionFragment;
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponent;
import com.brilatix.livesafe.modules.emergencyoptions.presenter.EmergencyOptionsPresenter;
import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment;
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponent;
import com.brilatix.livesafe.modules.parent.presenter.LivesafeParentPresenter;
import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment;
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponent;
import com.brilatix.livesafe.modules.reportincident.presenter.ReportIncidentPresenter;
import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment;
import com.brilatix.livesafe.modules.reports.di.ReportsComponent;
import com.brilatix.livesafe.modules.reports.presenter.ReportsPresenter;
import com.brilatix.livesafe.modules.reports.view.ReportsFragment;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.miniappsdk.MiniAppProxyManager;
import com.brilatix.miniappsdk.OfficeRequirementsProxyManager;
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider;
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl_Factory;
import com.brilatix.miniappsdk.data.api.OfficeRequirementsProxyManagerImpl_Factory;
import com.brilatix.miniappsdk.data.repositories.OfficeRequestsRepositoryImpl_Factory;
import com.brilatix.miniappsdk.di.MiniAppProxyModule_Companion_ProvideApiServiceFactory;
import com.brilatix.miniappsdk.modules.officerequirements.di.OfficeRequirementsModule_Companion_ProvideApiServiceFactory;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl_Factory;
import com.brilatix.miniappsdk.services.MiniAppProxyService;
import com.brilatix.miniappsdk.services.OfficeProxyApiService;
import com.brilatix.miniappsdk.services.OfficeRequestsRepository;
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager;
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager;
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager;
import com.brilatix.mobileaccess.data.macmanager.manager.StidManager;
import com.brilatix.mobileaccess.data.macmanager.stid.di.StidModule_Companion_ProvideApiServiceFactory;
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule_Companion_ProvideApiServiceFactory;
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl;
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService;
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent;
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter;
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment;
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment_MembersInjector;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponent;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog;
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog_MembersInjector;
import com.brilatix.mobileaccess.modules.card.di.CardComponent;
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter;
import com.brilatix.mobileaccess.modules.card.view.CardFragment;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponent;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog_MembersInjector;
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent;
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter;
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment;
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment_MembersInjector;
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponent;
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter;
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment;
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment_MembersInjector;
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponent;
import com.brilatix.mobileaccess.modules.dallanex.pin.presenter.DallanexPinPresenter;
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment;
import com.brilatix.mobileaccess.modules.dallanex.register.di.DallanexRegisterComponent;
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter;
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment;
import com.brilatix.mobileaccess.modules.parent.di.MobileAccessParentComponent;
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter;
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment;
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent;
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter;
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment;
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponent;
import com.brilatix.mobileaccess.modules.zalmelia.card.presenter.ZalmeLiaCardPresenter;
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.di.SCMobileAccessComponent;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter;
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment;
import com.brilatix.mobileaccess.services.MobileAccessRepository;
import com.brilatix.modules.appboylistenter.AppboyListenerImpl_Factory;
import com.brilatix.modules.articleview.ArticleViewActivity;
import com.brilatix.modules.forcedarklylistener.ForceDarklyListenerImpl_Factory;
import com.brilatix.modules.navigation.command.NavigationCommandHandler;
import com.brilatix.modules.navigation.command.NavigationCommandHandlerImpl_Factory;
import com.brilatix.modules.navigation.command.NavigationCommandRouter;
import com.brilatix.modules.navigation.command.NavigationCommandRouterImpl_Factory;
import com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl_Factory;
import com.brilatix.notifications.BrazeNotificationActionsReceiver;
import com.brilatix.notifications.BrazeNotificationActionsReceiver_MembersInjector;
import com.brilatix.notifications.CloudMessagingService;
import com.brilatix.notifications.CloudMessagingService_MembersInjector;
import com.brilatix.orderahead.data.di.OrderAheadModule_Companion_ProvideApiServiceFactory;
import com.brilatix.orderahead.data.repositories.OrderAheadRepositoryImpl;
import com.brilatix.orderahead.data.services.OrderAheadApiService;
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponent;
import com.brilatix.orderahead.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter;
import com.brilatix.orderahead.modules.addaddressdelivery.router.AddAddressDeliveryRouter;
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment;
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponent;
import com.brilatix.orderahead.modules.countrypicker.presenter.CountryPickerPresenter;
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet;
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet_MembersInjector;
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponent;
import com.brilatix.orderahead.modules.delivery.presenter.DeliveryPresenter;
import com.brilatix.orderahead.modules.delivery.router.DeliveryRouter;
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment;
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponent;
import com.brilatix.orderahead.modules.deliverydetails.presenter.DeliveryDetailsPresenter;
import com.brilatix.orderahead.modules.deliverydetails.router.DeliveryDetailsRouter;
import com.brilatix.orderahead.modules.deliverydetails.view.DeliveryDetailsFragment;
import com.brilatix.orderahead.modules.inperson.di.InPersonComponent;
import com.brilatix.orderahead.modules.inperson.presenter.InPersonPresenter;
import com.brilatix.orderahead.modules.inperson.router.InPersonRouter;
import com.brilatix.orderahead.modules.inperson.view.InPersonFragment;
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponent;
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter;
import com.brilatix.orderahead.modules.mainmenu.router.MainMenuRouter;
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment;
import com.brilatix.orderahead.modules.menu.di.MenuComponent;
import com.brilatix.orderahead.modules.menu.presenter.MenuPresenter;
import com.brilatix.orderahead.modules.menu.router.MenuRouter;
import com.brilatix.orderahead.modules.menu.view.MenuFragment;
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponent;
import com.brilatix.orderahead.modules.menuitem.presenter.MenuItemPresenter;
import com.brilatix.orderahead.modules.menuitem.router.MenuItemRouter;
import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment;
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponent;
import com.brilatix.orderahead.modules.parent.presenter.OrderAheadParentPresenter;
import com.brilatix.orderahead.modules.parent.router.OrderAheadParentRouter;
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment;
import com.brilatix.orderahead.modules.pickup.di.PickUpComponent;
import com.brilatix.orderahead.modules.pickup.presenter.PickUpPresenter;
import com.brilatix.orderahead.modules.pickup.router.PickUpRouter;
import com.brilatix.orderahead.modules.pickup.view.PickUpFragment;
import com.brilatix.orderahead.modules.ssoauth.di.SsoAuthComponent;
import com.brilatix.orderahead.modules.ssoauth.presenter.SsoAuthPresenter;
import com.brilatix.orderahead.modules.ssoauth.router.SsoAuthRouter;
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment;
import com.brilatix.services.AmenitiesRepository;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.WelteLinRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.EventsRepository;
import com.brilatix.services.FarmsRepository;
import com.brilatix.services.ForgotPasswordRepository;
import com.brilatix.services.HomeScreenContentRepository;
import com.brilatix.services.MACRepository;
import com.brilatix.services.GarvaRelRepository;
import com.brilatix.services.OpenSourceLicensesRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.PromotedContentRepository;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.SsoRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UniversalContentRepository;
import com.brilatix.services.UpdateBlockerRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.UtilityButtonsRepository;
import com.brilatix.services.VerifyRepository;
import com.brilatix.services.WebIdentityRepository;
import com.brilatix.services.WhitelabelBaseUrlRepository;
import com.brilatix.sso.gecko.di.SsoGeckoWebViewComponent;
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter;
import com.brilatix.sso.gecko.router.SsoGeckoWebViewRouter;
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment;
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment_MembersInjector;
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandlerImpl;
import com.brilatix.utils.colorsprovider.ColorsProviderImpl_Factory;
import com.brilatix.utils.fontprovider.FontsProviderImpl_Factory;
import com.brilatix.utils.gecinaiconsprovider.GecinaIconsProviderImpl;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider;
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl_Factory;
import com.brilatix.utils.miniappsdk.MiniAppWebSDKImpl;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.brilatix.utils.tokenprovider.TokenProviderImpl_Factory;
import com.dallanex.kastlecontroller.DallanexInterface;
import com.dallanex.kastlecontroller.DallanexSdk;
import com.norvevik.openpathcontroller.OpenpathCardsCache;
import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl_Factory;
import com.ixtarex.stidcontroller.repositories.StidRepositoryImpl;
import com.ixtarex.stidcontroller.services.StidApiService;
import com.ixtarex.stidcontroller.services.StidRepository;
import com.zalmelia.swiftconnectcontroller.SCInterface;
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for the root component, its child components, their factories and the Builder.
 * Every nested class is static and receives the root through its constructor, so none of them
 * reaches an outer instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAppComponent {
  // Private constructor, so the outer class is never instantiated. Callers reach the graph only
  // through builder().
  private DaggerAppComponent() {
  }

  // Each call starts a separate graph. Two roots built from two builders share no cached objects,
  // because each DoubleCheck cache lives in the fields of the root that made it. The 0 only
  // selects the non-private Builder constructor and is otherwise ignored.
  public static AppComponent.Builder builder() {
    return new Builder(0);
  }

  // Root component. Its public provider fields are read directly by the child component classes
  // below, so a cached object a child fetches is the same one the root's own accessors return.
  // Accessors that return a factory build a new child factory object per call, and all of them
  // point back at this root.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to every child factory by the accessors below. Children and root
     * therefore share one set of providers rather than copying them.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * The Application supplied to the Builder. Constructors called directly in this class take it
     * wherever they need a Context or Application, and context() returns it unchanged.
     */
    public final Application application;

    /**
     * InstanceFactory over the application, declared with the raw Factory type. Its get() returns
     * the object given at construction. It is the input at the bottom of the graph: the database,
     * preference, interceptor and provider factories below all start from it.
     */
    public dagger.internal.Factory applicationProvider;

    /**
     * One cached SharedPreferences object per root, produced by AuthModule from the application.
     * Interceptors, repositories, listeners, presenters and every base fragment read it. Writes
     * through it are therefore visible to all of them through the same object.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Cached interceptor built from preferences and the application. The farms, mini-app proxy,
     * Stid and whitelabel services are built without it. Every other API service here gets it,
     * either directly or through an info provider factory.
     */
    public Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

    /**
     * Cached TokenProvider over the preferences. The auth header interceptor reads it, as do the
     * auth, track and SSO repositories, both mini-app info provider factories and the Salesforce
     * listener.
     */
    public Provider<TokenProvider> tokenProviderProvider;

    /**
     * Database and DAO are cached separately. The DAO factory reads the database provider, so the
     * first DAO request opens this database. Later DAO requests reuse both cached objects.
     */
    public Provider<UserInfoDatabase> userInfoDatabaseProvider;

    public Provider<UserInfoDao> userInfoDaoProvider;

    /**
     * Read by both header interceptors, the auth, track and buildings repositories and the MAC
     * chain through the track repository. The buildings database therefore tends to open early.
     */
    public Provider<BuildingsDatabase> buildingsDatabaseProvider;

    public Provider<BuildingDao> buildingDaoProvider;

    /**
     * Needs the application, preferences and the user-info and building DAOs, so its first get()
     * opens both of those databases. Every service here that receives an interceptor list gets
     * this one.
     */
    public Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

    /**
     * Built from preferences alone. The farms service and the mobile access, organization, office
     * and order-ahead info providers are wired without it. The remaining interceptor-taking
     * services include it.
     */
    public Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

    /**
     * Cached collector. Only the Chucker interceptor below takes it, so a single collector serves
     * every service and provider that carries that interceptor.
     */
    public Provider<ChuckerCollector> chuckerCollectorProvider;

    /**
     * Passed to every interceptor-taking service. It also goes to the mini-app proxy info, web
     * identify and host info factories, which take no other interceptor here.
     */
    public Provider<ChuckerInterceptor> chuckerInterceptorProvider;

    /**
     * Not wrapped in DoubleCheck, so it caches nothing: each get() runs the module method again.
     * The auth repository singleton is its only consumer in this class.
     */
    public AuthModule_Companion_ProvideApiServiceFactory authApiServiceFactory;

    public Provider<PaymentDatabase> paymentDatabaseProvider;

    public Provider<PaymentDao> paymentDaoProvider;

    public Provider<ThemeDatabase> themeDatabaseProvider;

    public Provider<ThemeDao> themeDaoProvider;

    public Provider<PaymentCardDao> paymentCardDaoProvider;

    public Provider<UtilityButtonsDatabase> utilityButtonsDatabaseProvider;

    public Provider<UtilityButtonDao> utilityButtonDaoProvider;

    /**
     * One database behind six DAO providers: home content, promoted content, home screen content,
     * events, universal content and sanitized tags. Whichever of those DAOs is requested first
     * opens it.
     */
    public Provider<HomeScreenContentDatabase> homeScreenContentDatabaseProvider;

    public Provider<HomeContentDao> homeContentDaoProvider;

    public Provider<HomePromotedContentDao> homePromotedContentDaoProvider;

    public Provider<CompaniesDatabase> companiesDatabaseProvider;

    public Provider<CompanyDao> companyDaoProvider;

    /**
     * Cached dispatcher set that travels with almost every coroutine scope handed out here. The
     * scope is requested from the module method at each site. This field, by contrast, yields one
     * shared object for the whole root.
     */
    public Provider<DispatchersProvider> dispatchersProvider;

    /**
     * Cached. The auth header interceptor is built from it, so any service that carries that
     * interceptor builds this repository, and its nine DAOs, on first use.
     */
    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

    /**
     * Built from the application. The track API service is the only one given it.
     */
    public Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

    public Provider<TrackApiService> trackApiServiceProvider;

    public Provider<UserInfoApiService> userInfoApiServiceProvider;

    public Provider<BuildingsPublicApiService> buildingsPublicApiServiceProvider;

    /**
     * The cached TrackRepository returned by trackRepository() and read by the track event
     * listener and local logger. It is a different object from every TrackRepositoryImpl that
     * trackRepositoryImpl() constructs.
     */
    public Provider<TrackRepository> trackRepositoryProvider;

    public Provider<TrackEventListener> trackEventListenerProvider;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Cached NotificationManager obtained through the application. The cloud messaging service
     * receives this one object on every injection.
     */
    public Provider<NotificationManager> notificationManagerProvider;

    /**
     * Takes no inputs. The home screen content service is the only consumer.
     */
    public Provider<ContentTypeAudienceHeaderInterceptor> contentTypeAudienceHeaderInterceptorProvider;

    public Provider<HomeScreenContentApiService> homeScreenContentApiServiceProvider;

    /**
     * Cached DAO. Its only reader here is homeScreenContentRepository(), which wraps it in a new
     * repository on every call.
     */
    public Provider<HomeScreenContentDao> homeScreenContentDaoProvider;

    public Provider<EventsDao> eventsDaoProvider;

    public Provider<EventsRepository> eventsRepositoryProvider;

    public Provider<UniversalContentDao> universalContentDaoProvider;

    public Provider<SanitizedTagDao> sanitizedTagDaoProvider;

    public Provider<UniversalContentRepository> universalContentRepositoryProvider;

    public Provider<PromotedContentRepository> promotedContentRepositoryProvider;

    /**
     * Built from the application alone, cached, and returned by homeScreenConfigProvider().
     */
    public Provider<HomeScreenConfigProvider> homeScreenConfigProviderProvider;

    public Provider<UtilityButtonsApiService> utilityButtonsApiServiceProvider;

    public Provider<UtilityButtonsRepository> utilityButtonsRepositoryProvider;

    public Provider<CompaniesApiService> companiesApiServiceProvider;

    public Provider<CompaniesRepository> companiesRepositoryProvider;

    public Provider<FarmsApiService> farmsApiServiceProvider;

    public Provider<FarmsRepository> farmsRepositoryProvider;

    public Provider<AmenitiesApiService> amenitiesApiServiceProvider;

    public Provider<AmenitiesDatabase> amenitiesDatabaseProvider;

    public Provider<AmenityDao> amenityDaoProvider;

    public Provider<AmenitiesRepository> amenitiesRepositoryProvider;

    public Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

    public Provider<VerifyRepository> verifyRepositoryProvider;

    public Provider<PaymentsApiService> paymentsApiServiceProvider;

    public Provider<PaymentsRepository> paymentsRepositoryProvider;

    public Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

    public Provider<ThemeApiService> themeApiServiceProvider;

    public Provider<ThemeRepository> themeRepositoryProvider;

    public Provider<LocalizedStringsProvider> localizedStringsProviderProvider;

    /**
     * Unscoped factory kept in a field because two consumers take it: the proxy service and the
     * proxy manager. Each one builds its own info provider instance from it when it is first
     * created.
     */
    public MiniAppProxyInfoProviderImpl_Factory miniAppProxyInfoProviderFactory;

    public Provider<MiniAppProxyService> miniAppProxyServiceProvider;

    public Provider<MiniAppProxyRepository> miniAppProxyRepositoryProvider;

    public Provider<WebIdentityApiService> webIdentityApiServiceProvider;

    public Provider<WebIdentityRepository> webIdentityRepositoryProvider;

    /**
     * Unscoped. Only the proxy manager consumes it, so one web identify provider is made when the
     * manager is first built.
     */
    public MiniAppWebIdentifyProviderImpl_Factory miniAppWebIdentifyProviderFactory;

    public Provider<MiniAppHostInfoProvider> miniAppHostInfoProviderProvider;

    /**
     * Cached proxy manager. Each miniAppWebSdk() result and the SSO Gecko presenter wrap this same
     * manager, even though the wrappers themselves are new objects.
     */
    public Provider<MiniAppProxyManager> miniAppProxyManagerProvider;

    public Provider<MACApiService> macApiServiceProvider;

    public Provider<MACRepository> macRepositoryProvider;

    public Provider<WelteLinApiService> welteLinApiServiceProvider;

    public Provider<WelteLinRepository> welteLinRepositoryProvider;

    public Provider<OpenSourceLicensesRepository> openSourceLicensesRepositoryProvider;

    public Provider<WhitelabelBaseUrlApiService> whitelabelBaseUrlApiServiceProvider;

    public Provider<WhitelabelBaseUrlRepository> whitelabelBaseUrlRepositoryProvider;

    public Provider<GarvaRelRepository> garvaRelRepositoryProvider;

    public Provider<ShuttleApiService> shuttleApiServiceProvider;

    public Provider<ShuttleRepository> shuttleRepositoryProvider;

    public Provider<UpdateBlockerApiService> updateBlockerApiServiceProvider;

    public Provider<UpdateBlockerRepository> updateBlockerRepositoryProvider;

    public Provider<MobileAccessApiService> mobileAccessApiServiceProvider;

    /**
     * Typed with the concrete class, unlike the other repository fields. The organization API
     * service it wraps is cached inside the expression that builds it and has no field, so nothing
     * else here can reach that service.
     */
    public Provider<OrganizationRepositoryImpl> organizationRepositoryProvider;

    /**
     * Cached Stid service. newMACManager() and stidRepository() each wrap it in a new
     * StidRepositoryImpl.
     */
    public Provider<StidApiService> stidApiServiceProvider;

    public Provider<SsoApiService> ssoApiServiceProvider;

    public Provider<SsoRepository> ssoRepositoryProvider;

    public Provider<FontsProvider> fontsProviderProvider;

    public Provider<ColorsProvider> colorsProviderProvider;

    public Provider<EmbraceEventsListener> embraceEventsListenerProvider;

    public Provider<ForceDarklyListener> forceDarklyListenerProvider;

    public Provider<AppboyListener> appboyListenerProvider;

    public Provider<PrimaryColorProvider> primaryColorProviderProvider;

    /**
     * Built from the user-info and building DAOs only. It is exposed through
     * hqoBuildingHeaderInterceptorProvider() and passed to no service in this class.
     */
    public Provider<HqoBuildingHeaderInterceptor> hqoBuildingHeaderInterceptorProvider;

    public Provider<OfficeProxyApiService> officeProxyApiServiceProvider;

    public Provider<OfficeRequestsRepository> officeRequestsRepositoryProvider;

    public Provider<OfficeRequirementsProxyManager> officeRequirementsProxyManagerProvider;

    /**
     * Cached logger built on the cached track repository. The MAC managers, ZalmeLia SDK wrappers
     * and mobile-access presenters all receive this same instance.
     */
    public Provider<LocalLoggerListener> localLoggerListenerProvider;

    public Provider<SalesforceListener> salesforceListenerProvider;

    /**
     * Cached router with no inputs. The navigation command handler captures it when the handler is
     * first built.
     */
    public Provider<NavigationCommandRouter> navigationCommandRouterProvider;

    public Provider<NavigationCommandHandler> navigationCommandHandlerProvider;

    /**
     * Cached LocationManager from the application, given to the card and mobile access parent
     * presenters.
     */
    public Provider<LocationManager> locationManagerProvider;

    /**
     * Cached order-ahead service. The repository around it is not cached: see
     * orderAheadRepositoryImpl, which wraps this one service in a new repository per call.
     */
    public Provider<OrderAheadApiService> orderAheadApiServiceProvider;

    /**
     * The body is empty, so the activity receives no members from this component.
     */
    @Override
    public final void inject(ArticleViewActivity activity) {
    }

    /**
     * Sets the application's Android injector, preferences and track event listener. Getting the
     * listener is what first builds the tracking chain. The listener needs the track repository,
     * which needs the track, user-info and buildings API services, which bring in the auth header
     * interceptor, the auth repository and their databases.
     */
    @Override
    public final void inject(HqoApplication hqoApplication) {
      // The dispatching injector is built from two empty maps, so it holds no injector factories
      // for any class or class name.
      DaggerApplication_MembersInjector.injectAndroidInjector(hqoApplication,
          DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()));
      // Same cached SharedPreferences that every other binding reads. The order of these two
      // member calls has no dependency between them.
      HqoApplication_MembersInjector.injectSharedPreferences(hqoApplication, sharedPreferencesProvider.get());
      HqoApplication_MembersInjector.injectTrackEventListener(hqoApplication, trackEventListenerProvider.get());
    }

    /**
     * The coroutine scope is requested from the module method for this injection. The user info
     * repository, notification manager and dispatchers are the root's cached objects.
     */
    @Override
    public final void inject(CloudMessagingService service) {
      CloudMessagingService_MembersInjector.injectUserInfoRepository(service, userInfoRepositoryProvider.get());
      CloudMessagingService_MembersInjector.injectNotificationManager(service, notificationManagerProvider.get());
      CloudMessagingService_MembersInjector.injectDefaultCoroutinesScope(service,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope());
      CloudMessagingService_MembersInjector.injectDefaultDispatchersProvider(service, dispatchersProvider.get());
    }

    /**
     * Receives the same cached track event listener as the application, so both report through one
     * listener instance.
     */
    @Override
    public final void inject(BrazeNotificationActionsReceiver receiver) {
      BrazeNotificationActionsReceiver_MembersInjector.injectTrackEventListener(receiver, trackEventListenerProvider.get());
    }

    /**
     * Wires providers without building any object: each DoubleCheck.provider call wraps a factory
     * whose get() runs later. Statement order matters because every factory captures the current
     * value of the fields it is given. A field read before its own assignment would be captured as
     * null. For example, authHeaderInterceptorProvider comes after authRepositoryProvider, which
     * it takes. trackApiServiceProvider then comes after both.
     */
    public AppComponentImpl(Application application) {
      this.application = application;
      // The Application is wrapped as a provider so factories can take it like any other
      // dependency. Everything below starts from this value.
      applicationProvider = InstanceFactory.create(application);
      // Assigned before anything else because the base URL interceptor, token provider, header
      // interceptors and many repositories below capture this provider.
      sharedPreferencesProvider = DoubleCheck.provider(AuthModule_Companion_ProvideSharedPreferencesFactory.create(applicationProvider));
      // Captures the preferences provider assigned on the line above. Reordering these two lines
      // would hand the factory a null field.
      baseUrlInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory.create(
          sharedPreferencesProvider, applicationProvider));
      // The (Provider) casts only adapt the concrete factory type to the interface-typed field.
      // They compile to nothing at runtime, so the object the cache returns is unchanged.
      tokenProviderProvider = DoubleCheck.provider((Provider) TokenProviderImpl_Factory.create(sharedPreferencesProvider));
      // Each database provider is assigned just before its DAO provider, because the DAO factory
      // captures the database field.
      userInfoDatabaseProvider = DoubleCheck.provider(UserInfoModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      userInfoDaoProvider = DoubleCheck.provider(UserInfoModule_Companion_ProvideDaoFactory.create(userInfoDatabaseProvider));
      buildingsDatabaseProvider = DoubleCheck.provider(BuildingsModule_Companion_ProvideBuildingsDataBaseFactory.create(applicationProvider));
      buildingDaoProvider = DoubleCheck.provider(BuildingsModule_Companion_ProvideBuildingsDaoFactory.create(buildingsDatabaseProvider));
      // Needs userInfoDaoProvider and buildingDaoProvider already assigned, which is why both
      // database pairs sit just above.
      hqoUniversalHeaderInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory.create(
          applicationProvider, sharedPreferencesProvider, userInfoDaoProvider, buildingDaoProvider));
      languageParameterInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory.create(
          sharedPreferencesProvider));
      chuckerCollectorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideChuckerCollectorFactory.create(applicationProvider));
      // Captures the collector assigned on the previous line, so every interceptor instance here
      // logs into the one cached collector.
      chuckerInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideChuckerInterceptorFactory.create(
          applicationProvider, chuckerCollectorProvider));
      // The auth service has no auth header interceptor, and adding one would form a cycle. That
      // interceptor is built from authRepositoryProvider, which is built from this factory.
      authApiServiceFactory = AuthModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider);
      paymentDatabaseProvider = DoubleCheck.provider(PaymentsModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      paymentDaoProvider = DoubleCheck.provider(PaymentsModule_Companion_ProvideDaoFactory.create(paymentDatabaseProvider));
      themeDatabaseProvider = DoubleCheck.provider(ThemeModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      themeDaoProvider = DoubleCheck.provider(ThemeModule_Companion_ProvideDaoFactory.create(themeDatabaseProvider));
      // Second DAO on the payment database. It reuses the cached database from two lines earlier
      // rather than opening another.
      paymentCardDaoProvider = DoubleCheck.provider(PaymentsModule_Companion_ProvidePaymentCardsDaoFactory.create(paymentDatabaseProvider));
      utilityButtonsDatabaseProvider = DoubleCheck.provider(TraitsModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      utilityButtonDaoProvider = DoubleCheck.provider(TraitsModule_Companion_ProvideDaoFactory.create(utilityButtonsDatabaseProvider));
      homeScreenContentDatabaseProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      homeContentDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideHomeContentDaoFactory.create(
          homeScreenContentDatabaseProvider));
      homePromotedContentDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory.create(
          homeScreenContentDatabaseProvider));
      companiesDatabaseProvider = DoubleCheck.provider(CompaniesModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      companyDaoProvider = DoubleCheck.provider(CompaniesModule_Companion_ProvideDaoFactory.create(companiesDatabaseProvider));
      // Dispatchers take no inputs. They are assigned here, ahead of the repositories and
      // listeners that capture them.
      dispatchersProvider = DoubleCheck.provider(CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory.create());
      // Captures the auth API factory, the token provider and nine DAOs drawn from seven
      // databases. The scope factory is passed unwrapped, so the scope is produced by the module
      // method when the repository is built and is not cached here.
      authRepositoryProvider = DoubleCheck.provider((Provider) AuthRepositoryImpl_Factory.create(applicationProvider, authApiServiceFactory,
          sharedPreferencesProvider, tokenProviderProvider, buildingDaoProvider, paymentDaoProvider, themeDaoProvider,
          userInfoDaoProvider, paymentCardDaoProvider, utilityButtonDaoProvider, homeContentDaoProvider,
          homePromotedContentDaoProvider, companyDaoProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(),
          dispatchersProvider));
      // From here on, any service carrying this interceptor depends through it on the auth
      // repository. Its first request can therefore open all seven databases the repository needs.
      authHeaderInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory.create(
          applicationProvider, tokenProviderProvider, authRepositoryProvider, dispatchersProvider));
      networkConnectionInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory.create(
          applicationProvider));
      // Six interceptors. This is the only service given the network connection interceptor, so an
      // offline check made by that interceptor affects track calls alone.
      trackApiServiceProvider = DoubleCheck.provider(TrackModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider,
          networkConnectionInterceptorProvider, chuckerInterceptorProvider));
      userInfoApiServiceProvider = DoubleCheck.provider(UserInfoModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider,
          chuckerInterceptorProvider));
      buildingsPublicApiServiceProvider = DoubleCheck.provider(BuildingsModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Built from the track, user-info and buildings API services, four other dependencies and
      // dispatchers. trackRepositoryImpl() constructs the same argument list by hand for its
      // uncached copies.
      trackRepositoryProvider = DoubleCheck.provider((Provider) TrackRepositoryImpl_Factory.create(trackApiServiceProvider,
          sharedPreferencesProvider, applicationProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider,
          buildingsPublicApiServiceProvider, tokenProviderProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(),
          dispatchersProvider));
      // Takes the cached trackRepositoryProvider, not trackRepositoryImpl(). The listener
      // therefore shares the object that trackRepository() returns.
      trackEventListenerProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideTrackEventListenerFactory.create(
          trackRepositoryProvider, sharedPreferencesProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(),
          dispatchersProvider));
      userInfoRepositoryProvider = DoubleCheck.provider((Provider) UserInfoRepositoryImpl_Factory.create(applicationProvider,
          userInfoApiServiceProvider, userInfoDaoProvider, sharedPreferencesProvider));
      notificationManagerProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideNotificationManagerFactory.create(applicationProvider));
      contentTypeAudienceHeaderInterceptorProvider = DoubleCheck.provider(
          ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory.create());
      // Only service with the content-type audience interceptor, in addition to the five that most
      // services take.
      homeScreenContentApiServiceProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          contentTypeAudienceHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // The home screen content, events, universal content and sanitized tag DAOs all reuse the
      // cached database assigned earlier for the two home content DAOs.
      homeScreenContentDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideHomeScreenContentDaoFactory.create(
          homeScreenContentDatabaseProvider));
      eventsDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideEventsDaoFactory.create(
          homeScreenContentDatabaseProvider));
      // Pairs the home screen content service with the events DAO. Both are cached, so every
      // caller of eventsRepository() shares one repository over one DAO.
      eventsRepositoryProvider = DoubleCheck.provider((Provider) EventsRepositoryImpl_Factory.create(homeScreenContentApiServiceProvider,
          eventsDaoProvider));
      universalContentDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideUniversalContentDaoFactory.create(
          homeScreenContentDatabaseProvider));
      sanitizedTagDaoProvider = DoubleCheck.provider(HomeScreenContentModule_Companion_ProvideSanitizedTagDaoFactory.create(
          homeScreenContentDatabaseProvider));
      // Combines the home screen content service with the universal content and sanitized tag
      // DAOs, both taken from the home screen content database.
      universalContentRepositoryProvider = DoubleCheck.provider((Provider) UniversalContentRepositoryImpl_Factory.create(
          homeScreenContentApiServiceProvider, universalContentDaoProvider, sanitizedTagDaoProvider));
      // Shares the home screen content service with the events and universal repositories. It also
      // reads preferences and the promoted content DAO.
      promotedContentRepositoryProvider = DoubleCheck.provider((Provider) PromotedContentRepositoryImpl_Factory.create(sharedPreferencesProvider,
          homeScreenContentApiServiceProvider, homePromotedContentDaoProvider));
      homeScreenConfigProviderProvider = DoubleCheck.provider((Provider) HomeScreenConfigProviderImpl_Factory.create(applicationProvider));
      utilityButtonsApiServiceProvider = DoubleCheck.provider(TraitsModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Reads preferences besides its service and DAO. traitsRepository() returns this cached
      // object.
      utilityButtonsRepositoryProvider = DoubleCheck.provider((Provider) UtilityButtonsRepositoryImpl_Factory.create(sharedPreferencesProvider,
          utilityButtonsApiServiceProvider, utilityButtonDaoProvider));
      // Here the auth interceptor is passed before the base URL interceptor, as also happens for
      // WelteLin and GarvaRel. Which chain position each takes depends on the module method's
      // parameters.
      companiesApiServiceProvider = DoubleCheck.provider(CompaniesModule_Companion_ProvideApiServiceFactory.create(
          authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Combines the application, the companies service and the company DAO. The DAO is the same
      // cached one the auth repository received.
      companiesRepositoryProvider = DoubleCheck.provider((Provider) CompaniesRepositoryImpl_Factory.create(applicationProvider,
          companiesApiServiceProvider, companyDaoProvider));
      // The farms service gets no language interceptor; its own base URL step moves it to the
      // server picked in the preferences only when one is picked.
      farmsApiServiceProvider = DoubleCheck.provider(FarmsModule_Companion_ProvideApiServiceFactory.create(applicationProvider,
          sharedPreferencesProvider, authHeaderInterceptorProvider,
          hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider));
      // Wraps the farms service, whose interceptor set is described above its assignment.
      farmsRepositoryProvider = DoubleCheck.provider((Provider) FarmsRepositoryImpl_Factory.create(farmsApiServiceProvider));
      amenitiesApiServiceProvider = DoubleCheck.provider(AmenitiesModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      amenitiesDatabaseProvider = DoubleCheck.provider(AmenitiesModule_Companion_ProvideDataBaseFactory.create(applicationProvider));
      amenityDaoProvider = DoubleCheck.provider(AmenitiesModule_Companion_ProvideDaoFactory.create(amenitiesDatabaseProvider));
      // The amenities database is opened only when this repository or its DAO is first requested.
      // The auth repository does not receive the amenity DAO.
      amenitiesRepositoryProvider = DoubleCheck.provider((Provider) AmenitiesRepositoryImpl_Factory.create(amenitiesApiServiceProvider,
          amenityDaoProvider));
      // The service factory is created inline with no field and no DoubleCheck, so the repository
      // singleton is its only consumer. Like the auth service, this one carries no auth header
      // interceptor.
      forgotPasswordRepositoryProvider = DoubleCheck.provider((Provider) ForgotPasswordRepositoryImpl_Factory.create(
          ForgotPasswordModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
              hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider)));
      // Also built inline and unscoped. Unlike forgot password, it includes the auth header
      // interceptor.
      verifyRepositoryProvider = DoubleCheck.provider((Provider) VerifyRepositoryImpl_Factory.create(
          VerifyModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider, authHeaderInterceptorProvider,
              hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider)));
      paymentsApiServiceProvider = DoubleCheck.provider(PaymentsModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      // Reads the user-info DAO alongside the payment and payment card DAOs. Its first use opens
      // two databases.
      paymentsRepositoryProvider = DoubleCheck.provider((Provider) PaymentsRepositoryImpl_Factory.create(paymentsApiServiceProvider,
          paymentDaoProvider, userInfoDaoProvider, paymentCardDaoProvider));
      // Gets the coroutine scope factory unwrapped together with cached dispatchers. Both DAOs and
      // both services it needs are the cached ones shared with the track repository.
      buildingsPublicRepositoryProvider = DoubleCheck.provider((Provider) BuildingsPublicRepositoryImpl_Factory.create(
          buildingsPublicApiServiceProvider, userInfoDaoProvider, buildingDaoProvider, userInfoApiServiceProvider,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider));
      themeApiServiceProvider = DoubleCheck.provider(ThemeModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider,
          chuckerInterceptorProvider));
      // Theme repository over the theme service and DAO. The mini-app providers below capture it.
      themeRepositoryProvider = DoubleCheck.provider((Provider) ThemeRepositoryImpl_Factory.create(applicationProvider, themeApiServiceProvider,
          themeDaoProvider));
      // Built from the application alone. The string provider handed to nearly every presenter and
      // dialog here is this one cached instance.
      localizedStringsProviderProvider = DoubleCheck.provider((Provider) LocalizedStringsProviderImpl_Factory.create(applicationProvider));
      // Needs nine inputs, including the token provider and the user-info, theme and buildings
      // repositories. Those must be assigned above, which they are.
      miniAppProxyInfoProviderFactory = MiniAppProxyInfoProviderImpl_Factory.create(tokenProviderProvider,
          userInfoRepositoryProvider, themeRepositoryProvider, buildingsPublicRepositoryProvider, applicationProvider,
          sharedPreferencesProvider, chuckerInterceptorProvider,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider);
      // Receives the unscoped info provider factory, not a built object, and no interceptors
      // directly. Any base URL or header handling it has comes through that provider.
      miniAppProxyServiceProvider = DoubleCheck.provider(MiniAppProxyModule_Companion_ProvideApiServiceFactory.create(
          applicationProvider, (Provider) miniAppProxyInfoProviderFactory));
      miniAppProxyRepositoryProvider = DoubleCheck.provider((Provider) MiniAppProxyRepositoryImpl_Factory.create(miniAppProxyServiceProvider));
      webIdentityApiServiceProvider = DoubleCheck.provider(WebIdentityModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      webIdentityRepositoryProvider = DoubleCheck.provider((Provider) WebIdentityRepositoryImpl_Factory.create(webIdentityApiServiceProvider));
      // Takes twelve arguments, among them the web identity, companies and payments repositories.
      // It is stored in a field for the proxy manager.
      miniAppWebIdentifyProviderFactory = MiniAppWebIdentifyProviderImpl_Factory.create(applicationProvider, userInfoRepositoryProvider,
          buildingsPublicRepositoryProvider, themeRepositoryProvider, sharedPreferencesProvider, webIdentityRepositoryProvider,
          companiesRepositoryProvider, tokenProviderProvider, paymentsRepositoryProvider,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider, chuckerInterceptorProvider);
      miniAppHostInfoProviderProvider = DoubleCheck.provider((Provider) MiniAppHostInfoProviderImpl_Factory.create(applicationProvider,
          sharedPreferencesProvider, buildingsPublicRepositoryProvider, themeRepositoryProvider, companiesRepositoryProvider,
          userInfoRepositoryProvider, chuckerInterceptorProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(),
          dispatchersProvider));
      // First get() builds the repository, host info provider and both unscoped info providers.
      // That in turn pulls in the user-info, theme, buildings, companies, payments and web
      // identity repositories.
      miniAppProxyManagerProvider = DoubleCheck.provider((Provider) MiniAppProxyManagerImpl_Factory.create(miniAppProxyRepositoryProvider,
          (Provider) miniAppProxyInfoProviderFactory, (Provider) miniAppWebIdentifyProviderFactory, applicationProvider,
          miniAppHostInfoProviderProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider));
      macApiServiceProvider = DoubleCheck.provider(MACModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider,
          chuckerInterceptorProvider));
      // Reads the application and preferences besides its service. macRepository() returns this
      // cached instance.
      macRepositoryProvider = DoubleCheck.provider((Provider) MACRepositoryImpl_Factory.create(applicationProvider, macApiServiceProvider,
          sharedPreferencesProvider));
      welteLinApiServiceProvider = DoubleCheck.provider(WelteLinModule_Companion_ProvideApiServiceFactory.create(
          authHeaderInterceptorProvider, baseUrlInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      welteLinRepositoryProvider = DoubleCheck.provider((Provider) WelteLinRepositoryImpl_Factory.create(
          welteLinApiServiceProvider));
      // Built from the application alone. No service or interceptor is involved.
      openSourceLicensesRepositoryProvider = DoubleCheck.provider((Provider) OpenSourceLicensesRepositoryImpl_Factory.create(applicationProvider));
      // Takes no interceptors or other inputs at all. The repository on the next line pairs it
      // with preferences.
      whitelabelBaseUrlApiServiceProvider = DoubleCheck.provider(WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory.create());
      whitelabelBaseUrlRepositoryProvider = DoubleCheck.provider((Provider) WhitelabelBaseUrlRepositoryImpl_Factory.create(
          whitelabelBaseUrlApiServiceProvider, sharedPreferencesProvider));
      // The GarvaRel service is built inline and unscoped. The repository singleton is its only
      // consumer.
      garvaRelRepositoryProvider = DoubleCheck.provider((Provider) GarvaRelRepositoryImpl_Factory.create(
          GarvaRelModule_Companion_ProvideApiServiceFactory.create(authHeaderInterceptorProvider, baseUrlInterceptorProvider,
              hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider, chuckerInterceptorProvider)));
      shuttleApiServiceProvider = DoubleCheck.provider(ShuttleModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      shuttleRepositoryProvider = DoubleCheck.provider((Provider) ShuttleRepositoryImpl_Factory.create(shuttleApiServiceProvider));
      updateBlockerApiServiceProvider = DoubleCheck.provider(UpdateBlockerModule_Companion_ProvideApiServiceFactory.create(
          baseUrlInterceptorProvider, authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider,
          languageParameterInterceptorProvider, chuckerInterceptorProvider));
      updateBlockerRepositoryProvider = DoubleCheck.provider((Provider) UpdateBlockerRepositoryImpl_Factory.create(
          updateBlockerApiServiceProvider));
      // The interceptors reach this service through an info provider factory built inline, and the
      // language interceptor is not among them.
      mobileAccessApiServiceProvider = DoubleCheck.provider(MobileAccessModule_Companion_ProvideApiServiceFactory.create(
          (Provider) MobileAccessApiServiceInfoProviderImpl_Factory.create(baseUrlInterceptorProvider,
              authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider)));
      // Two nested DoubleCheck wrappers: the inner one caches the organization service, the outer
      // one the repository. The LivesafeParent presenter is its only reader here.
      organizationRepositoryProvider = DoubleCheck.provider(OrganizationRepositoryImpl_Factory.create(
          DoubleCheck.provider(OrganizationModule_Companion_ProvideApiServiceFactory.create(
          (Provider) OrganizationApiServiceInfoProviderImpl_Factory.create(baseUrlInterceptorProvider,
              authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider)))));
      // The Stid info provider takes only the application and preferences. No interceptor is
      // passed into this service's wiring.
      stidApiServiceProvider = DoubleCheck.provider(StidModule_Companion_ProvideApiServiceFactory.create(
          (Provider) StidApiServiceInfoProviderImpl_Factory.create(applicationProvider, sharedPreferencesProvider)));
      ssoApiServiceProvider = DoubleCheck.provider(SsoModule_Companion_ProvideApiServiceFactory.create(baseUrlInterceptorProvider,
          authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, languageParameterInterceptorProvider,
          chuckerInterceptorProvider));
      // Reads the token provider besides its service, so it shares tokens with the auth header
      // interceptor.
      ssoRepositoryProvider = DoubleCheck.provider((Provider) SsoRepositoryImpl_Factory.create(ssoApiServiceProvider, tokenProviderProvider));
      // Fonts depend on the application and preferences, while colors depend on the application
      // only.
      fontsProviderProvider = DoubleCheck.provider((Provider) FontsProviderImpl_Factory.create(applicationProvider, sharedPreferencesProvider));
      colorsProviderProvider = DoubleCheck.provider((Provider) ColorsProviderImpl_Factory.create(applicationProvider));
      // These four listeners and providers take no inputs. Each is still cached, so every fragment
      // gets the same instance.
      embraceEventsListenerProvider = DoubleCheck.provider((Provider) EmbraceEventsListenerImpl_Factory.create());
      forceDarklyListenerProvider = DoubleCheck.provider((Provider) ForceDarklyListenerImpl_Factory.create());
      appboyListenerProvider = DoubleCheck.provider((Provider) AppboyListenerImpl_Factory.create());
      primaryColorProviderProvider = DoubleCheck.provider((Provider) PrimaryColorProviderImpl_Factory.create());
      // Assigned after the DAOs it reads. It is exposed by accessor and passed to no service.
      hqoBuildingHeaderInterceptorProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory.create(
          userInfoDaoProvider, buildingDaoProvider));
      // Kept in a local variable, not a field, because only the office proxy service on the next
      // line needs it.
      MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory officeApiServiceInfoProviderFactory =
          MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory.create(baseUrlInterceptorProvider, authHeaderInterceptorProvider,
              hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider);
      officeProxyApiServiceProvider = DoubleCheck.provider(OfficeRequirementsModule_Companion_ProvideApiServiceFactory.create(
          applicationProvider, (Provider) officeApiServiceInfoProviderFactory));
      officeRequestsRepositoryProvider = DoubleCheck.provider((Provider) OfficeRequestsRepositoryImpl_Factory.create(officeProxyApiServiceProvider));
      // The office requirements manager is built on the cached office requests repository. Both
      // share the office service above.
      officeRequirementsProxyManagerProvider = DoubleCheck.provider((Provider) OfficeRequirementsProxyManagerImpl_Factory.create(
          officeRequestsRepositoryProvider));
      // Built on the cached track repository and preferences. Every MAC manager and mobile-access
      // presenter receives this one logger.
      localLoggerListenerProvider = DoubleCheck.provider((Provider) LocalLoggerListenerImpl_Factory.create(trackRepositoryProvider,
          sharedPreferencesProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider));
      // Reads the token provider, preferences and buildings repository. It is cached, so
      // salesforceListener() returns one object.
      salesforceListenerProvider = DoubleCheck.provider((Provider) SalesforceListenerImpl_Factory.create(applicationProvider,
          tokenProviderProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider));
      navigationCommandRouterProvider = DoubleCheck.provider((Provider) NavigationCommandRouterImpl_Factory.create());
      // Unscoped local factory. The Zendesk factory below gets a new
      // DefaultBuildingUuidProviderImpl from it each time it builds a credentials provider.
      DefaultBuildingUuidProviderImpl_Factory defaultBuildingUuidProviderFactory =
          DefaultBuildingUuidProviderImpl_Factory.create(buildingsPublicRepositoryProvider);
      // Also unscoped and local. The navigation handler is its only consumer, so one credentials
      // provider is made when the handler is first built.
      ZendeskCredentialsProviderImpl_Factory zendeskCredentialsProviderFactory = ZendeskCredentialsProviderImpl_Factory.create(
          applicationProvider, userInfoRepositoryProvider, (Provider) defaultBuildingUuidProviderFactory);
      // Captures the cached router, preferences, amenities repository and the Zendesk factory. The
      // handler and any other holder of the router share that router.
      navigationCommandHandlerProvider = DoubleCheck.provider((Provider) NavigationCommandHandlerImpl_Factory.create(
          navigationCommandRouterProvider, sharedPreferencesProvider, (Provider) zendeskCredentialsProviderFactory,
          amenitiesRepositoryProvider, CoroutinesModule_Companion_ProvideCoroutineScopeFactory.create(), dispatchersProvider));
      locationManagerProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideLocationManagerFactory.create(applicationProvider));
      // Interceptors again reach this service through an inline, unscoped info provider factory.
      // The language interceptor is not among them.
      orderAheadApiServiceProvider = DoubleCheck.provider(OrderAheadModule_Companion_ProvideApiServiceFactory.create(
          (Provider) OrderAheadApiServiceInfoProviderImpl_Factory.create(baseUrlInterceptorProvider,
              authHeaderInterceptorProvider, hqoUniversalHeaderInterceptorProvider, chuckerInterceptorProvider)));
    }

    /**
     * Static helper that takes the root explicitly. Child components call it through the class
     * name. Each call builds a new repository around the one cached order-ahead service, so no two
     * order-ahead presenters share a repository object.
     */
    public static OrderAheadRepositoryImpl orderAheadRepositoryImpl(AppComponentImpl component) {
      return new OrderAheadRepositoryImpl(component.orderAheadApiServiceProvider.get());
    }

    /**
     * Returns the cached amenities repository, the same one the navigation handler holds.
     */
    @Override
    public final AmenitiesRepository amenitiesRepository() {
      return amenitiesRepositoryProvider.get();
    }

    /**
     * Returns the root's single cached dispatcher set.
     */
    @Override
    public final DispatchersProvider appDispatcher() {
      return dispatchersProvider.get();
    }

    @Override
    public final AppboyListener appboyListener() {
      return appboyListenerProvider.get();
    }

    /**
     * Despite the name, returns the interceptor itself from the cache, not a provider.
     */
    @Override
    public final AuthHeaderInterceptor authHeaderInterceptorProvider() {
      return authHeaderInterceptorProvider.get();
    }

    /**
     * Returns the cached auth repository. Its first request also builds the auth service from the
     * unscoped factory.
     */
    @Override
    public final AuthRepository authRepository() {
      return authRepositoryProvider.get();
    }

    /**
     * New monitor per call. Each fragment injected below receives its own, and connectionMonitor()
     * also returns a fresh one.
     */
    public final ConnectionMonitorImpl connectionMonitorImpl() {
      return new ConnectionMonitorImpl(application);
    }

    @Override
    public final BuildingsPublicRepository buildingsPublicRepository() {
      return buildingsPublicRepositoryProvider.get();
    }

    /**
     * New wrapper per call around the cached buildings repository. The wrapper objects differ but
     * the repository they read is shared.
     */
    public final DefaultBuildingUuidProviderImpl defaultBuildingUuidProviderImpl() {
      return new DefaultBuildingUuidProviderImpl(buildingsPublicRepositoryProvider.get());
    }

    /**
     * New child factory per call. A factory holds only the root reference, so every factory
     * injects from the same cached providers.
     */
    @Override
    public final CardComponent.Factory cardComponent() {
      return new CardComponentFactory(appComponentImpl);
    }

    @Override
    public final ColorsProvider colorsProvider() {
      return colorsProviderProvider.get();
    }

    @Override
    public final WelteLinRepository welteLinRepository() {
      return welteLinRepositoryProvider.get();
    }

    @Override
    public final CompaniesRepository companiesRepository() {
      return companiesRepositoryProvider.get();
    }

    /**
     * Goes through connectionMonitorImpl(), so two calls return two separate monitors.
     */
    @Override
    public final ConnectionMonitor connectionMonitor() {
      return connectionMonitorImpl();
    }

    @Override
    public final ConnectivityWarningDialogFragmentComponent.Factory connectivityWarningDialogComponent() {
      return new ConnectivityWarningDialogFragmentComponentFactory(appComponentImpl);
    }

    /**
     * Returns the Application as the Context. The component stores no other context.
     */
    @Override
    public final Context context() {
      return application;
    }

    @Override
    public final CredentialAddedComponent.Factory credentialAddedComponent() {
      return new CredentialAddedComponentFactory(appComponentImpl);
    }

    /**
     * Builds a full MAC manager per call. It gets a new StidRepositoryImpl over the cached Stid
     * service, a new OpenpathCardsCache over the shared preferences and a new TrackRepositoryImpl.
     * The application fills two constructor parameters. A caller that needs one manager across
     * uses must keep the returned object, since a second call yields a separate one.
     */
    public final MACManager newMACManager() {
      return new MACManager(application, application, sharedPreferencesProvider.get(),
          new StidRepositoryImpl(stidApiServiceProvider.get()), localLoggerListenerProvider.get(),
          new OpenpathCardsCache(sharedPreferencesProvider.get()), trackRepositoryImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), dispatchersProvider.get());
    }

    /**
     * Calls the module method on each request. This class does not cache the scope it returns.
     */
    @Override
    public final CoroutineScope defaultCoroutineScope() {
      return CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
    }

    /**
     * New customizations provider per call, built from the application.
     */
    @Override
    public final DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider() {
      return new DefaultModuleCustomizationsProviderImpl(application);
    }

    @Override
    public final DialogBottomSheetComponent.Factory dialogBottomSheetComponent() {
      return new DialogBottomSheetComponentFactory(appComponentImpl);
    }

    /**
     * New repository per call around the cached mobile access service. Screens calling this hold
     * separate repository objects over one service.
     */
    public final MobileAccessRepositoryImpl mobileAccessRepositoryImpl() {
      return new MobileAccessRepositoryImpl(mobileAccessApiServiceProvider.get());
    }

    @Override
    public final EmbraceEventsListener embraceEventsListener() {
      return embraceEventsListenerProvider.get();
    }

    @Override
    public final EmergencyOptionsComponent.Factory emergencyOptionsComponent() {
      // Returns a new child factory. The EmergencyOptions child built from it uses no repository
      // or scope.
      return new EmergencyOptionsComponentFactory(appComponentImpl);
    }

    @Override
    public final EventsRepository eventsRepository() {
      return eventsRepositoryProvider.get();
    }

    /**
     * New SDK wrapper per call. Each ZalmeLia presenter and each zalmeLiaSdk() caller gets
     * its own.
     */
    public final ZalmeLiaSdk newZalmeLiaSdk() {
      // Only the wrapper is new. Its preferences and local logger are the root's cached instances.
      return new ZalmeLiaSdk(sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), application);
    }

    @Override
    public final FarmsRepository farmRepository() {
      return farmsRepositoryProvider.get();
    }

    @Override
    public final FontsProvider fontsProvider() {
      return fontsProviderProvider.get();
    }

    @Override
    public final ForceDarklyListener forceDarklyListener() {
      return forceDarklyListenerProvider.get();
    }

    @Override
    public final ForgotPasswordRepository forgotPasswordRepository() {
      return forgotPasswordRepositoryProvider.get();
    }

    /**
     * Repeats trackRepositoryProvider's argument list with direct get() calls, so every call
     * produces a new object. trackRepositoryV2Provider(), newMACManager() and the mobile-access
     * presenters receive these copies, not the cached instance.
     */
    public final TrackRepositoryImpl trackRepositoryImpl() {
      return new TrackRepositoryImpl(trackApiServiceProvider.get(), sharedPreferencesProvider.get(), application,
          userInfoDaoProvider.get(), buildingDaoProvider.get(), userInfoApiServiceProvider.get(),
          buildingsPublicApiServiceProvider.get(), tokenProviderProvider.get(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), dispatchersProvider.get());
    }

    /**
     * New icons provider per call with no inputs.
     */
    @Override
    public final GecinaIconsProvider gecinaIconsProvider() {
      return new GecinaIconsProviderImpl();
    }

    @Override
    public final HomeScreenConfigProvider homeScreenConfigProvider() {
      return homeScreenConfigProviderProvider.get();
    }

    /**
     * Not cached: every call constructs a repository. Its service and both DAOs are the shared
     * cached ones.
     */
    @Override
    public final HomeScreenContentRepository homeScreenContentRepository() {
      return new HomeScreenContentRepositoryImpl(application, sharedPreferencesProvider.get(),
          homeScreenContentApiServiceProvider.get(), homeScreenContentDaoProvider.get(), homeContentDaoProvider.get());
    }

    @Override
    public final HqoBuildingHeaderInterceptor hqoBuildingHeaderInterceptorProvider() {
      return hqoBuildingHeaderInterceptorProvider.get();
    }

    @Override
    public final InvitationCodeComponent.Factory invitationCodeComponent() {
      return new InvitationCodeComponentFactory(appComponentImpl);
    }

    @Override
    public final DallanexCardComponent.Factory dallanexCardComponent() {
      return new DallanexCardComponentFactory(appComponentImpl);
    }

    @Override
    public final DallanexPinComponent.Factory dallanexPinComponent() {
      return new DallanexPinComponentFactory(appComponentImpl);
    }

    @Override
    public final DallanexRegisterComponent.Factory dallanexRegisterComponent() {
      return new DallanexRegisterComponentFactory(appComponentImpl);
    }

    @Override
    public final DallanexInterface dallanexSdk() {
      // New DallanexSdk per call. The Dallanex presenters also construct their own rather than calling
      // this.
      return new DallanexSdk(application);
    }

    @Override
    public final LivesafeParentComponent.Factory livesafeParentComponent() {
      return new LivesafeParentComponentFactory(appComponentImpl);
    }

    @Override
    public final LocalLoggerListener localLoggerListener() {
      return localLoggerListenerProvider.get();
    }

    @Override
    public final LocalizedStringsProvider localizedStringsProvider() {
      return localizedStringsProviderProvider.get();
    }

    /**
     * Delegates to newMACManager(), so each call returns a different MACManager.
     */
    @Override
    public final MACInterface macManager() {
      return newMACManager();
    }

    @Override
    public final MACRepository macRepository() {
      return macRepositoryProvider.get();
    }

    @Override
    public final MiniAppProxyManager miniAppProxyManager() {
      return miniAppProxyManagerProvider.get();
    }

    /**
     * New wrapper per call, all over the single cached proxy manager.
     */
    @Override
    public final MiniAppWebSDK miniAppWebSdk() {
      return new MiniAppWebSDKImpl(miniAppProxyManagerProvider.get());
    }

    @Override
    public final MobileAccessParentComponent.Factory mobileAccessParentComponent() {
      return new MobileAccessParentComponentFactory(appComponentImpl);
    }

    /**
     * Delegates to mobileAccessRepositoryImpl(), giving a new repository per call.
     */
    @Override
    public final MobileAccessRepository mobileAccessRepository() {
      return mobileAccessRepositoryImpl();
    }

    @Override
    public final MobileAccessSwitchComponent.Factory mobileAccessSwitchComponent() {
      return new MobileAccessSwitchComponentFactory(appComponentImpl);
    }

    /**
     * Returns the cached handler. Its first get() builds the Zendesk credentials provider from the
     * constructor's local factories.
     */
    @Override
    public final NavigationCommandHandler navigationCommandHandler() {
      return navigationCommandHandlerProvider.get();
    }

    @Override
    public final NoConnectionDialogComponent.Factory noConnectionDialogComponent() {
      return new NoConnectionDialogComponentFactory(appComponentImpl);
    }

    @Override
    public final GarvaRelRepository garvaRelRepository() {
      return garvaRelRepositoryProvider.get();
    }

    @Override
    public final OfficeRequirementsProxyManager officeRequirementsProxyManager() {
      return officeRequirementsProxyManagerProvider.get();
    }

    @Override
    public final OpenSourceLicensesRepository openSourceLicensesRepository() {
      return openSourceLicensesRepositoryProvider.get();
    }

    @Override
    public final PaymentsRepository paymentsRepository() {
      return paymentsRepositoryProvider.get();
    }

    @Override
    public final PrimaryColorProvider primaryColorProvider() {
      return primaryColorProviderProvider.get();
    }

    @Override
    public final PromotedContentRepository promotedContentRepository() {
      return promotedContentRepositoryProvider.get();
    }

    @Override
    public final RequestAccessComponent.Factory requestAccessComponent() {
      return new RequestAccessComponentFactory(appComponentImpl);
    }

    @Override
    public final SCMobileAccessComponent.Factory requestSCComponent() {
      return new SCMobileAccessComponentFactory(appComponentImpl);
    }

    @Override
    public final SalesforceListener salesforceListener() {
      return salesforceListenerProvider.get();
    }

    @Override
    public final SharedPreferences sharedPreferences() {
      return sharedPreferencesProvider.get();
    }

    @Override
    public final ShuttleRepository shuttleRepository() {
      return shuttleRepositoryProvider.get();
    }

    @Override
    public final SsoRepository ssoRepository() {
      return ssoRepositoryProvider.get();
    }

    /**
     * New StidRepositoryImpl per call over the cached Stid service. MACManager objects hold their
     * own separate copies.
     */
    @Override
    public final StidRepository stidRepository() {
      return new StidRepositoryImpl(stidApiServiceProvider.get());
    }

    @Override
    public final ZalmeLiaCardComponent.Factory zalmeLiaCardComponent() {
      return new ZalmeLiaCardComponentFactory(appComponentImpl);
    }

    @Override
    public final SCInterface zalmeLiaSdk() {
      // Delegates to newZalmeLiaSdk(), so each caller gets its own SDK wrapper.
      return newZalmeLiaSdk();
    }

    @Override
    public final TakeActionComponent.Factory takeActionComponent() {
      return new TakeActionComponentFactory(appComponentImpl);
    }

    @Override
    public final AddAddressDeliveryComponent.Factory takeAddAddressDeliveryComponent() {
      return new AddAddressDeliveryComponentFactory(appComponentImpl);
    }

    @Override
    public final CountryPickerComponent.Factory takeCountryPickerComponent() {
      return new CountryPickerComponentFactory(appComponentImpl);
    }

    @Override
    public final DeliveryComponent.Factory takeDeliveryComponent() {
      return new DeliveryComponentFactory(appComponentImpl);
    }

    @Override
    public final DeliveryDetailsComponent.Factory takeDeliveryDetailsComponent() {
      return new DeliveryDetailsComponentFactory(appComponentImpl);
    }

    @Override
    public final InPersonComponent.Factory takeInPersonComponent() {
      return new InPersonComponentFactory(appComponentImpl);
    }

    @Override
    public final MainMenuComponent.Factory takeMainMenuComponent() {
      return new MainMenuComponentFactory(appComponentImpl);
    }

    @Override
    public final MenuComponent.Factory takeMenuComponent() {
      return new MenuComponentFactory(appComponentImpl);
    }

    @Override
    public final MenuItemComponent.Factory takeMenuItemComponent() {
      return new MenuItemComponentFactory(appComponentImpl);
    }

    @Override
    public final OrderAheadParentComponent.Factory takeOrderAheadParentComponent() {
      return new OrderAheadParentComponentFactory(appComponentImpl);
    }

    @Override
    public final PickUpComponent.Factory takePickUpComponent() {
      return new PickUpComponentFactory(appComponentImpl);
    }

    @Override
    public final ReportIncidentComponent.Factory takeReportIncidentComponent() {
      return new ReportIncidentComponentFactory(appComponentImpl);
    }

    @Override
    public final ReportsComponent.Factory takeReportsComponent() {
      return new ReportsComponentFactory(appComponentImpl);
    }

    @Override
    public final SsoAuthComponent.Factory takeSsoAuthComponent() {
      return new SsoAuthComponentFactory(appComponentImpl);
    }

    @Override
    public final SsoGeckoWebViewComponent.Factory takeSsoGeckoWebViewComponent() {
      return new SsoGeckoWebViewComponentFactory(appComponentImpl);
    }

    @Override
    public final ThemeRepository themeRepository() {
      return themeRepositoryProvider.get();
    }

    @Override
    public final TokenProvider tokenProvider() {
      return tokenProviderProvider.get();
    }

    @Override
    public final TrackEventListener trackEventListener() {
      return trackEventListenerProvider.get();
    }

    @Override
    public final TrackRepository trackRepository() {
      return trackRepositoryProvider.get();
    }

    /**
     * Despite its name, not a provider: each call constructs a TrackRepositoryImpl. Callers get a
     * different object from trackRepository(), which returns the cached one.
     */
    @Override
    public final TrackRepositoryV2 trackRepositoryV2Provider() {
      return trackRepositoryImpl();
    }

    @Override
    public final UtilityButtonsRepository traitsRepository() {
      // The name differs from the type. This returns the cached utility buttons repository.
      return utilityButtonsRepositoryProvider.get();
    }

    @Override
    public final UniversalContentRepository universalContentRepository() {
      return universalContentRepositoryProvider.get();
    }

    @Override
    public final UpdateBlockerRepository updateBlockerRepository() {
      return updateBlockerRepositoryProvider.get();
    }

    @Override
    public final UserInfoRepository userInfoRepository() {
      return userInfoRepositoryProvider.get();
    }

    @Override
    public final VerifyRepository verifyRepository() {
      return verifyRepositoryProvider.get();
    }

    @Override
    public final WebIdentityRepository webIdentityRepository() {
      return webIdentityRepositoryProvider.get();
    }

    @Override
    public final WhitelabelBaseUrlRepository whitelabelBaseUrlRepository() {
      return whitelabelBaseUrlRepositoryProvider.get();
    }

    /**
     * Builds a new credentials provider per call from the cached user info repository and a new
     * default-building wrapper. The navigation handler holds its own instance made in the
     * constructor, so the two are different objects.
     */
    @Override
    public final ZendeskCredentialsProvider zendeskCredentialsProvider() {
      UserInfoRepository repository = userInfoRepositoryProvider.get();
      DefaultBuildingUuidProviderImpl impl = defaultBuildingUuidProviderImpl();
      return new ZendeskCredentialsProviderImpl(application, repository, impl);
    }
  }

  // Keeps the fragment given to its factory. The router is built on that stored fragment, not on
  // the argument passed to inject.
  public static final class SsoGeckoWebViewComponentImpl implements SsoGeckoWebViewComponent {
    public final AppComponentImpl appComponentImpl;

    public final SsoGeckoWebViewFragment ssoGeckoWebViewFragment;

    public SsoGeckoWebViewComponentImpl(AppComponentImpl appComponentImpl, SsoGeckoWebViewFragment ssoGeckoWebViewFragment) {
      this.appComponentImpl = appComponentImpl;
      this.ssoGeckoWebViewFragment = ssoGeckoWebViewFragment;
    }

    /**
     * Builds the presenter with a new MiniAppWebSDKImpl over the shared proxy manager, a new
     * user-uuid provider over the cached user info repository and a new default-building wrapper.
     * It then sets the base-fragment members and the prompt handler. A second inject call builds a
     * second presenter, since nothing here is cached per child.
     */
    @Override
    public final void inject(SsoGeckoWebViewFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new SsoGeckoWebViewPresenter(appComponentImpl.application, new SsoGeckoWebViewRouter(ssoGeckoWebViewFragment),
              new MiniAppWebSDKImpl(appComponentImpl.miniAppProxyManagerProvider.get()),
              appComponentImpl.sharedPreferencesProvider.get(),
              new UserUuidInfoProviderImpl(appComponentImpl.userInfoRepositoryProvider.get()),
              appComponentImpl.defaultBuildingUuidProviderImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
      // Set after the base-fragment members. The prompt handler takes no arguments and is new per
      // injection.
      SsoGeckoWebViewFragment_MembersInjector.injectGeckoPromptHandler(fragment, new GeckoPromptHandlerImpl());
    }
  }

  // Holds only the root. The dialog passed to its factory is checked for null and then dropped.
  public static final class CredentialAddedComponentImpl implements CredentialAddedComponent {
    public final AppComponentImpl appComponentImpl;

    public CredentialAddedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The dialog receives a presenter, fonts and colors, but none of the other base-fragment
     * members.
     */
    @Override
    public final void inject(CredentialAddedDialog dialog) {
      CredentialAddedDialog_MembersInjector.injectPresenter(dialog,
          new CredentialAddedPresenter(appComponentImpl.localizedStringsProviderProvider.get(),
              appComponentImpl.sharedPreferencesProvider.get()));
      CredentialAddedDialog_MembersInjector.injectFontsProvider(dialog, appComponentImpl.fontsProviderProvider.get());
      CredentialAddedDialog_MembersInjector.injectColorsProvider(dialog, appComponentImpl.colorsProviderProvider.get());
    }
  }

  // Holds only the root. The fragment given to the factory is not kept.
  public static final class InvitationCodeComponentImpl implements InvitationCodeComponent {
    public final AppComponentImpl appComponentImpl;

    public InvitationCodeComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The fragment and its presenter each get a scope requested separately from the module method.
     * The presenter also gets its own MACManager and TrackRepositoryImpl, shared with no other
     * screen.
     */
    @Override
    public final void inject(InvitationCodeFragment fragment) {
      InvitationCodeFragment_MembersInjector.injectDefaultCoroutinesScope(fragment,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope());
      InvitationCodeFragment_MembersInjector.injectDefaultDispatchersProvider(fragment, appComponentImpl.dispatchersProvider.get());
      InvitationCodeFragment_MembersInjector.injectPresenter(fragment,
          new InvitationCodePresenter(appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.newMACManager(),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      InvitationCodeFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      InvitationCodeFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
    }
  }

  // Injects fonts and colors only. No presenter is supplied for this dialog.
  public static final class DialogBottomSheetComponentImpl implements DialogBottomSheetComponent {
    public final AppComponentImpl appComponentImpl;

    public DialogBottomSheetComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ConfirmationBottomSheetDialog dialog) {
      ConfirmationBottomSheetDialog_MembersInjector.injectFontsProvider(dialog, appComponentImpl.fontsProviderProvider.get());
      ConfirmationBottomSheetDialog_MembersInjector.injectColorsProvider(dialog, appComponentImpl.colorsProviderProvider.get());
    }
  }

  // Child for the landing fragment. It holds just the root reference and builds every per-screen
  // object inside inject.
  public static final class SCMobileAccessComponentImpl implements SCMobileAccessComponent {
    public final AppComponentImpl appComponentImpl;

    public SCMobileAccessComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The presenter also receives a new default-building wrapper, a new customizations provider
     * and a new TrackRepositoryImpl, together with the cached logger and dispatchers.
     */
    @Override
    public final void inject(ZalmeLiaLandFragment fragment) {
      // The presenter receives a new ZalmeLiaSdk and mobile access repository. These instances
      // are not shared with the card screen.
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new SCMobileAccessPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(),
              appComponentImpl.mobileAccessRepositoryImpl(),
              new DefaultModuleCustomizationsProviderImpl(appComponentImpl.application), appComponentImpl.newZalmeLiaSdk(),
              appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      // These seven member calls appear in every BaseFragment screen below. All of them read the
      // root's cached providers, except the connection monitor, which is new per fragment.
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. Its presenter needs no mobile access repository or building provider,
  // unlike the landing screen's.
  public static final class ZalmeLiaCardComponentImpl implements ZalmeLiaCardComponent {
    public final AppComponentImpl appComponentImpl;

    public ZalmeLiaCardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The presenter gets a ZalmeLia SDK from newZalmeLiaSdk() plus preferences, logger, localized
     * strings and a new TrackRepositoryImpl.
     */
    @Override
    public final void inject(ZalmeLiaCardFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new ZalmeLiaCardPresenter(appComponentImpl.application, appComponentImpl.localizedStringsProviderProvider.get(),
              appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.newZalmeLiaSdk(),
              appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. The Dallanex card fragment is dropped after the factory's null check.
  public static final class DallanexCardComponentImpl implements DallanexCardComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexCardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Besides its SDK, the presenter gets a new default-building wrapper and a new
     * TrackRepositoryImpl, with the cached strings, preferences and logger.
     */
    @Override
    public final void inject(DallanexCardFragment fragment) {
      // The Dallanex SDK is created directly here, not via dallanexSdk(). The instance is private to
      // this presenter.
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new DallanexCardPresenter(new DallanexSdk(appComponentImpl.application), appComponentImpl.application,
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
      // Unlike the other Dallanex screens, the card fragment itself also receives a scope and
      // dispatchers, set after the base members.
      DallanexCardFragment_MembersInjector.injectDefaultCoroutinesScope(fragment,
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope());
      DallanexCardFragment_MembersInjector.injectDefaultDispatchersProvider(fragment, appComponentImpl.dispatchersProvider.get());
    }
  }

  // Holds only the root. Its presenter builds a DallanexSdk inline in the same way as the card
  // screen.
  public static final class DallanexRegisterComponentImpl implements DallanexRegisterComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexRegisterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The register presenter takes preferences, logger and localized strings but no building
     * provider, unlike the card screen.
     */
    @Override
    public final void inject(DallanexRegisterFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new DallanexRegisterPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(),
              new DallanexSdk(appComponentImpl.application), appComponentImpl.localLoggerListenerProvider.get(),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root and builds its SDK inline.
  public static final class DallanexPinComponentImpl implements DallanexPinComponent {
    public final AppComponentImpl appComponentImpl;

    public DallanexPinComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The pin presenter has the fewest collaborators of the Dallanex presenters: no logger and no
     * building provider.
     */
    @Override
    public final void inject(DallanexPinFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new DallanexPinPresenter(appComponentImpl.application, new DallanexSdk(appComponentImpl.application),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. The request-access fragment is checked in its factory and then dropped.
  public static final class RequestAccessComponentImpl implements RequestAccessComponent {
    public final AppComponentImpl appComponentImpl;

    public RequestAccessComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The presenter gets a new mobile access repository and default-building wrapper, but no MAC
     * manager or SDK.
     */
    @Override
    public final void inject(RequestAccessFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new RequestAccessPresenter(appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.defaultBuildingUuidProviderImpl(),
              appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localizedStringsProviderProvider.get(),
              appComponentImpl.application, appComponentImpl.localLoggerListenerProvider.get(),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for its router, so the router drives the fragment given at creation.
  public static final class SsoAuthComponentImpl implements SsoAuthComponent {
    public final AppComponentImpl appComponentImpl;

    public final SsoAuthFragment ssoAuthFragment;

    public SsoAuthComponentImpl(AppComponentImpl appComponentImpl, SsoAuthFragment ssoAuthFragment) {
      this.appComponentImpl = appComponentImpl;
      this.ssoAuthFragment = ssoAuthFragment;
    }

    /**
     * The SSO auth presenter takes only the application, preferences, router, a scope and
     * dispatchers. No repository is injected.
     */
    @Override
    public final void inject(SsoAuthFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new SsoAuthPresenter(appComponentImpl.application, appComponentImpl.sharedPreferencesProvider.get(),
              new SsoAuthRouter(ssoAuthFragment), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment because the in-person router is built on it.
  public static final class InPersonComponentImpl implements InPersonComponent {
    public final AppComponentImpl appComponentImpl;

    public final InPersonFragment inPersonFragment;

    public InPersonComponentImpl(AppComponentImpl appComponentImpl, InPersonFragment inPersonFragment) {
      this.appComponentImpl = appComponentImpl;
      this.inPersonFragment = inPersonFragment;
    }

    /**
     * The presenter gets a new order-ahead repository from the static helper, together with the
     * cached Embrace listener and localized strings.
     */
    @Override
    public final void inject(InPersonFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new InPersonPresenter(new InPersonRouter(inPersonFragment), appComponentImpl.embraceEventsListenerProvider.get(),
              AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl), appComponentImpl.localizedStringsProviderProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the menu item router.
  public static final class MenuItemComponentImpl implements MenuItemComponent {
    public final AppComponentImpl appComponentImpl;

    public final MenuItemFragment menuItemFragment;

    public MenuItemComponentImpl(AppComponentImpl appComponentImpl, MenuItemFragment menuItemFragment) {
      this.appComponentImpl = appComponentImpl;
      this.menuItemFragment = menuItemFragment;
    }

    /**
     * The presenter takes the same collaborators as the in-person one, in a different argument
     * order.
     */
    @Override
    public final void inject(MenuItemFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new MenuItemPresenter(new MenuItemRouter(menuItemFragment), AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProviderProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Bottom sheet child. The sheet passed to the factory is not kept.
  public static final class CountryPickerComponentImpl implements CountryPickerComponent {
    public final AppComponentImpl appComponentImpl;

    public CountryPickerComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Uses its own members injector rather than the base-fragment one. It sets a presenter over a
     * new order-ahead repository, then fonts and colors.
     */
    @Override
    public final void inject(CountryPickerBottomSheet sheet) {
      CountryPickerBottomSheet_MembersInjector.injectPresenter(sheet,
          new CountryPickerPresenter(AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      CountryPickerBottomSheet_MembersInjector.injectFontsProvider(sheet, appComponentImpl.fontsProviderProvider.get());
      CountryPickerBottomSheet_MembersInjector.injectColorsProvider(sheet, appComponentImpl.colorsProviderProvider.get());
    }
  }

  // Stores the fragment for the add-address router.
  public static final class AddAddressDeliveryComponentImpl implements AddAddressDeliveryComponent {
    public final AppComponentImpl appComponentImpl;

    public final AddAddressDeliveryFragment addAddressDeliveryFragment;

    public AddAddressDeliveryComponentImpl(AppComponentImpl appComponentImpl, AddAddressDeliveryFragment addAddressDeliveryFragment) {
      this.appComponentImpl = appComponentImpl;
      this.addAddressDeliveryFragment = addAddressDeliveryFragment;
    }

    /**
     * Adds a new user-uuid provider over the cached user info repository to the usual order-ahead
     * collaborators.
     */
    @Override
    public final void inject(AddAddressDeliveryFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new AddAddressDeliveryPresenter(new AddAddressDeliveryRouter(addAddressDeliveryFragment),
              AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl), appComponentImpl.localizedStringsProviderProvider.get(),
              new UserUuidInfoProviderImpl(appComponentImpl.userInfoRepositoryProvider.get()),
              appComponentImpl.embraceEventsListenerProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the menu router.
  public static final class MenuComponentImpl implements MenuComponent {
    public final AppComponentImpl appComponentImpl;

    public final MenuFragment menuFragment;

    public MenuComponentImpl(AppComponentImpl appComponentImpl, MenuFragment menuFragment) {
      this.appComponentImpl = appComponentImpl;
      this.menuFragment = menuFragment;
    }

    /**
     * The only order-ahead presenter here given the cached track event listener without
     * preferences.
     */
    @Override
    public final void inject(MenuFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new MenuPresenter(new MenuRouter(menuFragment), AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProviderProvider.get(),
              appComponentImpl.trackEventListenerProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  public static final class PickUpComponentImpl implements PickUpComponent {
    public final AppComponentImpl appComponentImpl;

    public final PickUpFragment pickUpFragment;

    public PickUpComponentImpl(AppComponentImpl appComponentImpl, PickUpFragment pickUpFragment) {
      this.appComponentImpl = appComponentImpl;
      this.pickUpFragment = pickUpFragment;
    }

    @Override
    public final void inject(PickUpFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new PickUpPresenter(new PickUpRouter(pickUpFragment), appComponentImpl.embraceEventsListenerProvider.get(),
              AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl), appComponentImpl.localizedStringsProviderProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the main menu router.
  public static final class MainMenuComponentImpl implements MainMenuComponent {
    public final AppComponentImpl appComponentImpl;

    public final MainMenuFragment mainMenuFragment;

    public MainMenuComponentImpl(AppComponentImpl appComponentImpl, MainMenuFragment mainMenuFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainMenuFragment = mainMenuFragment;
    }

    /**
     * Uses a new DefaultBuildingProviderImpl over the cached buildings repository, plus
     * preferences and the cached track event listener.
     */
    @Override
    public final void inject(MainMenuFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new MainMenuPresenter(new MainMenuRouter(mainMenuFragment), AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              appComponentImpl.embraceEventsListenerProvider.get(), appComponentImpl.localizedStringsProviderProvider.get(),
              new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()),
              appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.trackEventListenerProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the delivery details router.
  public static final class DeliveryDetailsComponentImpl implements DeliveryDetailsComponent {
    public final AppComponentImpl appComponentImpl;

    public final DeliveryDetailsFragment deliveryDetailsFragment;

    public DeliveryDetailsComponentImpl(AppComponentImpl appComponentImpl, DeliveryDetailsFragment deliveryDetailsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.deliveryDetailsFragment = deliveryDetailsFragment;
    }

    /**
     * The presenter gets both a new building provider and a new user-uuid provider, alongside
     * preferences and the Embrace listener.
     */
    @Override
    public final void inject(DeliveryDetailsFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new DeliveryDetailsPresenter(new DeliveryDetailsRouter(deliveryDetailsFragment),
              AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()),
              new UserUuidInfoProviderImpl(appComponentImpl.userInfoRepositoryProvider.get()),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.embraceEventsListenerProvider.get(),
              appComponentImpl.sharedPreferencesProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the delivery router.
  public static final class DeliveryComponentImpl implements DeliveryComponent {
    public final AppComponentImpl appComponentImpl;

    public final DeliveryFragment deliveryFragment;

    public DeliveryComponentImpl(AppComponentImpl appComponentImpl, DeliveryFragment deliveryFragment) {
      this.appComponentImpl = appComponentImpl;
      this.deliveryFragment = deliveryFragment;
    }

    /**
     * Like delivery details but without the user-uuid provider.
     */
    @Override
    public final void inject(DeliveryFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new DeliveryPresenter(new DeliveryRouter(deliveryFragment), appComponentImpl.embraceEventsListenerProvider.get(),
              AppComponentImpl.orderAheadRepositoryImpl(appComponentImpl),
              new DefaultBuildingProviderImpl(appComponentImpl.buildingsPublicRepositoryProvider.get()),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Stores the fragment for the order-ahead parent router.
  public static final class OrderAheadParentComponentImpl implements OrderAheadParentComponent {
    public final AppComponentImpl appComponentImpl;

    public final OrderAheadParentFragment orderAheadParentFragment;

    public OrderAheadParentComponentImpl(AppComponentImpl appComponentImpl, OrderAheadParentFragment orderAheadParentFragment) {
      this.appComponentImpl = appComponentImpl;
      this.orderAheadParentFragment = orderAheadParentFragment;
    }

    /**
     * The only order-ahead presenter here without a scope, dispatchers or repository. It takes the
     * application, router, a new default-building wrapper and localized strings.
     */
    @Override
    public final void inject(OrderAheadParentFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new OrderAheadParentPresenter(appComponentImpl.application, new OrderAheadParentRouter(orderAheadParentFragment),
              appComponentImpl.defaultBuildingUuidProviderImpl(), appComponentImpl.localizedStringsProviderProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. The fragment passed to the factory is not kept.
  public static final class EmergencyOptionsComponentImpl implements EmergencyOptionsComponent {
    public final AppComponentImpl appComponentImpl;

    public EmergencyOptionsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(EmergencyOptionsFragment fragment) {
      // The presenter has a no-argument constructor, so nothing from the graph reaches it.
      BaseFragment_MembersInjector.injectPresenter(fragment, new EmergencyOptionsPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  public static final class ReportIncidentComponentImpl implements ReportIncidentComponent {
    public final AppComponentImpl appComponentImpl;

    public ReportIncidentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ReportIncidentFragment fragment) {
      // A no-argument presenter again. Only the base-fragment members come from the root.
      BaseFragment_MembersInjector.injectPresenter(fragment, new ReportIncidentPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  public static final class ReportsComponentImpl implements ReportsComponent {
    public final AppComponentImpl appComponentImpl;

    public ReportsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(ReportsFragment fragment) {
      // A no-argument presenter. The root supplies only the seven base-fragment members.
      BaseFragment_MembersInjector.injectPresenter(fragment, new ReportsPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Does not store the fragment, unlike the order-ahead children.
  public static final class TakeActionComponentImpl implements TakeActionComponent {
    public final AppComponentImpl appComponentImpl;

    public TakeActionComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(TakeActionFragment fragment) {
      // The router is built on the fragment passed to inject, because the factory dropped the
      // fragment it received.
      BaseFragment_MembersInjector.injectPresenter(fragment, new TakeActionPresenter(new TakeActionRouter(fragment)));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. Its router also uses the inject argument.
  public static final class LivesafeParentComponentImpl implements LivesafeParentComponent {
    public final AppComponentImpl appComponentImpl;

    public LivesafeParentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(LivesafeParentFragment fragment) {
      // The presenter gets the cached organization repository, which is the only consumer of that
      // singleton here, plus a new default-building wrapper.
      BaseFragment_MembersInjector.injectPresenter(fragment, new LivesafeParentPresenter(new LivesafeParentRouter(fragment),
          appComponentImpl.organizationRepositoryProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(),
          CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // Holds only the root. All per-screen objects are built inside inject.
  public static final class MobileAccessParentComponentImpl implements MobileAccessParentComponent {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessParentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(MobileAccessParentFragment fragment) {
      // Local alias for the application, used to build the three ContactUsFlowListenerImpl
      // objects.
      Application application = appComponentImpl.application;
      // Builds four MACManager objects, one for the presenter and one each for the Hid, Openpath
      // and Stid managers. Each of those calls builds its own TrackRepositoryImpl and
      // OpenpathCardsCache. The tree also creates two mobile access repositories, three
      // default-building wrappers, three contact-us listeners and four more direct
      // TrackRepositoryImpl copies. None of these objects is shared across the managers through
      // this wiring.
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new MobileAccessParentPresenter(appComponentImpl.newMACManager(), appComponentImpl.defaultBuildingUuidProviderImpl(),
              new ContactUsFlowListenerImpl(application), appComponentImpl.locationManagerProvider.get(),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.application,
              new HidManager(appComponentImpl.newMACManager(), appComponentImpl.mobileAccessRepositoryImpl(),
                  appComponentImpl.defaultBuildingUuidProviderImpl(), new ContactUsFlowListenerImpl(application),
                  appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(),
                  appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
                  appComponentImpl.dispatchersProvider.get()),
              new OpenpathManager(appComponentImpl.newMACManager(), appComponentImpl.mobileAccessRepositoryImpl(),
                  appComponentImpl.defaultBuildingUuidProviderImpl(), new ContactUsFlowListenerImpl(application),
                  appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.localLoggerListenerProvider.get(),
                  new OpenpathCardsCache(appComponentImpl.sharedPreferencesProvider.get()), appComponentImpl.trackRepositoryImpl(),
                  CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
                  appComponentImpl.dispatchersProvider.get()),
              new StidManager(appComponentImpl.newMACManager(), appComponentImpl.sharedPreferencesProvider.get(),
                  appComponentImpl.localLoggerListenerProvider.get(), appComponentImpl.trackRepositoryImpl(),
                  CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
                  appComponentImpl.dispatchersProvider.get()),
              appComponentImpl.trackRepositoryImpl(), CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  public static final class MobileAccessSwitchComponentImpl implements MobileAccessSwitchComponent {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessSwitchComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The presenter needs only localized strings.
     */
    @Override
    public final void inject(MobileAccessSwitchFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new MobileAccessSwitchPresenter(appComponentImpl.localizedStringsProviderProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
      // Set after the base members. The switch fragment is the only BaseFragment screen here that
      // receives the track event listener directly.
      MobileAccessSwitchFragment_MembersInjector.injectTrackEventListener(fragment, appComponentImpl.trackEventListenerProvider.get());
    }
  }

  // Holds only the root. The card fragment is dropped after the factory's null check.
  public static final class CardComponentImpl implements CardComponent {
    public final AppComponentImpl appComponentImpl;

    public CardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The presenter gets a new MACManager, mobile access repository, default-building wrapper,
     * customizations provider and TrackRepositoryImpl, plus the cached location manager and
     * logger.
     */
    @Override
    public final void inject(CardFragment fragment) {
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new CardPresenter(appComponentImpl.newMACManager(), appComponentImpl.application,
              appComponentImpl.mobileAccessRepositoryImpl(), appComponentImpl.sharedPreferencesProvider.get(),
              appComponentImpl.localizedStringsProviderProvider.get(), appComponentImpl.defaultBuildingUuidProviderImpl(),
              appComponentImpl.locationManagerProvider.get(), appComponentImpl.localLoggerListenerProvider.get(),
              new DefaultModuleCustomizationsProviderImpl(appComponentImpl.application), appComponentImpl.trackRepositoryImpl(),
              CoroutinesModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope(),
              appComponentImpl.dispatchersProvider.get()));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, appComponentImpl.forceDarklyListenerProvider.get());
      BaseFragment_MembersInjector.injectAppboyListener(fragment, appComponentImpl.appboyListenerProvider.get());
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      BaseFragment_MembersInjector.injectColorsProvider(fragment, appComponentImpl.colorsProviderProvider.get());
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, appComponentImpl.connectionMonitorImpl());
    }
  }

  // The only child here with its own cached providers. Router and presenter sit in DoubleCheck
  // fields created in the constructor, so repeated inject calls on one child hand out the same
  // presenter. A new child gets a new one.
  public static final class ConnectivityWarningDialogFragmentComponentImpl implements ConnectivityWarningDialogFragmentComponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * Raw Factory returning the fragment given to the constructor. The router factory reads it, so
     * the router drives that fragment.
     */
    public dagger.internal.Factory fragmentProvider;

    public Provider<ConnectivityWarningDialogContract.Router> routerProvider;

    public Provider<ConnectivityWarningDialogContract.Presenter> presenterProvider;

    public ConnectivityWarningDialogFragmentComponentImpl(AppComponentImpl appComponentImpl, ConnectivityWarningDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      fragmentProvider = InstanceFactory.create(fragment);
      routerProvider = DoubleCheck.provider((Provider) ConnectivityWarningDialogRouter_Factory.create(fragmentProvider));
      // The presenter factory receives the root's localized strings provider itself, not a value.
      // The cached strings object is fetched when the presenter is first built.
      presenterProvider = DoubleCheck.provider((Provider) ConnectivityWarningDialogPresenter_Factory.create(routerProvider,
          appComponentImpl.localizedStringsProviderProvider));
    }

    @Override
    public final void inject(ConnectivityWarningDialogFragment fragment) {
      ConnectivityWarningDialogFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
      ConnectivityWarningDialogFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      // The color parameter is filled with the primary color provider, not the colors provider
      // other dialogs receive.
      ConnectivityWarningDialogFragment_MembersInjector.injectColorProvider(fragment, appComponentImpl.primaryColorProviderProvider.get());
      ConnectivityWarningDialogFragment_MembersInjector.injectSharedPreferences(fragment, appComponentImpl.sharedPreferencesProvider.get());
    }
  }

  // Holds only the root. It builds a presenter and customizations provider per injection.
  public static final class NoConnectionDialogComponentImpl implements NoConnectionDialogComponent {
    public final AppComponentImpl appComponentImpl;

    public NoConnectionDialogComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final void inject(NoConnectionDialogFragment fragment) {
      NoConnectionDialogFragment_MembersInjector.injectPresenter(fragment,
          new NoConnectionDialogPresenter(appComponentImpl.localizedStringsProviderProvider.get()));
      NoConnectionDialogFragment_MembersInjector.injectFontsProvider(fragment, appComponentImpl.fontsProviderProvider.get());
      // New customizations provider per injection, built from the root's application.
      NoConnectionDialogFragment_MembersInjector.injectCustomizationsProvider(fragment,
          new DefaultModuleCustomizationsProviderImpl(appComponentImpl.application));
    }
  }

  // Factory for the SSO Gecko child. It keeps the fragment because the child's router needs it.
  public static final class SsoGeckoWebViewComponentFactory implements SsoGeckoWebViewComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SsoGeckoWebViewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * checkNotNull throws NullPointerException for a null fragment before any child is built.
     */
    @Override
    public final SsoGeckoWebViewComponent create(SsoGeckoWebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SsoGeckoWebViewComponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the credential-added child. It passes only the root on.
  public static final class CredentialAddedComponentFactory implements CredentialAddedComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CredentialAddedComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The dialog is checked for null and not used further, so injecting a different dialog
     * instance later still works.
     */
    @Override
    public final CredentialAddedComponent create(CredentialAddedDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CredentialAddedComponentImpl(appComponentImpl);
    }
  }

  public static final class InvitationCodeComponentFactory implements InvitationCodeComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public InvitationCodeComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The null check rejects a missing fragment. The child receives only the root.
     */
    @Override
    public final InvitationCodeComponent create(InvitationCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InvitationCodeComponentImpl(appComponentImpl);
    }
  }

  public static final class DialogBottomSheetComponentFactory implements DialogBottomSheetComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DialogBottomSheetComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The confirmation sheet is null-checked and dropped.
     */
    @Override
    public final DialogBottomSheetComponent create(ConfirmationBottomSheetDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new DialogBottomSheetComponentImpl(appComponentImpl);
    }
  }

  public static final class SCMobileAccessComponentFactory implements SCMobileAccessComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SCMobileAccessComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The fragment is null-checked and then dropped, since the landing child needs no fragment
     * reference.
     */
    @Override
    public final SCMobileAccessComponent create(ZalmeLiaLandFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SCMobileAccessComponentImpl(appComponentImpl);
    }
  }

  public static final class ZalmeLiaCardComponentFactory implements ZalmeLiaCardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ZalmeLiaCardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The same pattern as the landing factory: a null check, then the root alone.
     */
    @Override
    public final ZalmeLiaCardComponent create(ZalmeLiaCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZalmeLiaCardComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexCardComponentFactory implements DallanexCardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexCardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Dallanex card fragment is null-checked and dropped.
     */
    @Override
    public final DallanexCardComponent create(DallanexCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexCardComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexRegisterComponentFactory implements DallanexRegisterComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexRegisterComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child holding only the root.
     */
    @Override
    public final DallanexRegisterComponent create(DallanexRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexRegisterComponentImpl(appComponentImpl);
    }
  }

  public static final class DallanexPinComponentFactory implements DallanexPinComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DallanexPinComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child holding only the root.
     */
    @Override
    public final DallanexPinComponent create(DallanexPinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DallanexPinComponentImpl(appComponentImpl);
    }
  }

  public static final class RequestAccessComponentFactory implements RequestAccessComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public RequestAccessComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The request-access fragment is checked and not kept.
     */
    @Override
    public final RequestAccessComponent create(RequestAccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RequestAccessComponentImpl(appComponentImpl);
    }
  }

  public static final class SsoAuthComponentFactory implements SsoAuthComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SsoAuthComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the fragment through because the SSO auth router is built on it.
     */
    @Override
    public final SsoAuthComponent create(SsoAuthFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SsoAuthComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class InPersonComponentFactory implements InPersonComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public InPersonComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the in-person router.
     */
    @Override
    public final InPersonComponent create(InPersonFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InPersonComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MenuItemComponentFactory implements MenuItemComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MenuItemComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the menu item router.
     */
    @Override
    public final MenuItemComponent create(MenuItemFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuItemComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class CountryPickerComponentFactory implements CountryPickerComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CountryPickerComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The bottom sheet is checked and not kept.
     */
    @Override
    public final CountryPickerComponent create(CountryPickerBottomSheet sheet) {
      Preconditions.checkNotNull(sheet);
      return new CountryPickerComponentImpl(appComponentImpl);
    }
  }

  public static final class AddAddressDeliveryComponentFactory implements AddAddressDeliveryComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public AddAddressDeliveryComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the add-address router.
     */
    @Override
    public final AddAddressDeliveryComponent create(AddAddressDeliveryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddAddressDeliveryComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MenuComponentFactory implements MenuComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MenuComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the menu router.
     */
    @Override
    public final MenuComponent create(MenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class PickUpComponentFactory implements PickUpComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public PickUpComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the pick-up router.
     */
    @Override
    public final PickUpComponent create(PickUpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PickUpComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class MainMenuComponentFactory implements MainMenuComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MainMenuComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the main menu router.
     */
    @Override
    public final MainMenuComponent create(MainMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MainMenuComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class DeliveryDetailsComponentFactory implements DeliveryDetailsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DeliveryDetailsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the delivery details router.
     */
    @Override
    public final DeliveryDetailsComponent create(DeliveryDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryDetailsComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class DeliveryComponentFactory implements DeliveryComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DeliveryComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the delivery router.
     */
    @Override
    public final DeliveryComponent create(DeliveryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeliveryComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class OrderAheadParentComponentFactory implements OrderAheadParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public OrderAheadParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Keeps the fragment for the order-ahead parent router.
     */
    @Override
    public final OrderAheadParentComponent create(OrderAheadParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrderAheadParentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class EmergencyOptionsComponentFactory implements EmergencyOptionsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public EmergencyOptionsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child with the root alone.
     */
    @Override
    public final EmergencyOptionsComponent create(EmergencyOptionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmergencyOptionsComponentImpl(appComponentImpl);
    }
  }

  public static final class ReportIncidentComponentFactory implements ReportIncidentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ReportIncidentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child with the root alone.
     */
    @Override
    public final ReportIncidentComponent create(ReportIncidentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportIncidentComponentImpl(appComponentImpl);
    }
  }

  public static final class ReportsComponentFactory implements ReportsComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ReportsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child with the root alone.
     */
    @Override
    public final ReportsComponent create(ReportsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportsComponentImpl(appComponentImpl);
    }
  }

  public static final class TakeActionComponentFactory implements TakeActionComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public TakeActionComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Drops the fragment after the check. The child's inject builds the router from its own
     * argument instead.
     */
    @Override
    public final TakeActionComponent create(TakeActionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TakeActionComponentImpl(appComponentImpl);
    }
  }

  public static final class LivesafeParentComponentFactory implements LivesafeParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public LivesafeParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Drops the fragment after the check. The LivesafeParent router is built from the inject
     * argument.
     */
    @Override
    public final LivesafeParentComponent create(LivesafeParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LivesafeParentComponentImpl(appComponentImpl);
    }
  }

  public static final class MobileAccessParentComponentFactory implements MobileAccessParentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessParentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Drops the fragment. The mobile access parent child builds everything inside inject.
     */
    @Override
    public final MobileAccessParentComponent create(MobileAccessParentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileAccessParentComponentImpl(appComponentImpl);
    }
  }

  public static final class MobileAccessSwitchComponentFactory implements MobileAccessSwitchComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MobileAccessSwitchComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then the root alone.
     */
    @Override
    public final MobileAccessSwitchComponent create(MobileAccessSwitchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileAccessSwitchComponentImpl(appComponentImpl);
    }
  }

  public static final class CardComponentFactory implements CardComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public CardComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then the root alone.
     */
    @Override
    public final CardComponent create(CardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CardComponentImpl(appComponentImpl);
    }
  }

  public static final class ConnectivityWarningDialogFragmentComponentFactory implements ConnectivityWarningDialogFragmentComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public ConnectivityWarningDialogFragmentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Passes the fragment into the child constructor, where it becomes an InstanceFactory for the
     * cached router.
     */
    @Override
    public final ConnectivityWarningDialogFragmentComponent create(ConnectivityWarningDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConnectivityWarningDialogFragmentComponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class NoConnectionDialogComponentFactory implements NoConnectionDialogComponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public NoConnectionDialogComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Null check, then a child holding the root alone.
     */
    @Override
    public final NoConnectionDialogComponent create(NoConnectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoConnectionDialogComponentImpl(appComponentImpl);
    }
  }

  // Collects the single required input. application() throws NullPointerException for null, and
  // build() throws IllegalStateException naming the Application class when application() was never
  // called.
  public static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called. build() reads it.
     */
    public Application application;

    /**
     * The argument is ignored. This constructor only forwards to the private one so builder() can
     * create instances.
     */
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    /**
     * Returns this builder for chaining. A second call replaces the stored application.
     */
    @Override
    public final AppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call makes a new root with empty caches, so building twice from one builder yields two
     * independent graphs over the same Application.
     */
    @Override
    public final AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }
  }
}
