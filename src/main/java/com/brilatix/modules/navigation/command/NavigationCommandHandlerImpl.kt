/*
 * Turns a navigation command into a call on NavigationCommandRouter. handleNavigationCommand first
 * picks a handler by the command's type, and that handler then picks a target by the command's
 * value or options. Native links are matched by the form of their value, and anything unmatched
 * goes down the external deep link path. Native screens are matched by screen name. For an amenity
 * with a uuid and for concierge, data is fetched on the injected scope's io dispatcher and the
 * router is called back on the main dispatcher, so navigation happens after the handler has
 * returned. SharedPreferences flags choose the company screen variant and the SAML web engine.
 */
package com.brilatix.modules.navigation.command

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.isGeo
import com.brilatix.core.utils.extensions.isIntent
import com.brilatix.core.utils.extensions.isMailTo
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTelPhoneNumber
import com.brilatix.entities.navigation.NativeScreens
import com.brilatix.entities.navigation.NavigationCommandEntity
import com.brilatix.entities.navigation.NavigationTypeEntity
import com.brilatix.services.AmenitiesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Implements both the public and the internal handler interfaces with the same methods. The router
 * is declared internal, so it is visible across this module rather than only inside the class.
 */
class NavigationCommandHandlerImpl @Inject constructor(
    internal val navigationCommandRouter: NavigationCommandRouter,
    private val sharedPreferences: SharedPreferences,
    private val zendeskCredentialsProvider: ZendeskCredentialsProvider,
    private val amenitiesRepository: AmenitiesRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : NavigationCommandHandler, NavigationCommandHandlerInternal {

    override fun handleExternalDeepLinkNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        navigationCommandRouter.openExternalDeeplink(command, fragmentNavigator)
    }

    override fun handleNativeLinkNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        // The checks run in order and the first match wins, so a value that satisfies several
        // predicates goes to the earliest one. A value matching none is handed to the external
        // deep link handler.
        when {
            command.value.isTelPhoneNumber() -> navigationCommandRouter.openDialerApp(command, fragmentNavigator)
            command.value.isSms() -> navigationCommandRouter.openSmsApp(command, fragmentNavigator)
            command.value.isMailTo() -> navigationCommandRouter.openEmailApp(command, fragmentNavigator)
            command.value.isIntent() -> navigationCommandRouter.openApp(command, fragmentNavigator)
            command.value.isGeo() -> navigationCommandRouter.openGeoApp(command, fragmentNavigator)
            else -> handleExternalDeepLinkNavigationCommand(command, fragmentNavigator)
        }
    }

    override fun handleNativeScreenNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        // Any screen result without a branch below reaches the empty else, and nothing is opened.
        when (NativeScreens.forScreenName(command.value)) {
            NativeScreens.AMENITIES -> {
                // Null options or a null or blank uuid opens the amenities module as a whole. Only
                // a non-blank uuid loads a single amenity first.
                if (command.options?.uuid.isNullOrBlank()) {
                    navigationCommandRouter.openAmenitiesModule(command, fragmentNavigator)
                } else {
                    // The progress indicator is shown before the load starts. In this method, the
                    // catch block is the only place that hides it again.
                    fragmentNavigator.showActivityProgress(true)
                    defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
                        try {
                            // The uuid is non-blank on this path, so the empty fallback only
                            // satisfies the type. Each value the flow emits triggers its own open
                            // on the main dispatcher, so a flow that emits twice opens twice.
                            amenitiesRepository.getAmenityByUuid(command.options?.uuid ?: "").collect { amenity ->
                                coInMain(defaultDispatchersProvider.main) {
                                    openAmenityModuleCoroutine(fragmentNavigator, this@NavigationCommandHandlerImpl, command, amenity)
                                }
                            }
                        } catch (e: Throwable) {
                            // Errors thrown while loading or collecting end up here. They are
                            // logged, and the spinner is turned off on the main dispatcher.
                            Timber.e(e, "Unable to load the amenity by uuid")
                            coInMain(defaultDispatchersProvider.main) { fragmentNavigator.showActivityProgress(false) }
                        }
                    }
                }
            }
            NativeScreens.COMPANIES -> {
                // This test is the reverse of the amenities case. A non-blank uuid opens one
                // company, while a null or blank uuid opens the company list.
                if (command.options?.uuid.isNullOrBlank().not()) {
                    // The merchant-directory-enhancements flag is read as false when the
                    // preference is absent, and it is passed to the router unchanged.
                    navigationCommandRouter.openCompanyModule(
                        command,
                        fragmentNavigator,
                        command.options?.uuid ?: "",
                        sharedPreferences.getBoolean("merchant-directory-enhancements", false)
                    )
                } else {
                    // The title may be null; it goes into the bundle under screenTitle as it is.
                    navigationCommandRouter.openCompaniesModule(
                        command,
                        fragmentNavigator,
                        bundleOf("screenTitle" to command.options?.title)
                    )
                }
            }
            // These screens read no options here and go straight to their router method.
            NativeScreens.COMMUNITY_FORUM -> navigationCommandRouter.openWelteLinModule(command, fragmentNavigator)
            NativeScreens.OFFICE_CAPACITY -> navigationCommandRouter.openGarvaRelModule(command, fragmentNavigator)
            NativeScreens.LIVESAFE -> navigationCommandRouter.openLiveSafeModule(command, fragmentNavigator)
            NativeScreens.CONCIERGE -> {
                // The credentials lookup runs off the main thread, and openConciergeModule is
                // called back on the main context. A failure only logs and does not navigate.
                defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
                    try {
                        val credentials = zendeskCredentialsProvider.getZendeskCredentials()
                        coInMain(defaultDispatchersProvider.main) {
                            navigationCommandRouter.openConciergeModule(
                                command,
                                fragmentNavigator,
                                credentials
                            )
                        }
                    } catch (e: Throwable) {
                        // No progress indicator is shown for concierge, so a failure leaves
                        // nothing to hide and simply does not navigate.
                        Timber.e(e, "Unable to get Zendesk Credentials")
                    }
                }
            }
            NativeScreens.ORDER_AHEAD -> navigationCommandRouter.openOrderAheadModule(command, fragmentNavigator)
            NativeScreens.SECONDARY_CONTENT -> navigationCommandRouter.openSecondaryContentModule(command, fragmentNavigator)
            else -> {}
        }
    }

    override fun handleNavigationCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) {
        // Command types without a branch are ignored without logging.
        when (command.type) {
            NavigationTypeEntity.NATIVE_SCREEN -> handleNativeScreenNavigationCommand(command, fragmentNavigator)
            NavigationTypeEntity.NATIVE_LINK -> handleNativeLinkNavigationCommand(command, fragmentNavigator)
            NavigationTypeEntity.WEBVIEW -> handleWebViewNavigationCommand(command, fragmentNavigator)
            NavigationTypeEntity.EXTERNAL_DEEPLINK -> handleExternalDeepLinkNavigationCommand(command, fragmentNavigator)
            NavigationTypeEntity.SAML -> handleSamlNavigationCommand(command, fragmentNavigator)
            else -> { }
        }
    }

    override fun handleSamlNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        // The flag reads false when unset, so the regular web view is the default. Only the Gecko
        // bundle carries a null redirect URL and an explicit engine flag.
        if (sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false)) {
            navigationCommandRouter.openSamlWebViewLinkGecko(
                command,
                fragmentNavigator, bundleOf(
                    "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to (command.options?.url ?: ""),
                    "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to null,
                    "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                    "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to command.options?.title
                )
            )
        } else {
            // Navigation controls and microfrontend mode are both turned off, the same as in the
            // plain web view bundle.
            navigationCommandRouter.openSamlWebViewLinkRegular(
                command, fragmentNavigator, bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to (command.options?.url ?: ""),
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to command.options?.title,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
            )
        }
    }

    override fun handleWebViewNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        // A missing URL is passed as an empty string. For the default script flag, a null url is
        // treated as empty, which does not contain "revel", so the flag is true. The match is
        // case-sensitive, so a url containing only "Revel" also keeps the default script.
        navigationCommandRouter.openWebViewModule(
            command, fragmentNavigator, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to (command.options?.url ?: ""),
                // Urls containing "revel" are loaded without the default script
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to (command.options?.url.orEmpty()).contains("revel").not(),
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to command.options?.title,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }
}
