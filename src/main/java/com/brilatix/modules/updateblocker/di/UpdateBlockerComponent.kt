/*
 * Dagger component for one update blocker fragment: the factory takes the app component as a
 * dependency and binds the fragment itself, and inject then fills that fragment's fields.
 */
package com.brilatix.modules.updateblocker.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [UpdateBlockerModule::class],
    dependencies = [AppComponent::class]
)
interface UpdateBlockerComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: UpdateBlockerFragment
        ): UpdateBlockerComponent
    }

    fun inject(fragment: UpdateBlockerFragment)
}
