package com.brilatix.mobileaccess.modules.zalmelia.card.di

import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ZalmeLiaCardModule::class
    ]
)
interface ZalmeLiaCardComponent {

    /**
     * Injects the presenter and router bound in ZalmeLiaCardModule into the fragment.
     */
    fun inject(fragment: ZalmeLiaCardFragment)

    @Subcomponent.Factory
    interface Factory {
        // The fragment is bound as an instance so the router can receive it by constructor.
        fun create(@BindsInstance fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent
    }
}
