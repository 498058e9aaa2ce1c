/*
 * Dagger subcomponent that injects a MainMenuFragment; its factory binds that fragment instance
 * into the graph so classes such as MainMenuRouter can receive it.
 */
package com.brilatix.orderahead.modules.mainmenu.di

import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MainMenuModule::class])
interface MainMenuComponent {

    fun inject(fragment: MainMenuFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MainMenuFragment): MainMenuComponent
    }
}
