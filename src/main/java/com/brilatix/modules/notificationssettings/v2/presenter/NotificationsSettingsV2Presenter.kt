/*
 * Holds the bound view as nullable, loads localized strings for the view's keys once it is
 * created, and forwards the settings click to the router.
 */
package com.brilatix.modules.notificationssettings.v2.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import javax.inject.Inject

class NotificationsSettingsV2Presenter @Inject constructor(
        private val router: NotificationsSettingsV2Contract.Router,
        private val localizationProvider: LocalizedStringsProvider
) : NotificationsSettingsV2Contract.Presenter {
    private var view: NotificationsSettingsV2Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this null, so later view calls do
        // nothing.
        this.view = view as? NotificationsSettingsV2Contract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun handleClickToSettings() {
        router.goToSettings()
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) {
                // Goes through view? so nothing is set if the view was unbound before the provider
                // calls back.
                view?.setLocalization(it)
            }
        }
    }
}
