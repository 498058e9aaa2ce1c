/*
 * Dagger component that injects the RSVP bottom sheet, taking shared bindings from AppComponent
 * and the presenter binding from EventRsvpModule, under fragment scope.
 */
package com.brilatix.modules.eventrsvp.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.eventrsvp.di.EventRsvpModule
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    modules = [EventRsvpModule::class],
    dependencies = [AppComponent::class]
)
interface EventRsvpComponent {

    @Component.Factory
    interface Factory {
        /**
         * Binding the sheet instance lets anything in this graph inject it.
         */
        fun create(component: AppComponent, @BindsInstance fragment: EventRsvpBottomSheet): EventRsvpComponent
    }

    fun inject(fragment: EventRsvpBottomSheet)
}
