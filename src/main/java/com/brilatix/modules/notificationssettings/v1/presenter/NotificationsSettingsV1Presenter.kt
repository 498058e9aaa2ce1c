/*
 * Drives the notifications settings screen: it holds a nullable reference to the bound view,
 * forwards button clicks to the router and loads localized strings for the keys the view asks for.
 */
package com.brilatix.modules.notificationssettings.v1.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import javax.inject.Inject

class NotificationsSettingsV1Presenter @Inject constructor(
    private val router: NotificationsSettingsV1Contract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : NotificationsSettingsV1Contract.Presenter {

    private var view: NotificationsSettingsV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null, so later calls skip it
        // silently.
        this.view = view as? NotificationsSettingsV1Contract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // NO-OP
    }

    override fun unbindView() {
        view = null
    }

    override fun handleClickToSettings() {
        router.goToSettings()
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // The view is read again when the callback runs, so strings that arrive after
            // unbindView are dropped.
            localizationProvider.getValues(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }
}
