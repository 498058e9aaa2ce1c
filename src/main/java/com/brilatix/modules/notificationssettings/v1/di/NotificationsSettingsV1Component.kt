/*
 * Builds the fragment-scoped Dagger graph for the notifications settings screen on top of
 * AppComponent. It binds the fragment instance itself so the router can receive it, then injects
 * into that same fragment.
 */
package com.brilatix.modules.notificationssettings.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [NotificationsSettingsV1Module::class]
)
interface NotificationsSettingsV1Component {

    fun inject(fragment: NotificationsSettingsV1Fragment)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: NotificationsSettingsV1Fragment
        ): NotificationsSettingsV1Component
    }
}
