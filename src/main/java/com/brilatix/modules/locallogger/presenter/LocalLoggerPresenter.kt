/*
 * Drives the log-source screen. bindView must come before onViewCreated, otherwise no view is held
 * and nothing loads. Once loading starts, the presenter asks the view for its localization keys
 * and fetches their strings. It then passes the strings to the view and tells it to build the
 * list. unbindView clears the reference, so callbacks that arrive later do nothing.
 */
package com.brilatix.modules.locallogger.presenter

import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.locallogger.contract.LocalLoggerContract
import javax.inject.Inject

class LocalLoggerPresenter @Inject constructor(
        private val localizationProvider: LocalizedStringsProvider,
        private val localLoggerListener: LocalLoggerListener
) : LocalLoggerContract.Presenter {

    private var view: LocalLoggerContract.View? = null

    override fun <T : BaseView> bindView(view: T) {
        // The safe cast leaves view null for a view that does not implement the contract, so every
        // later call is skipped silently.
        this.view = view as? LocalLoggerContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The list is built only inside this callback, so rows appear after the strings
            // arrive. Null keys skip both localization and the list.
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
                view?.setListAdapter()
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }
}
