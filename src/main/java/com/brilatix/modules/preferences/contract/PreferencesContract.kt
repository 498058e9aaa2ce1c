package com.brilatix.modules.preferences.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.preferences.PreferencesEntity

interface PreferencesContract {

    /**
     * Router is responsible for the navigating logic between screens
     */
    interface Router : BaseRouter

    /**
     * Presenter is responsible for the business logic
     */
    interface Presenter : BasePresenter {
        /**
         * Receives the id of the toggled preference and the switch state the user just set.
         */
        fun handlePreferenceClick(id: Long, isEnabled: Boolean)
    }

    /**
     * View is responsible for the UI logic
     */
    interface View : BaseView {
        /**
         * Replaces the whole shown list with the given preferences.
         */
        fun setPreferences(preferences: List<PreferencesEntity>)
        fun showErrorDialog()
    }
}
