package com.brilatix.modules.zalrivio.details.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

class LoadLocalizationLambda(
    private val presenter: ZalriVioPresenter,
    private val userInfoResource: Resource<UserInfoEntity>
) {
    // Returns null when there is no view or it has no localization keys
    operator fun invoke(): Unit? {
        // The getValues call runs only when a view exists and exposes keys; the Unit marks that
        // the request was sent.
        return presenter.view?.getLocalizationKeys()?.let { keys ->
            presenter.localizationProvider.getValues(keys, LocalizationValuesCallback(presenter, userInfoResource))
            Unit
        }
    }
}
