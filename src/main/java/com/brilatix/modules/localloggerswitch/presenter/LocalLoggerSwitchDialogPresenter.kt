/*
 * Presenter that keeps the local-logging flag in SharedPreferences. The fragment reads the flag to
 * set the switch and writes it on each toggle, after which the router is asked to open the main
 * screen. The other lifecycle hooks do nothing.
 */
package com.brilatix.modules.localloggerswitch.presenter

import android.content.SharedPreferences
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract
import javax.inject.Inject

class LocalLoggerSwitchDialogPresenter @Inject constructor(
    private val router: LocalLoggerSwitchDialogContract.Router,
    private val sharedPreferences: SharedPreferences
) : LocalLoggerSwitchDialogContract.Presenter {

    private var view: LocalLoggerSwitchDialogContract.View? = null

    override fun getLocalLoggerState(): Boolean {
        // Returns false until a value has been saved under this key.
        return sharedPreferences.getBoolean("IS_LOCAL_LOGGING_ENABLED", false)
    }

    override fun saveLocalLoggerState(isChecked: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean("IS_LOCAL_LOGGING_ENABLED", isChecked)
            .apply()
        // Navigation follows every save, whether the switch was turned on or off.
        router.navigateToMainScreen()
    }

    override fun onViewCreated() {
        // no-op
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as LocalLoggerSwitchDialogContract.View
    }

    override fun unbindView() {
        // no-op
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun loadLocalization(keys: List<String>?) {
        // no-op
    }

}
