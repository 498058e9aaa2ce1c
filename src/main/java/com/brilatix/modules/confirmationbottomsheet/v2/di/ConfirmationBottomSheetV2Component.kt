/*
 * Dagger component with one graph per fragment scope. It takes shared services from AppComponent
 * and the presenter binding from its module. The factory binds the fragment instance so that
 * inject can fill its fields.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [ConfirmationBottomSheetV2Module::class])
interface ConfirmationBottomSheetV2Component {
    fun inject(target: ConfirmationBottomSheetV2)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: ConfirmationBottomSheetV2): ConfirmationBottomSheetV2Component
    }
}
