/*
 * Implements the home screen view for HomePresenter: the presenter pushes modules, categories, the
 * promoted article, theme data and localized texts into the setter methods, and this class renders
 * them. onCreateView picks the refreshed or classic layout and wraps either one in a
 * HomeFragmentViewHolder. onViewCreated then wires the category list, paged loading,
 * pull-to-refresh and the first data load. The texts, traits, traitAdapter, themeProvider and
 * viewHolder fields are shared across these callbacks; viewHolder is null outside the view
 * lifecycle, so every view access is null-safe. Reader scanning starts with the view and on
 * resume, and stops on destroy or, without background location permission, on pause.
 */
package com.brilatix.modules.home.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.articleview.listeners.CollapsingToolbarOffsetListener
import app.dialogs.FragmentDialogClickListener
import handlers.CardColorUpdateListener
import app.home.handlers.HomeClickListener
import app.home.handlers.ModuleClickAction
import app.home.handlers.SystemBarColorAction
import app.home.handlers.ViewAnimationListener
import amenity.ui.DialogButtonClickListener

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getLong
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.scheduleOnMainThread
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.databinding.FragmentHomeBinding
import com.brilatix.databinding.FragmentHomeV3Binding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.mobileaccess.utils.extentions.isBackgroundLocationPermissionGranted
import com.brilatix.modules.home.adapter.CategoriesAdapter
import com.brilatix.modules.home.adapter.NestedScrollViewOnScrollListenerAdapter
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapter
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapterCircle
import com.brilatix.modules.home.adapter.utilitybuttons.HomeModuleAdapterGrid
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.adapter.utilitybuttons.emptyTraitsList
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import com.brilatix.modules.home.di.DaggerHomeComponent
import com.brilatix.modules.home.di.HomeComponent
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.utils.themeprovider.ThemeProviderFactory

import java.util.UUID

import javax.inject.Inject

import kotlin.math.roundToInt

import okhttp3.internal.immutableListOf

import timber.log.Timber

/**
 * Also listens to app bar offsets, which it uses only to enable pull-to-refresh when the bar is
 * fully expanded.
 */
class HomeFragment : BaseFragment<HomePresenter, HomeContract.View, FragmentHomeBinding>(),
    HomeContract.View,
    ParentFragmentCallback,
    AppBarLayout.OnOffsetChangedListener {
    /**
     * Keys for values passed in the fragment arguments; of these, this class itself reads only
     * LOGO_BITMAP.
     */
    companion object {
        const val PROMOTED_ARTICLE_PARCELABLE = "promotedArticle"
        const val SECONDARY_CONTENT_BUILDING_PARCELABLE = "secondaryContent"
        const val THEME_PARCELABLE = "themeContent"
        const val TRAITS_PARCELABLE = "traits"
        const val GECINA_BUILDING = "isGecinaBuilding"
        const val LOGO_BITMAP = "logoBitmap"
        const val BACKGROUND_BITMAP = "backroundBitmap"
        const val HOME_CONTENT_PARCELABLE = "homeContent"
        const val HOME_CONTENT_LOADED_FROM_CACHE = "homeContentLoadedFromCache"
        const val BUILDINGS_AND_USER_LOADED_FROM_CACHE = "buildingsAndUserLoadedFromCache"
        const val PAYMENTS_AND_COMPANY_LOADED_FROM_CACHE = "paymentsAndCompanyLoadedFromCache"
        const val PRELOADED_HOME_DATA = "preloaded_home_data"
    }

    /**
     * Filled by component.inject in injectDependencies and handed to every utility button adapter.
     */
    @Inject
    lateinit var gecinaIconsProvider: GecinaIconsProvider
    /**
     * Created in onViewCreated; setCategories reports each loaded page to it, and
     * updateDefaultBuilding resets its paging.
     */
    private var scrollListener: NestedScrollViewOnScrollListenerAdapter? = null
    /**
     * Last offset passed to applyParallaxMatrix, so a re-created view in onCreateView restores the
     * same backdrop position.
     */
    private var verticalOffset = 0

    /**
     * Built on first access, which happens in onViewCreated, so texts may still be null at that
     * moment; setLocalization later pushes the strings through setLocalizedStrings.
     */
    private val categoryAdapter: CategoriesAdapter by lazy {

        val clickHandler = ViewAllClickHandler(this)
        val articleClickHandler = ArticleClickHandler(this)
        CategoriesAdapter(
            clickHandler,
            articleClickHandler,
            primaryColor,
            fontsProvider,
            texts,
            colorsProvider,
            isHomeScreenUiRefresh()
        )
    }
    /**
     * Needs the fragment to be attached to an activity whose application is HqoApplication;
     * otherwise the cast throws.
     */
    private val component: HomeComponent by lazy {
        DaggerHomeComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).component,
                this
            )
    }
    /**
     * Replaced in setModules whenever it is missing or its item count differs from the new list.
     */
    private var traitAdapter: BaseAdapter<TraitEntity>? = null
    /**
     * Null until setLocalization runs; lookups before that yield null or fall back to string
     * resources.
     */
    private var texts: Map<String, String>? = null
    internal var themeProvider: ThemeProviderFactory? = null

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    internal var viewHolder: HomeFragmentViewHolder? = null

    internal var childFragmentCallback: ChildFragmentCallback? = null

    /**
     * Guards the one-time setup in setBuildingData; updateDefaultBuilding does not reset it, so
     * that setup runs once per fragment instance.
     */
    private var buildingDataSet: Boolean = false

    /**
     * Modules as the presenter sent them, without the see-all entry; createSeeAllTrait counts
     * these and setLocalization rebuilds the list from them.
     */
    private var traits: List<TraitEntity> = immutableListOf()

    override fun getCurrentActivity(): FragmentActivity? = requireActivity()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = FragmentHomeBinding::inflate
    override val viewForBind: HomeContract.View
        get() = this

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    /**
     * Keys of the localized strings this fragment reads from texts.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Home_Screen_Home_screen_acceptances_description",
            "Home_Screen_Home_screen_acceptances_title",
            "Home_Screen_Home_screen_i_understand",
            "Home_Screen_See_list",
            "community_forum_terms_of_use",
            "auth_you_agree_to_our",
            "constants_Go_Back",
            "notifications_page_pop_up_header_warning",
            "error_warning_no_connection",
            "OK",
            "Home_Screen_see_more",
            "error_unable_to_update_home_screen",
            "cache_banner_success",
            "cache_banner_error",
            "cache_banner_warning",
            "cache_banner_info",
            "Viewall_title",
            "user_interface_button",
            "Accessibility_hamburger_menu_button"
        )

    /**
     * Calls super first so the presenter and binding exist before loadData gets the fragment
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadData(arguments)
        viewHolder?.viewAllBuildingApps?.setOnClickListener(HomeClickListener(this, 1))

        viewHolder?.articlesSectionsList?.adapter = categoryAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        viewHolder?.articlesSectionsList?.layoutManager = layoutManager

        // Each onLoadMore asks for the next page; setCategories then calls dataLoaded, and
        // stopLoadingOnEmptyResult on an empty page.
        scrollListener = object : NestedScrollViewOnScrollListenerAdapter() {
            override fun onLoadMore(currentPage: Int) {
                Timber.i("load page - $currentPage")
                presenter.loadCategories(currentPage)
            }
        }

        viewHolder?.homeScreenContentList?.apply {
            setOnScrollChangeListener(scrollListener)
        }

        // Enabled only while the app bar is fully expanded; see onOffsetChanged.
        viewHolder?.swipeRefreshLayout?.setOnRefreshListener {
            presenter.refreshCachedData()
        }
        // Tied to viewLifecycleOwner; onResume calls it again, so on first display it runs twice.
        presenter.startReaderScanning(viewLifecycleOwner)
    }

    /**
     * The layout choice comes from the "homescreen-ui-refresh" argument, whereas
     * isHomeScreenUiRefresh reads the shared preference of the same name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val hasHomeScreenUiRefresh = arguments?.getBoolean(
            "homescreen-ui-refresh", false) ?: false
        val layoutView: View? = if (hasHomeScreenUiRefresh) {
            FragmentHomeV3Binding.inflate(inflater, container,
                false).also {
                viewHolder = HomeFragmentViewHolder.fromFragmentHomeV3Binding(it)
            }.root

        } else {
            // On the classic path the base class inflates FragmentHomeBinding, so binding is valid
            // only here when the holder is built.
            super.onCreateView(inflater, container, savedInstanceState).also {
                viewHolder = HomeFragmentViewHolder.fromFragmentHomeBinding(binding)
            }
        }
        // Loads the stored default background into the backdrop if the file exists. It then
        // reapplies the parallax matrix with the last known offset and starts the entry transition
        // on the same view.
        layoutView?.let {
            val homeBackdrop = it.findViewById<ImageView>(R.id.home_backdrop)
            val context = requireContext()
            val background = context.getBitmapFromInternalStorage("default_app_background.png")
            background?.let {
                homeBackdrop?.setImageBitmap(it)
            }
            homeBackdrop?.requestLayout()
            applyParallaxMatrix(homeBackdrop, verticalOffset)
            executeTransitionAnimation(it.findViewById(R.id.home_backdrop))
        }
        return layoutView
    }

    /**
     * After this every viewHolder access is a no-op, so presenter callbacks that arrive late touch
     * no destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewHolder = null
    }

    /**
     * With background location permission, scanning keeps running while paused; without it,
     * scanning stops here.
     */
    override fun onPause() {
        if (!requireContext().isBackgroundLocationPermissionGranted()) {
            Timber.d("HomeFragment - No background permission. Stopping scanning service")
            presenter.stopScanning()
        }
        super.onPause()
        viewHolder?.homeAppbar?.removeOnOffsetChangedListener(this)
    }

    /**
     * Re-registers the offset listener removed in onPause and restarts scanning.
     */
    override fun onResume() {
        super.onResume()
        viewHolder?.homeAppbar?.addOnOffsetChangedListener(this)
        presenter.startReaderScanning(viewLifecycleOwner)
    }

    /**
     * Stops reader scanning unconditionally, whatever the permission state.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stopReaderScanning()
    }

    override fun applyColors() {
        viewHolder?.buildingAppsTitle?.let {
            colorsProvider.defaultTextColor.setColorToViews(it)
        }
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(viewHolder?.buildingAppsTitle, viewHolder?.viewAllBuildingApps)

        fontsProvider.bodyFont?.let {
            viewHolder?.promoTileView?.setFont(it)
        }

        viewHolder?.homeCollapsing?.let {
            fontsProvider.applyToCollapsingToolbar(it)
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * The parent fragment must implement ChildFragmentCallback; if it does not, or if there is no
     * parent fragment, the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentCallback = parentFragment as ChildFragmentCallback
    }

    /**
     * Enabling needs both the callback and the toolbar view. The hamburger icon comes from
     * themeProvider, which stays null until setBuildingData has run, so enabling before that shows
     * no icon.
     */
    override fun enableDrawerHamburgerButton(enable: Boolean) {
        if (enable) {
            val callback = childFragmentCallback
            val toolbar = viewHolder?.homeToolbar

            if (callback != null && toolbar != null) {
                callback.enableHomeButton(toolbar)
                callback.initDrawer(toolbar)
                toolbar.title = ""
            }
            viewHolder?.homeToolbar?.let {
                themeProvider?.setHamburgerMenuIcon(it)
            }
        } else {
            // Disabling only removes the navigation icon; the drawer set up earlier stays.
            viewHolder?.homeToolbar?.navigationIcon = null
        }
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    /**
     * If the banner is already visible, its card color cross-fades over 300 ms from the current
     * color to the status color. Otherwise the new color is set at once and the card fades in from
     * alpha 0 to 1. For example, a visible banner going from one status to another animates only
     * the color, while a hidden banner appears already in its final color. Nothing happens unless
     * the holder's banner view is a CardView.
     */
    override fun showCacheBanner(status: UpdateCachedDataStatus) {
        (viewHolder?.updateCacheBanner as? CardView)?.let { cacheBanner ->
            viewHolder?.bannerText?.text = texts?.get(status.textKey)
            viewHolder?.bannerImage?.setImageResource(status.iconResId)
            viewHolder?.updateCacheBannerContainer?.setOnClickListener(HomeClickListener(this, 0))
            val animator =
                if (cacheBanner.visibility == View.VISIBLE) {
                    ValueAnimator.ofObject(ArgbEvaluator(),
                        cacheBanner.cardBackgroundColor.defaultColor,
                        resources.getColor(status.colorResId, null)).apply {
                        duration = 300L
                        addUpdateListener(CardColorUpdateListener(cacheBanner, 0))
                    }
                } else {
                    cacheBanner.setCardBackgroundColor(resources.getColor(status.colorResId, null))
                    createAlphaAnimator(cacheBanner, 0f, 1f)
                }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {
                    // Made visible at start so the fade-in is actually seen.
                    cacheBanner.setVisible(true)
                }

                override fun onAnimationEnd(animator: Animator) {
                }
            })
            animator.start()
        }
    }

    /**
     * Fades the banner from 1 to 0 over 300 ms and hides it only once the fade has ended.
     */
    override fun hideCacheBanner() {
        createAlphaAnimator(viewHolder?.updateCacheBanner, 1F, 0F).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    viewHolder?.updateCacheBanner.setVisible(false)
                }
            })
            start()
        }
    }

    /**
     * A null list changes nothing. Otherwise the method drops categories with null or empty
     * contents, appends the rest to the current items, and keeps the first item seen for each
     * uuid. For example, current [A, B] plus new [B2 with B's uuid, C] gives [A, B, C], so the
     * already shown B wins. Items with a null uuid collapse to the first such item.
     */
    override fun setCategories(categories: List<CategoryDataEntity>?) {
        val currentItems = categoryAdapter.currentList.toMutableList()
        categories?.let {
            if (it.isEmpty()) {
                scrollListener?.stopLoadingOnEmptyResult()
            }
            scrollListener?.dataLoaded()
            val itemsToAdd = it.filter { category -> !category.contents.isNullOrEmpty() }
            currentItems.addAll(itemsToAdd)
            val filteredArticles = HashSet<String?>()
            val result = ArrayList<CategoryDataEntity>()
            for (article in currentItems) {
                if (filteredArticles.add(article.uuid)) {
                    result.add(article)
                }
            }
            categoryAdapter.submitList(result)
        }
    }

    /**
     * Besides labels, this rebuilds the module list from traits plus a fresh see-all entry so its
     * localized label updates. The see-all entry gets a new random uuid each time.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.texts = texts
        categoryAdapter.setLocalizedStrings(texts)
        viewHolder?.viewAllBuildingApps?.apply {
            // The see_more format resource wraps the localized value; the same value serves as the
            // accessibility description.
            text = getString(
                R.string.see_more,
                texts["Home_Screen_see_more"])
            contentDescription = texts["Home_Screen_see_more"]
            setTextColor(primaryColor)
        }
        viewHolder?.buildingAppsTitle?.apply {
            text = texts["Viewall_title"]
            contentDescription = texts["Viewall_title"]
        }
        viewHolder?.homeToolbar?.navigationContentDescription =
            texts["Accessibility_hamburger_menu_button"]

        traitAdapter?.let {
            val modules = mutableListOf<TraitEntity>()
            modules.addAll(traits)
            val seeAllTrait = createSeeAllTrait()
            seeAllTrait?.let { trait -> modules.add(trait) }
            it.submitList(modules)
        }
    }

    /**
     * traits is copied before the see-all entry is appended to items, which mutates the caller's
     * list. The adapter is rebuilt only when absent or when the count changes. So a new theme with
     * the same number of modules keeps the old adapter and its colors and style, receiving only
     * the new list.
     */
    override fun setModules(items: MutableList<TraitEntity>, themeEntity: ThemeEntity, isGecinaBuilding: Boolean) {
        traits = immutableListOf(*items.toTypedArray())
        if (items.isNotEmpty()) {
            val seeAllTrait = createSeeAllTrait()
            seeAllTrait?.let { trait -> items.add(trait) }
        }
        if (traitAdapter == null || traitAdapter?.itemCount != items.size) {
            val context = requireContext()
            val themeProviderFactory = ThemeProviderFactory(context, themeEntity,
                isHomeScreenUiRefresh(), isAdminThemeControlEnabled())
            // A saved style preference wins when it names a known style or when admin theme
            // control is off. Otherwise the theme's utilityButtonShape decides, and any shape
            // other than Circle or Grid maps to DEFAULT.
            val style = resolveIfOrElse(
                    hasUtilityButtonStyleSelected() || !isAdminThemeControlEnabled(),
                    { UtilityButtonStyle.forStyleName(
                        sharedPreferences.getString("utility-button-shapes", "")
                    )
                    },
                    {
                        when(themeEntity.utilityButtonShape) {
                            UtilityButtonShapeEntity.Circle -> UtilityButtonStyle.CIRCLE
                            UtilityButtonShapeEntity.Grid -> UtilityButtonStyle.GRID
                            else -> UtilityButtonStyle.DEFAULT
                        }
                    }
            )
            traitAdapter = when(style) {
                UtilityButtonStyle.CIRCLE -> {
                    applyUtilityButtonLayout(style, items.size)
                    HomeModuleAdapterCircle(
                        ModuleClickAction(this),
                        getUtilityBackgroundDrawable(
                            isGecinaBuilding,
                            themeProviderFactory, themeEntity),
                        themeProviderFactory.getUtilityIconColor(),
                        themeProviderFactory.getUtilityTextColor(),
                        fontsProvider,
                        gecinaIconsProvider,
                        isGecinaBuilding,
                        texts,
                        themeProviderFactory.isUtilityButtonWhite(),
                        !hasUtilityButtonStyleSelected() && isAdminThemeControlEnabled()
                    )
                }
                UtilityButtonStyle.GRID -> {
                    applyUtilityButtonLayout(style, items.size)
                    // Grid uses one column for a single module and two otherwise, so three modules
                    // lay out as 2 + 1.
                    viewHolder?.homeTopModulesList?.layoutManager =
                        GridLayoutManager(requireContext(), if (items.size == 1) 1 else 2)
                    HomeModuleAdapterGrid(
                        ModuleClickAction(this),
                        getUtilityBackgroundDrawable(isGecinaBuilding, themeProviderFactory, themeEntity),
                        themeProviderFactory.getUtilityIconColor(),
                        themeProviderFactory.getUtilityTextColor(),
                        fontsProvider,
                        gecinaIconsProvider,
                        isGecinaBuilding,
                        texts,
                        themeProviderFactory.isUtilityButtonWhite(),
                        !hasUtilityButtonStyleSelected() && isAdminThemeControlEnabled()
                    )
                }
                else -> {
                    applyUtilityButtonLayout(style, items.size)
                    HomeModuleAdapter(
                        ModuleClickAction(this),
                        getUtilityBackgroundDrawable(isGecinaBuilding, themeProviderFactory, themeEntity),
                        themeProviderFactory.getUtilityIconColor(),
                        themeProviderFactory.getUtilityTextColor(),
                        fontsProvider,
                        gecinaIconsProvider,
                        isGecinaBuilding,
                        texts,
                        themeProviderFactory.isUtilityButtonWhite(),
                        !hasUtilityButtonStyleSelected() && isAdminThemeControlEnabled()
                    )
                }
            }.also { it.setHasStableIds(true) }

            viewHolder?.homeTopModulesList?.adapter = traitAdapter
        }
        // Runs for both a new and a reused adapter.
        traitAdapter?.submitList(items)
    }

    /**
     * Circle and default styles use a half margin and half start padding, and wrap their width
     * when there are at most 4 buttons; otherwise the width matches the parent. For example,
     * circle with 3 buttons wraps, while circle with 6 fills the width. Grid gets a full top
     * margin, and its start and end padding are then overwritten with grid_module_margin. The
     * list's layout params must be ConstraintLayout.LayoutParams.
     */
    fun applyUtilityButtonLayout(style: UtilityButtonStyle, count: Int) {
        viewHolder?.homeTopModulesList?.let {
            val params = (it.layoutParams as ConstraintLayout.LayoutParams)
            params.width = getIfOrElse(
                (style == UtilityButtonStyle.CIRCLE || style == UtilityButtonStyle.DEFAULT) && count <= 4,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT)
            params.topMargin = getIfOrElse(style == UtilityButtonStyle.CIRCLE || style == UtilityButtonStyle.DEFAULT,
                resources.getDimensionPixelSize(R.dimen.default_half_margin),
                resources.getDimensionPixelSize(R.dimen.default_margin))

            it.layoutParams = params
        }
        viewHolder?.homeTopModulesList?.let {
            it.setPaddingRelative(getIfOrElse(
                    style == UtilityButtonStyle.CIRCLE || style == UtilityButtonStyle.DEFAULT,
                    resources.getDimensionPixelSize(R.dimen.default_half_padding),
                    resources.getDimensionPixelSize(R.dimen.default_padding)),
                it.paddingTop,
                it.paddingEnd,
                it.paddingBottom)
        }

        if (style == UtilityButtonStyle.GRID) {
            viewHolder?.homeTopModulesList?.let {
                val paddingStart = resources.getDimensionPixelSize(R.dimen.grid_module_margin)
                val paddingEnd = resources.getDimensionPixelSize(R.dimen.grid_module_margin)
                it.setPaddingRelative(
                    paddingStart,
                    it.paddingTop,
                    paddingEnd,
                    it.paddingBottom
                )
            }
        }
    }

    /**
     * True only when the stored value equals one of the three style names exactly, including case.
     */
    fun hasUtilityButtonStyleSelected(): Boolean {
        return listOf(
            UtilityButtonStyle.GRID.styleName,
            UtilityButtonStyle.CIRCLE.styleName,
            UtilityButtonStyle.DEFAULT.styleName
        ).any {
            it == sharedPreferences.getString("utility-button-shapes", "")
        }
    }

    /**
     * Defaults to false when the preference was never stored.
     */
    fun isAdminThemeControlEnabled(): Boolean {
        return sharedPreferences.getBoolean("admin-theme-control", false)
    }

    /**
     * Read from shared preferences on every call, so layout decisions follow the current value,
     * not the argument used in onCreateView.
     */
    fun isHomeScreenUiRefresh(): Boolean {
        return sharedPreferences.getBoolean("homescreen-ui-refresh", false)
    }

    fun getUtilityBackgroundDrawable(isGecinaBuilding: Boolean, themeProviderFactory: ThemeProviderFactory,
        theme: ThemeEntity):
            Drawable {
        return if ("subtenant-primary".equals("subtenant-current", ignoreCase = true) && isGecinaBuilding) {
            themeProviderFactory.getUtilityBackgroundDrawableGecina()
        } else {
            // Resolves the style with the same rule as setModules; the two must stay in step or
            // the background will not match the adapter chosen there.
            themeProviderFactory.getUtilityBackgroundDrawable(
                resolveIfOrElse(
                    hasUtilityButtonStyleSelected() || !isAdminThemeControlEnabled(),
                    {
                        UtilityButtonStyle.forStyleName(
                            sharedPreferences.getString("utility-button-shapes", "")
                        )
                    },
                    {
                        when(theme.utilityButtonShape) {
                            UtilityButtonShapeEntity.Circle -> UtilityButtonStyle.CIRCLE
                            UtilityButtonShapeEntity.Grid -> UtilityButtonStyle.GRID
                            else -> UtilityButtonStyle.DEFAULT
                        }
                    }
                )
            )
        }
    }

    /**
     * The transition name is unique per article uuid and passed along with the click as a
     * transition pair. The tile is shown only when there is an article and the tile view exists,
     * and hidden otherwise. Loading is hidden in every case.
     */
    override fun setPromotedArticle(promotedArticle: CategoryInfoEntity?, needScrollToTop: Boolean) {
        val promoTile = if (promotedArticle != null) {
            viewHolder?.promoTileView?.apply {
                transitionName = String.format("transition_article_image_%s", promotedArticle.uuid)
                setPromotedArticle(promotedArticle, isHomeScreenUiRefresh()) { presentable ->
                    presenter.handlePromotedArticleClick(presentable, mapOf(this.toTransitionPair()))
                }
            }?.let { viewHolder?.promoTileView.setVisible(true) }
        } else {
            null
        }
        // promoTile is also null when the holder or its tile view is null, and hiding it is then a
        // no-op.
        promoTile ?: viewHolder?.promoTileView.setVisible(false)
        hideLoading()

        // Resets the scroll position and expands the app bar without animation. The logo behavior
        // then recalculates, since its position depends on the app bar state.
        if (needScrollToTop) {
            viewHolder?.homeScreenContentList?.apply {
                scrollTo(0, 0)
            }
            viewHolder?.homeAppbar?.apply {
                setExpanded(true, false)
                invalidate()
                requestLayout()
            }
            (viewHolder?.homeScreenBuildingLogo?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                (it.behavior as? CollapsingImageBehavior)?.recalculation()
            }
        }
    }

    /**
     * themeProvider is replaced on every call, but listeners, margins and the initial scroll are
     * set up only on the first call. The header background and both logos are refreshed every
     * time.
     */
    override fun setBuildingData(themeEntity: ThemeEntity) {
        val context = requireContext()
        val themeProviderFactory = ThemeProviderFactory(context, themeEntity,
            isHomeScreenUiRefresh(), isAdminThemeControlEnabled())
        themeProvider = themeProviderFactory
        if (!buildingDataSet) {
            buildingDataSet = true
            themeProviderFactory.getCollapsedColorsForLogo(isHomeScreenUiRefresh()).let { statusBarCollapsedColors ->
                val needChangeToolbarIcons = themeProvider?.isNeedChangeToolbar()
                val firstStatusBarColor = statusBarCollapsedColors?.first
                val secondStatusBarColor = statusBarCollapsedColors?.second
                (viewHolder?.homeScreenBuildingLogo?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { coordinatorLayoutParams ->
                    (coordinatorLayoutParams.behavior as? CollapsingImageBehavior)?.let { imageBehavior ->
                        val needChangeToolbar = needChangeToolbarIcons ?: false
                        // The collapse colors may be null; the action receives them as they are,
                        // and a missing toolbar flag counts as false.
                        imageBehavior.setScrollProgressListener(
                            SystemBarColorAction(needChangeToolbar, this, firstStatusBarColor, secondStatusBarColor))
                    }
                }

                val layoutParams = viewHolder?.homeToolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams
                // The += is why this is guarded: for example, a 0 px margin with a 24 px status
                // bar becomes 24, and a second run would make it 48.
                layoutParams.topMargin += context.getStatusBarHeight()
                viewHolder?.homeToolbar?.layoutParams = layoutParams
                // The same params instance is assigned to the top logo, so both views share one
                // margin and must sit in a CollapsingToolbarLayout.
                viewHolder?.homeTopLogo?.layoutParams = layoutParams
            }

            scheduleOnMainThread(
                {
                    // Logo margins stay fixed until the initial scroll has finished
                    (viewHolder?.homeScreenBuildingLogo?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
                        (layoutParams.behavior as? CollapsingImageBehavior)?.canChangeLogoMargins = false
                    }
                    // After the resource-defined delay, animates scrollY from its current value to
                    // 0 over 300 ms. For example, a scrollY of 120 steps down to 0.
                    // InitialScrollAnimatorListener turns logo margin changes back on when the
                    // animation ends.
                    viewHolder?.homeScreenContentList?.let { contentList ->
                        ValueAnimator.ofInt(contentList.scrollY, 0).apply {
                            duration = 300L
                            addUpdateListener { contentList.scrollTo(0, it.animatedValue as Int) }
                            addListener(InitialScrollAnimatorListener(this@HomeFragment))
                            start()
                        }
                    }
                },
                resources.getLong(R.integer.initial_scroll_animation_delay)
            )

            viewHolder?.homeAppbar?.apply {
                addOnOffsetChangedListener(CollapsingToolbarOffsetListener(this@HomeFragment, 2))
            }
        }

        viewHolder?.let {
            val isManualBuildingSwitch = sharedPreferences.getBoolean(
                    "is_manual_building_switch", false)

            // With the refreshed UI and Theme_3 or Theme_1, the content list gets rounded top
            // corners, and the header background is set only under admin theme control. All other
            // cases always set it.
            if (isHomeScreenUiRefresh() && (themeEntity.templateName == "Theme_3"
                            || themeEntity.templateName == "Theme_1")) {
                it.homeScreenContentListContainer.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.bg_round_top_corners_24)
                if (isAdminThemeControlEnabled()) {
                    themeProvider?.setHeaderBackground(it.homeBackdrop,
                        isManualBuildingSwitch)
                }
            } else {
                themeProvider?.setHeaderBackground(it.homeBackdrop, isManualBuildingSwitch)
            }
            themeProvider?.setPortfolioLogoDrawable(it.homePortfolio)

            // A logo bitmap passed in the arguments wins over the stored default logo file.
            themeProvider?.setLogoDrawable(
                it.homeScreenBuildingLogo,
                it.circleCollapsedTarget,
                arguments?.getParcelable<Bitmap>(LOGO_BITMAP)
                    ?: requireContext().getBitmapFromInternalStorage("default_app_logo.png"),
                isHomeScreenUiRefresh()
            )
        }
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        // Dialog handling lives in the presenter; the fragment supplies only its parent fragment
        // manager.
        presenter.handleShowNoConnectionDialog(dialogType, parentFragmentManager, onDismissListener, repeatCallback)
    }

    override fun hideNoConnectionDialog() {
        presenter.handleHideNoConnectionDialog(parentFragmentManager)
    }

    /**
     * Clears the categories, modules and promo tile and resets paging before the presenter
     * reloads. The one-time setup in setBuildingData is not repeated.
     */
    override fun updateDefaultBuilding() {
        categoryAdapter.submitList(null)
        traitAdapter?.submitList(emptyTraitsList)
        viewHolder?.promoTileView.setVisible(false)
        scrollListener?.clear()
        presenter.onViewCreated()
    }

    /**
     * If texts is still null, the title, message and button label are null.
     */
    override fun showDialogForNoConnection() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(texts?.get("notifications_page_pop_up_header_warning"))
            setMessage(texts?.get("error_warning_no_connection"))
            setPositiveButton(texts?.get("OK"), DialogButtonClickListener(4))
            setCancelable(true)
            show()
        }
    }

    /**
     * The terms-of-use text becomes a clickable span over its first occurrence in the formatted
     * message. The dialog cannot be cancelled, so the user must pick a button.
     */
    override fun showDialogForAcceptances(userUuid: String?, buildingName: String?) {
        val acceptancesText = texts?.get("community_forum_terms_of_use")
        val fullText = requireContext().getString(R.string.dialog_acceptances_description,
            texts?.get("Home_Screen_Home_screen_acceptances_description"),
            buildingName,
            texts?.get("auth_you_agree_to_our"),
            acceptancesText)
        val content = SpannableStringBuilder(fullText)
        val clickableSpan = AcceptancesClickableSpan(this)
        acceptancesText?.let {
            content.setSpan(
                clickableSpan,
                content.indexOf(it),
                content.indexOf(it) + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(texts?.get("Home_Screen_Home_screen_acceptances_title"))
            .setIcon(R.drawable.ic_attention_blue)
            .setMessage(content)
            .setPositiveButton(texts?.get("Home_Screen_Home_screen_i_understand"), FragmentDialogClickListener(this, userUuid.orEmpty(), 1))
            .setNegativeButton(texts?.get("constants_Go_Back"), DialogButtonClickListener(5))
            .setCancelable(false)
            .show()

        (dialog.findViewById<TextView>(android.R.id.message))?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is 0 only when the bar is fully expanded, so a pull gesture while
        // collapsed scrolls instead of refreshing.
        viewHolder?.swipeRefreshLayout?.isEnabled = verticalOffset == 0
    }

    override fun launchIntentForPhone(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // The string is parsed as-is into the data URI. The resolveActivity check skips the
            // launch when no app can handle it, instead of throwing.
            data = Uri.parse(number)
        }
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun launchIntentForEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: URI limits handlers to email apps, and the address travels in
            // EXTRA_EMAIL as a one-element array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun launchIntentForSms(number: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$number")
        }
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * intent: URLs are parsed with their extras, and component and selector are cleared so
     * resolution goes by action and data alone. Map URLs are pinned to the Maps package, so they
     * open nothing if it is not installed. Any parse or launch error is logged and swallowed.
     */
    override fun handleNonStandardUrl(url: String) {
        try {
            val intent: Intent? = if (url.contains("intent:")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if (url.contains("geo:") || url.contains("google.com/maps")) {
                intent?.setPackage("com.google.android.apps.maps")
            }
            // NEW_TASK is added because the launch goes through the context rather than the
            // fragment.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (intent?.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(intent)
            }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to launch intent")
        }
    }

    /**
     * Returns an entry only when there are at least 5 real modules, so 4 modules show no see-all
     * button. The label uses the localized text, or the string resource when texts is missing.
     */
    private fun createSeeAllTrait(): TraitEntity? {
        return if (traits.size >= 5) {
            TraitEntity(
                UUID.randomUUID().toString(),
                "V1_SEE_LIST_TYPE",
                texts?.get("Home_Screen_See_list")
                    ?: getString(R.string.Home_Screen_See_list),
                null,
                "fas_ellipsis_h",
                texts?.get("Home_Screen_See_list")
                    ?: getString(R.string.Home_Screen_See_list),
                "V1_SEE_LIST_TYPE",
                null, null, null, null, null, null, null, null, null, null, null
            )
        } else {
            null
        }
    }

    /**
     * Compares aspect ratios by cross-multiplying. A relatively wider drawable is scaled to fit
     * the height plus the offset, centered horizontally, and shifted by -offset × (1 −
     * parallaxMultiplier). For example, a 1000×500 drawable in a 400×400 view at offset 0 gets
     * scale 0.8, width 800 and tx -200. At offset -100 the scale is 0.6, tx is -100, and with
     * multiplier 0.5 ty is 50. A taller drawable fits the width and is centered vertically. The
     * matrix applies only when the scaled width covers the view.
     */
    fun applyParallaxMatrix(homeBackdrop: ImageView?, verticalOffset: Int) {
        homeBackdrop?.let { imageView ->
            this.verticalOffset = verticalOffset
            val matrix = Matrix(imageView.imageMatrix)

            val drawableWidth = imageView.drawable.intrinsicWidth
            val drawableHeight = imageView.drawable.intrinsicHeight

            val paddingLeftRight = imageView.paddingLeft + imageView.paddingRight
            val measuredWidth = imageView.width - paddingLeftRight

            val paddingTopBottom = imageView.paddingTop + imageView.paddingBottom
            val measuredHeight = imageView.height - paddingTopBottom

            val layoutParams = imageView.layoutParams as CollapsingToolbarLayout.LayoutParams
            val parallaxMultiplier = layoutParams.parallaxMultiplier
            val scaleX: Float
            val scaleY: Float
            val translationX: Float
            val translationY: Float

            if (drawableWidth * measuredHeight > measuredWidth * drawableHeight) {
                scaleY = ((measuredHeight + verticalOffset).toFloat() / drawableHeight)
                scaleX = scaleY
                translationX = (measuredWidth - (drawableWidth * scaleX)) * 0.5f
                translationY = -verticalOffset * (1f - parallaxMultiplier)

            } else {
                scaleX = (measuredWidth.toFloat() / drawableWidth)
                scaleY = scaleX
                translationX = 0f
                translationY = (measuredHeight - (drawableHeight * scaleY)) * 0.5f
            }

            if (measuredWidth <= (drawableWidth * scaleX).roundToInt()) {
                matrix.setScale(scaleX, scaleY)
                matrix.postTranslate(translationX.roundToInt().toFloat(), translationY.roundToInt().toFloat())
                imageView.imageMatrix = matrix
            }
        }
    }

    /**
     * Shared by both banner animations: 300 ms with deceleration, the value being applied to the
     * view by ViewAnimationListener.
     */
    private fun createAlphaAnimator(view: View?, fromValue: Float, toValue: Float): ValueAnimator =
        ValueAnimator.ofFloat(fromValue, toValue).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addUpdateListener(ViewAnimationListener(1, view))
        }
}
