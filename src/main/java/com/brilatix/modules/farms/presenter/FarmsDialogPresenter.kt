/*
 * Presenter for the farm selection dialog. It turns view events into repository reads,
 * SharedPreferences writes and router calls, and sends results back through a nullable view
 * reference. The view is held from bindView until unbindView, and every callback goes through
 * view?, so a result that arrives after unbind is dropped. The chosen farm is stored under the
 * "selected_farm" key. It is read back in onViewCreated to show the saved farm and deleted by
 * removeSavedFarm. Closing the dialog and opening the selector list are left to the router.
 */
package com.brilatix.modules.farms.presenter

import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSerializable
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.services.FarmsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class FarmsDialogPresenter @Inject constructor(
    private val router: FarmsDialogContract.Router,
    internal val farmsRepository: FarmsRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), FarmsDialogContract.Presenter {

    internal var view: FarmsDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement FarmsDialogContract.View leaves this null, so every later
        // view callback does nothing.
        this.view = view as? FarmsDialogContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup entirely; otherwise the texts reach the view through the
        // provider's callback.
        keys?.let {
            localizationProvider.getValues(it) { texts ->
                view?.setLocalization(texts)
            }
        }
    }

    override fun onCloseClick() {
        router.finish()
    }

    override fun onSelectClick(farm: FarmEntity) {
        // commit writes synchronously and returns whether it succeeded, so the confirmation alert
        // appears only after the farm is actually stored; a failed write shows nothing.
        sharedPreferences.edit()
            .putSerializable("selected_farm", farm)
            .commit()
            .also { result ->
                if (result) {
                    view?.farmHasBeenUpdated(farm)
                }
            }
    }

    override fun dialogHasBeenShown() {
        router.finish()
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        // The farm list is fetched in a coroutine, and the loading indicator is hidden after the
        // response is handled, whether or not it carried data.
        launchCoroutine {
            handleFarmsResponse(farmsRepository.getFarms())
            view?.hideLoading()
        }

        // The saved farm is read synchronously and shown without waiting for the farm fetch.
        val selectedFarm = sharedPreferences.getSerializable<FarmEntity>("selected_farm")
        selectedFarm?.let {
            view?.handleRestoredFarm(it)
        }
    }

    override fun handleFarmsResponse(farmsResponse: Resource<List<FarmEntity>>) {
        // A response whose data is null leaves the view's list untouched.
        farmsResponse.data?.let {
            view?.setFarms(it)
        }
    }

    override fun onSelectorButtonClick(
        farms: List<FarmEntity>,
        selectedFarmPosition: Int,
        backButtonValue: String?,
        toolbarTitle: String?,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        router.navigateToSelectorScreen(
            farms = farms,
            selectedFarmPosition = selectedFarmPosition,
            backButtonValue = backButtonValue,
            toolbarTitle = toolbarTitle,
            activityResultLauncher = activityResultLauncher,
        )
    }

    override fun getLocalLoggerState() = isLocalLoggingEnabled(sharedPreferences)

    override fun saveLocalLoggerState(isChecked: Boolean) {
        // apply writes asynchronously and reports no result, unlike the commit-based farm writes
        // in this class.
        sharedPreferences.edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", isChecked).apply()
    }

    override fun removeSavedFarm() {
        // As with saving, the removal notice is shown only when commit reports success.
        sharedPreferences.edit().remove("selected_farm").commit().also { result ->
            if (result) {
                view?.farmHasBeenRemoved()
            }
        }
    }

    companion object {
        const val ENABLE_LOCAL_LOGGER = "true"
    }
}
