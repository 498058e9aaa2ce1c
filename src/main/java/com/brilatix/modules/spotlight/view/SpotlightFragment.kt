/*
 * Shows a scrollable list of content categories under a collapsing toolbar. Its presenter and
 * router come from a Dagger component built from the application component. Pull-to-refresh and
 * article taps go to the presenter, and the presenter pushes results back through setCategories,
 * which merges them into the adapter's current list. As a ParentFragmentCallback, the enclosing
 * fragment can enable the drawer button or signal a building change, which clears the list and
 * restarts loading. The enclosing fragment must be a ChildFragmentCallback, because onAttach
 * stores it for later drawer setup.
 */
package com.brilatix.modules.spotlight.view

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.databinding.FragmentSpotlightBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.spotlight.adapter.SpotlightCategoriesAdapter
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.di.DaggerSpotlightComponent
import com.brilatix.modules.spotlight.di.SpotlightComponent
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter

class SpotlightFragment :
    BaseFragment<SpotlightPresenter, SpotlightContract.View, FragmentSpotlightBinding>(),
    SpotlightContract.View, ParentFragmentCallback {

    /**
     * Created in onViewCreated; it stays null before then, so setCategories and
     * updateDefaultBuilding do nothing to the list until the view exists.
     */
    private var categoriesAdapter: SpotlightCategoriesAdapter? = null
    private var childCallback: ChildFragmentCallback? = null

    /**
     * Built on first access, which injectDependencies triggers. It needs an attached activity
     * whose application is HqoApplication.
     */
    private val component: SpotlightComponent by lazy {
        DaggerSpotlightComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this,
        )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSpotlightBinding get() = FragmentSpotlightBinding::inflate

    override val viewForBind: SpotlightContract.View get() = this

    override fun getLocalizationKeys() = listOf("Discover_Screen_animatedText", "Accessibility_hamburger_menu_button")

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override fun applyColors() {

    }

    override fun applyFonts() {
        // Collapsed and expanded titles use different fonts, and each is set only when the
        // provider returns one.
        fontsProvider.bodyBoldFont?.let {
            binding.collapsing?.setCollapsedTitleTypeface(it)
        }

        fontsProvider.titleFont?.let {
            binding.collapsing?.setExpandedTitleTypeface(it)
        }
    }


    override fun enableDrawerHamburgerButton(enable: Boolean) {
        // A false argument leaves the toolbar untouched; nothing is disabled.
        if (enable) {
            childCallback
                ?.let { callback ->
                    unsafeBinding?.let { notSafeBinding ->
                        callback.enableHomeButton(notSafeBinding.toolbar)
                        callback.initDrawer(notSafeBinding.toolbar)
                    }
                }

            (activity as? AppCompatActivity)
                ?.supportActionBar
                ?.setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)
                        .let { drawableOrNull ->
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_hamburger, null)
                                .let { hamburgerResourceOrNull ->
                                    LayerDrawable(arrayOf(drawableOrNull, hamburgerResourceOrNull))
                                }
                        })
        }
    }

    override fun onResume() {
        super.onResume()

        setDarkSystemBar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Casts unconditionally, so attaching under a parent fragment that is not a
        // ChildFragmentCallback, or under no parent fragment, throws.
        childCallback = (parentFragment as ChildFragmentCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A refresh reloads with isRefresh true; hideLoading later stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadContent(true) }

        // Taps hand over the tapped view as a transition pair when there is one, otherwise an
        // empty map. The last argument reads the "homescreen-ui-refresh" preference, which
        // defaults to false.
        SpotlightCategoriesAdapter(
            { article: CategoryInfoEntity, sharedView: View? ->
                presenter.handleArticleClick(
                    article,
                    sharedView?.let { mapOf(it.toTransitionPair()) } ?: emptyMap()
                )
            },
            fontsProvider,
            colorsProvider,
            sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        ).run { categoriesAdapter = this }

        binding.contentList?.adapter = categoriesAdapter
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A non-blank "title" argument overrides the localized default title.
        binding.collapsing.setTitle(
            if (arguments?.getString("title").isNullOrBlank())
                texts["Discover_Screen_animatedText"]
            else {
                arguments?.getString("title")
            }
        )

        binding.toolbar.navigationContentDescription =
            texts["Accessibility_hamburger_menu_button"]
    }

    override fun updateDefaultBuilding() {
        // Clears the list first, because setCategories only appends to what is shown; without
        // this, the new building's categories would merge with the old ones.
        categoriesAdapter?.submitList(null)
        presenter.onViewCreated()
    }

    /**
     * Appends the incoming categories to the current list, then drops duplicates by uuid.
     * distinctBy keeps the first occurrence, so items already shown win. For example, current [A,
     * B] plus new [B', C] gives [A, B, C] with the old B. A null argument or a missing adapter
     * submits nothing.
     */
    override fun setCategories(categories: List<CategoryDataEntity>?) {
        categoriesAdapter
            ?.currentList
            ?.toMutableList()
            .run {
                categories
                    ?.let { newCategories ->
                        this?.addAll(newCategories)
                        categoriesAdapter?.submitList(this?.distinctBy { category -> category.uuid }?.toMutableList())
                    }
            }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
        // Uses the nullable binding, so the spinner reset is skipped when the view is gone.
        unsafeBinding?.swipeRefreshLayout?.isRefreshing = false
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
