/*
 * Declares the one entry point that carries out a navigation command against a given fragment
 * navigator.
 */
package com.brilatix.modules.navigation.command

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.navigation.NavigationCommandEntity

interface NavigationCommandHandler {
    fun handleNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )
}
