/*
 * Renders the notifications settings screen: a toolbar with a back button, a title, and a button
 * that asks the presenter to open the system's app notification settings. It overrides hooks of
 * the base toolbar fragment for binding, injection, fonts, colors and localization.
 * injectDependencies builds the lazy Dagger component from the host application, which also
 * supplies the presenter and router. Localized strings come back through the presenter as a map
 * keyed by the names in getLocalizationKeys. setLocalization fills the views from that map and
 * puts the app name into two of the texts.
 */
package com.brilatix.modules.notificationssettings.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentNotificationSettingsV1Binding
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import com.brilatix.modules.notificationssettings.v1.di.DaggerNotificationsSettingsV1Component
import com.brilatix.modules.notificationssettings.v1.di.NotificationsSettingsV1Component
import com.brilatix.modules.notificationssettings.v1.presenter.NotificationsSettingsV1Presenter

class NotificationsSettingsV1Fragment :
    BaseToolbarFragment<NotificationsSettingsV1Presenter, NotificationsSettingsV1Contract.View,
            FragmentNotificationSettingsV1Binding>(), NotificationsSettingsV1Contract.View {

    override val viewForBind: NotificationsSettingsV1Contract.View get() {
        return this
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsV1Binding get() {
        return FragmentNotificationSettingsV1Binding::inflate
    }

    override val subscribeToConnectivityChanges: Boolean get() {
        return false
    }

    override val toolbarId: Int get() {
        return R.id.toolbar
    }

    /**
     * Every key listed here must match a lookup in setLocalization; a key missing from the
     * returned map leaves that view's text null.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "notifications_page_page_header",
            "notifications_page_notifications_android",
            "notifications_page_app_settings",
            "Accessibility_back_button"
        )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume rather than once, so returning to this screen restores
        // the dark system bar setting.
        setDarkSystemBar(true)
    }

    override fun applyFonts() {
        binding.run {
            applyToViews(fontsProvider.bodyBoldFont, previousScreenName)
            applyToViews(
                fontsProvider.bodyRegularFont,
                notificationsSettingsTitle,
                notificationsSettingsButton
            )
        }
    }

    override fun applyColors() {
        binding.run {
            setColorToViews(
                colorsProvider.defaultTextColor,
                notificationsSettingsTitle,
                previousScreenName
            )
            notificationsSettingsButton.setTextColor(colorsProvider.defaultTextColor)
        }
        // The same default text color is also stored as the back icon color for the base class.
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.also {
            it.enableBackButton(binding.toolbar)
        }
        // The button binding is nullable, so if a layout lacks it no click listener is set and the
        // settings screen cannot be opened from here.
        binding.notificationsSettingsButton?.setOnClickListener { presenter.handleClickToSettings() }
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.previousScreenName?.text = texts["notifications_page_page_header"]
        // The localized text may hold the {appName} placeholder; for example 'Let {appName} notify
        // you' becomes the same sentence with the app_name string in its place.
        binding.notificationsSettingsTitle?.text =
            texts["notifications_page_notifications_android"]?.replace(
                "{appName}", `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name)
            )
        binding.notificationsSettingsButton?.text =
            texts["notifications_page_app_settings"]?.replace(
                "{appName}", `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name)
            )
        // The back button's accessibility description comes from the same map, so it stays null if
        // that key is not returned.
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    /**
     * Built on first access; the fragment must be attached at that point, since a null activity
     * makes the cast to HqoApplication throw.
     */
    private val component: NotificationsSettingsV1Component by lazy {
        DaggerNotificationsSettingsV1Component.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    companion object {
        /**
         * Returns a new instance of this fragment.
         */
        val instance: NotificationsSettingsV1Fragment
            get() = NotificationsSettingsV1Fragment()
    }
}
