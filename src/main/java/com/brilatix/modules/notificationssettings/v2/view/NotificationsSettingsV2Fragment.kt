/*
 * Shows the notifications settings screen: a collapsing header, a title, and a button that leads
 * to the system notification settings. Dependencies come from a component built once, on first
 * use, from the application's component. The presenter asks getLocalizationKeys for the keys and
 * pushes the looked-up strings back through setLocalization; button clicks go through the
 * presenter to the router.
 */
package com.brilatix.modules.notificationssettings.v2.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentNotificationSettingsV2Binding
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.di.DaggerNotificationsSettingsV2Component
import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter
import com.brilatix.utils.extensions.getToolBarHeight

class NotificationsSettingsV2Fragment :
    BaseFragment<NotificationsSettingsV2Presenter, NotificationsSettingsV2Contract.View, FragmentNotificationSettingsV2Binding>(),
    NotificationsSettingsV2Contract.View {

    /**
     * Built on first access; the activity must be attached and its application must be
     * HqoApplication, otherwise the cast throws.
     */
    private val componentLazy = lazy {
        val activity = activity
        DaggerNotificationsSettingsV2Component.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override fun injectDependencies() = componentLazy.value.inject(this)
    override val viewForBind: NotificationsSettingsV2Contract.View get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsV2Binding
        get() = FragmentNotificationSettingsV2Binding::inflate

    override fun applyColors() {
        // The default text color goes to both the title and the button text.
        colorsProvider.defaultTextColor.let {
            setColorToViews(
                it,
                binding.notificationsSettingsTitle,
            )
            binding.notificationsSettingsButton.setTextColor(it)
        }
    }

    override fun applyFonts() {
        applyToViews(
            fontsProvider.bodyRegularFont,
            binding.notificationsSettingsTitle,
            binding.notificationsSettingsButton
        )

        (fontsProvider.headerFont ?: Typeface.create(Typeface.DEFAULT, 500, false)).let {
            // The header font, or a weight-500 default typeface when none is set, is used for both
            // the collapsed and the expanded title.
            binding.collapsing?.setCollapsedTitleTypeface(it)
            binding.collapsing?.setExpandedTitleTypeface(it)
        }
    }

    override fun hideLoading() = showActivityProgress(false)
    override fun showLoading() = showActivityProgress(true)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the settings screen the router opens.
        setDarkSystemBar(true)
    }

    /**
     * These keys must match the lookups in setLocalization; a key missing here leaves its text
     * null there.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "notifications_page_page_header",
            "notifications_page_notifications_android",
            "notifications_page_app_settings",
            "Accessibility_back_button"
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Places the expanded title just below the toolbar; for example, a 168 px toolbar plus a
        // 12 px quarter margin gives 180.
        val appBarTopMargin =
                requireContext().getToolBarHeight() +
                        resources.getDimensionPixelSize(R.dimen.default_quarter_margin)

        binding.collapsing.setExpandedTitleMarginTop(appBarTopMargin)

        // The cast assumes the app bar sits in a CoordinatorLayout; with a 180 px top margin, 84
        // px for the 28 text size and a 24 px half margin, the height is 288 px.
        binding.appbar.layoutParams = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = appBarTopMargin +
                    resources.getDimensionPixelSize(R.dimen.text_size_28) +
                    resources.getDimensionPixelSize(R.dimen.default_half_margin)
        }

        (requireActivity() as? AppCompatActivity)?.let {
            // Back button setup only happens when the host is an AppCompatActivity.
            it.enableBackButton(binding.toolbar)
            it.setDefaultHomeIcon(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_back_arrow_black,
                    null
                )
            )
        }

        // The toolbar's arrow uses the activity's own back handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.notificationsSettingsButton?.setOnClickListener { presenter.handleClickToSettings() }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A missing key yields null and clears the text; "{appName}" is replaced with the app name
        // from Sydalio.
        binding.notificationsSettingsTitle?.text = texts["notifications_page_notifications_android"]?.replace(
            "{appName}",
            `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name)
        )
        binding.notificationsSettingsButton?.text = texts["notifications_page_app_settings"]?.replace(
            "{appName}",
            `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name)
        )
        // A missing key sets a null content description and a null header title.
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        binding.collapsing.title = texts["notifications_page_page_header"]
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; the activity adds it only when there is no
         * saved state.
         */
        fun getInstance() = NotificationsSettingsV2Fragment()
    }
}
