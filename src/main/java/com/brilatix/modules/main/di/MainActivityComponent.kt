/*
 * Dagger component for MainActivity that takes its dependencies from AppComponent; the factory
 * receives the activity as a bound instance, and inject fills the activity's fields.
 */
package com.brilatix.modules.main.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.ActivityScope
import com.brilatix.modules.main.view.MainActivity
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class])
@ActivityScope
interface MainActivityComponent {
    fun inject(fragment: MainActivity)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: MainActivity
        ): MainActivityComponent
    }
}
