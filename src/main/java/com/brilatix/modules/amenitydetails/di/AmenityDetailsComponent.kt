/*
 * Dagger component for the amenity details fragment. It draws shared bindings from AppComponent
 * and presenter and router bindings from AmenityDetailsModule, then injects them into the
 * fragment.
 */
package com.brilatix.modules.amenitydetails.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [AmenityDetailsModule::class]
)
interface AmenityDetailsComponent {

    fun inject(fragment: AmenityDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: AmenityDetailsFragment
        ): AmenityDetailsComponent
    }
}
