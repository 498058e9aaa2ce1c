/*
 * Shows the Dallanex reader cards and a remote card list, and switches between them, a permissions
 * view and a "hold near reader" action group, as the presenter calls the contract's View methods.
 * The lifecycle drives the presenter: each resume checks permissions and registers the reader, and
 * each pause unregisters it. Permission requests all go through one multi-permission launcher
 * registered in onCreate, whose denial path shows the permissions view. Delayed UI work runs
 * through runAfterDelay under a fragment-owned job that onDestroyView cancels, so pending updates
 * do not outlive the view.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentDallanexCardBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.di.DallanexCardComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.utils.showDialogEnableBluetooth
import com.brilatix.mobileaccess.utils.extentions.isBluetoothPermissionGranted
import com.brilatix.mobileaccess.utils.extentions.isFineLocationPermissionGranted
import com.brilatix.mobileaccess.utils.extentions.openAppSettings
import com.dallanex.kastlecontroller.DallanexReaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Each show method hides the competing views before showing its own, so at most one of the card
 * lists, permissions view or action group is meant to be visible after any single call.
 */
class DallanexCardFragment : BaseFragment<DallanexCardPresenter, DallanexCardContract.View, FragmentDallanexCardBinding>(),
    DallanexCardContract.View {

    /**
     * Stays null until the presenter calls setLocalization; the adapters and permissions adapter
     * built in onViewCreated receive whatever value this holds at that moment, which may still be
     * null.
     */
    private var localizationTexts: Map<String, String>? = null

    /**
     * Both adapters are assigned in onViewCreated, so setCardInfo or setRemoteCardList reaching
     * them before the view exists would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CardListAdapter
    private lateinit var remoteListAdapter: CardListAdapter

    private val defaultToastDurationMillis = TimeUnit.SECONDS.toMillis(7)

    @DefaultCoroutineScope
    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope

    @DefaultDispatchersProvider
    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    private lateinit var multiPermissionResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * One job for the fragment's lifetime; runAfterDelay adds it to the injected scope so every
     * delayed block is its child and can be cancelled as a group.
     */
    private val job = Job()

    override val viewForBind: DallanexCardContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexCardBinding
        get() = FragmentDallanexCardBinding::inflate

    /**
     * Keys the base fragment resolves for this screen; setLocalization reads five of them, and any
     * key absent from the returned map leaves its view with null text.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_screen_mobile_access_screen_permissions_not_provided",
            "proxy_screen_app_launch_required",
            "proxy_screen_enable_always_location_message",
            "mobile_access_screen_mobile_access_screen_error_occured",
            "mobile_access_screen_mobile_access_screen_location_not_enabled",
            "Settings",
            "Cancel",
            "mobile_access_screen_mobile_access_screen_hold_near_reader",
            "mobile_access_screen_mobile_access_screen_location_bluetooth_settings",
            "mobile_access_screen_powered_by",
            "MobileAccessScreen_permissions_featureRequired",
            "mobile_access_screen_MobileAccessError_enableBluetooth",
            "mobile_access_screen_MobileAccessError_enableLocation",
            "MobileAccessScreen_permissions_featureRequired"
        )

    /**
     * The application context must implement DallanexCardComponentProvider; otherwise the cast
     * throws on first access, which happens during injectDependencies.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DallanexCardComponentProvider)
            .provideDallanexCardComponent(this)
    }

    companion object {
        fun newInstance(): DallanexCardFragment {
            return DallanexCardFragment()
        }
    }

    /**
     * Reading component here runs the lazy cast, so the injected scope and dispatchers provider
     * are only usable after this call.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(
            binding.cardActionTitle,
            binding.cardActionDescription
        )

        binding.permissionsView.setColor(colorsProvider.defaultTextColor)
    }

    override fun applyFonts() {
        binding.locationBanner.setFont(fontsProvider.bodyFont)
        fontsProvider.bodyFont.applyToViews(
            binding.cardActionTitle,
            binding.cardActionDescription
        )

        binding.permissionsView.setFont(fontsProvider.bodyFont)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * The permissions description is read back from the stored map, which at this point is the
     * same map as texts.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.locationBanner?.setTitleText(texts["proxy_screen_app_launch_required"])
        binding.locationBanner?.setSubTitleText(texts["proxy_screen_enable_always_location_message"])
        binding.cardActionTitle?.text =
            texts["mobile_access_screen_mobile_access_screen_hold_near_reader"]
        binding.cardActionDescription?.text =
            texts["mobile_access_screen_mobile_access_screen_location_bluetooth_settings"]
        binding.permissionsView.setPermissionsDescription(
            localizationTexts?.get(
                "MobileAccessScreen_permissions_featureRequired"
            )
        )
    }

    /**
     * Reader states are applied to the adapter by id before the saved list is submitted, so the
     * adapter must already know or later match those ids. A null reader or null readerId gives the
     * id string "null". Example: a reader with readerId 12 and an opened door is set to ACTIVE
     * under "12", registerReader runs at once, and 1000 ms later "12" returns to READY.
     */
    override fun setCardInfo(
        dallanexReaderModelList: ArrayList<DallanexReaderModel>?,
        startTimer: Boolean
    ) {
        binding.permissionsView.setVisible(false)
        binding.cardActionGroup.setVisible(false)

        dallanexReaderModelList?.forEach { readerModel ->
            val id: String = readerModel?.readerId.toString()

            if (readerModel?.isDoorOpened == true) {
                adapter.updateCardState(id, CardState.ACTIVE)
                runAfterDelay({
                    adapter.updateCardState(id, CardState.READY)
                }, 1000L)
                presenter.registerReader()

            } else {
                adapter.updateCardState(id, CardState.READY)
            }
        }

        // The list shown comes from the presenter's saved cards, not from dallanexReaderModelList,
        // which only drives the state updates above.
        adapter.submitList(presenter.getSavedCardList())
        binding.dallanexCardList.setVisible(true)
        hideLoading()
    }

    /**
     * The whole update, including hiding the loader, waits 2000 ms, so the progress indicator
     * stays up for that time; if the view is destroyed first the job cancellation drops the
     * update.
     */
    override fun setRemoteCardList(dallanexItemsList: List<CardEntity>?) {
        val delayInMillis = 2000L
        runAfterDelay({
            binding.permissionsView.setVisible(false)
            binding.cardActionGroup.setVisible(false)
            remoteListAdapter.submitList(dallanexItemsList)
            binding.remoteCardList.setVisible(true)
            hideLoading()
        }, delayInMillis)
    }

    override fun showBluetoothEnableDialog() {
        showDialogEnableBluetooth(this)
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears every list and the permissions view; the action group shows only when isNoReader is
     * true, so false leaves all four hidden.
     */
    override fun showNoReaderView(isNoReader: Boolean) {
        binding.permissionsView.setVisible(false)
        binding.dallanexCardList.setVisible(false)
        binding.remoteCardList.setVisible(false)
        binding.cardActionGroup.setVisible(isNoReader)
        hideLoading()
    }

    override fun showLocationBanner(show: Boolean) {
        binding.locationBanner.setVisible(show)
    }

    /**
     * The permissions list is set even when isPermissionsDenied is false, but the view is then
     * hidden along with both lists and the action group.
     */
    override fun showPermissionsView(isPermissionsDenied: Boolean, permissions: List<PermissionEntity>?) {
        binding.permissionsView.setPermissionsList(permissions)
        binding.permissionsView.setVisible(isPermissionsDenied)
        binding.dallanexCardList.setVisible(false)
        binding.remoteCardList.setVisible(false)
        binding.cardActionGroup.setVisible(false)
        hideLoading()
    }

    /**
     * Activity result launchers have to be registered before the fragment is started, which is why
     * both registrations sit in onCreate rather than in the permission check methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isPermissionGranted: Boolean ->
            if (isPermissionGranted) {
                presenter.registerReader()
            } else {
                showLocationBanner(true)
            }
        }

        // Shows the permissions view as soon as any requested permission comes back denied; when
        // all are granted nothing happens here, and an empty result map counts as no denial.
        multiPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->
                if (permission.any { !it.value }) {
                    showPermissionsView(
                        true,
                        permissionsStatusProvider.getListOfPermissions(requireActivity())
                    )
                }
            }
    }

    /**
     * Permissions are checked before registering the reader on every resume; onPause undoes the
     * registration, keeping the two calls paired.
     */
    override fun onResume() {
        super.onResume()
        presenter.checkPermissions()
        presenter.registerReader()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterReader()
    }

    /**
     * Adapters and layout managers are rebuilt for each new view, because the RecyclerViews belong
     * to the binding of that view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh simply re-registers the reader and then clears the refresh indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.registerReader()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // setup locationBanner
        binding.locationBanner?.setup(primaryColor) { actionTag ->
            when (actionTag.tag) {
                CommonActions.DISMISS_TAG -> {
                    showLocationBanner(false)
                }

                CommonActions.SETTINGS_ACTION_TAG -> {
                    requireContext().openAppSettings(this)
                }
            }
        }

        // setup the dallanex list
        adapter =
            CardListAdapter(
                "Dallanex",
                fontsProvider,
                localizationTexts
            ) { actionTag, _ ->
                when (actionTag) {
                    // Adding an account from the Dallanex list navigates to the Dallanex card
                    // destination, while the remote list below routes the same tag to the remote
                    // proxy destination.
                    CommonActions.ADD_ACCOUNT_TAG -> {
                        findNavController().navigate(R.id.dallanexCardFragment)
                    }
                }
            }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.dallanexCardList.layoutManager = layoutManager

        //set the adapter to the list
        binding.dallanexCardList.adapter = adapter

        // setup the remote proxy list
        remoteListAdapter =
            CardListAdapter(
                "Dallanex",
                fontsProvider,
                localizationTexts
            ) { actionTag, _ ->
                when (actionTag) {
                    CommonActions.ADD_ACCOUNT_TAG -> {
                        findNavController().navigate(R.id.remoteProxyFragment)
                    }
                }
            }
        val remoteLayoutManager = LinearLayoutManager(requireContext())
        binding.remoteCardList.layoutManager = remoteLayoutManager

        //set the adapter to the list
        binding.remoteCardList.adapter = remoteListAdapter

        // The permissions adapter gets the localization map as it stands now and the fragment
        // itself as its last argument.
        binding.permissionsView.setPermissionsAdapter(
            fontsProvider,
            requireContext(),
            localizationTexts,
            this
        )
    }

    /**
     * On Android 12 and later with Bluetooth permission missing, the three Bluetooth permissions
     * are requested, with both location permissions added when fine location is also missing.
     * Otherwise only the two location permissions are requested, and only if fine location is
     * missing. Example: on API 33 with location granted and Bluetooth denied, the request holds
     * just the three Bluetooth permissions.
     */
    override fun checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // we need bluetooth permission
            if (!requireContext().isBluetoothPermissionGranted()) {
                if (!requireContext().isFineLocationPermissionGranted()) {
                    context ?: return
                    multiPermissionResultLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE
                        )
                    )
                } else {
                    context ?: return
                    multiPermissionResultLauncher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE
                        )
                    )
                }
                // Returning here keeps the location-only request below from firing a second launch
                // in the same call.
                return
            }
        }

        if (!requireContext().isFineLocationPermissionGranted()) {
            context ?: return
            multiPermissionResultLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Requests both permissions unconditionally, and the results pass through the same callback,
     * so a denial also shows the permissions view.
     */
    override fun checkSelfPermission() {
        context ?: return
        multiPermissionResultLauncher.launch(
            arrayOf(
                Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.READ_PHONE_STATE
            )
        )
    }

    /**
     * Saved cards are cleared before the view goes away, so the next setCardInfo submits whatever
     * the presenter saves afresh.
     */
    override fun onDestroyView() {
        presenter.clearSavedCards()
        // Cancelling the fragment-owned job stops every pending runAfterDelay block, so delayed
        // list or state updates never touch the binding after the view is gone. The job is a
        // single instance created with the fragment; only its children are cancelled here, so it
        // stays active for launches after the view is recreated.
        job.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Waits on the main dispatcher, then runs call; errors thrown by call are logged and swallowed
     * instead of reaching the scope. Cancellation ends the delay first, so a cancelled block never
     * runs call.
     */
    private fun runAfterDelay(call: () -> Unit, delayInMillis: Long) {
        (defaultCoroutinesScope + job).coLaunchCoroutine(
            dispatcher = defaultDispatchersProvider.main,
            block = {
                delay(delayInMillis)
                try {
                    call()
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Unable to run on UI thread")
                }
            }
        )
    }
}
