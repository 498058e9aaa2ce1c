/*
 * Runs the main screen: a navigation drawer with a user header, a building selector and links to
 * other screens, above a bottom navigation bar that drives a view pager of tab pages the user
 * cannot swipe. The presenter pushes data in through the MainContract.View methods (localization,
 * buildings, screen items, user info), and drawer, tab and back-press events are routed back to it
 * or handled here. onCreateView chooses the V1 or V2 layout from an argument flag and builds
 * viewHolder, which nearly every other method reads through null-safe calls. Three local broadcast
 * receivers are registered in onCreate and unregistered in onDestroy. The back-press callback is
 * added in onStart and removed in onStop. Deep links come from fragment arguments and from a
 * Branch session started in onViewCreated.
 */
package com.brilatix.modules.main.view

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import app.main.handlers.DeepLinkInitListener
import android.Manifest
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getLong
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.normalizeBDString
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.runNotEmpty
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.databinding.FragmentMainV2Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.main.BottomNavigationCallback
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.MainScreenCommunicator
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapter
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV1
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV2
import com.brilatix.modules.main.adapter.TabPageAdapter
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.di.DaggerMainComponent
import com.brilatix.modules.main.di.MainComponent
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.utils.extensions.isValidHttpUrlForDeeplink
import com.brilatix.utils.extensions.loadThemeImages
import com.brilatix.views.DrawerMenuItem
import io.branch.referral.Branch
import io.branch.referral.Defines
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * The base class is typed to the V1 binding, so only the V1 path of onCreateView goes through the
 * base inflation; the V2 layout is inflated directly and reached only through viewHolder.
 */
class MainFragment :
    BaseFragment<MainPresenter, MainContract.View, FragmentMainV1Binding>(),
    ChildFragmentCallback,
    BottomNavigationCallback,
    MainContract.View {

    /**
     * Set in onCreateView from whichever binding was inflated; its concrete type decides which
     * building adapter variant is created.
     */
    internal var viewHolder: MainFragmentViewHolder? = null

    override val viewForBind: MainContract.View get() = this
    /**
     * Kept so onStop can remove the callback that onStart adds, leaving back handling active only
     * while the fragment is started.
     */
    private var backPressCallback: OnBackPressedCallback? = null
    /**
     * Stays null until setLocalization runs; the no-connection dialog reads its texts from here,
     * so before that call it shows with no title, message or button label.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Must be registered in onCreate, before the fragment is started, which is why it is lateinit
     * and not created where it is launched.
     */
    private lateinit var notificationsPermissionResultLauncher: ActivityResultLauncher<String>
    /**
     * Lazy, and the variant is fixed on first access: if this is read before onCreateView has set
     * a V2 holder, the V1 adapter is created and kept.
     */
    internal val buildingAdapter: MainSelectorBuildingAdapter by lazy {
        if (viewHolder is MainFragmentV2ViewHolder) {
            // Both variants mark the tapped building as the default in the list before passing it
            // to BuildingClickAction, and route taps made while offline to the no-connection
            // dialog.
            MainSelectorBuildingAdapterV2(
                onClick = { building ->
                    buildingAdapter.setDefaultBuilding(building.uuid)
                    BuildingClickAction(this)(building)
                },
                noConnectionClick = { showDialogForNoConnection() },
                fontsProvider = fontsProvider,
                colorsProvider = colorsProvider
            )
        } else {
            MainSelectorBuildingAdapterV1(
                onClick = { building ->
                    buildingAdapter.setDefaultBuilding(building.uuid)
                    BuildingClickAction(this)(building)
                },
                noConnectionClick = { showDialogForNoConnection() },
                fontsProvider = fontsProvider
            )
        }
    }
    /**
     * Built on first use from the application's component, so the activity's application must be
     * an HqoApplication and the fragment must be attached; injectDependencies is what triggers it.
     */
    private val mainComponent: MainComponent by lazy {
        DaggerMainComponent.factory().create(
            component = (activity?.application as HqoApplication).component,
            fragment = this
        )
    }

    /**
     * Filled by mainComponent.inject in injectDependencies; reading it earlier throws because it
     * is lateinit.
     */
    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * Holds the Job added to the scope for the latest cached-data refresh, so a newer broadcast or
     * onDestroyView can cancel it.
     */
    private var dataJob: CompletableJob? = null
    /**
     * Holds the Job for the 3-second deeplinkHandled window; replaced and the old one cancelled
     * each time the view is created.
     */
    private var deeplinkJob: CompletableJob? = null
    /**
     * Set to true when a deep link from the arguments is handled, then cleared by the coroutine in
     * onViewCreated after 3 seconds (3000 ms).
     */
    internal var deeplinkHandled: Boolean = false
    /**
     * Read from the arguments in onViewCreated and reset to false in onDestroyView.
     */
    internal var manualBuildingSwitch: Boolean = false
    /**
     * Remembered so showMissingCredentialsDialog does not stack a second dialog over one that is
     * still visible.
     */
    private var missingCredentialsDialog: MissingCredentialsDialogFragment? = null

    /**
     * A broadcast with this action switches the bottom navigation to the spotlight tab, the same
     * as the user tapping it.
     */
    private val openSecondaryContentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "open_secondary_content") {
                selectBottomNavigationItem(R.id.bottom_nav_spotlight)
            }
        }
    }

    /**
     * Applies a bundle of cached data to the drawer in a fixed order (buildings, user info,
     * company, default building), then tells child pages and asks the presenter to reload the
     * screens.
     */
    private val updateCachedDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "update_cached_data") {
                // Only the extras that are present are applied, except the company: a missing
                // company is passed as null and clears the header description.
                intent.extras?.let {
                    it.getParcelableArrayList<BuildingEntity>(EXTRA_CACHED_BUILDINGS)?.let(::setBuildings)
                    it.getSerializableExtra<UserInfoEntity>(UserInfoEntity::class.java, EXTRA_CACHED_USER_INFO)?.let(::setUserInfo)
                    setUserCompany(it.getSerializableExtra(CompanyEntity::class.java, EXTRA_CACHED_COMPANY))
                    it.getParcelable<BuildingEntity>(EXTRA_CACHED_DEFAULT_BUILDING)?.let {
                        setDefaultBuildingUuid(it.uuid)
                    }
                    // Cancels any earlier refresh before starting a new one, so only the latest
                    // broadcast's updateDefaultBuilding pass runs to completion.
                    dataJob?.cancel()
                    val job = Job()
                    coLaunchCoroutine(defaultCoroutinesScope + job, dispatcher = defaultDispatchersProvider.io) {
                        // Child fragments are updated on the main thread even though the coroutine
                        // itself is started on the io dispatcher.
                        withContext(Dispatchers.Main) { updateDefaultBuilding() }
                    }
                    dataJob = job
                    // Unlike onViewCreated, which passes true, this reload passes false and uses
                    // the broadcast extras in place of the fragment arguments.
                    presenter.loadScreens(it, false)
                }
            }
        }
    }

    /**
     * Passes the failure cause to the presenter; the error is null when the broadcast carries no
     * such extra.
     */
    private val jwtRefreshFailedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "jwt_refresh_failed") {
                val extras = intent.extras
                val error = extras?.getSerializableExtra<Throwable>(Throwable::class.java, "jwt_refresh_fail_reason")
                presenter.handleJwtRefreshFailed(error)
            }
        }
    }

    /**
     * Tapping the button or outside the dialog dismisses it, since setCancelable is true.
     */
    internal fun showDialogForNoConnection() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localizationTexts?.get("error_warning_no_connection"))
            .setPositiveButton(localizationTexts?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    /**
     * Moves the drawer header title between two constraint setups: under the avatar when there is
     * an image, or beside the close button when there is none.
     */
    private fun updateHeaderLayout(hasImage: Boolean) {
        val headerTitleLayoutParams = viewHolder?.drawerHeaderTitle?.layoutParams as? ConstraintLayout.LayoutParams
        val headerDescriptionLayoutParams = viewHolder?.drawerHeaderDescription?.layoutParams as? ConstraintLayout.LayoutParams
        viewHolder?.drawerHeaderIcon?.setVisible(hasImage)
        // With an avatar the title gets top padding of default_half_padding, drops its links to
        // the close button, sits below the icon and stretches to the parent's end.
        if (hasImage) {
            viewHolder?.drawerHeaderTitle?.setPaddingRelative(
                viewHolder?.drawerHeaderTitle?.paddingStart ?: 0,
                resources.getDimensionPixelSize(R.dimen.default_half_padding),
                viewHolder?.drawerHeaderTitle?.paddingEnd ?: 0,
                viewHolder?.drawerHeaderTitle?.paddingBottom ?: 0
            )
            headerTitleLayoutParams?.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                // The icon must have an id here, because the title is constrained to sit below it.
                topToBottom = viewHolder?.drawerHeaderIcon?.id!!
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            headerDescriptionLayoutParams?.apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            // Without an avatar the top padding is removed, and the title and description end at
            // the close button's start so their text does not run under it.
            viewHolder?.drawerHeaderTitle?.setPaddingRelative(
                viewHolder?.drawerHeaderTitle?.paddingStart ?: 0,
                0,
                viewHolder?.drawerHeaderTitle?.paddingEnd ?: 0,
                viewHolder?.drawerHeaderTitle?.paddingBottom ?: 0
            )
            headerTitleLayoutParams?.apply {
                topToTop = R.id.drawer_close_button
                endToStart = R.id.drawer_close_button
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            headerDescriptionLayoutParams?.apply {
                endToStart = R.id.drawer_close_button
            }
        }

        // The params were changed in place; assigning them back is what makes the views lay out
        // again with the new constraints.
        viewHolder?.drawerHeaderTitle?.layoutParams = headerTitleLayoutParams
        viewHolder?.drawerHeaderDescription?.layoutParams = headerDescriptionLayoutParams
    }

    override fun applyColors() {
        val textColor = colorsProvider.defaultTextColor
        viewHolder?.drawerMyProfileBottomHeader?.let { setColorToViews(textColor, it) }
        viewHolder?.drawerMyProfileShareInfo?.let { setColorToViews(textColor, it) }
        viewHolder?.drawerV2Title?.let { setColorToViews(textColor, it) }
    }

    /**
     * The V2 drawer title falls back to the default typeface at weight 500 when no body font is
     * set; the other views get the provider's fonts as they are.
     */
    override fun applyFonts() {
        (fontsProvider.bodyFont ?: Typeface.create(Typeface.DEFAULT, 500, false)).applyToViews(viewHolder?.drawerV2Title)

        fontsProvider.bodyFont.applyToViews(
            viewHolder?.drawerSelectedFarm,
            viewHolder?.drawerMyProfileShareInfo
        )

        fontsProvider.bodyRegularFont.applyToViews(
            viewHolder?.buildingsTitle
        )

        fontsProvider.bodyBoldFont.applyToViews(
            viewHolder?.drawerMyProfileBottomHeader,
            viewHolder?.drawerShareLinkButton
        )
    }

    override fun enableHomeButton(toolbar: Toolbar) {
        (requireActivity() as? AppCompatActivity)?.enableBackButton(toolbar)
    }

    /**
     * Used by the base class only for the V1 layout; the V2 layout is inflated directly in
     * onCreateView.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainV1Binding get() =
        FragmentMainV1Binding::inflate

    /**
     * Every text read by setLocalization and by the no-connection dialog is in this list; a key
     * missing from it gives null text.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "nav_left_Buildings",
            "nav_left_Farm_Selected",
            "nav_left_Referral_Program",
            "nav_left_Share_Link",
            "nav_left_My_profile",
            "nav_left_Push_notifications",
            "nav_left_Settings",
            "notifications_page_pop_up_header_warning",
            "error_warning_no_connection",
            "OK",
            "nav_left_Referral_Link",
            "nav_bottom_HOME",
            "nav_bottom_Discover",
            "nav_bottom_Notifications",
            "Close",
            "profile_environment_selected"
        )
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Returns at once, with no listeners attached, if the layout has no drawer.
     */
    override fun initDrawer(toolbar: Toolbar) {
        val toggle = MainFragmentDrawerToggle(
            toolbar = toolbar,
            layout = viewHolder?.drawerLayout ?: return,
            activity = requireActivity(),
            fragment =  this
        )
        // The toggle's own indicator is turned off, so the toolbar navigation icon opens the
        // drawer through this click listener.
        toggle.isDrawerIndicatorEnabled = false
        toggle.toolbarNavigationClickListener = View.OnClickListener {
            viewHolder?.drawerLayout?.openDrawer(GravityCompat.START)
        }
        viewHolder?.drawerLayout?.addDrawerListener(toggle)
        // Pushes the drawer content below the status bar by its height.
        viewHolder?.adjustTopMargin(requireContext().getStatusBarHeight())
        viewHolder?.drawerCloseButton?.setOnClickListener {
           viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        // The avatar layout is used unless the hide_avatar preference is true; setUserInfo may
        // switch it again once user info arrives.
        updateHeaderLayout(!sharedPreferences.getBoolean("hide_avatar", false))
    }

    override fun injectDependencies() {
        mainComponent.inject(this)
    }

    /**
     * Every path ends in a single presenter.openSplash call: with loaded images once the theme
     * finishes loading, or at once with null images.
     */
    override fun loadThemeImages(themeEntity: ThemeEntity?, selectedManually: Boolean, deepLinkParams: BranchDeepLink?) {
        val newUi = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        val adminThemeControl = sharedPreferences.getBoolean("admin-theme-control", false)

        themeEntity?.let { theme ->
            val context = requireContext()
            val homeHeaderImageUrl = theme.homeHeaderImageUrl
            // Image loading starts only when a non-null header URL passes runNotEmpty; the
            // callback then opens the splash with the loaded header and background images.
            val loading = homeHeaderImageUrl?.runNotEmpty {
                theme.loadThemeImages(context, { headerImage, backgroundImage ->
                    presenter.openSplash(headerImage, backgroundImage, selectedManually, false, deepLinkParams)
                }, newUi, adminThemeControl)
            }
            // Reached when the header URL is null or runNotEmpty gave no result; the fourth flag
            // is true only when the theme's header URL is null or empty.
            if (loading == null) {
                presenter.openSplash(null, null, selectedManually, theme.homeHeaderImageUrl.isNullOrEmpty(), deepLinkParams)
            }
        } ?: presenter.openSplash(null, null, selectedManually, false, deepLinkParams)
    }

    /**
     * The badge has no count and only marks that there is something new; hiding it removes the
     * badge object, which is created again on the next call.
     */
    override fun manageNotificationIconBadge(isVisible: Boolean) {
        if (isVisible) {
            val badge = viewHolder?.bottomNavView?.getOrCreateBadge(R.id.bottom_nav_notifications)
            badge?.isVisible = true
            // The badge colour is set only while the fragment has a context; it stays visible
            // either way.
            context?.run {
                badge?.backgroundColor = primaryColor
            }
        } else {
            viewHolder?.bottomNavView?.removeBadge(R.id.bottom_nav_notifications)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1212 is handled: if the overlay permission is still not granted, a
        // short toast shows the cannot_react string.
        if (requestCode == 1212) {
            if (!Settings.canDrawOverlays(activity)) {
                val error = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.cannot_react)
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is used only to request the notification permission; nothing depends on
        // whether it is granted.
        notificationsPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // The permission result is not used
            }
        // Each receiver is registered only if a context is available, and is unregistered in
        // onDestroy, so it lives across view recreation.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(openSecondaryContentReceiver,
                IntentFilter().apply {
                    addAction("open_secondary_content")
                }
            )
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(updateCachedDataReceiver,
                IntentFilter().apply {
                    addAction("update_cached_data")
                }
            )
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(jwtRefreshFailedReceiver,
                IntentFilter().apply {
                    addAction("jwt_refresh_failed")
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout choice comes only from the arguments; with no arguments, or the flag absent,
        // the V1 layout is used.
        val newDrawerV2Enabled = arguments?.getBoolean(EXTRA_USE_DRAWER_V2, false) ?: false
        return if (newDrawerV2Enabled) {
            val binding = FragmentMainV2Binding.inflate(inflater, container, false)
            viewHolder = MainFragmentViewHolder.fromFragmentMainV2Binding(childFragmentManager, binding)
            binding.root
        } else {
            // The V1 path lets the base class inflate through bindingInflater, and only then reads
            // its binding to build the holder.
            val root = super.onCreateView(inflater, container, savedInstanceState)
            viewHolder = MainFragmentViewHolder.fromFragmentMainV1Binding(childFragmentManager, binding)
            root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the arguments keeps the deep link and cached extras from being handled again by
        // a later instance that receives the same bundle.
        arguments?.clear()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(openSecondaryContentReceiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(updateCachedDataReceiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(jwtRefreshFailedReceiver)
        }
    }

    /**
     * Stops the pending cache refresh and the deep-link timer so neither touches child fragments
     * after the view is gone.
     */
    override fun onDestroyView() {
        dataJob?.cancel()
        deeplinkJob?.cancel()
        manualBuildingSwitch = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.updateUserInfo()
    }

    override fun onStart() {
        super.onStart()
        // Registered with this fragment as lifecycle owner, and also removed in onStop.
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewHolder?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
            } else {
                // Finds the child fragment the TabPageAdapter reports as the current page; if none
                // matches, the press is consumed and nothing happens.
                val fragment =
                    childFragmentManager.fragments.firstOrNull { (viewHolder?.viewPager?.adapter as TabPageAdapter).currentFragment == it }

                // Back presses first pop the current page's own back stack; only when it is empty
                // do they switch tabs or close the activity.
                fragment?.childFragmentManager?.run {
                    if (backStackEntryCount > 0) {
                        popBackStack()
                    } else {
                        // From the maintenance page or the home tab the activity finishes; from
                        // any other tab the first back press returns to home.
                        if (fragment is MaintenanceFragment) {
                            requireActivity().finish()
                        } else if (viewHolder?.bottomNavView?.selectedItemId == R.id.bottom_nav_home) {
                            requireActivity().finish()
                        } else viewHolder?.bottomNavView?.selectedItemId = R.id.bottom_nav_home
                    }
                }
            }
        }
    }

    override fun onStop() {
        backPressCallback?.remove()
        super.onStop()
    }

    override fun onViewAllClick(category: CategoryDataEntity) {
        presenter.handleViewAllClick(category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the screens before any deep link in the arguments is acted on.
        presenter.loadScreens(arguments, true)
        // A deep link passed in the arguments is handled right away and flags the 3-second window
        // in which deeplinkHandled stays true.
        arguments?.getSerializableExtra<BranchDeepLink>(BranchDeepLink::class.java, DEEPLINK_PARAMS)?.let {
            deeplinkHandled = true
            presenter.handleDeeplinkAction(it, requireActivity() as FragmentNavigator)
        }
        requireActivity().intent.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, !manualBuildingSwitch)

        manualBuildingSwitch = arguments?.getBoolean(EXTRA_MANUAL_BUILDING_SWITCH) ?: false
        // Any timer from an earlier view is cancelled so it cannot clear the flag set by this view
        // early.
        deeplinkJob?.cancel()
        val job = Job()
        coLaunchCoroutine(defaultCoroutinesScope + job, dispatcher = defaultDispatchersProvider.io) {
            delay(TimeUnit.SECONDS.toMillis(3L))
            deeplinkHandled = false
        }
        deeplinkJob = job

        // Only when the activity intent's data is a valid HTTP deep-link URL is it written, under
        // two keys, into the branch_referral_shared_pref preferences, before the Branch session
        // below is started.
        requireActivity().intent?.data?.toString().takeIf {
            it.isValidHttpUrlForDeeplink()
        }?.let { branchDeeplink ->
            requireContext().getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE)
                .edit().putString("bnc_app_link", branchDeeplink)
                .putString("bnc_external_intent_uri", branchDeeplink)
                .apply()
        }
        // The Branch session is started with the intent data and a DeepLinkInitListener for this
        // fragment, and the activity, if it is a MainScreenCommunicator, gets a handler for later
        // deep links.
        Branch.sessionBuilder(requireActivity()).withCallback(DeepLinkInitListener(this, 1))
            .withData(requireActivity().intent?.data).init()
        (requireActivity() as? MainScreenCommunicator)?.setMainDeepLinkHandler(MainFragmentDeepLinkHandler(this))
    }

    /**
     * Moves the pager directly, without touching the bottom bar's selected item.
     */
    override fun openBottomNavigationItem(position: Int) {
        viewHolder?.viewPager?.currentItem = position
    }

    /**
     * Relies on the default FragmentPagerAdapter tag format of pager id and item id to find the
     * existing Discover page.
     */
    override fun openDiscoverScreen(category: CategoryDataEntity, discoverScreenPosition: Int) {
        // When the adapter is not a TabPageAdapter the item id is null, so the tag can match
        // nothing and only the tab switch below takes effect.
        val itemId = (viewHolder?.viewPager?.adapter as? TabPageAdapter)?.getItemId(discoverScreenPosition)
        (childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$itemId")
                as? DiscoverFragment)?.setCategoryFilter(category)
        selectBottomNavigationItem(R.id.bottom_nav_discover)
    }

    override fun openDrawer() {
        viewHolder?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    /**
     * Asks only on API 33 and above, and only while the permission is not yet granted; on older
     * versions nothing is shown.
     */
    override fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Setting the selected id fires the bottom bar's listener, so the presenter handles it like a
     * user tap.
     */
    override fun selectBottomNavigationItem(itemId: Int) {
        viewHolder?.bottomNavView?.selectedItemId = itemId
    }

    /**
     * The drawer layout depends on the count of buildings: with two or more, the selector and
     * drawer menu are enabled and the footer and menu items are indented.
     */
    override fun setBuildings(buildings: List<BuildingEntity>) {
        val isMultipleBuilding = buildings.size > 1
        viewHolder?.setDrawerMenuEnabled(isMultipleBuilding)
        viewHolder?.buildingsContainer.setVisible(isMultipleBuilding)
        viewHolder?.navFooter?.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = resources.getDimensionPixelSize(
                isMultipleBuilding.getIfOrElse(
                    ifTrue = R.dimen.main_drawer_nav_footer_margin_start,
                    ifFalse = R.dimen.default_none_margin
                )
            )
        }
        // The header's start padding is main_drawer_start_margin with several buildings, and that
        // value minus main_drawer_nav_footer_margin_start with one or none, so the header lines up
        // with the unindented items.
        viewHolder?.navigationView?.let {
            if (it.headerCount > 0) {
                it.getHeaderView(0).setPaddingRelative(
                    isMultipleBuilding.resolveIfOrElse(
                        ifBlock = { resources.getDimensionPixelSize(R.dimen.main_drawer_start_margin) },
                        orElseBlock = { resources.getDimensionPixelSize(R.dimen.main_drawer_start_margin) - resources.getDimensionPixelSize(R.dimen.main_drawer_nav_footer_margin_start) }
                    ),
                    it.getHeaderView(0).paddingTop,
                    it.getHeaderView(0).paddingEnd,
                    it.getHeaderView(0).paddingBottom
                )
            }
        }
        // Each drawer item's inner view gets the same start margin as the footer: the footer
        // margin with several buildings, none otherwise.
        viewHolder?.navigationView?.menu?.children?.forEach {
            (it.actionView as? ViewGroup)?.getChildAt(0)?.let { itemView ->
                itemView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = resources.getDimensionPixelSize(
                        isMultipleBuilding.getIfOrElse(
                            ifTrue = R.dimen.main_drawer_nav_footer_margin_start,
                            ifFalse = R.dimen.default_none_margin
                        )
                    )
                }
            }
        }
        // Buildings with a repeated uuid are dropped, keeping the first of each, before the list
        // is shown; for example [A, B, A'] where A' has A's uuid shows [A, B].
        viewHolder?.buildingsList?.run {
            adapter = buildingAdapter.apply {
                submitList(buildings.distinctBy { it.uuid })
            }
        }
    }

    override fun setDefaultBuildingUuid(buildingUuid: String?) {
        buildingAdapter.setDefaultBuilding(buildingUuid)
    }

    /**
     * Besides the texts, this wires the drawer and bottom bar click handling, so drawer items do
     * nothing until it has run.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        viewHolder?.buildingsTitle?.text = localizationTexts?.get("nav_left_Buildings")
        viewHolder?.drawerMyProfileBottomHeader?.text = localizationTexts?.get("nav_left_Referral_Program").normalizeBDString()
        viewHolder?.drawerMyProfileShareInfo?.text = localizationTexts?.get("nav_left_Referral_Link")
        viewHolder?.drawerShareLinkButton?.text = localizationTexts?.get("nav_left_Share_Link")

        // The local logger entry is shown or hidden by the presenter's flag each time localization
        // is applied.
        viewHolder?.navigationView?.menu?.findItem(R.id.drawer_nav_local_logger)?.isVisible = presenter.isLocalLoggerEnabled()

        // Only items whose action view is a DrawerMenuItem are styled; any other item keeps its
        // default look.
        viewHolder?.navigationView?.menu?.forEach { item ->
            (item.actionView as? DrawerMenuItem)?.run {
                when (item.itemId) {
                    R.id.drawer_nav_local_logger -> {
                        setLocalLoggerVisible(
                            isLocalLoggerEnabled = presenter.isLocalLoggerEnabled(),
                            text = `$InternalALPlugin`.getStringNoDefaultValue(this@MainFragment, R.string.local_logger),
                            typeface = fontsProvider.bodyFont,
                            textColor = colorsProvider.defaultTextColor
                        )
                    }
                    R.id.drawer_nav_notifications -> {
                        setItemTextAndIcon(
                            text = localizationTexts?.get("nav_left_Push_notifications"),
                            typeface = fontsProvider.bodyFont,
                            textColor = colorsProvider.defaultTextColor,
                            icon = R.drawable.ic_drawer_notifications
                        )
                    }
                    R.id.drawer_nav_profile -> {
                        setItemTextAndIcon(
                            text = localizationTexts?.get("nav_left_My_profile"),
                            typeface = fontsProvider.bodyFont,
                            textColor = colorsProvider.defaultTextColor,
                            icon = R.drawable.ic_drawer_my_profile
                        )
                    }
                    R.id.drawer_nav_settings -> {
                        setItemTextAndIcon(
                            text = localizationTexts?.get("nav_left_Settings"),
                            typeface = fontsProvider.bodyFont,
                            textColor = colorsProvider.defaultTextColor,
                            icon = R.drawable.ic_drawer_settings
                        )
                    }
                }
            }
        }

        // The drawer closes before any navigation; ids without a case return false and are not
        // handled.
        viewHolder?.navigationView?.setNavigationItemSelectedListener {
            viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
            when (it.itemId) {
                R.id.drawer_nav_profile -> true.also { ProfileActivity.navigate(activity) }
                R.id.drawer_nav_settings -> true.also { SettingsActivity.navigate(activity) }
                R.id.drawer_nav_notifications -> true.also { NotificationsSettingsV1Activity.navigate(activity) }
                R.id.drawer_nav_local_logger -> true.also { LocalLoggerActivity.navigate(activity) }
                else -> false
            }
        }

        // Both values are parsed from JSON stored in preferences; the environment's branch is used
        // if present.
        val selectedEnvironment = sharedPreferences.getString("selected_environment", null)
            ?.let { Gson().fromJson(it, EnvironmentEntity::class.java) }?.branch
        val selectedFarm = sharedPreferences.getString("selected_farm", null)
            ?.let { Gson().fromJson(it, FarmEntity::class.java) }?.description

        // A non-blank environment takes priority over a selected farm; with neither, the label is
        // hidden.
        if (selectedEnvironment?.isNotBlank() == true) {
            viewHolder?.drawerSelectedFarm?.run {
                setBackgroundColor(primaryColor)
                text = localizationTexts?.get("profile_environment_selected") + " " + selectedEnvironment
            }

        } else if (selectedFarm != null) {
            viewHolder?.drawerSelectedFarm?.run {
                setBackgroundColor(primaryColor)
                text = localizationTexts?.get("nav_left_Farm_Selected") + " " + selectedFarm
            }
        } else {
            viewHolder?.drawerSelectedFarm?.visibility = View.GONE
        }

        viewHolder?.drawerShareLinkButton?.run {
            background = requireContext().getRippleDrawable(primaryColor)
            setOnClickListener {
                presenter.createReferralLink()
            }
        }
        // Only home, discover and notifications get localized titles; spotlight and any other item
        // keep the title they already have.
        viewHolder?.bottomNavView?.menu?.forEach {
            it.title = when (it.itemId) {
                R.id.bottom_nav_home -> { localizationTexts?.get("nav_bottom_HOME") }
                R.id.bottom_nav_spotlight -> { it.title }
                R.id.bottom_nav_discover -> { localizationTexts?.get("nav_bottom_Discover") }
                R.id.bottom_nav_notifications -> { localizationTexts?.get("nav_bottom_Notifications") }
                else -> { it.title }
            }
        }

        viewHolder?.drawerCloseButton?.contentDescription = texts["Close"]
    }

    /**
     * On the first call (isUpdate false) the pager and bottom bar are set up from scratch; on an
     * update only items whose id the adapter lacks are added.
     */
    override fun setScreenItems(items: Set<ScreenItem>, isUpdate: Boolean) {
        if (!isUpdate) {
            // Slides the bottom bar in from below: translationY equals height minus the animated
            // value, so with a 56 px height it goes from 56 (hidden) at value 0 to 0 (in place) at
            // value 56.
            ValueAnimator.ofInt(
                0,
                resources.getDimensionPixelSize(R.dimen.default_bottom_navigation_height)
            ).apply {
                duration = resources.getLong(R.integer.initial_scroll_animation_duration)
                interpolator = LinearInterpolator()
                startDelay = resources.getLong(R.integer.initial_scroll_animation_delay)
                addUpdateListener {
                    viewHolder?.bottomNavView?.translationY =
                        resources.getDimension(R.dimen.default_bottom_navigation_height) - (it.animatedValue as? Int ?: 0)
                }
            }.start()
            // Paging by swipe is turned off, so pages change only through the bottom bar.
            viewHolder?.viewPager?.run {
                adapter = TabPageAdapter(childFragmentManager)
                setPagingEnabled(false)
            }
            // Every tap is reported to the presenter and accepted, leaving page selection to the
            // presenter.
            viewHolder?.bottomNavView?.setOnNavigationItemSelectedListener { item ->
                presenter.handleBottomNavigationClick(item.itemId)
                true
            }
            (viewHolder?.viewPager?.adapter as TabPageAdapter).run {
                setItems(items)
                presenter.setCurrentScreenItems(getVisibleItems().toSet())
            }
        } else {
            (viewHolder?.viewPager?.adapter as TabPageAdapter).apply {
                // Adds only items with new ids; the presenter is then given the adapter's full
                // visible set, not just the additions.
                setItems(items.filter { !containsItemWithId(it.id) }.toSet())
                presenter.setCurrentScreenItems(getVisibleItems().toSet())
            }
        }

        // A menu entry is added only if its id is not already in the menu, so repeated calls do
        // not create duplicates.
        items.forEach {
            val iconImageResource = it.drawable
            if (iconImageResource != null) {
                val iconStateDrawable = StateListDrawable().apply {
                    addState(intArrayOf(-android.R.attr.state_checked), requireContext().getFontsAwesomeIcon(iconImageResource, requireContext().getColor(R.color.bottom_nav_menu_inactive)))
                    addState(intArrayOf(android.R.attr.state_checked), requireContext().getFontsAwesomeIcon(iconImageResource, primaryColor))
                }
                // Items with a drawable get a state list icon: the inactive colour when unchecked
                // and the primary colour when checked.
                if (viewHolder?.bottomNavView?.menu?.findItem(it.id) == null) {
                    viewHolder?.bottomNavView?.menu?.add(Menu.NONE, it.id, it.position.index, it.title)?.setIcon(iconStateDrawable)
                }
            } else {
                if (viewHolder?.bottomNavView?.menu?.findItem(it.id) == null) {
                    viewHolder?.bottomNavView?.menu?.add(Menu.NONE, it.id, it.position.index, it.title)?.setIcon(it.icon)
                }
            }
        }

        // The limit equals the count of items passed in, so that many pages are kept alive off
        // screen.
        viewHolder?.viewPager?.offscreenPageLimit = items.size

        val colorStates = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(requireContext().getColor(R.color.bottom_nav_menu_inactive), primaryColor)
        val colorStateList = ColorStateList(colorStates, colors)
        viewHolder?.bottomNavView?.itemIconTintList = colorStateList
        viewHolder?.bottomNavView?.itemTextColor = colorStateList

        // With no building adapter set yet, the count falls back to 1, so the drawer menu stays
        // disabled.
        viewHolder?.setDrawerMenuEnabled((viewHolder?.buildingsList?.adapter?.itemCount ?: 1) > 1)
    }

    /**
     * Always installs a new adapter, even over an existing one, and hands the presenter the items
     * as given rather than the adapter's visible set.
     */
    override fun setSingleScreenItem(items: Set<ScreenItem>) {
        with(viewHolder?.viewPager) {
            val tabPageAdapter = TabPageAdapter(childFragmentManager)
            this?.adapter = tabPageAdapter
            this?.setPagingEnabled(false)
            tabPageAdapter.setItems(items)
            this?.offscreenPageLimit = items.size
            presenter.setCurrentScreenItems(items)
        }
    }

    override fun setTitle(title: String) {
        (requireActivity() as? AppCompatActivity)?.run {
            setTitle(title)
        }
    }

    /**
     * A null company, or a company with a null name, clears the description text.
     */
    override fun setUserCompany(company: CompanyEntity?) {
        viewHolder?.drawerHeaderDescription?.run {
            text = company?.name
            fontsProvider.bodyFont?.let { applyTypeface(it) }
        }
    }

    /**
     * An empty avatar URL forces the layout without an image; otherwise the hide_avatar preference
     * decides the layout while the image still loads.
     */
    override fun setUserInfo(info: UserInfoEntity) {
        viewHolder?.drawerHeaderIcon?.run {
            applyDefaultOutlineProvider(CustomViewOutlineProvider.RoundedArea.DEFAULT, resources.getDimensionPixelSize(R.dimen.default_corners_radius))
            if (info.avatarUrl.isNullOrEmpty()) {
                updateHeaderLayout(false)
            } else {
                updateHeaderLayout(!sharedPreferences.getBoolean("hide_avatar", false))
                "https://images.example/%s".format(info.avatarUrl).takeIf {
                    it.isNotEmpty() && URLUtil.isValidUrl(it)
                }?.let {
                    // The avatar URL is inserted into a fixed URL format and loaded only if the
                    // result is a valid URL, with the placeholder shown meanwhile.
                    loadImage(
                        url = it,
                        cornersRadius = resources.getDimensionPixelSize(R.dimen.default_corners_radius),
                        placeholderSrc = R.drawable.ic_user_avatar_placeholder
                    )
                }
            }
        }
        viewHolder?.drawerHeaderTitle?.run {
            text = "%s %s".format(info.firstName, info.lastName)
            fontsProvider.bodyBoldFont?.let { applyTypeface(it) }
            colorsProvider.defaultTextColor.let { setColorToViews(it, this) }
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType) {
        // A new dialog is shown when no dialog exists yet or the previous one is not visible; the
        // field then points to the new one.
        if (missingCredentialsDialog?.isVisible != true) {
            missingCredentialsDialog = MissingCredentialsDialogFragment.newInstance(type).also {
                it.show(childFragmentManager, MissingCredentialsDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Reaches only direct child fragments that implement ParentFragmentCallback; pages nested
     * deeper are not called here.
     */
    override fun updateDefaultBuilding() {
        childFragmentManager.fragments.forEach {
            if (it is ParentFragmentCallback) {
                it.updateDefaultBuilding()
            }
        }
    }

    companion object {

        /**
         * Extra keys read by updateCachedDataReceiver from the cached-data broadcast.
         */
        const val EXTRA_CACHED_BUILDINGS: String = "extra_cached_buildings"
        const val EXTRA_CACHED_USER_INFO: String = "extra_cached_user_info"
        const val EXTRA_CACHED_COMPANY: String = "extra_cached_company"
        const val EXTRA_CACHED_DEFAULT_BUILDING: String = "extra_cached_default_building"
        /**
         * Argument keys read in onCreateView and onViewCreated.
         */
        const val EXTRA_USE_DRAWER_V2: String = "extra_use_drawer_v2"
        const val EXTRA_MANUAL_BUILDING_SWITCH: String = "extra_manual_building_switch"
        const val DEEPLINK_PARAMS: String = "deeplink_params"
        const val EXTRA_IS_EMPTY_BACKGROUND_BITMAP: String = "extra_is_empty_background_bitmap"
        const val EXTRA_CONTAINS_CACHED_DATA: String = "extra_contains_cached_data"
        const val ANDROID_TIRAMISU_API_LEVEL = 33

        fun newInstance() = MainFragment()
    }
}
