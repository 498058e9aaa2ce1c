/*
 * Shows the single sign-on screen: a title, a description naming the supported providers, one
 * button per OIDC or SAML provider and, when SSO is optional, a standard sign-in or create-account
 * button. The order of calls matters: localization texts arrive first, are stored, and then
 * trigger the presenter to load providers for the email argument, which come back through setData.
 * Provider clicks go to the presenter with the activity result launcher. The redirect URL from the
 * launched provider page is routed back to the presenter through handleRedirectUrl, along with the
 * email and create-account flag from the arguments.
 */
package com.brilatix.modules.sso.view

import android.app.Activity
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.getSelectableItemBackgroundDrawable
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSsoSignInBinding
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.OIDCProviderEntity
import com.brilatix.entities.sso.SamlProviderEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.di.DaggerSsoComponent
import com.brilatix.modules.sso.di.SsoComponent
import com.brilatix.modules.sso.presenter.SsoPresenter
import com.brilatix.utils.extensions.loadThemeImagesForSplash
import io.embrace.android.embracesdk.Embrace

class SsoSignInFragment : BaseFragment<SsoPresenter, SsoContract.View, FragmentSsoSignInBinding>(), SsoContract.View {

    /**
     * Built on first use from the application-wide component, so it needs an attached activity
     * whose application is an HqoApplication; otherwise the cast throws.
     */
    private val component: SsoComponent by lazy {
        DaggerSsoComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSsoSignInBinding
        get() = FragmentSsoSignInBinding::inflate

    override val viewForBind: SsoContract.View
        get() = this

    override fun getLocalizationKeys(): List<String> = listOf("SSO_sign_in", "SSO_sign_in_standard",
            "SSO_create_account_standard", "SSO_or",
            "SSO_sso_supported", "Order_Offers_And",
            "SSO_sign_in_with_provider", "SSO_choose_sign_in",
            "constants_Uh_Oh", "constants_went_wrong",
            "constants_Go_Back", "ssologin_error_email_mismatch_title",
            "ssologin_error_email_mismatch", "OK")

    override val subscribeToConnectivityChanges = false

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var localizationTexts: Map<String, String>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tells the Embrace SDK that app startup has ended, and does so on every attach of this
        // fragment.
        Embrace.getInstance().endAppStartup()
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        // Only the title gets the header font; the description and the generated buttons keep
        // their own fonts.
        applyToViews(fontsProvider.headerFont, binding.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult must run before the fragment reaches STARTED, so it is
        // registered here rather than when the buttons are built.
        // The provider page's redirect URL comes back here; a cancelled result or one without a
        // URL does nothing.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The create-account flag is read from the arguments again here, and is false
                    // when the arguments or the key are absent.
                    result.data?.getStringExtra(SsoWebViewFragment.FULL_REDIRECT_URL)?.let { redirectUrl ->
                        handleRedirectUrl(redirectUrl, arguments?.getBoolean(ARGUMENT_NEED_CREATE_ACCOUNT) ?: false)
                    }
                }
            }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun handleRedirectUrl(url: String, needCreateAccount: Boolean) {
        // Uses the same literal key that newInstance writes; it is null when the fragment was
        // created without an email.
        val email = arguments?.getString("ARGUMENT_EMAIL_ACCOUNT")
        presenter.handleRedirectLink(email, needCreateAccount)
    }

    override fun setData(
        oidcProviders: List<OIDCProviderEntity>?, samlProviders: List<SamlProviderEntity>?,
        ssoRequired: Boolean?
    ) {
        // Each OIDC provider button passes its issuer and redirect URI, and always passes false
        // for the third argument that SAML buttons fill from preferences.
        oidcProviders?.forEach {
            addProviderButton(it.name) {
                presenter.handleProviderClick(
                    it.issuer, it.redirect_uri, false,
                    activityResultLauncher,
                )
            }
        }

        samlProviders?.forEach {
            addProviderButton(it.name) {
                // The preference is read when the button is clicked, not when it is built, so a
                // change made later still applies to the next click.
                val isFirefoxEnabled = sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false)
                presenter.handleProviderClick(
                    it.singleSignonService, it.callbackUri,
                    isFirefoxEnabled, activityResultLauncher,
                )
            }
        }

        // Builds OIDC names followed by SAML names, for example OIDC ["A"] and SAML ["B", "C"]
        // give ["A", "B", "C"], which the next step joins as "A, B, C".
        val providersList = oidcProviders?.map { it.name }?.toMutableList().apply {
            this?.addAll(samlProviders?.map { it.name } ?: listOf())
        }

        // "A, B, C" for three or more providers, "A and B" for two, otherwise the single name
        val providersText = when {
            providersList?.size ?: 0 >= 3 -> {
                providersList?.joinToString(", ")
            }
            providersList?.size ?: 0 == 2 -> {
                "${providersList?.firstOrNull()} ${localizationTexts?.get("Order_Offers_And")} ${providersList?.lastOrNull()}"
            }
            // A list of zero or one names lands here; an empty list gives null through
            // firstOrNull, so the placeholder is replaced by an empty string.
            providersList != null -> {
                providersList.firstOrNull()
            }
            else -> {
                null
            }
        }

        // Nothing is shown if the "SSO_sso_supported" text is missing, because the replace chain
        // then yields null.
        binding.description?.text = localizationTexts?.get("SSO_sso_supported")?.replace("{sso_provider}", providersText ?: "")

        // A null ssoRequired is treated like true: no "or" separator and no standard button are
        // added.
        if (ssoRequired == false) {
            // The "or" separator only makes sense between provider buttons and the standard
            // button, so it is skipped when both lists are null or empty.
            if ((oidcProviders?.size ?: 0) >= 1 || (samlProviders?.size ?: 0) >= 1) {
                val orText =
                    TextView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin =
                                requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
                            gravity = Gravity.CENTER
                        }
                        text = localizationTexts?.get("SSO_or")
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.default_subtitle_text_color))
                    }
                binding.content.addView(orText)
            }

            val nextButton =
                TextView(ContextThemeWrapper(requireContext(), R.style.NextButton)).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
                    }

                    // Disabled state uses the inactive sign-in color and enabled state uses the
                    // theme primary color, both with the default corner radius.
                    val states = StateListDrawable().apply {
                        addState(intArrayOf(-android.R.attr.state_enabled), requireContext().getCornerDrawable(
                            R.dimen.default_corners_radius,
                            ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)))
                        addState(intArrayOf(android.R.attr.state_enabled),
                            requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor))
                    }
                    background = states
                    foreground = requireContext().getSelectableItemBackgroundDrawable()
                    // Gives the standard button a fixed resource id, unlike the provider buttons,
                    // which have none.
                    id = R.id.default_method_of_auth
                    // The label depends on the create-account flag, and "{app_name}" is replaced
                    // with the fixed text "SAMPLEAPP" in either label.
                    text = if (arguments?.getBoolean(ARGUMENT_NEED_CREATE_ACCOUNT) == true) {
                        localizationTexts?.get("SSO_create_account_standard")?.replace(
                            "{app_name}", "SAMPLEAPP"
                        )
                    } else {
                        localizationTexts?.get("SSO_sign_in_standard")?.replace(
                            "{app_name}", "SAMPLEAPP"
                        )
                    }
                    setOnClickListener {
                        // A missing email becomes an empty string here, while handleRedirectUrl
                        // passes it on as null.
                        presenter.handleDefaultSignInClick(
                            arguments?.getString("ARGUMENT_EMAIL_ACCOUNT").orEmpty(),
                            arguments?.getBoolean(ARGUMENT_NEED_CREATE_ACCOUNT) == true
                        )
                    }
                }
            binding.content.addView(nextButton)
        }
    }

    /**
     * Appends a full-width themed button to the content container, so buttons appear in the order
     * of the calls and before anything setData adds afterwards.
     */
    fun addProviderButton(providerName: String?, onClick: () -> Unit) {
        val nextButton =
            TextView(ContextThemeWrapper(requireContext(), R.style.NextButton)).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.default_half_margin)
                }

                val states = StateListDrawable().apply {
                    addState(intArrayOf(-android.R.attr.state_enabled), requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)))
                    addState(intArrayOf(android.R.attr.state_enabled),
                        requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor))
                }
                background = states
                foreground = requireContext().getSelectableItemBackgroundDrawable()
                // Relies on localizationTexts already being set; if this runs before
                // setLocalization, the button has no text.
                text = localizationTexts?.get("SSO_sign_in_with_provider")
                    ?.replace("{sso_provider}", providerName ?: "")
                setOnClickListener {
                    onClick.invoke()
                }
            }
        binding.content.addView(nextButton)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored before loadData is called so that the setData result, which reads these texts,
        // always finds them.
        localizationTexts = texts

        binding.title?.text = localizationTexts?.get("SSO_sign_in")

        val email = arguments?.getString("ARGUMENT_EMAIL_ACCOUNT")

        // Without an email argument no providers are ever requested, so the screen keeps only its
        // title and whatever the layout defines.
        email?.let {
            presenter.loadData(it)
        }
    }

    override fun showLoading() {
        // Uses the nullable binding, so when it is null only the activity-level progress indicator
        // changes.
        unsafeBinding?.title?.setVisible(false)
        unsafeBinding?.description?.setVisible(false)
        unsafeBinding?.content?.setVisible(false)
        showActivityProgress(true)

    }

    /**
     * Mirrors showLoading by restoring title, description and content and turning the activity
     * progress off.
     */
    override fun hideLoading() {
        unsafeBinding?.title?.setVisible(true)
        unsafeBinding?.description?.setVisible(true)
        unsafeBinding?.content?.setVisible(true)
        showActivityProgress(false)
    }

    override fun showError(failureType: SsoAuthFailureType) {
        val title: String
        val text: String
        val buttonText: String
        val listener: DialogInterface.OnClickListener

        // Only EMAIL_MISMATCH gets its own wording; every other failure type falls to the generic
        // "went wrong" texts.
        if (failureType == SsoAuthFailureType.EMAIL_MISMATCH) {
            // Any missing localization key becomes an empty string instead of a null title,
            // message or button label.
            title = localizationTexts?.get("ssologin_error_email_mismatch_title") ?: ""
            text = localizationTexts?.get("ssologin_error_email_mismatch") ?: ""
            buttonText = localizationTexts?.get("OK") ?: ""
            listener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        } else {
            title = localizationTexts?.get("constants_Uh_Oh") ?: ""
            text = localizationTexts?.get("constants_went_wrong") ?: ""
            buttonText = localizationTexts?.get("constants_Go_Back") ?: ""
            listener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        }

        // The dialog has one positive button whose listener only dismisses it, so the user stays
        // on this screen after the error.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(buttonText, listener)

        val dialog = builder.create()

        dialog.show()
    }

    /**
     * With a null theme the splash is never opened; otherwise the presenter gets both bitmaps and
     * the preloaded home data once the images are loaded.
     */
    override fun loadThemeImages(themeEntity: ThemeEntity?, preloadedHomeData: PreloadedHomeData?) {
        themeEntity?.let {
            it.loadThemeImagesForSplash(requireContext()) { logoBitmap, backgroundBitmap ->
                presenter.openSplash(logoBitmap, backgroundBitmap,
                    preloadedHomeData)
            }
        }
    }

    companion object {
        const val ARGUMENT_NEED_CREATE_ACCOUNT = "ARGUMENT_NEED_CREATE_ACCOUNT"

        /**
         * Both parameters are optional, so a fragment created with no arguments has a null email
         * and a false create-account flag.
         */
        fun newInstance(email: String? = null, needCreateAccount: Boolean = false) =
            SsoSignInFragment()
                .apply {
                    // The email key is written as a literal string instead of a constant, and the
                    // same literal is repeated wherever the email is read.
                    arguments = bundleOf("ARGUMENT_EMAIL_ACCOUNT" to email,
                        ARGUMENT_NEED_CREATE_ACCOUNT to needCreateAccount)
                }
    }
}
