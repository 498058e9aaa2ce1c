/*
 * Displays one universal content item. The entity in the arguments supplies a uuid, loadArticle
 * asks the presenter to fetch it, and the contract callbacks (setLocalization, showLoading,
 * hideLoading and setContent) then update the screen. setContent fills the header, the rich or
 * plain description, and the date, address, attendance, call-to-action and virtual blocks from the
 * entity, and it stores the closure the share button runs. applyContactLinks finds phone, SMS,
 * email and web links in the description and sends their taps through the presenter's click
 * tracking, using small action objects that call back the launchIntentFor methods. Labels are read
 * from localizationTexts when setContent runs, and onDismiss reloads the content.
 */
package com.brilatix.modules.articleview.universal.view

import app.articleview.listeners.OpenRsvpFragmentAction
import app.articleview.listeners.MapOrBuildingClickListener
import app.articleview.listeners.AddToCalendarClickListener
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.ui.fontsawesome.FontsAwesomeDrawable
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.formatTimezoneName
import com.brilatix.core.utils.extensions.formatUIDateTZ
import com.brilatix.core.utils.extensions.formatUITime
import com.brilatix.core.utils.extensions.isSameDay
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentArticleViewBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CtaTypeEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.modules.articleview.universal.di.DaggerUniversalArticleViewComponent
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.utils.extensions.makeLinks
import com.brilatix.utils.extensions.makeLinksWithDetails
import com.brilatix.utils.extensions.makeLinksWithPrefix
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import timber.log.Timber

class UniversalArticleViewFragment :
    BaseToolbarFragment<UniversalArticleViewPresenter, UniversalArticleViewContract.View, FragmentArticleViewBinding>(),
    UniversalArticleViewContract.View,
    ContentRsvpBottomSheet.ContentRsvpListener,
    EventRsvpBottomSheet.EventRsvpListener {

    /**
     * Stays null until setLocalization runs. Every label lookup below uses a safe call, so lookups
     * made before then produce null text.
     */
    internal var localizationTexts: Map<String, String>? = null
    /**
     * Assigned in setContent, so the share button does nothing until content has arrived.
     */
    internal var shareDeeplinkProvider: (() -> Unit)? = null
    internal var isContentShown: Boolean = false
    internal var retryCount: Int = 0
    /**
     * Kept so that a repeated request does not stack a second credentials dialog over one that is
     * still visible.
     */
    private var missingCredentialsDialog: MissingCredentialsDialogFragment? = null

    override val viewForBind = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleViewBinding =
        FragmentArticleViewBinding::inflate
    override val toolbarId = R.id.toolbar
    /**
     * Every key this class reads from localizationTexts is listed here, so a new label lookup
     * needs its key added to this list as well.
     */
    override fun getLocalizationKeys() = listOf(
        "service_provider_Proceed_to_Community_Forum",
        "service_provider_Proceed_to_Secondary_Content",
        "service_provider_Proceed_to_Office_Capacity",
        "Hosted_By",
        "promotionText_have_claimed_this",
        "promotionText_people_attending_this",
        "eventcart_RSVP",
        "eventcart_at",
        "Your_booking_with",
        "is_confirmed_for",
        "isAtCapacity",
        "Open_in_maps",
        "Add_to_calendar",
        "share_link_text",
        "notifications_page_pop_up_header_warning",
        "error_warning_no_connection",
        "DETAILS",
        "OK",
        "company_View_details",
        "Virtual",
        "Attending",
        "Claimed",
        "Your_claim_of",
        "is_confirmed",
        "BranchServiceRouter_content_has_expired",
        "Accessibility_back_button",
        "Accessibility_share_button",
    )

    companion object {
        // The URL filter in applyContactLinks accepts a match that starts at index 0 of the
        // description.
        const val START_POSITION: Int = 0
        // Offset used to inspect the character just before a URL match, so that the domain part of
        // an email address is not linked.
        const val CHECK_EMAIL_POSITION: Int = 1

        // Argument keys written by newInstance and read by getArticleEntity and loadArticle.
        private const val KEY_ARTICLE_ENTITY: String = "article_entity"
        private const val KEY_IS_FROM_DEEPLINK: String = "is_from_deeplink"

        // A null entity is still stored. loadArticle then finds no uuid and only logs, so nothing
        // is fetched.
        fun newInstance(articleEntity: CategoryInfoEntity?, fromDeeplink: Boolean = false) =
            UniversalArticleViewFragment().apply {
                arguments = bundleOf(
                    KEY_ARTICLE_ENTITY to articleEntity,
                    KEY_IS_FROM_DEEPLINK to fromDeeplink,
                )
            }

        // Custom names that replace li, ul and ol in the rich description. HtmlCompat passes tags
        // it does not recognise to ListTagHandler, so list rendering goes through that handler.
        const val LI_TAG: String = "list_item"
        const val UL_TAG: String = "unordered_list"
        const val OL_TAG: String = "ordered_list"
    }

    /**
     * Created lazily on first injection. It needs an attached activity whose application is
     * HqoApplication, or the cast fails.
     */
    private val injectionComponent by lazy {
        DaggerUniversalArticleViewComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override fun injectDependencies() {
        injectionComponent.inject(this)
    }

    /**
     * The shared-element transition name is derived from the uuid hash, and the opening screen
     * must use the same name. With no entity, the string ends in null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.run {
            findViewById<ImageView>(R.id.backdrop).apply {
                transitionName =
                    String.format("transition_article_image_%s", getArticleEntity()?.uuid?.hashCode()?.toString())
                executeTransitionAnimation(this, true)
            }
        }
        return view
    }

    /**
     * The icon-font drawables are tinted with the default title colour. The share button layers
     * its background under its icon. loadArticle starts the fetch only after the views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentArticleView.dateAddressBlock.dateIcon.setImageDrawable(
            FontsAwesomeDrawable.getDrawable(
                requireContext(),
                R.string.fal_calendar_alt,
                requireContext().getColor(R.color.default_title_text_color)
            )
        )
        binding.contentArticleView.dateAddressBlock.locationIcon.setImageDrawable(
            FontsAwesomeDrawable.getDrawable(
                requireContext(),
                R.string.fal_map_marker_alt,
                requireContext().getColor(R.color.default_title_text_color)
            )
        )
        binding.contentArticleView.dateAddressBlock.virtualIcon.setImageDrawable(
            FontsAwesomeDrawable.getDrawable(
                requireContext(),
                R.string.fal_video,
                requireContext().getColor(R.color.default_title_text_color)
            )
        )

        binding.contentArticleView.articleShareButton.apply {
            // LayerDrawable draws layers in array order, so the circular background sits beneath
            // the share glyph.
            setImageDrawable(
                LayerDrawable(
                    arrayOf(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.bg_toolbar_icon,
                            null
                        ),
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_toolbar_share,
                            null
                        ),
                    )
                )
            )
            setOnClickListener {
                shareDeeplinkProvider?.invoke()
            }
        }
        loadArticle()
        // For example, with a totalScrollRange of 300 an offset of -300 shows the title and -299
        // hides it.
        binding.contentArticleView.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Show the toolbar title only when the app bar is fully collapsed
                binding.contentArticleView.toolbarTitle?.isVisible =
                    abs(verticalOffset) >= appBarLayout.totalScrollRange
            }
        )
    }

    /**
     * Re-read from the arguments on every call. Returns null when there are no arguments or no
     * entity under the key.
     */
    private fun getArticleEntity() =
        arguments?.getSerializableExtra(CategoryInfoEntity::class.java, KEY_ARTICLE_ENTITY)

    override fun applyColors() {
        val defaultTextColor = colorsProvider.defaultTextColor
        defaultTextColor.setColorToViews(binding.contentArticleView.toolbarTitle,
            binding.contentArticleView.attendTitle,
            binding.contentArticleView.attendDescription,
            binding.contentArticleView.title,
            binding.contentArticleView.description,
            binding.contentArticleView.dateAddressBlock.date,
            binding.contentArticleView.dateAddressBlock.address1Line,
            binding.attendAttending
        )
    }

    /**
     * The title is passed to headerFont first and to bodyBoldFont last, so the later call is the
     * one applied last.
     */
    override fun applyFonts() {
        fontsProvider.headerFont.applyToViews(binding.contentArticleView.title
        )
        fontsProvider.bodyFont.applyToViews(binding.contentArticleView.attendTitle,
            binding.contentArticleView.subtitle,
            binding.attendAttending,
        )
        fontsProvider.bodyRegularFont.applyToViews(binding.contentArticleView.attendDescription,
            binding.contentArticleView.dateAddressBlock.price,
            binding.contentArticleView.dateAddressBlock.time,
            binding.contentArticleView.dateAddressBlock.addToCalendar,
            binding.contentArticleView.dateAddressBlock.address2Line,
            binding.contentArticleView.dateAddressBlock.openInMaps,
            binding.contentArticleView.description,
            binding.attendCancel,
        )
        fontsProvider.bodyBoldFont.applyToViews(binding.contentArticleView.title,
            binding.contentArticleView.dateAddressBlock.date,
            binding.contentArticleView.dateAddressBlock.address1Line,
            binding.actionButton,
            binding.contentArticleView.toolbarTitle,
        )
    }

    /**
     * Both dialog methods delegate to the presenter with the parent fragment manager, so the
     * dialog lives outside this fragment's child manager.
     */
    override fun hideNoConnectionDialog() {
        presenter.handleHideNoConnectionDialog(parentFragmentManager)
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        presenter.handleShowNoConnectionDialog(
            dialogType,
            parentFragmentManager,
            onDismissListener,
            repeatCallback
        )
    }

    /**
     * The deeplink flag defaults to false when absent. With no uuid, no loading state is shown and
     * the screen stays as inflated.
     */
    override fun loadArticle() {
        getArticleEntity()?.uuid?.let {
            presenter.loadContent(
                it,
                arguments?.getBoolean(KEY_IS_FROM_DEEPLINK, false) ?: false
            )
        } ?: Timber.d("UUID of the content is null")
    }

    /**
     * Views populated only in setContent, such as the host and attendance labels, pick up new
     * texts on the next setContent call.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        binding.contentArticleView.dateAddressBlock.addToCalendar?.text =
            texts["Add_to_calendar"]
        binding.contentArticleView.dateAddressBlock.openInMaps?.text =
            texts["Open_in_maps"]
        binding.attendAttending.text = texts["Attending"]
        binding.contentArticleView.toolbar.navigationContentDescription =
            texts["Accessibility_back_button"]
        binding.contentArticleView.articleShareButton.contentDescription =
            texts["Accessibility_share_button"]
    }

    /**
     * A null reference or a hidden previous dialog both pass this check, so a dismissed dialog can
     * be shown again.
     */
    override fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType) {
        if (missingCredentialsDialog?.isVisible != true) {
            val dialog = MissingCredentialsDialogFragment.newInstance(type)
            dialog.show(
                childFragmentManager,
                "MissingCredentialsDialogFragment"
            )
            missingCredentialsDialog = dialog
        }
    }

    /**
     * The placeholder and the action bar are toggled opposite to each other, so the action buttons
     * are hidden while loading.
     */
    override fun showLoading() {
        showActivityProgress(true)
        binding.contentArticleView.contentArticlePlaceholder?.visibility = View.VISIBLE
        binding.actionLayout?.visibility = View.GONE
    }

    override fun hideLoading() {
        showActivityProgress(false)
        binding.contentArticleView.contentArticlePlaceholder?.visibility = View.GONE
        binding.actionLayout?.visibility = View.VISIBLE
    }

    /**
     * The dialog cannot be cancelled, so its only exit is OK, which leaves the screen through back
     * navigation.
     */
    override fun showContentExpiredDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(localizationTexts?.get("BranchServiceRouter_content_has_expired"))
            .setPositiveButton(
                localizationTexts?.get("OK")
            ) { _, _ -> requireActivity().onBackPressed() }
            .setCancelable(false)
            .create()

        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setContent(content: UniversalContentEntity, tags: List<SanitizedTagEntity>) {
        // The lambda reads share_link_text when it is tapped, not when it is created, so texts
        // that arrive later are still used.
        shareDeeplinkProvider = {
            presenter.makeShareDeeplink(
                content.type,
                content.title,
                content.description,
                content.imageUrl,
                content.uuid,
                localizationTexts?.get("share_link_text")
            )
        }
        content.title.let {
            binding.contentArticleView.title.text = it
            binding.contentArticleView.toolbarTitle?.text = it
        }
        (content.imageUrl ?: getArticleEntity()?.imageUrl)?.let {
            binding.contentArticleView.backdrop.loadImage(
                url = String.format(
                    "https://media.example/%s",
                    it
                ),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
            // Alt text replaces the description only when it is non-empty, and otherwise the
            // existing description is kept.
            if (!content.imageAltText.isNullOrEmpty()) {
                binding.contentArticleView.backdrop.contentDescription = content.imageAltText
            }
        }
        content.subtitle.let {
            binding.contentArticleView.subtitle.text = it
            binding.contentArticleView.subtitle.isVisible = !it.isNullOrBlank()
        }
        (content.hostCompanyName?.takeIf { it.isNotBlank() } ?: content.hostCustomText).let {
            binding.contentArticleView.host.text = "${localizationTexts?.get("Hosted_By")} $it"
            binding.contentArticleView.host.isVisible = !it.isNullOrBlank()
        }
        // The rich path needs the show_rich_description feature flag and a non-null
        // richDescription. Otherwise the plain description is linkified. Nothing is written when
        // description is null.
        content.description?.let {
            if (darklyListener.getLaunchDarkly(
                    this@UniversalArticleViewFragment
                )
                    ?.boolVariation(
                        "show_rich_description",
                        false
                    ) == true && content.richDescription != null
            ) {
                val descriptionTextView = binding.contentArticleView.description

                // The patterns are case-insensitive and drop attributes. For example, an opening
                // UL tag with a class becomes the unordered_list tag with no attributes.
                val sanitizedHtml = content.richDescription
                    .replace(Regex("(?i)<ul[^>]*>"), "<$UL_TAG>")
                    .replace(Regex("(?i)</ul>"), "</$UL_TAG>")
                    .replace(Regex("(?i)<ol[^>]*>"), "<$OL_TAG>")
                    .replace(Regex("(?i)</ol>"), "</$OL_TAG>")
                    .replace(Regex("(?i)<li[^>]*>"), "<$LI_TAG>")
                    .replace(Regex("(?i)</li>"), "</$LI_TAG>")

                var recursiveHtmlText = sanitizedHtml
                // Blank tag names are skipped because they would build empty markers.
                val hiddenTags = tags.filter { !it.tag.isNullOrBlank() }

                // Cut hidden tags out of the html together with their content
                hiddenTags.forEach { tag ->
                    var startTag = "<${tag.tag}>"
                    val endTag = "</${tag.tag}>"

                    // Cuts from the first start tag to its own end tag, so text between separate
                    // hidden blocks stays. Without an end tag, everything after the start tag is
                    // dropped. Each pass removes the tag, so the loop ends.
                    while (recursiveHtmlText.contains(startTag)) {
                        // For example, with tag x, a<x>b</x>c<x>d</x>e becomes ac<x>d</x>e on the
                        // first pass and ace on the second.
                        recursiveHtmlText =
                            if (recursiveHtmlText.contains(endTag))
                                recursiveHtmlText.substringBefore(
                                    startTag
                                ) + recursiveHtmlText.substringAfter(startTag).substringAfter(endTag, "")
                            else recursiveHtmlText.substringBefore(startTag)
                    }
                }

                // Legacy mode with no image getter, so images are not loaded. ListTagHandler
                // receives the renamed list tags.
                val spannedHtmlText = HtmlCompat.fromHtml(
                    recursiveHtmlText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    ListTagHandler(),
                )
                descriptionTextView.text = spannedHtmlText
                // Anchor spans from the HTML are rewritten so that taps go to handleActionClick.
                // The handler runs before applyContactLinks, so URL spans that Linkify adds
                // afterwards keep their default behaviour.
                descriptionTextView.setUrlClickHandler {
                    presenter.handleActionClick(it)
                }
                // The spanned text is passed along so the rewritten anchors survive. isRichText
                // true skips the view-details links.
                applyContactLinks(descriptionTextView.text, descriptionTextView, content, true)
            } else {
                // Here the URL handler runs after applyContactLinks, so the URL spans Linkify adds
                // are also turned into tracking clicks.
                applyContactLinks(it, binding.contentArticleView.description, content, false)
                binding.contentArticleView.description.setUrlClickHandler {
                    presenter.trackDescriptionLinkClick(content)
                }
            }
            // Lets accessibility services activate the clickable spans placed in the description.
            ViewCompat.enableAccessibleClickableSpanSupport(binding.contentArticleView.description)
        }

        // The date group starts hidden and is shown again below only when the start date parses.
        binding.contentArticleView.dateAddressBlock.root.setVisible(true)
        binding.contentArticleView.dateAddressBlock.dateGroup.setVisible(false)

        // getIfOrElse chooses between the Claimed and Attending labels based on claimable being
        // true.
        binding.attendAttending.text = getIfOrElse((content.claimable == true),
            localizationTexts?.get("Claimed"),
            localizationTexts?.get("Attending")
        )

        val price = content.price
        val startAt = content.startAt
        val endAt = content.endAt
        val title = content.title
        val description = content.description
        val address = content.formattedAddress

        binding.contentArticleView.dateAddressBlock.root.setVisible(true)

        // Price is only ever made visible here. A blank price leaves the view as the layout set
        // it.
        if (!price.isNullOrBlank()) {
            binding.contentArticleView.dateAddressBlock.price.setVisible(true)
            binding.contentArticleView.dateAddressBlock.price.text = price

        }
        // The dates are parsed from an ISO form with a literal Z. A null start date hides the
        // whole date group.
        val startDate = startAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val endDate = endAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        if (startDate != null) {
            // Start and end on different days give the text start - end. The same day, or no end,
            // gives only the start date.
            binding.contentArticleView.dateAddressBlock.date.text =
                if (endDate != null && !startDate.isSameDay(endDate)) {
                    String.format(
                        "%s - %s",
                        startDate.formatUIDateTZ(),
                        endDate.formatUIDateTZ()
                    )
                } else {
                    startDate.formatUIDateTZ()
                }
            // With an end date the time reads start - end zone. Without one it reads start zone,
            // and the zone name always comes from the start date.
            if (endDate != null) {
                binding.contentArticleView.dateAddressBlock.time.text = String.format(
                    "%s - %s %s",
                    startDate.formatUITime(),
                    endDate.formatUITime(),
                    startDate.formatTimezoneName()
                )
            } else {
                binding.contentArticleView.dateAddressBlock.time.text = String.format(
                    "%s %s",
                    startDate.formatUITime(),
                    startDate.formatTimezoneName()
                )
            }
            binding.contentArticleView.dateAddressBlock.dateGroup.setVisible(true)
        } else {
            binding.contentArticleView.dateAddressBlock.dateGroup.setVisible(false)
        }

        // The listener is attached even when either date is null, and it receives those nulls.
        binding.contentArticleView.dateAddressBlock.addToCalendar.setOnClickListener(
            AddToCalendarClickListener(this, startDate, endDate, title, description, address)
        )

        val address1Line = content.formattedAddress
        val address2Line = content.directions
        val addressLongitude = content.longitude
        val addressLatitude = content.latitude

        binding.contentArticleView.dateAddressBlock.address1Line.text = address1Line
        binding.contentArticleView.dateAddressBlock.address1Line.setVisible(!address1Line.isNullOrBlank())

        binding.contentArticleView.dateAddressBlock.address2Line.text = address2Line
        binding.contentArticleView.dateAddressBlock.address2Line.setVisible(!address2Line.isNullOrBlank())

        // Both longitude and latitude are needed before the maps link is shown or wired.
        val isGeographicalCoordinatesExist = addressLongitude != null && addressLatitude != null

        if (isGeographicalCoordinatesExist) {
            binding.contentArticleView.dateAddressBlock.openInMaps.setOnClickListener(
                MapOrBuildingClickListener(this, address1Line, addressLongitude, addressLatitude, 0)
            )
        }
        binding.contentArticleView.dateAddressBlock.openInMaps.setVisible(
            isGeographicalCoordinatesExist
        )

        // The icon is shown if any address line or the coordinates exist, even when both text
        // lines are empty.
        binding.contentArticleView.dateAddressBlock.locationIcon.setVisible(
            !address1Line.isNullOrEmpty() || !address2Line.isNullOrEmpty() || isGeographicalCoordinatesExist
        )

        // The constraint changes below are not undone on a later setContent call, such as the
        // reload from onDismiss.
        if (!address1Line.isNullOrEmpty()) {
            // Icon is centered with A1 by default
        } else if (!address2Line.isNullOrEmpty()) {

            (binding.contentArticleView.dateAddressBlock.locationIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }.also {
                binding.contentArticleView.dateAddressBlock.locationIcon.layoutParams = it
            }

            (binding.contentArticleView.dateAddressBlock.address2Line.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                topToTop = binding.contentArticleView.dateAddressBlock.locationIcon.id
                bottomToBottom = binding.contentArticleView.dateAddressBlock.locationIcon.id
                topMargin = 0
            }.also {
                binding.contentArticleView.dateAddressBlock.address2Line.layoutParams = it
            }
        } else if (address2Line?.isEmpty() == true) {

            (binding.contentArticleView.dateAddressBlock.locationIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }.also {
                binding.contentArticleView.dateAddressBlock.locationIcon.layoutParams = it
            }

            (binding.contentArticleView.dateAddressBlock.openInMaps.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                topToTop = binding.contentArticleView.dateAddressBlock.locationIcon.id
                bottomToBottom = binding.contentArticleView.dateAddressBlock.locationIcon.id
                topMargin = 0
            }.also {
                binding.contentArticleView.dateAddressBlock.openInMaps.layoutParams = it
            }
        }

        // && binds tighter than ||, so either a claimable item whose claims are used up or an RSVP
        // event the user attends shows the confirmation.
        content.claimsDetails?.let { details ->
            if (
                content.claimable == true && content.isUserUsedMaxClaims() ||
                content.rsvpEnabled == true && details.isUserAttendant()
            ) {

                // The start date is formatted in the device locale with the weekday and month
                // spelled out.
                val date = content.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val startDate = date?.let {
                    SimpleDateFormat(
                        "EEEE, MMMM dd, yyyy",
                        Locale.getDefault()
                    ).format(it)
                }

                val time = content.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    ?.formatUITime()

                // Visibility follows rsvpEnabled alone, so a claimable item without RSVP gets its
                // text set but stays hidden.
                binding.contentArticleView.attendTitle?.visibility =
                    if (content.rsvpEnabled == true) View.VISIBLE else View.GONE
                binding.contentArticleView.attendDescription?.visibility =
                    if (content.rsvpEnabled == true) View.VISIBLE else View.GONE
                // The string resources are parsed as HTML, so markup inside them is rendered.
                binding.contentArticleView.attendDescription?.text = getIfOrElse((content.claimable == true),
                    HtmlCompat.fromHtml(
                        requireContext().getString(
                            R.string.article_offer_attendance_description,
                            localizationTexts?.get("Your_claim_of"),
                            content.title,
                            localizationTexts?.get("is_confirmed"),
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    HtmlCompat.fromHtml(
                        requireContext().getString(
                            R.string.article_event_attendance_description,
                            localizationTexts?.get("Your_booking_with"),
                            content.title,
                            localizationTexts?.get("is_confirmed_for"),
                            startDate,
                            localizationTexts?.get("eventcart_at"),
                            time,
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                binding.contentArticleView.attendTitle?.visibility = View.GONE
                binding.contentArticleView.attendDescription?.visibility = View.GONE
            }
        } ?: let {
            binding.contentArticleView.attendTitle?.visibility = View.GONE
            binding.contentArticleView.attendDescription?.visibility = View.GONE
        }

        if (
            content.ctaType == CtaTypeEntity.CLAIM && 
            (content.claimable == true ||
                    content.rsvpEnabled == true)
        ) {
            // The same test as above, but with a null-safe claimsDetails, so missing details count
            // as not attending.
            val isRsvped =
                content.claimable == true && content.isUserUsedMaxClaims() ||
                        content.rsvpEnabled == true && content.claimsDetails?.isUserAttendant() == true

            binding.attendCancel.isVisible = isRsvped
            binding.attendAttending.isVisible = isRsvped
            binding.actionButton.isVisible = !isRsvped

            if (isRsvped) {
                binding.actionButton.setOnClickListener(null)
                binding.attendCancel.background = null
                binding.attendCancel.setSingleClickListener(OpenRsvpFragmentAction(this, content))
            } else {
                binding.actionButton.apply {
                    background = requireContext().getRippleDrawable(
                        primaryColor
                    )

                    // Re-enabled first, because the view keeps its state across setContent calls.
                    isEnabled = true
                    // When claimsDetails is null or isClaimable is not true, the button shows the
                    // at-capacity label and is disabled, so its listener does not fire.
                    text = if (content.claimsDetails?.isClaimable == true) {
                        content.ctaLabel
                            ?: localizationTexts?.get("eventcart_RSVP")
                    } else {
                        isEnabled = false
                        content.ctaLabelAtCapacity
                            ?: localizationTexts?.get("isAtCapacity")
                    }
                    setSingleClickListener(OpenRsvpFragmentAction(this@UniversalArticleViewFragment, content))
                }

                // The cancel listener is cleared, so a stale listener from an earlier attending
                // state cannot reopen the sheet.
                binding.attendCancel.setOnClickListener(null)
            }
        } else {
            // The button is shown only when ctaType is non-null and now lies strictly inside the
            // display window, and a null bound leaves that side open. When the check fails the
            // button is not hidden here.
            val currentDate = Date()
            val displayStartDate =
                content.ctaDisplayStartAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val displayEndDate = content.ctaDisplayEndAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val isDateInRange = (displayStartDate == null || displayStartDate.before(currentDate)) &&
                    (displayEndDate == null || displayEndDate.after(currentDate))
            if (
                content.ctaType != null &&
                    isDateInRange
            ) {
                val actionLabel = content.ctaLabel

                binding.actionButton.apply {
                    background = requireContext().getRippleDrawable(
                        primaryColor
                    )
                    setVisible(true)
                    text = actionLabel
                }.also {
                    it.setOnClickListener {
                        // The same entity is passed as both content and entity.
                        SetActionButtonAction(this, content, content).invoke()
                    }
                }
            }
        }

        val virtualText = content.virtualText
        val virtualDescription = content.virtualDirections
        val virtualLink = content.virtualUrl
        // The virtual block needs all three values to be non-blank. The link shows virtualText but
        // opens virtualUrl through the presenter.
        if (!virtualText.isNullOrBlank()
            && !virtualDescription.isNullOrBlank()
            && !virtualLink.isNullOrBlank()
        ) {
            binding.contentArticleView.dateAddressBlock.virtualTitle.text =
                localizationTexts?.get("Virtual")
            binding.contentArticleView.dateAddressBlock.virtualDescription.text = virtualDescription
            binding.contentArticleView.dateAddressBlock.virtualLink.text = virtualText
            binding.contentArticleView.dateAddressBlock.virtualLink.setOnClickListener {
                presenter.handleActionClick(virtualLink)
            }

            binding.contentArticleView.dateAddressBlock.virtualGroup.setVisible(true)
        } else {
            binding.contentArticleView.dateAddressBlock.virtualGroup.setVisible(false)
        }
    }

    /**
     * Collects three lists: prefixed tele:, sms: and mailto: values; bare phone numbers; and email
     * addresses with accepted URLs. It sets the text, applies each list with the link extensions,
     * and finishes with Linkify.
     */
    private fun applyContactLinks(
        text: CharSequence,
        descriptionTv: TextView,
        content: UniversalContentEntity,
        isRichText: Boolean
    ) {
        // Each lazy group captures up to the next whitespace or the end of the input. For example,
        // tele:5551234 call yields 5551234.
        val telRegex = Pattern.compile("tele:(.*?)($|\\s)").matcher(text)
        // This matches (555) 123-4567 and +1 555.123.4567. It does not match 5551234567, because a
        // separator is required between the groups.
        val numberRegex = Pattern.compile("(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}").matcher(text)
        val smsRegex = Pattern.compile("sms:(.*?)($|\\s)").matcher(text)
        val mailtoRegex = Pattern.compile("mailto:(.*?)($|\\s)").matcher(text)
        val emailRegex = Patterns.EMAIL_ADDRESS.matcher(text)
        val urlRegex = Patterns.WEB_URL.matcher(text)

        // Each prefix entry pairs the scheme with its captured value, so the extension can locate
        // the full token in the text.
        val prefixPairs: ArrayList<Pair<Pair<String, String>, View.OnClickListener>> = arrayListOf()
        val numberPairs: ArrayList<Pair<String, View.OnClickListener>> = arrayListOf()
        val defaultPairs: ArrayList<Pair<String, View.OnClickListener>> = arrayListOf()

        while (telRegex.find()) {
            telRegex.group(1)?.also {
                // The captured value has no scheme, and PhoneDialAction adds tel: before dialling.
                prefixPairs.add(Pair("tele:", it) to View.OnClickListener { _ ->
                    presenter.trackDescriptionLinkClick(content, PhoneDialAction(this, it))
                })
            }
        }
        while (numberRegex.find()) {
            numberRegex.group(0)?.also {
                numberPairs.add(it to View.OnClickListener { _ ->
                    presenter.trackDescriptionLinkClick(content, PhoneDialFallbackAction(this, it))
                })
            }
        }
        while (smsRegex.find()) {
            smsRegex.group(1)?.also {
                prefixPairs.add(Pair("sms:", it) to View.OnClickListener { _ ->
                    presenter.trackDescriptionLinkClick(content, SmsAction(this, it))
                })
            }
        }
        while (mailtoRegex.find()) {
            mailtoRegex.group(1)?.also {
                prefixPairs.add(Pair("mailto:", it) to View.OnClickListener { _ ->
                    presenter.trackDescriptionLinkClick(content, EmailAction(this, it))
                })
            }
        }
        while (emailRegex.find()) {
            emailRegex.group(0)?.also {
                // A bare email opens the composer directly, without going through the presenter's
                // tracking.
                defaultPairs.add(it to View.OnClickListener { _ ->
                    launchIntentForEmail(it)
                })
            }
        }
        while (urlRegex.find()) {
            urlRegex.group(0)?.also { url ->
                val prefixIndex: Int = text.indexOf(url)
                val isValidUrl = URLUtil.isValidUrl(url)
                // URLUtil requires a scheme. The match is kept at index 0, or at index 2 or later
                // when the preceding character is not @; a match at index 1 is never kept.
                if (isValidUrl && (prefixIndex > CHECK_EMAIL_POSITION && text[prefixIndex - CHECK_EMAIL_POSITION] != '@' || prefixIndex == START_POSITION)) {
                    defaultPairs.add(url to View.OnClickListener { _ ->
                        presenter.trackDescriptionLinkClick(content, PdfLinkAction(this, url))
                    })
                }
            }
        }
        // The text is set before the extensions run, so they work on this text.
        descriptionTv.text = text
        descriptionTv.makeLinks(*defaultPairs.toTypedArray())
        descriptionTv.makeLinksWithPrefix(*prefixPairs.toTypedArray())
        // The view-details links are added only to plain text. The string resource is used when
        // the localized label is missing.
        if (!isRichText) descriptionTv.makeLinksWithDetails(
            localizationTexts?.get("company_View_details") ?: getString(R.string.company_View_details),
            *defaultPairs.toTypedArray()
        )
        Linkify.addLinks(descriptionTv, Linkify.ALL)
    }

    /**
     * The number must already include its tel: scheme. ACTION_DIAL opens the dialer without
     * calling, and when no app resolves the intent nothing happens.
     */
    override fun launchIntentForPhone(number: String) {
        Intent(Intent.ACTION_DIAL).also {
            it.data = Uri.parse(number)
            if (it.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * The bare number is prefixed with smsto:, so callers pass it without a scheme.
     */
    override fun launchIntentForSms(number: String) {
        Intent(Intent.ACTION_SENDTO).also {
            it.data = Uri.parse("smsto:$number")
            if (it.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * The URI is an empty mailto:, and the recipient is passed as a single-item EXTRA_EMAIL array.
     */
    override fun launchIntentForEmail(email: String) {
        Intent(Intent.ACTION_SENDTO).also {
            it.data = Uri.parse("mailto:")
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

            if (it.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * Each URLSpan is replaced by a ClickableSpan over the same range that passes the span's URL
     * to clickListener. Removing the original span stops the default link opening from also
     * running.
     */
    private fun TextView.setUrlClickHandler(clickListener: (String) -> Unit) {
        val widgetText = SpannableStringBuilder.valueOf(text)
        val urls = widgetText.getSpans(0, text.length, URLSpan::class.java)
        urls.forEach { span ->
            val customSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener(span.url)
                }
            }
            widgetText.setSpan(
                customSpan,
                widgetText.getSpanStart(span),
                widgetText.getSpanEnd(span),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            widgetText.removeSpan(span)
        }
        text = widgetText
        // LinkMovementMethod is needed for the spans to receive taps at all.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reloads the content so that attendance and claim state are fetched again.
     */
    override fun onDismiss() {
        loadArticle()
    }
}
