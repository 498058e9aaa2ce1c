/*
 * Builds the fragment-scoped Dagger graph for the RSVP bottom sheet, on top of the app component's
 * bindings.
 */
package com.brilatix.modules.contentrsvp.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [ContentRsvpModule::class],
    dependencies = [AppComponent::class]
)
interface ContentRsvpComponent {

    fun inject(fragment: ContentRsvpBottomSheet)

    @Component.Factory
    interface Factory {

        // The sheet is bound as an instance, so objects in this graph can depend on it directly.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ContentRsvpBottomSheet
        ): ContentRsvpComponent
    }
}
