/*
 * Holds the sheet's SDK name and selected log entry, turns that entry into clipboard text or hands
 * it to the shared export helper, and fetches button labels for its view. The fragment sets
 * sdkName and entity after injection, copy and export read them at click time, and the view
 * reference lives only between bindView and unbindView.
 */
package com.brilatix.modules.localloggerinfo.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper
import com.brilatix.modules.localloggerinfo.contract.LocalLoggerInfoContract
import javax.inject.Inject

class LocalLoggerInfoPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val exportLogsHelper: ExportLogsHelper
) : LocalLoggerInfoContract.Presenter {
    private var view: LocalLoggerInfoContract.View? = null
    override var sdkName: String? = ""

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves the reference null, so localization
        // results are then dropped.
        this.view = (view as? LocalLoggerInfoContract.View)
    }

    override fun copyLogsToClipboard(currentActivity: FragmentActivity) {
        // The single entry is wrapped in a list; with no entity set, that list holds one null.
        val logs = exportLogsHelper.listOfLogs(listOf(entity))
        val clipboard =
            currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(LOCAL_LOGGER_LOG_CLIPBOARD_LABEL, logs)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            currentActivity,
            "Logs copied to clipboard",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun exportLogs(currentActivity: FragmentActivity) {
        val logs = listOf(entity)
        exportLogsHelper.exportLogs(currentActivity, logs)
    }

    override var entity: LocalLoggerDataEntity? = null

    /**
     * Also copied onto the export helper's own property, keeping both names in step.
     */
    override fun sdkName(sdkName: String?) {
        this.sdkName = sdkName
        exportLogsHelper.sdkName = sdkName
    }


    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The values arrive in a callback; if the view has been unbound by then, they are
            // ignored.
            localizationProvider.getValues(it) { localizationValuesMap ->
                view?.setLocalization(localizationValuesMap)
            }
        }
    }

    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        view = null
    }

    companion object {
        private const val LOCAL_LOGGER_LOG_CLIPBOARD_LABEL = "local logger logs"
    }

}
