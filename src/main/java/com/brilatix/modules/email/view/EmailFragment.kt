/*
 * Sign-in screen where the user types an email address and moves on through the presenter.
 * onViewCreated styles the Next button and wires the input field's focus, text and IME listeners,
 * and setLocalization later fills the texts. validateEmail runs when focus leaves the field and on
 * IME submit, and stores its result in emailValid, which gates the handleNextClick call made from
 * the IME handler. The presenter answers through the EmailContract.View methods to show loading,
 * errors, dialogs or a support mail, and most of these read the shared localizationTexts map.
 */
package com.brilatix.modules.email.view

import email.EmailClickListener
import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.normalizeBDString
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentEmailBinding
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.di.DaggerEmailComponent
import com.brilatix.modules.email.di.EmailComponent
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.utils.extensions.disableCopyPasteInRelease

import io.embrace.android.embracesdk.Embrace

import java.util.Locale

class EmailFragment : BaseFragment<EmailPresenter, EmailContract.View, FragmentEmailBinding>(), EmailContract.View, View.OnFocusChangeListener {

    /**
     * Built on first access from injectDependencies; it needs the fragment to be attached, because
     * the parent component comes from the activity's application cast to HqoApplication.
     */
    private val componentLazy: Lazy<EmailComponent> = lazy { DaggerEmailComponent.factory().create((activity?.application as HqoApplication).component, this) }
    /**
     * Written only by validateEmail and false until it first runs, so an IME submit always
     * validates before it reads this value.
     */
    internal var emailValid: Boolean = false
    /**
     * Null until setLocalization runs; every lookup goes through ?. or let, so texts asked for
     * earlier come out null or are skipped.
     */
    private var localizationTexts: Map<String, String>? = null

    override val ssoSignInFlag: Boolean?
        get() = checkSsoSignInFlag()

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        Embrace.getInstance().endAppStartup()
    }


    override fun onResume() {
        super.onResume()

        setDarkSystemBar(true)

    }

    /**
     * All three texts read the same preference. When it is true the generic keys are used;
     * otherwise the work-email keys are used, and only then does the create-account text pass
     * through normalizeBDString. A key missing from texts leaves that view with null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.next.text = texts["auth_Next"]
        binding.emailHeadline?.text =
            if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false))
                texts["auth_Auth_access_the_app_with_your_email"]
            else
                texts["auth_Auth_access_the_app_with_email"]

        binding.inputField?.hint =
            if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false))
                texts["auth_Enter_your_email"]
            else
                texts["auth_Auth_tap_to_type_work_email"]

        binding.createAccountBtn?.text =
            if (sharedPreferences.getBoolean("generic-copy-on-auth-landing-page", false))
                texts["auth_Need_help"]
            else
                texts["auth_Auth_dont_have_a_work_email"].normalizeBDString()

        val isHqoCommunity = "sampletower".uppercase(Locale.getDefault()) == "HQO"

        if (isHqoCommunity) {
            binding.emailFragmentRoot?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.welcomeTitle?.text = localizationTexts?.get("auth_Welcome_to_HqO")
        } else {
            binding.emailFragmentRoot?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_grey))

            // R.string.login_to_app is formatted with two arguments: the localized auth_Login_to
            // prefix and the app name.
            binding.welcomeTitle?.text = requireContext().getString(
                R.string.login_to_app,
                localizationTexts?.get("auth_Login_to"),
                getString(R.string.app_name)
            )
        }
        // Decorations are only shown for the HqO community
        val decorVisibility = if (isHqoCommunity) View.VISIBLE else View.GONE
        binding.emailLogo?.visibility = decorVisibility
        binding.firstBubble?.visibility = decorVisibility
        binding.secondBubble?.visibility = decorVisibility
        binding.thirdBubble?.visibility = decorVisibility
        binding.fourthBubble?.visibility = decorVisibility
        binding.signinTop?.visibility = decorVisibility
        binding.signinBottom?.visibility = decorVisibility
    }

    /**
     * Only losing focus triggers validation; gaining focus does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validateEmail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.next) {
            // The drawable picks its state from the button's enabled flag, so toggling isEnabled
            // is enough to switch between the inactive colour and primaryColor.
            background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled), requireContext().getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)))
                addState(intArrayOf(android.R.attr.state_enabled), requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor))
            }

            // The listener gets this fragment and the index 0; the local logger link below gets
            // the same listener type with 1.
            setOnClickListener(EmailClickListener(this@EmailFragment, 0))
        }

        binding.inputField.setOnFocusChangeListener(this)
        binding.inputField.addTextChangedListener(object : TextWatcherAdapter {
            override fun afterTextChanged(editable: Editable) {
                // Any non-blank input enables Next; the address is validated when Next is
                // pressed.
                binding.next.isEnabled = !editable.isBlank()
                // The whole text is compared exactly. Typing "!FARM" opens FarmsDialogFragment,
                // but "!FARMS" or " !FARM" do not. Each edit that leaves the text equal to a
                // pattern shows another instance.
                when (editable.toString()) {
                    FARM_PATTERN ->
                        FarmsDialogFragment.newInstance().show(parentFragmentManager,
                                "FarmsDialogFragment")
                    ENV_PATTERN ->
                        EnvironmentBottomSheet.newInstance().show(parentFragmentManager,
                                "EnvironmentBottomSheet")
                }
            }
        })

        binding.createAccountBtn?.apply {
            setTextColor(primaryColor)
            setOnClickListener {
                presenter.handleCreateAccountClick()
            }
        }
        binding.localLogger.apply {
            setTextColor(primaryColor)
            // The link is visible only when the presenter reports local logging as enabled.
            setVisible(presenter.isLocalLoggerEnabled())
            setOnClickListener(EmailClickListener(this@EmailFragment, 1))
        }

        with(binding.inputField) {
            // The IME action 6 is EditorInfo.IME_ACTION_DONE. Here the address is validated first,
            // and the presenter is called only when it is valid, as with the Next button.
            onSubmit(6) {
                validateEmail()
                if (emailValid) {
                    presenter.handleNextClick(binding.inputField.text.toString())
                }
            }
        }

        // The text watcher is added above, before this setText, so a prefilled non-blank address
        // enables Next right away.
        val signinEmail = arguments?.getString(ARGUMENT_EMAIL, null)
        signinEmail?.let {
            binding.inputField?.setText(it)
        }

        // getIdentifier returns 0 when no drawable with this name exists in the package, so logo >
        // 0 checks that the branding asset is present.
        val logo = resources.getIdentifier(
            "ic_landlord_branding",
            "drawable",
            requireContext().packageName
        )
        // Null when getLaunchDarkly returns null; the == true test below treats that the same as
        // false.
        val isLandlordBrandingEnable = darklyListener.getLaunchDarkly(this)
            ?.boolVariation("landlord_branding", false)

        // The logo is shown only when the asset exists and the flag is on; if getDrawable returns
        // null, the view stays as it was.
        if (logo > 0 && isLandlordBrandingEnable == true) {
            ResourcesCompat.getDrawable(resources, logo, null)?.let {
                binding.landlordBrandingLogo.setVisible(true)
                binding.landlordBrandingLogo.setImageDrawable(it)
            }
        }

        // The flag is removed from the arguments right after this check, so the dialog is not
        // shown again when the view is recreated with the same arguments.
        if (arguments?.getBoolean("show_token_expired_dialog", false) == true) {
            AlertDialog.Builder(requireContext())
                .setMessage(localizationTexts?.get("Session_expired"))
                .setPositiveButton(localizationTexts?.get("OK")) { _, _ -> }
                .setCancelable(false)
                .create()
                .apply {
                    // The dialog gets the body font before it is shown, so its text matches the
                    // screen.
                    fontsProvider.bodyFont.applyToDialog(this)
                }
                .show()
        }
        arguments?.remove("show_token_expired_dialog")

        disableCopyPasteInRelease(binding.inputField)
    }

    internal fun validateEmail() {
        emailValid = Patterns.EMAIL_ADDRESS.matcher(binding.inputField.text.toString()).matches()
        binding.errorText?.text = localizationTexts?.get("Valid_input")
        binding.errorText?.visibility = if (!emailValid) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onBuildingsListEmpty() {
        binding.next.isEnabled = false
        val domain = binding.inputField.text.toString().substringAfter("@")
        localizationTexts?.let { resourceProvider ->
            binding.errorText?.text = buildNotRegisteredMessage(domain, resourceProvider)
            binding.errorText?.visibility = View.VISIBLE
        }
    }

    override fun sendMailToSupport(intent: Intent) {
        // resolveActivity returns null when no installed app handles the intent; the intent is
        // then dropped rather than passed to startActivity, which would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * The message joins the not-registered text, the personal-address hint and, after a blank
     * line, the correction hint. Report builds a support mail whose body has
     * {work_or_personal_email_address} replaced by the domain. Without localization, no dialog
     * appears.
     */
    override fun showEmptyBuildingGuestDialog(domain: String, supportEmail: String) {
        val context = requireContext()
        localizationTexts?.let { resourceProvider ->
            AlertDialog.Builder(context)
                .setTitle(resourceProvider["auth_Company_Email_Not_Found"])
                .setMessage(
                    buildNotRegisteredMessage(
                        domain,
                        resourceProvider
                    ) + " " + resourceProvider["auth_work_email_not_personal_address"] + "\n\n" +
                            resourceProvider["auth_correct_email_seeing_error"]
                )
                .setPositiveButton(resourceProvider["auth_Report"]) { _, _ ->
                    sendMailToSupport(
                        getEmailIntent(
                            supportEmail,
                            resourceProvider["support_email_subject_sign_in_issue"],
                            resourceProvider["support_email_section_signin"]?.replace(
                                "{work_or_personal_email_address}",
                                domain
                            )
                        )
                    )
                }
                .setNegativeButton(resourceProvider["auth_Close"]) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Reuses the same errorText view as validation, so a later validateEmail call overwrites this
     * message.
     */
    override fun showNoConnectionError() {
        binding.errorText?.text = localizationTexts?.get("auth_no_internet_error")
        binding.errorText?.visibility = View.VISIBLE
    }

    override fun showProceedDialog(callback: () -> Unit) {
        // The callback is set on the dialog before show, and childFragmentManager ties the dialog
        // to this fragment.
        GuestProcessDialog.newInstance(primaryColor).apply {
            proceedCallback = callback
        }.show(childFragmentManager, "proceedDialog")
    }

    override fun applyColors() {
        // Applies one text colour to the title, the headline and the input field.
        colorsProvider.defaultTextColor.setColorToViews(binding.welcomeTitle, binding.emailHeadline, binding.inputField)
    }

    override fun applyFonts() {
        fontsProvider.titleFont.applyToViews(binding.welcomeTitle)
        fontsProvider.bodyFont.applyToViews(
            binding.emailHeadline,
            binding.inputField,
            binding.errorText,
            binding.next,
            binding.createAccountBtn,
            binding.localLogger
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailBinding get() = FragmentEmailBinding::inflate

    override val viewForBind: EmailContract.View get() = this

    /**
     * A mail to the given address; "mailto:" data limits matches to mail apps.
     */
    private fun getEmailIntent(to: String, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            // EXTRA_EMAIL takes an array of addresses, hence the one-element array.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

    /**
     * Null when the key is missing. Otherwise "{domain}" is replaced; for example, "Not
     * registered: {domain}" with "acme.com" gives "Not registered: acme.com".
     */
    internal fun buildNotRegisteredMessage(domain: String, resourceProvider: Map<String, String>) =
        resourceProvider["auth_email_not_registered_to_buildings"]?.replace("{domain}", domain)

    /**
     * Keys this screen asks for in its localization map; the lookups in this class read them from
     * localizationTexts.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf("auth_email_not_registered_to_buildings",
                "auth_work_email_not_personal_address",
                "auth_correct_email_seeing_error",
                "auth_Close",
                "auth_Report",
                "auth_Company_Email_Not_Found",
                "auth_Welcome_to_HqO",
                "auth_Login_to",
                "auth_Next",
                "auth_Auth_access_the_app_with_email",
                "auth_Auth_tap_to_type_work_email",
                "auth_Auth_dont_have_a_work_email",
                "Valid_input",
                "OK",
                "Session_expired",
                "auth_no_internet_error",
                "auth_Enter_your_email",
                "auth_Auth_access_the_app_with_your_email",
                "auth_Need_help",
                "support_email_subject_sign_in_issue")
    }

    companion object {

        /**
         * Key of the Bundle string read in onViewCreated to prefill the input field.
         */
        const val ARGUMENT_EMAIL = "signinEmail"
        /**
         * Exact input strings compared in the text watcher to open the farms dialog or the
         * environment bottom sheet.
         */
        const val FARM_PATTERN = "!FARM"
        const val ENV_PATTERN = "!ENVIRONMENT"

        /**
         * The arguments are set before the fragment is added. Passing null leaves the field empty
         * and skips the expired-session dialog.
         */
        fun newInstance(arguments: Bundle? = null): EmailFragment =
                EmailFragment().apply {
                    this.arguments = arguments
                }
    }
}
