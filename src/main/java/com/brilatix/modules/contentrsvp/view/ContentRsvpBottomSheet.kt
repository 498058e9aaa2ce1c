/*
 * Shows a bottom sheet that asks the user to confirm or cancel an RSVP or a claim for one content
 * item, which is read from the fragment arguments together with an optional button color. In
 * onViewCreated it injects its dependencies, binds itself to the presenter and calls the
 * presenter's onViewCreated. It then works through presenter callbacks: onDataLoaded builds the
 * prompt from the localizations map set by setLocalization, and later callbacks swap the same
 * views into a confirmed or error state. The parent fragment hears about a dismissal only when one
 * of those result states or close() set dismissNotify first.
 */
package com.brilatix.modules.contentrsvp.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.formatStartEventDateTime
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.BottomSheetRsvpBinding
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.entities.homecontent.OfferDataEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.contentrsvp.contract.ContentRsvpContract
import com.brilatix.modules.contentrsvp.di.DaggerContentRsvpComponent
import com.brilatix.modules.contentrsvp.presenter.ContentRsvpPresenter
import java.util.Date
import javax.inject.Inject

/**
 * The prompt, loading, confirmed and error states all reuse one layout, so each state method
 * rewrites texts, visibility and click listeners instead of inflating new views.
 */
class ContentRsvpBottomSheet : BottomSheetDialogFragment(), ContentRsvpContract.View {

    @Inject
    lateinit var presenter: ContentRsvpPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    /**
     * Built on first access in onViewCreated, because it needs the activity's application. The
     * hard cast fails if there is no activity or if the application is not an HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerContentRsvpComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Set to true only by showError, showConfirmed and close. A dismissal from the initial prompt,
     * through the cancel button or a swipe, leaves it false, so the listener is not notified.
     */
    private var dismissNotify = false
    /**
     * Stays null until setLocalization runs. Every lookup goes through ?., so any text read before
     * then, or any key missing from the map, ends up null.
     */
    private var localizations: Map<String, String>? = null

    private var _binding: BottomSheetRsvpBinding? = null
    private var listener: ContentRsvpListener? = null

    /**
     * The cast throws when it is read before onCreateView or after onDestroyView, because _binding
     * is null at those times.
     */
    val binding: BottomSheetRsvpBinding
        get() = _binding as BottomSheetRsvpBinding

    /**
     * Deserialized from the arguments again on every access, not cached.
     */
    private val contentEntity: UniversalContentEntity?
        get() = arguments?.getSerializableExtra(UniversalContentEntity::class.java, ARG_CONTENT_ENTITY)

    // Int.MIN_VALUE means that no primary color was passed
    val primaryColor: Int
        get() = arguments?.getInt(ARG_PRIMARY_COLOR, Int.MIN_VALUE) ?: Int.MIN_VALUE

    /**
     * False when there is no entity or when claimable is null.
     */
    private val isClaimable: Boolean
        get() = contentEntity?.claimable == true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null parentFragment also fails this check, so the sheet must be shown from a
        // fragment's child fragment manager.
        if (parentFragment !is ContentRsvpListener) {
            throw RuntimeException("$parentFragment must implement ContentRsvpListener")
        }

        listener = parentFragment as ContentRsvpListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetRsvpBinding.inflate(inflater, container, false)

        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before any use of the lateinit fields below; touching presenter or a
        // provider earlier throws.
        componentLazy.value.inject(this)
        super.onViewCreated(view, savedInstanceState)

        presenter.bindView(this)
        presenter.onViewCreated()

        fontsProvider.headerFont.applyToViews(binding.rsvpTitle)
        fontsProvider.bodyFont.applyToViews(binding.rsvpDescription,
            binding.rsvpCancelPrevious,
            binding.rsvpActionButton,
            binding.rsvpCancel,
            binding.fullScreenProgressText,
        )

        colorsProvider.defaultTextColor.setColorToViews(binding.rsvpTitle,
            binding.rsvpDescription,
            binding.rsvpCancelPrevious,
        )
    }

    override fun onDataLoaded() {
        // A local copy lets the smart casts below work, because the property deserializes again on
        // each read.
        val contentEntity = contentEntity
        // The user already holds a claim or attends the event
        val isAttending = (isClaimable && contentEntity?.isUserUsedMaxClaims() == true) ||
            (contentEntity?.rsvpEnabled == true && contentEntity.claimsDetails?.isUserAttendant() == true)

        // With no entity nothing is set, and the layout keeps its own default texts.
        contentEntity?.let { eventEntity ->
            val eventDate = eventEntity.startAt?.parseDate(DEFAULT_TIME_FORMAT)?.formatStartEventDateTime()

            with(binding) {
                // Example: a claimable item whose user has used the maximum claims gives
                // isAttending true. That picks the first branch, which shows the cancel_claim
                // wording, then a Cancel_Claim button, a Keep_claim second button and an
                // auth_Are_you_sure title.
                rsvpDescription.text =
                    if (isClaimable && isAttending) {
                        requireContext().getString(
                            R.string.claim_event_description,
                            localizations?.get("cancel_claim"),
                            eventEntity.title?.trim(),
                            localizations?.get("Please_confirm"),
                        )
                    } else if (isClaimable && !isAttending) {
                        requireContext().getString(
                            R.string.claim_event_description,
                            localizations?.get("about_confirm_claim"),
                            eventEntity.title?.trim(),
                            localizations?.get("auth_Are_you_sure"),
                        )
                    } else if (!isClaimable && isAttending) {
                        requireContext().getString(
                            R.string.rsvp_event_description,
                            localizations?.get("cancel_attendance"),
                            eventEntity.title?.trim(),
                            localizations?.get("on"),
                            eventDate,
                            localizations?.get("Please_confirm"),
                        )
                    } else {
                        requireContext().getString(
                            R.string.rsvp_event_description,
                            localizations?.get("about_confirm"),
                            eventEntity.title?.trim(),
                            localizations?.get("on"),
                            eventDate,
                            localizations?.get("auth_Are_you_sure"),
                        )
                    }

                with(rsvpActionButton) {
                    // Int.MIN_VALUE is the sentinel for "no color passed"; in that case the
                    // layout's own background is kept.
                    if (primaryColor != Int.MIN_VALUE) {
                        background = requireContext().getRippleDrawable(primaryColor)
                    }

                    if (isAttending) {
                        setOnClickListener { onCancelClick(eventEntity) }

                        text = getIfOrElse(isClaimable,
                            localizations?.get("Cancel_Claim"),
                            localizations?.get("Cancel_RSVP"),
                        )
                    } else {
                        setOnClickListener { onConfirmClick(eventEntity) }

                        text = getIfOrElse(isClaimable,
                            localizations?.get("Confirm_Claim"),
                            localizations?.get("Confirm_RSVP"),
                        )
                    }
                }

                rsvpCancel.apply {
                    val stringSecondResId = getIfOrElse(isClaimable,
                        localizations?.get("Keep_claim"),
                        localizations?.get("Still_going"),
                    )
                    // An attending user sees the keep or still-going wording; anyone else sees
                    // Cancel. In both cases the tap only dismisses the sheet, and since
                    // dismissNotify is still false the parent is not told.
                    text = getIfOrElse(isAttending, stringSecondResId, localizations?.get("Cancel"))
                    setOnClickListener { dismiss() }
                }

                rsvpTitle.text = getIfOrElse(isAttending,
                    localizations?.get("auth_Are_you_sure"),
                    getIfOrElse(isClaimable,
                        localizations?.get("Claim"),
                        localizations?.get("RSVP"),
                    ),
                )
            }
        }
    }

    override fun showLoading() {
        binding.progressLayout.visibility = View.VISIBLE
        // Disabling the button stops repeated confirm or cancel requests while one is in progress.
        // hideLoading turns it back on.
        binding.rsvpActionButton.isEnabled = false
    }

    override fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
        binding.rsvpActionButton.isEnabled = true
    }

    override fun setLocalization(
        texts: Map<String, String>)
    {
        this.localizations = texts
    }

    /**
     * Each listed key is looked up somewhere in this class, and every lookup here uses a listed
     * key. Adding a new text means adding its key to this list.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "cancel_attendance",
            "on",
            "Please_confirm",
            "auth_Are_you_sure",
            "about_confirm",
            "Cancel_RSVP",
            "Confirm_RSVP",
            "Still_going",
            "Cancel",
            "RSVP",
            "Confirmed",
            "You_will_be_attending",
            "Done",
            "problem_RSVPing",
            "error_Error",
            "OK",
            "error_delayedAttempt",
            "notdelayedAttempt",
            "problem_rescinding_RSVP",
            "Confirm_Claim",
            "Claim",
            "attendance_confirmed",
            "Cancel_Claim",
            "about_confirm_claim",
            "cancel_claim",
            "Keep_claim",
        )
    }

    /**
     * Missing ids are sent as empty strings. Both confirm paths pass the building id and the
     * content id.
     */
    private fun onConfirmClick(contentEntity: UniversalContentEntity) {
        if (isClaimable) {
            presenter.handleClaimOfferClick(contentEntity.buildingUuid ?: "", contentEntity.uuid ?: "")
        } else {
            presenter.handleRsvpConfirmClick(contentEntity.buildingUuid ?: "", contentEntity.uuid ?: "")
        }
    }

    /**
     * The parsed date is shown only in the RSVP wording of showConfirmed.
     */
    override fun onRsvpAccepted(eventPostEntity: EventPostEntity?) {
        val eventTitle = eventPostEntity?.title?.trim()
        val eventStartAt = eventPostEntity?.startAt?.parseDate(DEFAULT_TIME_FORMAT)

        showConfirmed(eventTitle, eventStartAt)
    }

    /**
     * The claim wording in showConfirmed ignores the date, so the parsed displayDate has no
     * visible effect there.
     */
    override fun onClaimAccepted(offerData: OfferDataEntity?) {
        val offerDataTitle = offerData?.title?.trim()
        val offerDataDate = offerData?.displayDate?.parseDate(DEFAULT_TIME_FORMAT)

        showConfirmed(offerDataTitle, offerDataDate)
    }

    private fun onCancelClick(contentEntity: UniversalContentEntity) {
        if (isClaimable) {
            presenter.handleCancelClaimedOfferClick(contentEntity.buildingUuid ?: "", contentEntity.uuid ?: "")
        } else {
            // Cancelling an RSVP sends only the content id; cancelling a claim also sends the
            // building id.
            presenter.handleRsvpCancelClick(contentEntity.uuid ?: "")
        }
    }

    /**
     * Turns the sheet into an error notice with a single OK button. Because dismissNotify is set,
     * closing the sheet from here notifies the parent.
     */
    fun showError(message: String?) {
        dismissNotify = true

        with(binding) {
            rsvpTitle.text = localizations?.get("error_Error")
            rsvpDescription.text = message
            rsvpCancelPrevious.visibility = View.GONE
            rsvpCancel.visibility = View.GONE
            rsvpActionButton.apply {
                background = requireContext().getRippleDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.attention_color,
                    ),
                )
                text = localizations?.get("OK")
                setOnClickListener { dismiss() }
            }
        }
    }

    /**
     * Replaces the prompt with a success state whose only remaining action is Done, which
     * dismisses the sheet and notifies the parent.
     */
    private fun showConfirmed(contentTitle: String?, contentDate: Date?) {
        val eventDate = contentDate?.formatStartEventDateTime()

        with(binding) {
            rsvpTitle.text = localizations?.get("Confirmed")
            rsvpTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_action_done_mark),
                null,
                null,
            )
            rsvpTitle.compoundDrawablePadding =
                requireContext().resources.getDimensionPixelSize(R.dimen.default_quarter_padding)
            // The claim wording puts the title into the localized text's {content_name}
            // placeholder and fills the other two format slots with empty strings. The RSVP
            // wording passes the title and the formatted date as separate arguments.
            rsvpDescription.text =
                getIfOrElse(isClaimable,
                    requireContext().getString(
                        R.string.claim_event_description,
                        localizations?.get("attendance_confirmed")?.replace("{content_name}", "$contentTitle"),
                        "",
                        "",
                    ),
                    requireContext().getString(
                        R.string.rsvp_event_description,
                        localizations?.get("You_will_be_attending"),
                        contentTitle,
                        localizations?.get("on"),
                        eventDate,
                        "",
                    ),
                )
            dismissNotify = true
            rsvpActionButton.apply {
                if (primaryColor != Int.MIN_VALUE) {
                    background = requireContext().getRippleDrawable(primaryColor)
                }
                text = localizations?.get("Done")
                setOnClickListener { dismiss() }
            }
            // Shows the rsvpCancelPrevious text and hides the second button, which leaves Done as
            // the only action.
            rsvpCancelPrevious.visibility = View.VISIBLE
            rsvpCancel.visibility = View.GONE
        }
    }

    override fun showErrorCancel(throwable: Throwable) {
        // The key depends on claimability: claims use error_delayedAttempt, RSVPs use
        // problem_rescinding_RSVP. A key missing from the map gives a null message.
        showError(localizations?.get(getIfOrElse(isClaimable, "error_delayedAttempt", "problem_rescinding_RSVP")))
    }

    override fun showErrorConfirm(throwable: Throwable) {
        // For a failed confirm, claims use notdelayedAttempt and RSVPs use problem_RSVPing.
        showError(localizations?.get(getIfOrElse(isClaimable, "notdelayedAttempt", "problem_RSVPing")))
    }

    override fun close() {
        // The flag must be set before dismiss(), because onDismiss reads it during the dismissal.
        dismissNotify = true
        dismiss()
    }

    /**
     * Runs on every dismissal, including swipes and back presses; the flag decides whether the
     * parent hears about it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissNotify) {
            listener?.onDismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding destroyed views. After this, any binding
        // access throws.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the sheet no longer refers to the parent fragment. onAttach sets it
        // again if the sheet is attached again.
        listener = null
    }

    companion object {
        const val TAG: String = "ContentRsvpBottomSheet"

        private const val ARG_CONTENT_ENTITY = "content_entity"
        private const val ARG_PRIMARY_COLOR = "primary_color"
        /**
         * The pattern used to parse both startAt and displayDate.
         */
        private const val DEFAULT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * The entity and the color go into the arguments so they are still there when the fragment
         * is recreated. Pass Int.MIN_VALUE to keep the default button background.
         */
        fun newInstance(
            contentEntity: UniversalContentEntity?,
            primaryColor: Int): ContentRsvpBottomSheet
        {
            return ContentRsvpBottomSheet()
                .apply {
                    arguments =
                        bundleOf(
                            ARG_CONTENT_ENTITY to contentEntity,
                            ARG_PRIMARY_COLOR to primaryColor,
                        )
                }
        }
    }

    /**
     * The parent fragment must implement this, or onAttach throws. onDismiss is called only for
     * dismissals that happen after a result, an error or close().
     */
    interface ContentRsvpListener {
        fun onDismiss()
    }
}
