/*
 * Maps requests for CountryPickerContract.Presenter to the @Inject-constructed
 * CountryPickerPresenter, so no hand-written provider method is needed.
 */
package com.brilatix.orderahead.modules.countrypicker.di

import com.brilatix.orderahead.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.orderahead.modules.countrypicker.presenter.CountryPickerPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class CountryPickerModule {

    @Binds
    abstract fun bindPresenter(presenter: CountryPickerPresenter): CountryPickerContract.Presenter

}
