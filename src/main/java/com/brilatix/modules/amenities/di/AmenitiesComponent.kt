/*
 * Dagger component for one amenities fragment: the factory takes the app component for shared
 * dependencies and binds the fragment instance itself, so the router can receive it, then inject
 * fills the fragment's fields.
 */
package com.brilatix.modules.amenities.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.amenities.view.AmenitiesFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [AmenitiesModule::class])
interface AmenitiesComponent {

    @Component.Factory
    interface Factory {

        fun create(
            component: AppComponent,
            @BindsInstance fragment: AmenitiesFragment
        ): AmenitiesComponent

    }

    fun inject(fragment: AmenitiesFragment)

}
