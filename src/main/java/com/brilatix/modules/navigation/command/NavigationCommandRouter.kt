/*
 * Lists every destination a navigation command can open, from in-app modules and fragments to
 * system apps such as the dialer, SMS, email and maps. Each method takes the command and the
 * navigator whose activity starts the destination, and some also take data the caller has already
 * resolved, such as a bundle, a company id, an amenity or support credentials.
 */
package com.brilatix.modules.navigation.command

import android.os.Bundle
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.navigation.NavigationCommandEntity

interface NavigationCommandRouter {
    fun openAmenitiesModule(command: NavigationCommandEntity, fragment: FragmentNavigator)
    /**
     * The bundle is passed through as the target's extras, so the caller must build it.
     */
    fun openWebViewModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    )

    fun openEmailApp(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openOrderAheadModule(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openWelteLinModule(command: NavigationCommandEntity, fragment: FragmentNavigator)
    /**
     * Opens company details inside the current activity rather than starting a new one.
     */
    fun openCompanyModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        companyUuid: String,
        enableUiEnhancements: Boolean
    )

    fun openCompaniesModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    )

    fun openGeoApp(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openLiveSafeModule(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openSmsApp(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openGarvaRelModule(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openDialerApp(command: NavigationCommandEntity, fragment: FragmentNavigator)
    fun openApp(command: NavigationCommandEntity, fragment: FragmentNavigator)

    fun openSecondaryContentModule(command: NavigationCommandEntity, fragment: FragmentNavigator)

    fun openAmenityModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        amenity: AmenityEntity
    )

    /**
     * The credentials are needed to set up the support SDK before its request list can be shown.
     */
    fun openConciergeModule(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        zendeskCredentials: ZendeskCredentials
    )

    fun openExternalDeeplink(command: NavigationCommandEntity, fragment: FragmentNavigator)

    /**
     * Both SAML variants take a prepared bundle and differ only in which web view activity
     * receives it.
     */
    fun openSamlWebViewLinkGecko(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    )

    fun openSamlWebViewLinkRegular(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    )
}
