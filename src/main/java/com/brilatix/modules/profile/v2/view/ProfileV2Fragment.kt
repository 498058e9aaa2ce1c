/*
 * Renders the profile screen as the view side of a presenter contract: it builds a Dagger
 * component from the application's component to inject its presenter, styles the bound layout with
 * colors, fonts and a theme tint, and routes each row's clicks to presenter handlers. The
 * presenter then fills the screen through the contract setters. Texts requested by
 * getLocalizationKeys arrive in setLocalization, which caches them in localizedTexts;
 * setDefaultPaymentMethod and setSelectedLanguage read that cache, so they depend on
 * setLocalization having run first. Layout depends on the "hide_avatar" preference read in
 * onViewCreated, and the payment group's visibility is set from a remote feature flag.
 */
package com.brilatix.modules.profile.v2.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.fromJson
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentProfileV2Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ParentFragmentCallback
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.di.DaggerProfileV2Component
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.views.NewProfileItemView

/**
 * Acts as both the MVP view handed to the presenter and a child of the main screen through
 * ParentFragmentCallback, whose drawer hook it ignores.
 */
class ProfileV2Fragment : 
    BaseFragment<ProfileV2Presenter, ProfileV2Contract.View, FragmentProfileV2Binding>(), 
    ProfileV2Contract.View, 
    ParentFragmentCallback {

    companion object {
        /**
         * Takes no arguments, so every instance starts with the same empty state and gets its data
         * from the presenter.
         */
        fun newInstance() = ProfileV2Fragment()
    }

    /**
     * Built lazily on first use, which is the inject call, because the activity and its
     * application are only reachable once the fragment is attached. The cast throws if there is no
     * activity or its application is not an HqoApplication.
     */
    private val profileComponent by lazy {
        DaggerProfileV2Component.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    /**
     * Stays null until setLocalization runs; later setters read optional keys from it rather than
     * taking the texts as a parameter.
     */
    private var localizedTexts: Map<String, String>? = null

    /**
     * The base class binds the presenter to this instance, so the fragment itself is the contract
     * view.
     */
    override val viewForBind: ProfileV2Contract.View
        get() = this

    /**
     * Lets the base class inflate FragmentProfileV2Binding, which backs every binding access
     * below.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileV2Binding
        get() = FragmentProfileV2Binding::inflate

    override fun injectDependencies() {
        profileComponent.inject(this)
    }

    /**
     * Every key read from the texts map in this class must be listed here. setSelectedLanguage
     * looks up language.localizedStringKey in the cached map, so a language whose key is absent
     * gets a null description.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "profile_primary_building",
            "ProfileScreen_Account",
            "profile_app_settings",
            "profile_notifications",
            "profile_app_language",
            "profile_privacy_and_sequrity",
            "profile_about_this_app",
            "profile_mobile_settings",
            "community_forum_community_forum",
            "nav_left_Referral_Program",
            "nav_left_nav_left_Referral_Link_full",
            "nav_left_Share",
            "profile_Log_out",
            "nav_left_Farm_Selected",
            "settings_English",
            "settings_English_United_Kingdom",
            "settings_German",
            "settings_French",
            "settings_French_Canadian",
            "settings_Dutch",
            "settings_Spanish",
            "settings_Italy",
            "settings_Polish",
            "settings_Norwegian",
            "profile_choose_image",
            "profile_camera",
            "profile_Profile_photo_permission",
            "profile_gallery",
            "profile_Profile_gallery_permision",
            "profile_Profile_personal_info",
            "nav_left_Payment",
            "profile_Profile_add_card",
            "profile_Profile_card_ending",
            "profile_environment_selected"
        )
    }

    /**
     * Sets the title color of the eight row views and the user name from the provider's default
     * text color; section titles and the toggle are left with their layout colors.
     */
    override fun applyColors() {
        with(binding) {
            val textColor = colorsProvider.defaultTextColor
            
            val buttons = arrayOf(
                newProfilePrimaryBuildingButton,
                newProfileNotificationSettingsButton, 
                newProfileLanguageButton,
                newProfilePrivacySecurityButton,
                newProfileAboutAppButton,
                newProfilePaymentButton,
                newProfileWelteLinButton,
                newProfileLocalLoggerButton
            )
            
            buttons.forEach { it.setTitleColor(textColor) }
            
            textColor.setColorToViews(newProfileUserName)
        }
    }

    /**
     * Each provider font has a fallback built with Typeface.create(family, weight, italic). For
     * example, with no bodyBoldFont the initials get the default family at weight 700, and with no
     * titleFont the user name gets weight 600.
     */
    override fun applyFonts() {
        with(binding) {
            val headlineFontRaw = fontsProvider.bodyBoldFont
                ?: Typeface.create(Typeface.DEFAULT, 700, false)
            headlineFontRaw.applyToViews(newProfileUserInitials)

            // Only when a regular body font exists; otherwise these descriptions and labels keep
            // the font from the layout.
            fontsProvider.bodyRegularFont?.let { subtitleFont ->
                val uiViews: Array<NewProfileItemView> = arrayOf(
                    newProfilePrimaryBuildingButton,
                    newProfileLanguageButton,
                    newProfilePaymentButton
                )
                uiViews.forEach { it.setDescriptionFont(subtitleFont) }
                subtitleFont.applyToViews(
                    newProfileShareDescription,
                    newProfileUserEmail,
                    newProfileLocalLoggerTitle,
                    newProfileSelectedFarmValue
                )
            }

            // Weight 500 fallback used for all row titles and the section and button labels below.
            val textFontRegular = fontsProvider.bodyFont
                ?: Typeface.create(Typeface.DEFAULT, 500, false)

            newProfilePrimaryBuildingButton.setTitleFont(textFontRegular)
            newProfileNotificationSettingsButton.setTitleFont(textFontRegular)
            newProfileLanguageButton.setTitleFont(textFontRegular)
            newProfilePrivacySecurityButton.setTitleFont(textFontRegular)
            newProfileAboutAppButton.setTitleFont(textFontRegular)
            newProfileWelteLinButton.setTitleFont(textFontRegular)
            newProfilePaymentButton.setTitleFont(textFontRegular)
            newProfileLocalLoggerButton.setTitleFont(textFontRegular)

            textFontRegular.applyToViews(
                newProfileAccountSectionTitle,
                newProfileSettingsSectionTitle,
                newProfileModuleSettingsTitle,
                newProfileShareTitle,
                newProfileShareButton,
                newProfileLogOutButton,
                newProfileSelectedFarmTitle,
                newProfilePersonalInfoTitle
            )
            
            val textFontBold = fontsProvider.titleFont
                ?: Typeface.create(Typeface.DEFAULT, 600, false)
            textFontBold.applyToViews(newProfileUserName)
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Sets up layout constraints, click wiring and the top inset once the binding exists; texts
     * and colors come later from the presenter and the apply hooks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences.apply {
            // The preference stores "hide", so it is inverted, and a missing value means the
            // avatar is shown.
            val showAvatar = !getBoolean("hide_avatar", false)

            with(binding) {
                // With the avatar shown, name and e-mail sit next to the initials; otherwise they align to the parent
                if (showAvatar) {
                    newProfileUserName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        topToTop = newProfileUserInitials.id
                        startToEnd = newProfileUserInitials.id
                    }
                    newProfileUserEmail.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomToBottom = newProfileUserInitials.id
                    }
                    newProfileAccountSectionTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = newProfileUserInitials.id
                    }
                } else {
                    // Clearing startToEnd matters because a view keeps its old anchor otherwise;
                    // the name would still chain to the hidden initials instead of the parent's
                    // start.
                    newProfileUserName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    newProfileUserEmail.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    // With the initials hidden they can no longer serve as the header's bottom
                    // anchor, so the account section hangs below the e-mail instead.
                    newProfileAccountSectionTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = newProfileUserEmail.id
                    }
                }

                // Applied after the constraints so the hidden initials are no longer anchors for
                // the views that are still visible.
                newProfileUserInitials.setVisible(showAvatar)

                newProfilePrimaryBuildingButton.setOnClickListener { presenter.handlePrimaryBuildingClick() }
                newProfileNotificationSettingsButton.setOnClickListener { presenter.handleNotificationSettingsClick() }
                newProfileLanguageButton.setOnClickListener { presenter.handleAppLanguageClick() }
                newProfilePrivacySecurityButton.setOnClickListener { presenter.handlePrivacySecurityClick() }
                newProfileAboutAppButton.setOnClickListener { presenter.handleAboutAppClick() }
                newProfilePaymentButton.setOnClickListener { presenter.handlePaymentButtonClick() }
                newProfileWelteLinButton.setOnClickListener { presenter.handleWelteLinClick() }
                newProfileShareButton.setOnClickListener { presenter.handleShareClick() }
                newProfileLogOutButton.setOnClickListener { presenter.handleLogoutClick() }
                // setLocalLoggerState assigns isChecked from code, so when that changes the state
                // this listener also fires and reports it back to the presenter.
                newProfileLocalLoggerToggle.setOnCheckedChangeListener { _, isChecked ->
                    presenter.handleLocalLoggerSwitch(isChecked)
                }
                newProfileLocalLoggerButton.setOnClickListener { presenter.handleLocalLoggerClick() }

                // Always hidden here; nothing else in this class shows the logger container again.
                newProfileLocalLoggerContainer.setVisible(false)

                // The container is pushed below the status bar plus a quarter margin; for example
                // a 63 px status bar and an 11 px dimension give a 74 px top margin.
                newProfileContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    topMargin = requireContext().getStatusBarHeight() + 
                        resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
                }
            }
        }

        // The payment section is hidden behind a feature flag
        darklyListener.getLaunchDarkly(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.let { client ->
            binding.paymentViewGroup.setVisible(!client.boolVariation("hide-payment-screen", false))
        }
    }

    /**
     * Left empty, so the main screen's request to show or hide the drawer button has no effect on
     * this screen.
     */
    override fun enableDrawerHamburgerButton(enable: Boolean) {
        // do nothing
    }

    /**
     * Stores the map for later setters and then writes every static label. Keys missing from the
     * map give null titles, and the two colon-suffixed titles would then read "null:".
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        
        with(binding) {
            newProfileAccountSectionTitle.text = texts["ProfileScreen_Account"]
            newProfilePrimaryBuildingButton.setTitle(
                texts["profile_primary_building"]
            )
            newProfileSettingsSectionTitle.text = texts["profile_app_settings"]
            newProfileNotificationSettingsButton.setTitle(texts["profile_notifications"])
            // Appends a colon so the selected value can follow the title, for example "Language"
            // becomes "Language:".
            newProfileLanguageButton.setTitle(
                String.format("%s:", texts["profile_app_language"])
            )
            newProfilePrivacySecurityButton.setTitle(texts["profile_privacy_and_sequrity"])
            newProfileAboutAppButton.setTitle(texts["profile_about_this_app"])
            newProfilePersonalInfoTitle.text = texts["profile_Profile_personal_info"]
            newProfilePaymentButton.setTitle(
                String.format("%s:", texts["nav_left_Payment"])
            )
            newProfilePaymentButton.setDescription(texts["profile_Profile_add_card"])
            newProfileModuleSettingsTitle.text = texts["profile_mobile_settings"]
            newProfileWelteLinButton.setTitle(texts["community_forum_community_forum"])
            newProfileShareTitle.text = texts["nav_left_Referral_Program"]
            newProfileShareDescription.text = texts["nav_left_nav_left_Referral_Link_full"]
            newProfileShareButton.text = texts["nav_left_Share"]
            newProfileLogOutButton.text = texts["profile_Log_out"]

            // Both selections are stored as JSON strings in shared preferences and parsed here; a
            // missing preference yields null without parsing.
            val selectedEnvironment = sharedPreferences.getString("selected_environment", null)
                ?.fromJson<EnvironmentEntity>()
                ?.branch

            val savedSelectedFarm = sharedPreferences.getString("selected_farm", null)
                ?.fromJson<FarmEntity>()
                ?.description

            // An environment with a non-blank branch takes precedence over a farm. A blank branch
            // falls through to the farm, and if neither value exists both the title and value
            // views are hidden.
            when {
                !selectedEnvironment.isNullOrBlank() -> {
                    newProfileSelectedFarmTitle.text = texts["profile_environment_selected"]
                    newProfileSelectedFarmValue.text = selectedEnvironment
                    newProfileSelectedFarmTitle.isVisible = true
                    newProfileSelectedFarmValue.isVisible = true
                }
                savedSelectedFarm != null -> {
                    newProfileSelectedFarmTitle.text = texts["nav_left_Farm_Selected"]
                    newProfileSelectedFarmValue.text = savedSelectedFarm
                    newProfileSelectedFarmTitle.isVisible = true
                    newProfileSelectedFarmValue.isVisible = true
                }
                else -> {
                    newProfileSelectedFarmTitle.isVisible = false
                    newProfileSelectedFarmValue.isVisible = false
                }
            }
        }
    }

    /**
     * Prefers the display name; a null or empty display name falls back to the raw name, for
     * example displayName "" and name "HQ" gives "HQ".
     */
    override fun setDefaultBuilding(defaultBuilding: BuildingEntity) {
        val buildingName = if (defaultBuilding.displayName.isNullOrEmpty()) {
            defaultBuilding.name
        } else {
            defaultBuilding.displayName
        }
        binding.newProfilePrimaryBuildingButton.setDescription(buildingName)
    }

    override fun updateDefaultBuilding() {
        // do nothing
    }

    /**
     * Does nothing when the theme has no primary color. Otherwise the string must be in a format
     * Color.parseColor accepts, such as "#FF6600", or it throws IllegalArgumentException.
     */
    override fun setTheme(entity: ThemeEntity) {
        entity.primaryColor?.let { primaryColor ->
            val primaryColorInt = Color.parseColor(primaryColor)
            val primaryColorList = ColorStateList.valueOf(primaryColorInt)

            with(binding) {
                // The share button's background and icon use a tint list instead of a flat color
                // so they keep following the theme color in all states.
                ViewCompat.setBackgroundTintList(newProfileShareButton, primaryColorList)
                DrawableCompat.setTintList(newProfileShareIcon.drawable, primaryColorList)

                newProfilePrimaryBuildingButton.setImageTintColor(primaryColorInt)
                newProfileNotificationSettingsButton.setImageTintColor(primaryColorInt)
                newProfileLanguageButton.setImageTintColor(primaryColorInt)
                newProfilePrivacySecurityButton.setImageTintColor(primaryColorInt)
                newProfileAboutAppButton.setImageTintColor(primaryColorInt)
                newProfilePaymentButton.setImageTintColor(primaryColorInt)
                newProfileWelteLinButton.setImageTintColor(primaryColorInt)
                newProfileLocalLoggerButton.setImageTintColor(primaryColorInt)

                // Order matters because the first matching state set wins: a checked thumb takes
                // the primary color, any other state takes the inactive color.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )
                // Parallel to the states array, so index 0 is the checked color and index 1 the
                // unchecked one.
                val colors = intArrayOf(
                    Color.parseColor(primaryColor),
                    requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
                )
                DrawableCompat.setTintList(
                    newProfileLocalLoggerToggle.thumbDrawable,
                    ColorStateList(states, colors)
                )
            }
        }
    }

    /**
     * A null method shows the localized "add card" prompt. Otherwise a brand containing "Apple"
     * shows the method's own name, and any other brand shows the cached "card ending" text
     * followed by the last four digits, for example "Card ending 4242".
     */
    override fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentCardEntity?) {
        if (defaultPaymentMethod != null) {
            val description = if (defaultPaymentMethod.cardBrand?.contains("Apple") == true) {
                defaultPaymentMethod.paymentMethodName
            } else {
                "${localizedTexts?.get("profile_Profile_card_ending")} ${defaultPaymentMethod.cardLastFour}"
            }
            binding.newProfilePaymentButton.setDescription(description)
        } else {
            binding.newProfilePaymentButton.setDescription(
                localizedTexts?.get("profile_Profile_add_card")
            )
        }
    }

    /**
     * A null welteLinAccepted leaves the forum row's visibility as it was, so only an explicit
     * true or false changes it.
     */
    override fun setUserInfo(info: UserInfoEntity, companyEntity: CompanyEntity?, welteLinAccepted: Boolean?) {
        with(binding) {
            newProfileUserName.text = String.format("%s %s", info.firstName, info.lastName)
            newProfileUserEmail.text = info.email
            // The %.1s precision keeps only the first character of each name, so "Ada" and
            // "Lovelace" give the initials "AL".
            newProfileUserInitials.text = String.format("%.1s%.1s", info.firstName, info.lastName)
            welteLinAccepted?.let {
                binding.welteLinViewGroup.setVisible(it)
            }
        }
    }

    /**
     * The description comes from the cached texts, so this only shows a label after
     * setLocalization has stored them.
     */
    override fun setSelectedLanguage(language: Language) {
        binding.newProfileLanguageButton.setDescription(localizedTexts?.get(language.localizedStringKey))
    }

    /**
     * The open-logger row is shown only while logging is enabled, so hiding it tracks the toggle
     * state set here.
     */
    override fun setLocalLoggerState(enabled: Boolean) {
        binding.newProfileLocalLoggerToggle.isChecked = enabled
        binding.newProfileLocalLoggerButton.setVisible(enabled)
    }
}
