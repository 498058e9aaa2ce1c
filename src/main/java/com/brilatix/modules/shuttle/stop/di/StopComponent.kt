package com.brilatix.modules.shuttle.stop.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.stop.view.StopFragment

import dagger.BindsInstance
import dagger.Component

/**
 * Dagger component for the stop screen, built from the app component and scoped to the fragment,
 * which it injects with StopModule's bindings.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [StopModule::class])
interface StopComponent {

    @Component.Factory
    interface Factory {

        /**
         * The fragment is bound as an instance, so it can itself be injected into objects in this
         * graph.
         */
        fun create(
            component: AppComponent,
            @BindsInstance fragment: StopFragment
        ): StopComponent
    }

    fun inject(fragment: StopFragment)

}
