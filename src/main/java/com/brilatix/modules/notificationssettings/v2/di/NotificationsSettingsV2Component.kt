/*
 * Dagger component that injects the notifications settings fragment, built per fragment through
 * its factory from the app-wide AppComponent and the fragment itself.
 */
package com.brilatix.modules.notificationssettings.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
        modules = [NotificationsSettingsV2Module::class],
        dependencies = [AppComponent::class]
)
interface NotificationsSettingsV2Component {
    fun inject(settingsV2Fragment: NotificationsSettingsV2Fragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance so the router can receive it in its constructor.
        fun create(appComponent: AppComponent,
                   @BindsInstance fragment: NotificationsSettingsV2Fragment
        ): NotificationsSettingsV2Component
    }
}
