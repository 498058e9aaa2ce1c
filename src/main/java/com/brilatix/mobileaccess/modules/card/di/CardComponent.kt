/*
 * Dagger subcomponent for the card screen: its factory binds the given CardFragment instance,
 * CardModule supplies the bindings, and inject fills that fragment.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.view.CardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CardModule::class])
interface CardComponent {
    fun inject(fragment: CardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CardFragment): CardComponent
    }
}
