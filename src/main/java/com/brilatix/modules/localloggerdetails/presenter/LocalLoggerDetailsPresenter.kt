/*
 * Drives the log-details screen. Once the fragment binds itself, onViewCreated loads localized
 * strings, and their callback sets the localization and asks the view to build its list adapter,
 * which reads entries from localLoggerDetails. The name stored by sdkName picks the access
 * overview data, all logs, or a substring filter, and it is also handed to the export helper, so
 * sdkName must be called before the list is read. Exports and the info dialog are delegated to the
 * helper, the SDK interface and the router.
 */
package com.brilatix.modules.localloggerdetails.presenter

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.localloggerdetails.contract.LocalLoggerDetailsContract
import com.brilatix.modules.localloggerdetails.router.LocalLoggerDetailsRouter
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper
import com.dallanex.kastlecontroller.DallanexInterface

import javax.inject.Inject

class LocalLoggerDetailsPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context,
    private val exportLogsHelper: ExportLogsHelper,
    private val router: LocalLoggerDetailsRouter,
    private val dallanexSdk: DallanexInterface
) : LocalLoggerDetailsContract.Presenter {

    private var view: LocalLoggerDetailsContract.View? = null
    private var currentSdkName: String? = ""

    /**
     * True when the name contains "all" in any letter case, so a name such as "All SDKs" shows
     * every log; a null name gives false.
     */
    val allLogs: Boolean
        get() = currentSdkName?.contains("all", ignoreCase = true) ?: false

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast stores null for a view that does not implement this contract, so later view
        // calls are skipped.
        this.view = view as? LocalLoggerDetailsContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun exportLogs(currentActivity: FragmentActivity){
        // Exports the same filtered list the screen shows, not the full log.
        exportLogsHelper.exportLogs(currentActivity , localLoggerDetails())
    }

    override fun exportSdkLogs(currentActivity: FragmentActivity) {
        dallanexSdk.exportDallanexLogs(context,currentActivity)
    }

    override fun loadLocalization(keys: List<String>?) {
        if (keys != null) {
            localizationProvider.getValues(keys) { values ->
                view?.setLocalization(values)
                view?.setListAdapter()
            }
        }
    }


    override fun localLoggerDetails(): List<LocalLoggerDataEntity?> {
        // Only the exact name "Access Overview" returns the listener's separate overview data, and
        // that data is not sorted; every other name goes through the log filter and is sorted by
        // time.
        if(currentSdkName == "Access Overview"){
            return localLoggerListener.accessOverviewData
        }else{
            return if (allLogs) {
                localLoggerListener.logs.filterNotNull()
            } else {
                // Case-insensitive substring match, e.g. name "kas" keeps "Dallanex" entries; null
                // entries and null names are dropped.
                localLoggerListener.logs.filter { it?.sdkName?.lowercase()?.contains(currentSdkName.toString().lowercase()) == true }
            }.sortedBy { it?.time }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun sdkName(sdkName: String?) {
        this.currentSdkName = sdkName
        exportLogsHelper.sdkName =sdkName
    }

    override fun showItemInfoDialog(sdkName: String?, entity: LocalLoggerDataEntity?) {
        router.showItemInfoDialog(sdkName, entity)
    }

    companion object
}
