/*
 * Renders one office request as a list row by resolving its priority and approval status from the
 * lookup lists given at construction, then filling the priority, reason, icon, title and
 * description views. Display text comes from the localizedStrings map through the key constants in
 * the companion object. The description of a pending request also uses the injected date. Fonts
 * and colours are applied at the end of every bind. Rows are built through the from factory.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemGarvaRelRequestBinding
import com.brilatix.entities.garvarel.ApprovalStatus
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.entities.garvarel.Priority
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OfficeRequestViewHolder(
    private val binding: ItemGarvaRelRequestBinding,
    private val onTermsClick: () -> Unit,
    private val priorities: List<OfficePriorityEntity>,
    private val approvalStatuses: List<OfficeApprovalStatusEntity>,
    private val localizedStrings: Map<String, String>?,
    private val date: Date,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<OfficeRequestEntity>(binding.root) {


    /**
     * Runs on every bind, including rebinding a recycled row, so each view that can be hidden is
     * set visible again when its data is present.
     */
    override fun bindView(item: OfficeRequestEntity) {
        with(binding) {
            // The first entity whose id equals item.priorityId wins when ids repeat; if none
            // matches, null is passed to the mapper, and a null result hides the priority view.
            val priority = Priority.forOfficePriorityEntity(
                priorities.firstOrNull { priority ->
                    priority.id == item.priorityId
                }
            )

            priority?.let {
                this.priority.setVisible(true)
                val priorityLabel = when (it) {
                    Priority.Low -> localizedStrings?.get(LOW_PRIORITY_KEY)
                    Priority.Medium -> localizedStrings?.get(MEDIUM_PRIORITY_KEY)
                    Priority.High -> localizedStrings?.get(HIGH_PRIORITY_KEY)
                }

                // Both format arguments are looked up in localizedStrings and can be null if the
                // map or the key is absent.
                this.priority.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.office_request_priority_format,
                    localizedStrings?.get(OFFICE_PRIORITY_KEY),
                    priorityLabel
                )
            } ?: run {
                // Hiding is undone when the row is rebound to an item that has a priority.
                this.priority.setVisible(false)
            }

            // A null reason hides the reason view.
            item.reason?.let { reason ->
                this.reason.setVisible(true)
                this.reason.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.office_request_reason_format,
                    reason
                )
            } ?: run {
                this.reason.setVisible(false)
            }

            // The status entity is matched by id in the same first-match way as the priority.
            val approvalStatus = ApprovalStatus.forOfficeApprovalStatusEntity(
                approvalStatuses.firstOrNull { it.id == item.approvalStatusId }
            )

            approvalStatus?.let {
                this.icon.setVisible(true)
                icon.setImageResource(
                    when (it) {
                        ApprovalStatus.Approved -> R.drawable.ic_office_request_approved
                        ApprovalStatus.Denied -> R.drawable.ic_office_request_denied
                        // This branch runs after the icon was made visible just above, so pending
                        // rows end with the icon hidden, and 0 is passed to setImageResource.
                        ApprovalStatus.Pending -> {
                            this.icon.setVisible(false)
                            0
                        }
                    }
                )

                title.text = when (it) {
                    ApprovalStatus.Approved -> localizedStrings?.get(APPROVED_STATUS_KEY)
                    ApprovalStatus.Denied -> localizedStrings?.get(DENIED_STATUS_KEY)
                    ApprovalStatus.Pending -> localizedStrings?.get(PENDING_STATUS_KEY)
                }

                description.text = when (it) {
                    // The trailing space separates this text from the link span appended below for
                    // approved requests.
                    ApprovalStatus.Approved -> localizedStrings?.get(APPROVED_DESCRIPTION_KEY) + " "
                    ApprovalStatus.Denied -> localizedStrings?.get(DENIED_DESCRIPTION_KEY)
                    ApprovalStatus.Pending -> {
                        // The pending text is a template: {date} becomes the day before date, and
                        // {time} becomes the fixed deadline text. Calendar.add rolls across month
                        // and year ends, so the first of a month gives the last day of the
                        // previous month. The result is formatted month-day-year in the default
                        // locale.
                        localizedStrings?.get(PENDING_DESCRIPTION_KEY)?.let { description ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar.add(Calendar.DATE, -1)
                            description.replace(
                                "{date}",
                                SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(calendar.time)
                            ).replace("{time}", DEADLINE_TIME)
                        }
                    }
                }

                // Only approved requests get the clickable link text, with onTermsClick passed as
                // its callback.
                if (approvalStatus == ApprovalStatus.Approved) {
                    val description = localizedStrings?.get(APPROVED_DESCRIPTION_LINK_KEY) ?: ""
                    val spannableString = SpannableString(description)
                    spannableString.setSpannableText(description, onTermsClick)

                    this.description.append(spannableString)
                    // LinkMovementMethod is what lets clickable spans in a TextView react to taps;
                    // without it the link text would not respond.
                    this.description.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            applyToViews(
                fontsProvider.bodyFont,
                title, this.priority, this.reason, description
            )

            setColorToViews(
                colorsProvider.defaultTextColor,
                title, description
            )
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onTermsClick: () -> Unit,
            priorities: List<OfficePriorityEntity>,
            approvalStatuses: List<OfficeApprovalStatusEntity>,
            localizedStrings: Map<String, String>?,
            date: Date,
            fontsProvider: FontsProvider,
            colorsProvider: ColorsProvider,
        ): OfficeRequestViewHolder {
            // The parent is passed so layout params are resolved, while attachToRoot false leaves
            // the row unattached, as list adapters expect.
            val binding = ItemGarvaRelRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfficeRequestViewHolder(binding, onTermsClick, priorities, approvalStatuses, localizedStrings, date, fontsProvider, colorsProvider)
        }

        /**
         * Keys into localizedStrings that select the title, description and priority texts.
         */
        private const val APPROVED_STATUS_KEY = "Office_Requests_Request_approved"
        private const val DENIED_STATUS_KEY = "Office_Requests_Request_denied"
        private const val PENDING_STATUS_KEY = "Office_Requests_Request_pending"
        private const val APPROVED_DESCRIPTION_KEY = "Office_Requests_looking_forward"
        private const val APPROVED_DESCRIPTION_LINK_KEY = "Office_Requests_here_link"
        private const val DENIED_DESCRIPTION_KEY = "Office_Requests_request_cannot_be"
        private const val PENDING_DESCRIPTION_KEY = "Office_Requests_will_notify"
        private const val LOW_PRIORITY_KEY = "Office_Requests_Low"
        private const val MEDIUM_PRIORITY_KEY = "Office_Requests_Medium"
        private const val HIGH_PRIORITY_KEY = "Office_Requests_High"
        private const val OFFICE_PRIORITY_KEY = "Office_Requests_Priority"
        /**
         * Literal text substituted for {time} in the pending description.
         */
        private const val DEADLINE_TIME = "5:00 PM EST"
        /**
         * Pattern for the {date} substitution, for example two-digit month, day, then four-digit
         * year.
         */
        private const val DATE_FORMAT = "MM-dd-yyyy"
    }
}
