/*
 * Renders the privacy and security settings screen as the contract's View. It sizes a collapsing
 * app bar from the toolbar height and wires the toolbar and four buttons to shared listener
 * classes. It also paints colors and fonts from the base providers and fills titles from a
 * localization map. Its Dagger component is built lazily from the application component and this
 * fragment. The component is created on the first injectDependencies call, which needs the
 * fragment to be attached.
 */
package com.brilatix.modules.privacysecurity.view

import privacysecurity.PrivacyActionClickListener
import privacysecurity.PrivacyClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentPrivacyAndSecurityBinding
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.di.DaggerPrivacySecurityComponent
import com.brilatix.modules.privacysecurity.di.PrivacySecurityComponent
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import com.brilatix.utils.extensions.getToolBarHeight

class PrivacySecurityFragment : BaseFragment<PrivacySecurityPresenter,
        PrivacySecurityContract.View,
        FragmentPrivacyAndSecurityBinding>(), PrivacySecurityContract.View {

    /**
     * Holds the last map passed to setLocalization, and stays null until that first call.
     */
    private var localization: Map<String, String>? = null

    companion object {
        fun getInstance() = PrivacySecurityFragment()
    }

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override val viewForBind: PrivacySecurityContract.View get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivacyAndSecurityBinding get() =
        FragmentPrivacyAndSecurityBinding::inflate

    /**
     * The lazy block runs on first access. It throws if the fragment has no activity or the
     * application is not an HqoApplication.
     */
    private val componentLazy: PrivacySecurityComponent by lazy {
        val application = activity?.application as HqoApplication
        DaggerPrivacySecurityComponent.factory().create(application.component, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // For example, a 147px toolbar plus a 6px quarter margin gives 153. That value becomes
            // the expanded title's top margin, so the title starts below the toolbar.
            val toolBarHeight = requireContext().getToolBarHeight() +
                    resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
            collapsing.expandedTitleMarginTop = toolBarHeight
            // The cast assumes the app bar sits directly in a CoordinatorLayout. Assigning
            // layoutParams back forces a relayout with the new size.
            appbar.layoutParams = (appbar.layoutParams as CoordinatorLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Continuing the example, a 77px text_size_28 plus 153 plus a 12px half margin
                // gives a 242px app bar.
                height =
                    resources.getDimensionPixelSize(R.dimen.text_size_28) + toolBarHeight +
                            resources.getDimensionPixelSize(R.dimen.default_half_margin)
            }
        }
        (requireActivity() as? AppCompatActivity)?.apply {
            enableBackButton(binding.toolbar)
        }
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow_black,
                null
            )
        )
        with(binding) {
            // The integer picks which action a shared listener class runs. The toolbar, request
            // data and delete account use PrivacyActionClickListener with 0, 1 and 2. Update
            // password and clear cache use PrivacyClickListener with 0 and 1.
            toolbar.setNavigationOnClickListener(PrivacyActionClickListener(this@PrivacySecurityFragment, 0))
            privacySecurityUpdatePasswordButton.setOnClickListener(PrivacyClickListener(this@PrivacySecurityFragment, 0))
            privacySecurityRequestDataButton.setOnClickListener(PrivacyActionClickListener(this@PrivacySecurityFragment, 1))
            privacySecurityClearCacheButton.setOnClickListener(PrivacyClickListener(this@PrivacySecurityFragment, 1))
            privacySecurityDeleteAccountButton.setOnClickListener(PrivacyActionClickListener(this@PrivacySecurityFragment, 2))
        }
    }

    override fun applyColors() {
        with(binding) {
            // The delete button always gets the fixed admin_pink color, whatever the provider
            // says.
            with(privacySecurityDeleteAccountButton) {
                setTitleColor(ContextCompat.getColor(requireContext(), R.color.admin_pink))
            }
            // Every other title, and both collapsing title states, take the provider's default
            // text color.
            colorsProvider.defaultTextColor.let { color ->
                privacySecurityUpdatePasswordButton.setTitleColor(color)
                privacySecurityRequestDataButton.setTitleColor(color)
                privacySecurityClearCacheButton.setTitleColor(color)
                collapsing.setExpandedTitleColor(color)
                collapsing.setCollapsedTitleTextColor(color)
            }
        }
    }

    override fun applyFonts() {
        // The body bold font covers the button titles and the collapsed title. If it is null,
        // those keep their current typeface.
        fontsProvider.bodyBoldFont?.let { regularFont ->
            with(binding) {
                privacySecurityUpdatePasswordButton.setTitleFont(regularFont)
                privacySecurityRequestDataButton.setTitleFont(regularFont)
                privacySecurityClearCacheButton.setTitleFont(regularFont)
                privacySecurityDeleteAccountButton.setTitleFont(regularFont)
                collapsing?.apply {
                    setCollapsedTitleTypeface(regularFont)
                }
            }
        }
        // The expanded title uses the separate title font and is skipped when that font is null.
        fontsProvider.titleFont?.let { boldFont ->
            binding.collapsing?.apply {
                setExpandedTitleTypeface(boldFont)
            }
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setLocalization(texts: Map<String, String>) {
        with(binding) {
            // Storing the map keeps the latest texts available to this fragment.
            localization = texts
            // Accessibility_back_button is read here but is not in getLocalizationKeys. A key
            // missing from the map passes null to the setter.
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
            (requireActivity() as? AppCompatActivity)?.apply {
                // The screen title is set on the host activity rather than on the collapsing
                // layout directly.
                setTitle(texts["profile_privacy_and_sequrity"])
            }
            privacySecurityUpdatePasswordButton.setTitle(texts["privacy_Update_password"])
            privacySecurityRequestDataButton.setTitle(texts["privacy_Request_my_data"])
            privacySecurityClearCacheButton.setTitle(texts["privacy_Clear_cache"])
            privacySecurityDeleteAccountButton.setTitle(texts["privacy_Delete_my_account"])
        }
    }

    /**
     * Lists the keys this screen needs translated. The misspelled sequrity key must match the key
     * used in the map.
     */
    override fun getLocalizationKeys() = listOf(
            "profile_privacy_and_sequrity",
            "privacy_Update_password",
            "privacy_Request_my_data",
            "privacy_Clear_cache",
            "privacy_Delete_my_account"
        )
}
