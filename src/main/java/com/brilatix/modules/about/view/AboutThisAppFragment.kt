/*
 * Shows the about screen: a collapsing app bar with a toolbar and three link buttons whose clicks
 * go to the presenter. Dependencies come from a component built lazily from the application's
 * AppComponent and this fragment. Localized texts arrive in setLocalization, which keeps the map
 * and fills in the toolbar, the activity title and the button titles.
 */
package com.brilatix.modules.about.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentAboutThisAppBinding
import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.di.DaggerAboutThisAppComponent
import com.brilatix.modules.about.presenter.AboutThisAppPresenter
import com.brilatix.utils.extensions.getToolBarHeight

class AboutThisAppFragment : BaseFragment<AboutThisAppPresenter, AboutThisAppContract.View, FragmentAboutThisAppBinding>(), AboutThisAppContract.View {

    /**
     * Null until the first delivery; a key missing from the map gives null to the setter that
     * reads it.
     */
    private var localization: Map<String, String>? = null

    /**
     * Built once, on first use; the cast needs an attached activity whose application is
     * HqoApplication, and anything else throws here.
     */
    private val componentLazy by lazy {
        val appComponent = (activity?.application as HqoApplication).component
        DaggerAboutThisAppComponent.factory().create(appComponent, this)
    }

    override val viewForBind: AboutThisAppContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutThisAppBinding
        get() = FragmentAboutThisAppBinding::inflate

    /**
     * Order does not matter, since setLocalization reads the result back by key.
     */
    override fun getLocalizationKeys(): List<String> = listOf(PROFILE_ABOUT_THIS_APP, SETTINGS_TERMS_OF_SERVICE, SETTINGS_PRIVACY_POLICY, SETTINGS_OPEN_SOURCE_ATTRIBUTION)

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.toolbar.setNavigationContentDescription(localization?.get(ACCESSIBILITY_BACK_BUTTON))
        (requireActivity() as? AppCompatActivity)?.title = localization?.get(PROFILE_ABOUT_THIS_APP)
        // Each button title uses the same key the presenter uses for the page title, so a button
        // and the page it opens show the same text.
        binding.aboutAppTosButton.setTitle(localization?.get(SETTINGS_TERMS_OF_SERVICE))
        binding.aboutAppPpButton.setTitle(localization?.get(SETTINGS_PRIVACY_POLICY))
        binding.aboutAppOsButton.setTitle(localization?.get(SETTINGS_OPEN_SOURCE_ATTRIBUTION))
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * The bold body font goes to the three buttons and the collapsed title, the title font only to
     * the expanded title; a missing font leaves the defaults in place.
     */
    override fun applyFonts() {
        fontsProvider.bodyBoldFont?.let {
            binding.aboutAppTosButton.setTitleFont(it)
            binding.aboutAppPpButton.setTitleFont(it)
            binding.aboutAppOsButton.setTitleFont(it)
            binding.collapsing?.setCollapsedTitleTypeface(it)
        }
        fontsProvider.titleFont?.let { binding.collapsing?.setExpandedTitleTypeface(it) }
    }

    /**
     * One color for the buttons and both title states keeps the title's color the same while it
     * collapses.
     */
    override fun applyColors() {
        val textColor = colorsProvider.defaultTextColor
        binding.aboutAppTosButton.setTitleColor(textColor)
        binding.aboutAppPpButton.setTitleColor(textColor)
        binding.aboutAppOsButton.setTitleColor(textColor)
        binding.collapsing.setExpandedTitleColor(textColor)
        binding.collapsing.setCollapsedTitleTextColor(textColor)
    }

    private fun setUpView() {

        //set expanded title margin below the toolbar
        val toolBarHeight = requireContext().getToolBarHeight() + resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        // Despite its name, the value includes the quarter margin: with a 56 px toolbar and a 4 px
        // margin the expanded title starts 60 px down, just below the toolbar.
        binding.collapsing.expandedTitleMarginTop = toolBarHeight

        //set app bar width and height
        val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Continuing the example, with 28 px for the text size and an 8 px half margin the bar is
        // 60 + 28 + 8 = 96 px, leaving room under the toolbar for the expanded title.
        params.height = toolBarHeight + resources.getDimensionPixelSize(R.dimen.text_size_28) + resources.getDimensionPixelSize(R.dimen.default_half_margin)
        binding.appbar.layoutParams = params

        //set up toolbar
        (requireActivity() as? AppCompatActivity)?.let { it.enableBackButton(binding.toolbar) }
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null))
        // The back arrow goes through the activity's back handling, so it acts like the system
        // back key.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        //set up buttons
        binding.aboutAppTosButton.setOnClickListener {
            presenter.handleTermsOfServiceClick()
        }
        binding.aboutAppPpButton.setOnClickListener {
            presenter.handlePrivacyPolicyClick()
        }
        binding.aboutAppOsButton.setOnClickListener {
            presenter.handleOpenSourceAttributionClick()
        }
    }

    companion object {
        private const val PROFILE_ABOUT_THIS_APP = "profile_about_this_app"
        private const val SETTINGS_TERMS_OF_SERVICE = "settings_Terms_Of_Service"
        private const val SETTINGS_PRIVACY_POLICY = "settings_Privacy_Policy"
        private const val SETTINGS_OPEN_SOURCE_ATTRIBUTION = "settings_Open_Source_Attributions"
        private const val ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"

        /**
         * A getter, so each read creates a new fragment.
         */
        val instance: AboutThisAppFragment
            get() = AboutThisAppFragment()
    }

}
