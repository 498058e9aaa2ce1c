/*
 * Shows a bottom sheet that lets the user confirm or cancel attendance at an event, switching its
 * texts and click handlers on whether the user's uuid is among the event's attendants. In
 * onViewCreated, Dagger injects a presenter plus font and color providers, then the presenter is
 * bound and started. The fragment implements the contract's view methods for localized texts,
 * event data, loading state, success and closing. The event and an optional button color come from
 * the arguments set by newInstance. A flag decides whether a dismissal is reported to the parent
 * fragment, which must implement the listener interface.
 */
package com.brilatix.modules.eventrsvp.view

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
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.BottomSheetRsvpBinding
import com.brilatix.entities.homecontent.EventPostEntity
import com.brilatix.modules.eventrsvp.contract.EventRsvpContract
import com.brilatix.modules.eventrsvp.di.DaggerEventRsvpComponent
import com.brilatix.modules.eventrsvp.di.EventRsvpComponent
import com.brilatix.modules.eventrsvp.presenter.EventRsvpPresenter
import javax.inject.Inject

class EventRsvpBottomSheet : BottomSheetDialogFragment(), EventRsvpContract.View {

    /**
     * Implemented by the parent fragment; it is called only for dismissals that happen after
     * shouldNotifyDismiss was set.
     */
    interface EventRsvpListener {
        fun onDismiss()
    }

    @Inject
    lateinit var presenter: EventRsvpPresenter

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Built on first access, which first happens in onViewCreated; it needs an attached activity
     * whose application is HqoApplication, otherwise the cast throws.
     */
    private val component: EventRsvpComponent by lazy {
        DaggerEventRsvpComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }
    /**
     * Valid only between onCreateView and onDestroyView; outside that window bindingOrNull is null
     * and the cast throws.
     */
    val binding: BottomSheetRsvpBinding get() = bindingOrNull as BottomSheetRsvpBinding
    private var bindingOrNull: BottomSheetRsvpBinding? = null
    /**
     * Stays null until setLocalization runs, so every lookup before then yields null text.
     */
    private var localizations: Map<String, String>? = null

    // The parent listener is notified on dismiss only after a confirmation or an explicit close
    private var shouldNotifyDismiss: Boolean = false

    /**
     * Int.MIN_VALUE marks "no color" when the arguments or the key are missing. A caller passing
     * Int.MIN_VALUE itself also gets the default button background.
     */
    val primaryColor: Int
        get() = arguments?.getInt(ARG_PRIMARY_COLOR, Int.MIN_VALUE) ?: Int.MIN_VALUE

    private var listener: EventRsvpListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingOrNull = BottomSheetRsvpBinding.inflate(inflater, container, false)
        return requireNotNull(bindingOrNull).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment is accepted, so hosting this sheet directly from an activity
        // fails at attach time.
        if (parentFragment !is EventRsvpListener) {
            throw RuntimeException("$parentFragment must implement EventRsvpListener")
        }
        this.listener = parentFragment as EventRsvpListener
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must run before any use of presenter or the providers, because reading a
        // lateinit property earlier throws.
        component.inject(this)
        presenter.bindView(this)
        // bindView comes first so the presenter has a view when onViewCreated triggers its work.
        presenter.onViewCreated()

        binding.apply {
            fontsProvider.headerFont.applyToViews(
                rsvpTitle
            )
            fontsProvider.bodyFont.applyToViews(
                rsvpDescription,
                rsvpCancelPrevious,
                rsvpActionButton,
                rsvpCancel,
                fullScreenProgressText
            )
        }
        binding.apply {
            colorsProvider.defaultTextColor.setColorToViews(rsvpTitle,
                rsvpDescription,
                rsvpCancelPrevious)
        }
    }

    /**
     * Swipe, back or rsvpCancel dismissals leave the flag false, so the parent is not told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldNotifyDismiss) {
            listener?.onDismiss()
        }
    }

    override fun getLocalizationKeys(): List<String> = listOf(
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
            "Done"
        )

    override fun setLocalization(texts: Map<String, String>) {
        this.localizations = texts
    }

    /**
     * A passed entity wins; otherwise the entity stored in the arguments by newInstance is used,
     * which may itself be null.
     */
    override fun setView(userUuid: String?, eventPostEntity: EventPostEntity?) {
        if (eventPostEntity != null) {
            populateRsvp(userUuid, eventPostEntity)
        } else {
            populateRsvp(userUuid, arguments?.getSerializableExtra(EventPostEntity::class.java, ARG_EVENT_POST))
        }
    }

    override fun setSuccessConfirm(eventPostEntity: EventPostEntity?) {
        // Expects a millisecond UTC timestamp; a null startAt leaves startAt null.
        val startAt = eventPostEntity?.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.formatStartEventDateTime()
        binding.rsvpTitle?.apply {
            text = localizations?.get("Confirmed")

            setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_action_done_mark),
                null,
                null
            )
            compoundDrawablePadding = requireContext().resources.getDimensionPixelSize(R.dimen.default_quarter_padding)
        }
        // Reuses the same five-slot format as populateRsvp, with an empty trailing sentence.
        binding.rsvpDescription?.text = requireContext().getString(
            R.string.rsvp_event_description,
            localizations?.get("You_will_be_attending"),
            eventPostEntity?.title?.trim(),
            localizations?.get("on"),
            startAt,
            ""
        )
        // Any later dismissal, including a swipe, now notifies the parent.
        shouldNotifyDismiss = true

        binding.rsvpActionButton?.apply {
            if (primaryColor != Int.MIN_VALUE) {
                background = requireContext().getRippleDrawable(primaryColor)
            }
            text = localizations?.get("Done")
            setOnClickListener { close() }
        }

        // Swaps the secondary buttons so rsvpCancelPrevious shows and rsvpCancel is hidden.
        binding.rsvpCancelPrevious?.visibility = View.VISIBLE
        binding.rsvpCancel?.visibility = View.GONE
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space, so the sheet height does not jump
     * under the progress layout.
     */
    override fun showLoading() {
        binding.progressLayout?.visibility = View.VISIBLE
        binding.rsvpCancel?.visibility = View.INVISIBLE
        binding.rsvpActionButton?.visibility = View.INVISIBLE
        binding.rsvpDescription?.visibility = View.INVISIBLE
        binding.rsvpTitle?.visibility = View.INVISIBLE
    }

    /**
     * Makes rsvpCancel visible again, so calling this after setSuccessConfirm would undo that
     * method's hiding of it.
     */
    override fun hideLoading() {
        binding.progressLayout?.visibility = View.GONE
        binding.rsvpCancel?.visibility = View.VISIBLE
        binding.rsvpActionButton?.visibility = View.VISIBLE
        binding.rsvpDescription?.visibility = View.VISIBLE
        binding.rsvpTitle?.visibility = View.VISIBLE
    }

    /**
     * The flag is set before dismiss() because onDismiss reads it during the dismissal.
     */
    override fun close() {
        shouldNotifyDismiss = true
        dismiss()
    }

    private fun populateRsvp(userUuid: String?, event: EventPostEntity?) {
        val startAt = event?.startAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.formatStartEventDateTime()
        // For example, attendants ["a", "b"] and userUuid "b" give true; a null event or null
        // attendants give false.
        val isFollowing = event?.attendants?.contains(userUuid) == true

        // Arguments fill the format in order, for example "about_confirm" text, trimmed title,
        // "on", formatted date, then "auth_Are_you_sure" text for a user not yet attending.
        binding.rsvpDescription?.text = requireContext().getString(
            R.string.rsvp_event_description,
            if (isFollowing) localizations?.get("cancel_attendance") else localizations?.get("about_confirm"),
            event?.title?.trim(),
            localizations?.get("on"),
            startAt,
            if (isFollowing) localizations?.get("Please_confirm") else localizations?.get("auth_Are_you_sure")
        )

        // Without a primary color the layout's own background stays.
        binding.rsvpActionButton.apply {
            if (primaryColor != Int.MIN_VALUE) {
                background = requireContext().getRippleDrawable(primaryColor)
            }
        }

        if (isFollowing) {
            // With a null event or uuid the click does nothing, because the presenter is called
            // only when an entity with a uuid is present.
            binding.rsvpActionButton.setOnClickListener { event?.uuid?.let { presenter.handleRsvpCancelClick(it) } }
            binding.rsvpActionButton.text = localizations?.get("Cancel_RSVP")
        } else {
            binding.rsvpActionButton.setOnClickListener { event?.uuid?.let { presenter.handleRsvpConfirmClick(it) } }
            binding.rsvpActionButton.text = localizations?.get("Confirm_RSVP")
        }

        // Closes without setting the flag, so this path never notifies the parent.
        binding.rsvpCancel.apply {
            text = if (isFollowing) localizations?.get("Still_going") else localizations?.get("Cancel")
            setOnClickListener {
                dismiss()
            }
        }

        // An attending user sees the "auth_Are_you_sure" text as title; others see "RSVP".
        binding.rsvpTitle.text =
            if (isFollowing) localizations?.get("auth_Are_you_sure") else localizations?.get("RSVP")
    }

    companion object {
        private const val ARG_EVENT_POST = "event_post"
        /**
         * Tag for finding this sheet in the fragment manager.
         */
        const val TAG = "ArticleEventRsvpBottomSheet"
        private const val ARG_PRIMARY_COLOR = "primary_color"

        /**
         * The entity may be null; setView then relies on an entity passed by the presenter.
         */
        fun newInstance(entity: EventPostEntity?, primaryColor: Int) = EventRsvpBottomSheet().apply {
            arguments = bundleOf(
                ARG_EVENT_POST to entity,
                ARG_PRIMARY_COLOR to primaryColor
            )
        }
    }
}
