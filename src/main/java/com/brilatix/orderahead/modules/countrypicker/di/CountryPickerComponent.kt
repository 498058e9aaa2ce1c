/*
 * Dagger subcomponent for the picker: the factory binds the bottom sheet as an instance, and
 * inject then fills the sheet's fields from CountryPickerModule bindings.
 */
package com.brilatix.orderahead.modules.countrypicker.di

import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        CountryPickerModule::class
    ]
)
interface CountryPickerComponent {

    fun inject(fragment: CountryPickerBottomSheet)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CountryPickerBottomSheet): CountryPickerComponent
    }
}
