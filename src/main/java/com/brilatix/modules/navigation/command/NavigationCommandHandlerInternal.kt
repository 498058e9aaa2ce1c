/*
 * Splits command handling by target kind, native screens, external deep links, native links, web
 * views and SAML, into separate methods that all take the same command and navigator pair, so a
 * dispatcher can route each command to exactly one of them.
 */
package com.brilatix.modules.navigation.command

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.navigation.NavigationCommandEntity

interface NavigationCommandHandlerInternal {

    fun handleNativeScreenNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun handleExternalDeepLinkNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun handleNativeLinkNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun handleWebViewNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun handleSamlNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )
}
