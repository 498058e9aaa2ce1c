/*
 * Dialog that lets the user pick a farm from a list screen or by typing its URL, save it, remove
 * the saved one and toggle local logging. It injects its presenter in onViewCreated, binds itself
 * as the view and forwards clicks. The presenter answers through setFarms, setLocalization,
 * handleRestoredFarm and the alert callbacks. The loaded farms, the selector position and the
 * localized texts are kept in fields, so clicks and the list screen's result can map positions and
 * URLs back to FarmEntity objects. The binding exists only between onCreateView and onDestroyView.
 */
package com.brilatix.modules.farms.view

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentFarmsDialogBinding
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.di.DaggerFarmsDialogComponent
import com.brilatix.modules.farms.di.FarmsDialogComponent
import com.brilatix.modules.farms.list.FarmListActivity
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import javax.inject.Inject

@Suppress("TooManyFunctions")
class FarmsDialogFragment : DialogFragment(), FarmsDialogContract.View {
    @Inject
    lateinit var presenter: FarmsDialogPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Built on first access in onViewCreated from the HqoApplication component and this fragment;
     * the cast throws if the host application is another type or the fragment has no activity.
     */
    private val componentLazy: Lazy<FarmsDialogComponent> = lazy {
        DaggerFarmsDialogComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this,
        )
    }

    /**
     * Filled by setFarms and indexed by selectedFarmPosition; positions returned by the list
     * screen refer to this order.
     */
    internal val farms = arrayListOf<FarmEntity>()
    /**
     * Stays at INVALID_FARM_POSITION (-1) until farms load, and is reset to it when the user edits
     * the URL field.
     */
    internal var selectedFarmPosition = INVALID_FARM_POSITION

    internal lateinit var farmSelectorLauncher: ActivityResultLauncher<Intent>
    /**
     * While true, edits to the URL field clear the selector. handleSelectedFarmPosition sets it
     * false around its own setText calls, so filling the URL from code keeps the selection.
     */
    private var suppressTextCallbacks = true
    internal var localization: Map<String, String>? = null
    private var _binding: FragmentFarmsDialogBinding? = null

    /**
     * Throws when read outside the window from onCreateView to onDestroyView, because the backing
     * field is null then.
     */
    val binding: FragmentFarmsDialogBinding
        get() = _binding as FragmentFarmsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        farmSelectorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // Only a non-negative position is applied. For example, a returned 2 selects
                    // farms[2] and fills in its URL, while -1 is ignored.
                    val selectedPosition = FarmListActivity.getSelectedFarmPosition(result.data)
                    if (selectedPosition > INVALID_FARM_POSITION) handleSelectedFarmPosition(selectedPosition)
                }

                RESULT_CANCELED -> {
                    // A cancelled list screen can still return a farm in its data, and that farm
                    // is saved at once, as if Select had been pressed.
                    result.data?.let { intent ->
                        val selectedFarm = FarmListActivity.getSelectedFarm(intent)

                        selectedFarm?.let(presenter::onSelectClick)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFarmsDialogBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is injected only in onViewCreated, so a fragment destroyed before its view
        // was created has no presenter to unbind.
        if (this::presenter.isInitialized) {
            presenter.unbindView()
            presenter.onViewDestroyed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to come before bindView and onViewCreated, which both use the presenter.
        componentLazy.value.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        binding.farmsSelector.setOnClickListener {
            val selectedFarmDescription: String = binding.farmsSelector.text.toString()
            // The position is found by matching the selector's text against farm descriptions;
            // text that matches no farm gives -1.
            val selectedPosition: Int = farms.indexOfFirst { it.description == selectedFarmDescription }

            presenter.onSelectorButtonClick(
                farms = farms,
                selectedFarmPosition = selectedPosition,
                backButtonValue = localization?.get("auth_Farm_Section"),
                toolbarTitle = localization?.get("auth_Select"),
                activityResultLauncher = farmSelectorLauncher,
            )
        }

        binding.close.setOnClickListener { presenter.onCloseClick() }

        binding.select.setOnClickListener {
            // A URL that matches no loaded farm does nothing.
            findFarmByUrl(
                binding.farmUrlInput.text.toString(),
            )?.let { farmEntity -> presenter.onSelectClick(farmEntity) }
        }

        binding.removeFarm.setOnClickListener {
            presenter.removeSavedFarm()
        }

        binding.farmUrlInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For edits made by the user, typing a URL detaches the field from the list
                // selection by clearing the selector and resetting the position.
                if (suppressTextCallbacks) {
                    binding.farmsSelector.setText("")

                    selectedFarmPosition = INVALID_FARM_POSITION
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation required
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation required
            }
        })

        binding.localLoggerSwitcher.setOnCheckedChangeListener { _, isChecked ->
            presenter.saveLocalLoggerState(isChecked)
        }

        fontsProvider.bodyFont.applyToViews(binding.title,
            binding.savedFarm,
            binding.removeFarm,
            binding.farmsSelector,
            binding.farmUrlInput,
            binding.close,
            binding.select,
            binding.enableLocalLogger,
        )

        // Set after the listener is attached, so when the stored state differs from the default,
        // the listener fires and writes it back through saveLocalLoggerState.
        binding.localLoggerSwitcher.isChecked = presenter.getLocalLoggerState()
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Kept so that click handlers and alerts can look up texts later; a missing key leaves
        // that view's text null.
        localization = texts
        binding.title?.text = texts["auth_Farm_Section"]
        binding.savedFarm?.text = texts["auth_Saved_Farm"]
        binding.farmUrlInput?.hint = texts["auth_Enter_farm_url"]
        binding.close?.text = texts["Cancel"]
        binding.select?.text = texts["auth_Select"]
        binding.removeFarm?.text = texts["auth_Auth_remove_farm"]
    }

    override fun setFarms(farms: List<FarmEntity>) {
        // Farms are appended to any already held. For example, with three farms and no selection,
        // the position becomes 0 and farms[0].description is shown; an empty result returns before
        // the selector is touched.
        this.farms.addAll(farms)
        if (this.farms.isEmpty()) return
        if (selectedFarmPosition == INVALID_FARM_POSITION) {
            selectedFarmPosition = FIRST_FARM_POSITION
        }
        binding.farmsSelector.setText(this.farms[selectedFarmPosition].description)
    }

    override fun handleSelectedFarmPosition(position: Int) {
        // The flag is lowered so the TextWatcher does not clear the selection this method is
        // setting.
        suppressTextCallbacks = false
        selectedFarmPosition = position
        binding.farmsSelector.setText(farms[selectedFarmPosition].description)
        binding.farmUrlInput.setText(farms[selectedFarmPosition].url)
        suppressTextCallbacks = true
    }

    override fun handleRestoredFarm(farm: FarmEntity) {
        binding.savedFarmGroup.setVisible(true)
        // Appends to the label's current text rather than replacing it, adding the description and
        // then the URL on a new line.
        binding.savedFarm.append(" ${farm.description}\n${farm.url}")
    }

    override fun farmHasBeenUpdated(farm: FarmEntity) {
        // No alert appears while the fragment has no context.
        createAlertBuilder()?.let { builder ->
            builder.setMessage(localization?.get("login_Farm_updated_to") + " ${farm.description}")
            builder.create().show()
        }
    }

    override fun farmHasBeenRemoved() {
        createAlertBuilder()?.let { builder ->
            builder.setMessage(localization?.get("login_Farm_removed"))
            builder.create().show()
        }
    }

    override fun getLocalizationKeys(): List<String> = listOf(
            "auth_Farm_Section",
            "auth_Saved_Farm",
            "auth_Enter_farm_url",
            "Cancel",
            "auth_Select",
            "Back",
            "auth_Auth_remove_farm",
            "login_Farm_updated_to",
            "login_Farm_removed",
            "login_Updated",
            "OK",
            "auth_Auth_select_one",
        )

    override fun showLoading() {
        binding.farmsDialogFullScreenProgress.isVisible = true
    }

    override fun hideLoading() {
        binding.farmsDialogFullScreenProgress.isVisible = false
    }

    internal fun findFarmByUrl(url: String?): FarmEntity? {
        farms.forEach { farmEntity ->
            if (farmEntity.url.equals(url, true)) {
                return farmEntity
            }
        }
        return null
    }

    /**
     * Returns null while the fragment is detached. The OK button calls dialogHasBeenShown, which
     * dismisses this dialog.
     */
    private fun createAlertBuilder(): AlertDialog.Builder? = context?.let { context ->
        AlertDialog.Builder(context)
            .setTitle(localization?.get("login_Updated"))
            .setPositiveButton(localization?.get("OK")) { _, _ -> presenter.dialogHasBeenShown() }
    }

    companion object {
        private const val FIRST_FARM_POSITION = 0
        /**
         * Equal to the -1 that indexOfFirst returns when nothing matches, so both mean "no farm
         * selected".
         */
        private const val INVALID_FARM_POSITION = -1

        fun newInstance() = FarmsDialogFragment()

        const val TAG = "FarmsDialogFragment"
        const val CUSTOM_URL_DESCRIPTION = "custom url"
    }
}
