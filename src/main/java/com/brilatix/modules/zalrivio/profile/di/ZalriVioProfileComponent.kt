/*
 * Dagger component for the profile screen, scoped to one fragment; it takes AppComponent as a
 * dependency and binds the fragment instance so the router can receive it.
 */
package com.brilatix.modules.zalrivio.profile.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ZalriVioProfileModule::class]
)
interface ZalriVioProfileComponent {
    fun inject(fragment: ZalriVioProfileFragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ZalriVioProfileFragment
        ): ZalriVioProfileComponent
    }
}
