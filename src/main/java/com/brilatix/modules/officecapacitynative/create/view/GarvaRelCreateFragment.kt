/*
 * Shows a form for requesting office attendance on a date taken from the fragment arguments. The
 * form has an arrival time chosen in a time dialog, a priority list, free-text reason and
 * department fields, and a list of terms. setLocalization and setData are the view callbacks that
 * fill the screen. setLocalization stores the texts that the lazy terms adapter and the terms
 * entry built in setData read, so it must run first for those texts to appear. isFormValid is
 * re-checked whenever the arrival time changes and drives the submit button's alpha.
 * showSuccessfulDialog finishes the hosting activity once the user confirms.
 */
package com.brilatix.modules.officecapacitynative.create.view

import app.ui.clicks.FragmentClickListener
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentGarvaRelCreateBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelPriorityAdapter
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelTermsAdapter
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.di.DaggerGarvaRelCreateComponent
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter
import com.brilatix.utils.extensions.disableCopyPasteInRelease
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class GarvaRelCreateFragment : BaseToolbarFragment<GarvaRelCreatePresenter,
        GarvaRelCreateContract.View, FragmentGarvaRelCreateBinding>(),
    GarvaRelCreateContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelCreateBinding get() =
        FragmentGarvaRelCreateBinding::inflate

    override fun getLocalizationKeys(): List<String> = listOf(
        "Done",
        "Office_Requests_Attendance_Request",
        "Office_Requests_Date",
        "Office_Requests_Arrival_time",
        "Office_Requests_Priority",
        "Office_Requests_Reason",
        "Office_Requests_Tap_to_enter",
        "Office_Requests_Department",
        "Office_Requests_Terms",
        "Office_Requests_Update",
        "Office_Requests_Submit",
        "Office_Requests_Request_sent",
        "Office_Requests_will_notify_you",
        "Office_Requests_I_agree",
        "Office_Requests_Agreement_expanded",
        "Office_Requests_attendance_terms",
        "Office_Requests_Tap_to_select",
        "Accessibility_back_button"
    )

    /**
     * Stays null until setLocalization runs. It is read by the terms adapter when that adapter is
     * created, by setData for the built terms entry, and by the success dialog.
     */
    var localizationTexts: Map<String, String>? = null

    /**
     * Built on first access, which is injectDependencies. It combines the application's component
     * with this fragment as the view.
     */
    private val component by lazy {
        DaggerGarvaRelCreateComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    internal val priorityAdapter: GarvaRelPriorityAdapter by lazy {
        GarvaRelPriorityAdapter(
            PrioritySelectedHandler(this),
            primaryColor,
            fontsProvider,
            colorsProvider
        )
    }
    /**
     * Lazy, so it keeps whatever localizationTexts holds at first access. In this code that first
     * access is in setLocalization, after the texts have been stored.
     */
    internal val termsAdapter: GarvaRelTermsAdapter by lazy {
        GarvaRelTermsAdapter(
            FlagChangedHandler(this),
            localizationTexts,
            UrlClickHandler(this),
            PolicyDetailsClickHandler(this),
            primaryColor,
            fontsProvider,
            colorsProvider
        )
    }

    var selectedDate: Date = Date()
    var selectedPriority: OfficePriorityEntity? = null
    /**
     * While false, isFormValid returns false whatever the fields contain.
     */
    var validationEnabled = false
    /**
     * Gates updateErrorVisibility; while false, the error texts hidden in onViewCreated stay
     * hidden.
     */
    var showErrors = false

    fun updateSubmitButtonAlpha() {
        val isValid = isFormValid()
        // arrayOf(255, 0).average() is 127.5, which roundToInt turns into 128, so the background
        // alpha is set to either 255 or 128. It is written straight onto the background drawable,
        // apart from the enabled-state switch set up in onViewCreated.
        val targetAlpha = isValid.getIfOrElse(255, arrayOf(255, 0).average().roundToInt())
        binding.submitRequestButton?.background?.alpha = targetAlpha
    }

    override val toolbarId: Int get() = R.id.toolbar

    override val viewForBind: GarvaRelCreateContract.View get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.title = arguments?.getString("toolbar_title") ?: ""
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        // Sends the toolbar arrow through the activity's normal back handling, so it behaves like
        // the system back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Submit button background: half transparent when disabled, opaque when enabled
        binding.submitRequestButton?.apply {
            background = StateListDrawable().apply {
                // The disabled entry is listed first because StateListDrawable uses the first
                // entry whose states match. -state_enabled matches only while the button is not
                // enabled.
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        primaryColor
                    ).apply { alpha = arrayOf(255, 0).average().roundToInt() }
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
                )
            }
            // Taps go through FragmentClickListener with this fragment, rather than a lambda
            // defined here.
            setOnClickListener(FragmentClickListener(this@GarvaRelCreateFragment, 27))
        }
        // Set initial alpha of the submit button from the form state
        updateSubmitButtonAlpha()
        binding.arrivalTimeValueEdit?.setOnClickListener { onArrivalTimeClick() }
        // Hide error texts below fields
        binding.priorityError?.setVisible(false)
        binding.arrivalTimeError?.setVisible(false)

        // Decorate section titles with red asterisk
        val asterisk = SpannableString(" *").apply {
            // The span runs from 0 to length, so it colours both the space and the star of " *".
            setSpan(ForegroundColorSpan(0xFFFF0000.toInt()), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.priorityTitle?.append(asterisk)
        binding.dateTitle?.append(asterisk)
        binding.arrivalTimeTitle?.append(asterisk)

        // Disable copy-paste in release builds
        disableCopyPasteInRelease(
            binding.arrivalTimeValueEdit,
            binding.reasonInputField,
            binding.departmentInputField
        )
    }

    /**
     * Returns true when validation is enabled, an arrival time is entered and a priority is selected.
     */
    fun isFormValid(): Boolean {
        if (!validationEnabled) return false
        // A null text, from a binding view this layout does not have, counts the same as an empty
        // field.
        val hasTime = !binding.arrivalTimeValueEdit?.text.isNullOrEmpty()
        // The selection is read from the adapter, not from the selectedPriority field.
        val hasPriority = priorityAdapter.getSelectedPriority() != null
        return hasTime && hasPriority
    }

    /**
     * Shows errors for a missing priority and a missing arrival time, if errors are enabled.
     */
    fun updateErrorVisibility() {
        if (!showErrors) return
        val hasPriority = priorityAdapter.getSelectedPriority() != null
        val hasTime = !binding.arrivalTimeValueEdit?.text.isNullOrEmpty()
        // Each error is shown only for its own missing value, so both can be visible at once.
        binding.priorityError?.setVisible(!hasPriority)
        binding.arrivalTimeError?.setVisible(!hasTime)
    }

    /**
     * Open a time picker and set the selected time into the arrival time field.
     */
    private fun onArrivalTimeClick() {
        val calendar = Calendar.getInstance()
        // The picker opens at the current hour and minute in 24-hour mode, because of the final
        // true argument.
        TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                val formatted = "%02d:%02d".format(hour, minute)
                // "%02d:%02d" zero-pads both parts, so hour 9 and minute 5 become "09:05". Any
                // non-empty value here counts as an entered time for isFormValid.
                binding.arrivalTimeValueEdit?.setText(formatted)
                // Recomputes the button alpha, because picking a time can make the form valid.
                updateSubmitButtonAlpha()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        binding.dateTitle?.text = texts["Office_Requests_Date"]
        // Uses the date passed to newInstance, or the current moment if none is found. The pattern
        // gives the full weekday and month names, a two-digit day and a four-digit year in the
        // device locale.
        binding.dateValue?.text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
            .format(arguments?.getSerializableExtra(Date::class.java, ARGUMENT_DATE) ?: Date())
        binding.arrivalTimeTitle?.text = texts["Office_Requests_Arrival_time"]
        binding.arrivalTimeValueEdit?.hint = texts["Office_Requests_Tap_to_select"]
        binding.priorityTitle?.text = texts["Office_Requests_Priority"]
        binding.reasonTitle?.text = texts["Office_Requests_Reason"]
        binding.reasonInputField?.hint = texts["Office_Requests_Tap_to_enter"]
        binding.departmentTitle?.text = texts["Office_Requests_Department"]
        binding.departmentInputField?.hint = texts["Office_Requests_Tap_to_enter"]
        binding.termsTitle?.text = texts["Office_Requests_Terms"]
        binding.submitRequestButton?.text = texts["Office_Requests_Submit"]
        // The adapters are attached only here, so both lists stay empty until setData submits
        // items.
        binding.priorityList?.adapter = priorityAdapter
        binding.termsList?.adapter = termsAdapter
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun setData(priorities: MutableList<OfficePriorityEntity>?, agreements: MutableList<OfficeAgreementEntity>?) {
        val termsWithUnescapedMarkdown = mutableListOf<OfficeAgreementEntity>()

        // Only the first agreement of type "policy" is converted into a policy entity. That entity
        // travels inside the built terms entry, not as its own row.
        val policy = agreements?.firstOrNull { it.type == "policy" }?.let {
            OfficeAgreementPolicyEntity(it.uuid, it.description, it.isRequired, it.type)
        }
        // Built entirely here, from two localized texts, a "{link}" string and a fixed document
        // URL. It wraps the converted policy and always becomes the first terms row.
        val requestTypePolicy = OfficeAgreementEntity(
            null,
            localizationTexts?.get("Office_Requests_Agreement_expanded"),
            true,
            null,
            "{link}",
            localizationTexts?.get("Office_Requests_attendance_terms"),
            "https://docs.google.com/gview?embedded=true&amp;url=https://files.example/Return%2bTo%2bWork%2bPolicy.pdf",
            policy
        )
        termsWithUnescapedMarkdown.add(requestTypePolicy)
        // Every "policy" agreement is left out and the rest keep their order. For example, [policy
        // A, terms B, policy C] becomes [built entry holding A, B], and C is not shown. With null
        // agreements, only the built entry remains.
        agreements?.let { groups -> termsWithUnescapedMarkdown.addAll(groups.filter { it.type != "policy" }) }
        // Priorities are passed to the adapter exactly as received, including null.
        priorityAdapter.submitList(priorities)
        termsAdapter.submitList(termsWithUnescapedMarkdown)
    }

    override fun applyColors() {
        // Only the section titles get the default text colour. The value and input fields are not
        // included.
        setColorToViews(
            colorsProvider.defaultTextColor,
            binding.dateTitle,
            binding.arrivalTimeTitle,
            binding.priorityTitle,
            binding.reasonTitle,
            binding.departmentTitle,
            binding.termsTitle
        )
    }

    override fun applyFonts() {
        applyToViews(
            fontsProvider.bodyFont,
            binding.dateTitle,
            binding.dateValue,
            binding.arrivalTimeTitle,
            binding.arrivalTimeValueEdit,
            binding.priorityTitle,
            binding.reasonTitle,
            binding.reasonInputField,
            binding.departmentTitle,
            binding.departmentInputField,
            binding.termsTitle,
            binding.submitRequestButton
        )
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun showSuccessfulDialog() {
        // The dialog cannot be cancelled, so Done, which finishes the activity, is the only way to
        // close it.
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("Office_Requests_Request_sent"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localizationTexts?.get("Office_Requests_will_notify_you"))
            .setPositiveButton(localizationTexts?.get("Done")) { _, _ -> requireActivity().finish() }
            .setCancelable(false)
            .show().apply {
                // This runs on the already shown dialog, so its icon view and positive button
                // exist by now. SRC_IN redraws the icon's shape in primaryColor.
                findViewById<ImageView>(android.R.id.icon)?.colorFilter =
                    PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
                getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(primaryColor)
            }
    }


    companion object {
        const val ARGUMENT_DATE = "argument_date"
        /**
         * The title is stored under "toolbar_title", which onViewCreated reads. The date is stored
         * under ARGUMENT_DATE, which setLocalization reads back as a Serializable.
         */
        fun newInstance(toolbarTitle: String?, date: Date): GarvaRelCreateFragment = GarvaRelCreateFragment()
            .apply {
                arguments = bundleOf(
                    "toolbar_title" to toolbarTitle,
                    ARGUMENT_DATE to date
                )
            }
    }
}
