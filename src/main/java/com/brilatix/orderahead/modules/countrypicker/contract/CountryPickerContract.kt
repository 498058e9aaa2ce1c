/*
 * Declares the country picker's roles: the presenter loads countries and handles a confirmed
 * choice, the view receives a possibly null list, and the router adds nothing to BaseRouter.
 */
package com.brilatix.orderahead.modules.countrypicker.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.country.CountryEntity

class CountryPickerContract {

    interface Presenter : BasePresenter {
        fun handleCountryConfirmClick(country: CountryEntity)
        fun loadData()
    }

    interface View : BaseView {
        fun setView(countries: List<CountryEntity>?)
    }

    interface Router : BaseRouter
}
