/*
 * Shows one amenity's details screen. onViewCreated reads the amenity from the fragment arguments
 * and hands it to the presenter, and the View contract's setAmenity and setLocalization then fill
 * the views. setAmenity sets the title, the image and the call-to-action button. It also scans the
 * description with several regex matchers to build clickable phone, SMS, e-mail and web links,
 * which route to the launchIntentFor methods or to presenter.handleActionClick. localizedTexts is
 * set by setLocalization and read later by sharing and the link label, so both fall back to null
 * or a string resource until it arrives.
 */
package com.brilatix.modules.amenitydetails.view

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.action.ActionClickListener
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.databinding.FragmentAmenityDetailsBinding
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.di.AmenityDetailsComponent
import com.brilatix.modules.amenitydetails.di.DaggerAmenityDetailsComponent
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.utils.extensions.makeLinks
import com.brilatix.utils.extensions.makeLinksWithDetails
import com.brilatix.utils.extensions.makeLinksWithPrefix
import java.util.regex.Pattern
import kotlin.math.abs

class AmenityDetailsFragment : BaseToolbarFragment<AmenityDetailsPresenter, AmenityDetailsContract.View, FragmentAmenityDetailsBinding>(), AmenityDetailsContract.View {

    override val viewForBind: AmenityDetailsContract.View
        get() = this

    override val toolbarId: Int = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenityDetailsBinding
        get() = FragmentAmenityDetailsBinding::inflate

    /**
     * Built lazily, so activity is first read when injectDependencies runs; a null activity or an
     * application that is not HqoApplication makes the cast throw.
     */
    private val component: AmenityDetailsComponent by lazy {
        DaggerAmenityDetailsComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Re-read from the arguments bundle on every access rather than cached; null when no arguments
     * were set, and the key must match the one newInstance writes.
     */
    internal val amenity: AmenityEntity?
        get() = if (arguments == null) {
            null
        } else arguments!!.getSerializableExtra(AmenityEntity::class.java, "amenity_entity")

    /**
     * Stays null until setLocalization runs; shareAmenity and setAmenity read it with fallbacks.
     */
    internal var localizedTexts: Map<String, String>? = null

    /**
     * Returns early, leaving the button untouched, when label or url is null or blank; for
     * example, label "Book" with url "  " shows nothing.
     */
    private fun setupActionButton(label: String?, url: String?, uuid: String, isNativeLink: Boolean) {
        val ctaLabel = label?.takeIf { it.isNotBlank() } ?: return
        val ctaUrl = url?.takeIf { it.isNotBlank() } ?: return
        binding.run {
            actionButton.background = requireContext().getRippleDrawable(primaryColor)
            actionButton.setVisible(true)
            actionButton.text = ctaLabel
            actionButton.setOnClickListener(ActionClickListener(this@AmenityDetailsFragment, uuid, isNativeLink, ctaUrl))
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument skips the presenter call, while the share button and toolbar listener
        // below are still set up.
        amenity?.let { presenter.handleAmenityEntity(it) }
        binding.run {
            // Stacks the share icon over the round toolbar background; the later array entry is
            // drawn on top.
            amenityShareButton.setImageDrawable(
                LayerDrawable(
                    arrayOf(
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_share, null)
                    )
                )
            )
            amenityShareButton.setOnClickListener { shareAmenity() }
            // Toolbar title is shown only once the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                amenityToolbarTitle?.setVisible(abs(verticalOffset) >= appBarLayout.totalScrollRange)
            })
        }
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.descriptionTitle, binding.description, binding.amenityToolbarTitle)
    }

    override fun applyFonts() {
        binding.run {
            fontsProvider.bodyRegularFont.applyToViews(description)
            fontsProvider.bodyBoldFont.applyToViews(title, descriptionTitle, actionButton, amenityToolbarTitle)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Kept so shareAmenity and the link label in setAmenity can read it after this call.
        this.localizedTexts = texts
        binding.run {
            descriptionTitle.text = texts["More_Information"]
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
            amenityShareButton.contentDescription = texts["Accessibility_share_button"]
        }
    }

    private fun shareAmenity() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // If setLocalization has not run yet, EXTRA_TEXT is put as null.
            putExtra(Intent.EXTRA_TEXT, localizedTexts?.get("share_link_text"))
        }
        // A null chooser title shows the system chooser without a custom heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun setAmenity(amenity: AmenityEntity) {
        binding.run {
            // The same name fills both the large title and the collapsed toolbar title.
            amenity.name.let {
                title.text = it
                amenityToolbarTitle?.text = it
            }
            amenity.description?.let { descText ->
                val uuid = amenity.uuid.orEmpty()
                // Group 1 takes the text after tele: up to the first whitespace or the end; in
                // "tele:5551234 call" it is "5551234".
                val phonePrefixPattern = Pattern.compile("tele:(.*?)($|\\s)").matcher(descText)
                // Accepts an optional "+" and one- or two-digit code, then 3-3-4 digits split by
                // space, dot or dash, e.g. "+1 (555) 123-4567" or "555.123.4567".
                val phoneRegexPattern = Pattern.compile("(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}").matcher(descText)
                val smsPrefixPattern = Pattern.compile("sms:(.*?)($|\\s)").matcher(descText)
                val emailPrefixPattern = Pattern.compile("mailto:(.*?)($|\\s)").matcher(descText)
                val emailRegexPattern = Patterns.EMAIL_ADDRESS.matcher(descText)
                val urlRegexPattern = Patterns.WEB_URL.matcher(descText)

                // linksPhonePrefix collects tele:, sms: and mailto: hits as (prefix, value) pairs,
                // while phonePrefixLinks and emailPrefixLinks hold bare matched text.
                val linksPhonePrefix = arrayListOf<Pair<Pair<String, String>, () -> Unit>>()
                val phonePrefixLinks = arrayListOf<Pair<String, () -> Unit>>()
                val emailPrefixLinks = arrayListOf<Pair<String, () -> Unit>>()

                while (phonePrefixPattern.find()) {
                    val number = phonePrefixPattern.group(1) ?: continue
                    // The dial URI swaps tele: for the tel: scheme, so "tele:5551234" dials
                    // "tel:5551234".
                    linksPhonePrefix.add(("tele:" to number) to { launchIntentForPhone("tel:$number") })
                }

                while (phoneRegexPattern.find()) {
                    val number = phoneRegexPattern.group() ?: continue
                    phonePrefixLinks.add(number to { launchIntentForPhone("tel:$number") })
                }

                while (smsPrefixPattern.find()) {
                    val number = smsPrefixPattern.group(1) ?: continue
                    // launchIntentForSms adds the smsto: scheme itself, so only the bare number is
                    // passed.
                    linksPhonePrefix.add(("sms:" to number) to { launchIntentForSms(number) })
                }

                while (emailPrefixPattern.find()) {
                    val email = emailPrefixPattern.group(1) ?: continue
                    // launchIntentForEmail puts the bare address in EXTRA_EMAIL.
                    linksPhonePrefix.add(("mailto:" to email) to { launchIntentForEmail(email) })
                }

                while (emailRegexPattern.find()) {
                    val email = emailRegexPattern.group() ?: continue
                    emailPrefixLinks.add(email to { launchIntentForEmail(email) })
                }

                while (urlRegexPattern.find()) {
                    val url = urlRegexPattern.group() ?: continue
                    // indexOf returns the first occurrence, so a URL that appears twice is checked
                    // at its first position for both matches.
                    val start = descText.indexOf(url)
                    // Skip matches that are the domain part of an e-mail address
                    if (URLUtil.isValidUrl(url) && (start > 1 && descText[start - 1] != '@' || start == 0)) {
                        // Web links go to the presenter instead of a direct intent.
                        emailPrefixLinks.add(url to { presenter.handleActionClick(url) })
                    }
                }

                // The text is set first; the link helpers below are then applied to this TextView,
                // and Linkify runs over the same text.
                description.text = descText

                // Each stored lambda is wrapped in a View.OnClickListener, so a tap runs the
                // matching launch method.
                description.makeLinksWithPrefix(*linksPhonePrefix.map { (link, action) -> link to View.OnClickListener { action() } }.toTypedArray())
                description.makeLinks(*emailPrefixLinks.map { (link, action) -> link to View.OnClickListener { action() } }.toTypedArray())
                // The label comes from the localized map when present, otherwise from the bundled
                // string resource.
                description.makeLinksWithDetails(
                    localizedTexts?.get("company_View_details") ?: getString(R.string.company_View_details),
                    *emailPrefixLinks.map { (link, action) -> link to View.OnClickListener { action() } }.toTypedArray()
                )
                Linkify.addLinks(description, Linkify.ALL)
            }

            Linkify.addLinks(binding.description, Linkify.ALL)
            (amenity.imageUrl ?: this@AmenityDetailsFragment.amenity?.imageUrl)?.let {
                binding.backdrop.loadImage("https://images.example/%s".format(it), placeholderSrc = R.drawable.loading_image_progress_medium)
            }
            amenity.run {
                // NativeLink and Deeplink types mark the button as native. Other types need both
                // label and URL, which setupActionButton checks again.
                if (attachableType == "NativeLink" || attachableType == "Deeplink") {
                    setupActionButton(ctaLabel, ctaUrl, uuid.orEmpty(),
                        true
                    )
                } else if (!ctaLabel.isNullOrBlank() && !ctaUrl.isNullOrBlank()) {
                    setupActionButton(ctaLabel, ctaUrl, uuid.orEmpty(), false)
                }
            }
            // Alt text replaces the content description only when it is non-empty.
            if (!amenity.imageAltText.isNullOrEmpty()) backdrop.contentDescription = amenity.imageAltText
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Uses a bare mailto: data URI with the address in EXTRA_EMAIL. The intent is started only if
     * some activity resolves it, so without a handler the tap does nothing.
     */
    override fun launchIntentForEmail(email: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.let { cachedIntent ->
                startActivity(cachedIntent)
            }
    }

    /**
     * The number must already carry the tel: scheme, as the callers in setAmenity add it.
     * ACTION_DIAL opens the dialer without placing the call.
     */
    override fun launchIntentForPhone(number: String) {
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(number)
        }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.let { cachedIntent ->
                startActivity(cachedIntent)
            }
    }

    /**
     * Prepends smsto: and starts only when an activity can resolve the intent.
     */
    override fun launchIntentForSms(number: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$number")
        }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.let { cachedIntent ->
                startActivity(cachedIntent)
            }
    }

    /**
     * Keys requested for localization. setLocalization, shareAmenity and setAmenity look some of
     * them up by these exact names, so renaming a key needs the matching lookup changed.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "company_View_details",
            "More_Information",
            "notifications_page_pop_up_header_warning",
            "error_warning_no_connection",
            "OK",
            "share_link_text",
            "Accessibility_back_button",
            "Accessibility_share_button"
        )
    }

    /**
     * Runs once the CTA click is tracked: a native link goes to the presenter as it is, any other
     * through linkForPdf.
     */
    class ActionClickHandler(
        private val fragment: AmenityDetailsFragment,
        private val isNativeLink: Boolean,
        private val url: String
    ) : () -> Unit {
        /**
         * The fragment is held by reference, so its presenter is read at click time, not when the
         * handler is built.
         */
        override fun invoke() {
            fragment.presenter.handleActionClick(if (isNativeLink) url else url.linkForPdf())
        }
    }

    companion object {

        /**
         * Stores the entity under the key the amenity getter reads back through
         * getSerializableExtra.
         */
        fun newInstance(entity: AmenityEntity): AmenityDetailsFragment {
            val fragment = AmenityDetailsFragment()
            fragment.arguments = bundleOf(
                "amenity_entity" to entity
            )
            return fragment
        }
    }
}
