/*
 * Turns navigation commands into screen changes. It builds system intents from the command's value
 * for the dialer, SMS, email, maps and other apps, starts the app's own activities with titles or
 * bundles, pushes fragments through the navigator, and sets up the Zendesk support screen. Every
 * destination is launched from the navigator's current activity. Intents for outside apps go
 * through one shared helper that starts them only when some activity can handle them, and that
 * logs any failure instead of throwing.
 */
package com.brilatix.modules.navigation.command

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.navigation.NavigationCommandEntity
import com.brilatix.livesafe.modules.LivesafeActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.orderahead.OrderAheadActivity
import javax.inject.Inject
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

/**
 * Holds no state, so one instance can serve any number of commands.
 */
class NavigationCommandRouterImpl @Inject constructor() : NavigationCommandRouter {
    override fun openApp(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        // The value is read as a full intent: URI, so its action, package and extras all come from
        // the command text.
        val intent = Intent.parseUri(command.value, Intent.URI_INTENT_SCHEME)
        startActivityIfResolvable(intent, fragment)
    }

    override fun openDialerApp(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(command.value)
        }
        startActivityIfResolvable(intent, fragment)
    }

    override fun openSmsApp(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The raw value gets an smsto: prefix, so a value of 5551234 becomes smsto:5551234.
            data = Uri.parse("smsto:${command.value}")
        }
        startActivityIfResolvable(intent, fragment)
    }

    override fun openGeoApp(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        val gmmIntentUri = Uri.parse(command.value)
        // Pinning the package means the intent resolves only when that maps app is installed;
        // otherwise the helper starts nothing.
        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            setPackage("com.google.android.apps.maps")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityIfResolvable(intent, fragment)
    }

    override fun openEmailApp(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL, arrayOf(
                    command.value?.replace("mailto:", "")
                )
            )
        }

        startActivityIfResolvable(intent, fragment)
    }

    /**
     * The command's option title, or null when options are absent, becomes the screen title.
     */
    override fun openAmenitiesModule(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        AmenitiesActivity.navigate(
            activity = fragment.getActivityInstance(),
            extras = bundleOf("title" to command.options?.title)
        )
    }

    override fun openWelteLinModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        WelteLinActivity.navigate(
            activity = fragment.getActivityInstance()
        )
    }

    override fun openCompanyModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        companyUuid: String,
        enableUiEnhancements: Boolean
    ) {
        // Shows company details as a fragment in the current activity, built from only the uuid.
        // It is added to the back stack so that Back returns to the previous screen.
        fragment.navigateToFragment(
            CompanyDetailsFragment.newInstance(
                CompanyEntity(uuid = companyUuid),
                enableUiEnhancements,
                null
            ),
            addToBackStack = true
        )
    }

    override fun openCompaniesModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        CompaniesActivity.navigate(
            activity = fragment.getActivityInstance(),
            extras = bundle
        )
    }

    override fun openOrderAheadModule(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        OrderAheadActivity.navigate(
            activity = fragment.getActivityInstance(),
            title = command.options?.title,
            availableTabs = listOf()
        )
    }

    override fun openLiveSafeModule(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        LivesafeActivity.navigate(activity = fragment.getActivityInstance(), traitName = command.options?.title)
    }

    override fun openGarvaRelModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        GarvaRelActivity.navigate(
            activity = fragment.getActivityInstance(),
            toolbarTitle = command.options?.title
        )
    }

    override fun openWebViewModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        CombinedWebViewActivity.navigate(
            context = fragment.getActivityInstance(),
            extras = bundle
        )
    }

    override fun openAmenityModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        amenity: AmenityEntity
    ) {
        AmenityDetailsActivity.navigate(
            activity = fragment.getActivityInstance(),
            entity = amenity
        )
    }

    override fun openConciergeModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        zendeskCredentials: ZendeskCredentials
    ) {
        // Zendesk and Support are initialised on every call with the given credentials before the
        // identity is set, because the request list needs both in place before it is shown.
        with(Zendesk.INSTANCE) {
            init(
                fragment.getActivityInstance(),
                zendeskCredentials.zendeskUrl,
                zendeskCredentials.zendeskAppId,
                zendeskCredentials.zendeskClientId
            )
            Support.INSTANCE.init(this)

            // The anonymous identity's name is the support_user_name string formatted with the
            // first and last name, and its email comes straight from the credentials.
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(
                    fragment.getActivityInstance().getString(
                        R.string.support_user_name,
                        zendeskCredentials.firstName,
                        zendeskCredentials.lastName
                    )
                )
                .withEmailIdentifier(zendeskCredentials.email)
                .build()

            Zendesk.INSTANCE.setIdentity(identity)
            RequestListActivity.builder().show(fragment.getActivityInstance())
        }
    }

    override fun openExternalDeeplink(command: NavigationCommandEntity, fragment: FragmentNavigator) {
        // Unlike the other link openers, this reads the target from options.url rather than from
        // value.
        startActivityIfResolvable(
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(command.options?.url)),
            fragment = fragment
        )
    }

    override fun openSamlWebViewLinkGecko(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        // Starts the SSO web view directly, without the resolvability check that the helper
        // applies.
        fragment.getActivityInstance().startActivity(
            SsoWebViewActivity.getIntent(
                fragment.getActivityInstance(),
                bundle
            )
        )
    }

    override fun openSamlWebViewLinkRegular(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        CombinedWebViewActivity.navigate(fragment.getActivityInstance(), bundle)
    }

    override fun openSecondaryContentModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        // Sends the open_secondary_content broadcast before finishing the activity, so any local
        // receiver registered for it gets the broadcast while this screen closes.
        fragment.getActivityInstance().apply {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("open_secondary_content"))
            finish()
        }
    }

    private companion object {
        /**
         * Starts the intent only when the package manager finds an activity for it, so a missing
         * app is silently ignored. Any throwable from resolving or starting is logged and
         * swallowed, so callers never see a failure.
         */
        fun startActivityIfResolvable(intent: Intent, fragment: FragmentNavigator) {
            try {
                if (intent.resolveActivity(fragment.getActivityInstance().packageManager) != null) {
                    fragment.getActivityInstance().startActivity(intent)
                }
            } catch (t: Throwable) {
                Timber.e(t, "Unable to start activity")
            }
        }
    }
}
