/*
 * Declares the fragment-scoped Dagger graph for the confirmation sheet. It depends on the app
 * component and uses the module that binds its presenter. The factory takes the fragment instance,
 * and inject fills that fragment's fields.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.confirmationbottomsheet.v1.di.ConfirmationBottomSheetV1Module
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ConfirmationBottomSheetV1Module::class]
)
interface ConfirmationBottomSheetV1Component {

    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment as an instance makes it available to this graph, alongside whatever
         * the app component exposes.
         */
        fun create(
            app: AppComponent,
            @BindsInstance fragment: ConfirmationBottomSheetV1
        ): ConfirmationBottomSheetV1Component
    }
    fun inject(fragment: ConfirmationBottomSheetV1)
}
