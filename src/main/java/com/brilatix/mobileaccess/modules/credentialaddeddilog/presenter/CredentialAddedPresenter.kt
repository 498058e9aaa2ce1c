package com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter

import android.content.SharedPreferences
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.utils.APP_NAME_KEY
import javax.inject.Inject

class CredentialAddedPresenter @Inject constructor(
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
) : CredentialAddedContract.Presenter {

    private var view: CredentialAddedContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? CredentialAddedContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    /**
     * The texts may name the app as {appName}; it is filled from the stored app name.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizedStringsProvider.getValues(it) { texts ->
                val appName = sharedPreferences.getString("APP_NAME", "").orEmpty()
                view?.setLocalization(texts.mapValues { entry -> entry.value.replace(APP_NAME_KEY, appName) })
            }
        }
    }
}
