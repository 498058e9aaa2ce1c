/*
 * Shows a frameless dialog that explains either missing credentials or a lost connection, with the
 * variant taken from the arguments that newInstance sets. On view creation it builds its
 * component, injects itself, binds to the presenter and asks for localized texts, which come back
 * through setLocalization. Both buttons go through the presenter to a back press on the host
 * activity. The binding exists only between onCreateView and onDestroyView, and the presenter is
 * unbound in onDestroy.
 */
package com.brilatix.modules.nopermissions.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.databinding.FragmentMissingCredentialsDialogBinding
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.di.DaggerMissingCredentialsComponent
import com.brilatix.modules.nopermissions.di.MissingCredentialsComponent
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter
import com.brilatix.utils.extensions.makeLinks
import java.util.regex.Matcher
import javax.inject.Inject

class MissingCredentialsDialogFragment: DialogFragment(), MissingCredentialsDialogContract.View {


    /**
     * Chooses which title and description setLocalization shows; it is stored in the arguments as
     * a Serializable value.
     */
    enum class DialogType {
        MISSING_BUILDING,
        CONNECTION_ERROR
    }

    private var _binding: FragmentMissingCredentialsDialogBinding? = null

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var presenter: MissingCredentialsDialogPresenter

    /**
     * Built on first access in onViewCreated and reused afterwards; it needs an attached activity
     * whose application is HqoApplication.
     */
    private val componentLazy = lazy<MissingCredentialsComponent> {
        DaggerMissingCredentialsComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Covers both dialog variants and the button label, so one fetch serves whichever type is
     * shown.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "MissingCredentials_Content_WarningMessage",
            "MissingCredentials_Title_MissingCredentials",
            "mobile_access_screen_went_wrong",
            "elevator_alert_no_connection_body",
            "MissingCredentials_BackButton_BackToHome"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMissingCredentialsDialogBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because presenter is lateinit and is used on the next line.
        componentLazy.value.inject(this)
        presenter.bindView(this)

        presenter.onViewCreated()

        with(binding) {
            goHomeActionButton.setOnClickListener {
                presenter.goBack()
            }

            closeButton.setOnClickListener {
                presenter.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is already in place when the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.DefaultAnnouncementDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is injected only in onViewCreated, so a fragment destroyed before that
        // point has nothing to unbind.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    /**
     * Throws if read outside the window between onCreateView and onDestroyView, when _binding is
     * null.
     */
    val binding: FragmentMissingCredentialsDialogBinding
        get() = _binding as FragmentMissingCredentialsDialogBinding



    override fun launchIntentForEmail(email: String) {
        // SENDTO with a bare mailto URI limits the handlers to email apps, and the recipient goes
        // into EXTRA_EMAIL as an array.
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            // Starts the intent only when some activity can handle it, which avoids
            // ActivityNotFoundException on devices without a mail app.
            if (resolveActivity(requireActivity().packageManager) != null) {
                startActivity(this)
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {

        binding.goHomeActionButton.text = texts["MissingCredentials_BackButton_BackToHome"]

        // Falls back to MISSING_BUILDING when there are no arguments or no stored type.
        val dialogType = arguments?.getSerializableExtra(DialogType::class.java, "MissingCredentialsDialogType") ?: DialogType.MISSING_BUILDING


        when(dialogType) {
            DialogType.MISSING_BUILDING -> {
                with(binding) {
                        missingCredTitle.text = texts["MissingCredentials_Title_MissingCredentials"]
                        // {email} is replaced by the support address, and escaped line breaks
                        // become real newlines; for example, "Write {email}\\nThanks" becomes two
                        // lines with the address on the first.
                        missingCredDescription.text =
                            texts["MissingCredentials_Content_WarningMessage"]?.replace(
                                "{email}",
                                "support@mail.example"
                            )
                                ?.replace(BREAK_LINE_DOUBLE, BREAK_LINE)

                    val text =  missingCredDescription.text

                    // every e-mail address in the text becomes a link that opens the mail app
                    val emailMatcher: Matcher = Patterns.EMAIL_ADDRESS.matcher(text)
                    // Each pair joins a matched address with a click listener that opens an email
                    // intent for exactly that address.
                    val appSupportPairs = mutableListOf<Pair<String, View.OnClickListener>>()
                    // find walks the matches from left to right, so an address that appears twice
                    // gives two pairs; with no match the list stays empty.
                    while (emailMatcher.find()) {
                        val link = emailMatcher.group(0)
                        if(link != null) {
                            appSupportPairs.add(
                                link to View.OnClickListener {
                                    launchIntentForEmail(link)
                                }
                            )
                        }
                    }

                    missingCredDescription.text = text
                    missingCredDescription.makeLinks(
                        *appSupportPairs.toTypedArray()
                    )

                    // Linkify.ALL also turns web URLs, email addresses and phone numbers in the
                    // description into links.
                    Linkify.addLinks(missingCredDescription, Linkify.ALL)
                }
            }
            // This variant gets no placeholder substitution and no link handling, only the newline
            // conversion.
            DialogType.CONNECTION_ERROR -> {
                with(binding) {
                    missingCredTitle.text = texts["mobile_access_screen_went_wrong"]
                    missingCredDescription.text = texts["elevator_alert_no_connection_body"]?.replace(BREAK_LINE_DOUBLE, BREAK_LINE)
                }
            }
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    companion object {
        const val TAG = "MissingCredentialsDialogFragment"
        const val BREAK_LINE = "\n"
        /**
         * Matches the two characters backslash and n as literal text, which the replace calls swap
         * for BREAK_LINE.
         */
        const val BREAK_LINE_DOUBLE = "\\n"

        /**
         * Stores the type under the key that setLocalization reads, so a fragment recreated from
         * its arguments keeps its variant.
         */
        fun newInstance(type: DialogType): MissingCredentialsDialogFragment {
            return MissingCredentialsDialogFragment().apply {
                arguments = bundleOf("MissingCredentialsDialogType" to type)
            }
        }
    }




}
