/*
 * Shows one office's attendance requests for a chosen day, above a scrolling month calendar.
 * Tapping a calendar day, returning a day from the attendance calendar screen, or first creating
 * the view all call presenter.loadData. The presenter answers through the contract: showLoading
 * hides the content sections, setLocalization fills texts and attaches the calendar adapter, and
 * setRequestsData shows either the day's request list or the new-request panel. The previous and
 * next arrows and the scroll listener keep the adapter's selected month, the month label and the
 * arrows' visibility in step.
 */
package com.brilatix.modules.officecapacitynative.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.ui.fontsawesome.FontsAwesomeDrawable
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentGarvaRelBinding
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.modules.officecapacitynative.adapter.GarvaRelCalendarAdapter
import com.brilatix.modules.officecapacitynative.adapter.OfficeRequestAdapter
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.di.DaggerGarvaRelComponent
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GarvaRelFragment :
    BaseToolbarFragment<GarvaRelPresenter, GarvaRelContract.View, FragmentGarvaRelBinding>(),
    GarvaRelContract.View, FragmentResultListener {

    companion object {
        /**
         * The title is stored under "toolbar_title", which onViewCreated reads for the activity
         * title and onFragmentResult passes on to the presenter.
         */
        fun newInstance(toolbarTitle: String?) = GarvaRelFragment().apply {
            arguments = bundleOf("toolbar_title" to toolbarTitle)
        }

        /** The request key the attendance calendar hands its picked day back under. */
        private const val navigationStepCommons = "GarvaRelFragment.navigationStepCommons"
    }

    /**
     * Stays null until setLocalization runs, so every lookup uses a null-safe get.
     */
    private var localizationTexts: Map<String, String>? = null
    /**
     * Built on first use by injectDependencies; it casts the hosting application to
     * HqoApplication, so the fragment must be attached to an activity by then.
     */
    private val componentLazy = lazy {
        DaggerGarvaRelComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }
    /**
     * Created on first access with whatever localizationTexts holds at that moment; a later
     * setLocalization replaces the field but not the map the adapter already received. Tapping a
     * day reloads the data for that day.
     */
    private val calendarAdapterLazy = lazy {
        GarvaRelCalendarAdapter({ date ->
            presenter.loadData(date)
        }, primaryColor, localizationTexts, fontsProvider)
    }

    override val toolbarId: Int
        get() = R.id.toolbar
    override val viewForBind: GarvaRelContract.View
        get() = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelBinding
        get() = FragmentGarvaRelBinding::inflate
    /**
     * The keys whose texts this fragment and the adapters it builds look up in localizationTexts.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Today",
            "Office_Requests_New_Request",
            "Office_Requests_Working_from",
            "Office_Requests_coming_into_office",
            "Office_Requests_approved_requests",
            "Office_Requests_maximum_capacity",
            "Office_Requests_Request_denied",
            "Office_Requests_Request_pending",
            "Office_Requests_Request_approved",
            "Office_Requests_Low",
            "Office_Requests_Medium",
            "Office_Requests_High",
            "Office_Requests_Priority",
            "Office_Requests_will_notify",
            "Office_Requests_looking_forward",
            "Office_Requests_request_cannot_be",
            "Office_Requests_here_link",
            "Office_Requests_Attendance_Request",
            "Office_Requests_Terms",
            "OK",
            "constants_Uh_Oh",
            "Office_Requests_company_not_associated",
            "Accessibility_back_button",
        )

    private val calendarAdapter: GarvaRelCalendarAdapter by calendarAdapterLazy

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dark system bar is set again after returning from the
        // calendar screen.
        setDarkSystemBar(true)
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        applyToViews(
            fontsProvider.bodyFont,
            binding.monthName,
            binding.homeTitle,
            binding.homeDescription,
            binding.newRequestButton,
            binding.currentlyRequests,
            binding.maxCapacity,
        )
    }

    override fun hideLoading() {
        // Only the progress indicator is hidden; the content sections come back through
        // setRequestsData.
        showActivityProgress(false)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.title = arguments?.getString("toolbar_title") ?: ""
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        val currentDate = calendarAdapter.selectedDate
        // Without a selected day in the adapter, today's data is loaded.
        presenter.loadData(currentDate ?: Date())

        // Sets the arrows' first visibility from the adapter; the arrow handlers update it after
        // each month change.
        updateScrollMonthsButtons(calendarAdapter.scrollMonthsButtonsVisibility)

        binding.homeIcon.setImageDrawable(FontsAwesomeDrawable.getDrawable(requireContext(), R.string.far_building, requireContext().getColor(R.color.default_secondary_text)))

        // On a user scroll, the first visible calendar item decides the selected month and the
        // label.
        binding.calendarRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A layout pass (the arrows' scrollToPosition) reports no movement; the arrows
                // have set the month already, and the day they scroll to may not come first.
                if (dx == 0 && dy == 0) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                calendarAdapter.setSelectMonthByPosition(firstVisibleItemPosition)

                updateMonthName()
            }
        })

        // The calls made with ?. are skipped when the inflated layout has no such view.
        binding.calendarLayout?.setBackgroundColor(primaryColor)

        binding.newRequestButton?.background = requireContext().getRippleDrawable(primaryColor)
        binding.newRequestButton?.setOnClickListener {
            // The calendar screen receives the attendance calendar type plus this screen's color,
            // fonts and texts. The picked day comes back to onFragmentResult under
            // navigationStepCommons.
            val bundle = bundleOf(
                CalendarFragmentCommons.CALENDAR_TYPE_KEY to CalendarFragmentCommons.TYPE_OFFICE_ATTENDANCE,
                CalendarFragmentCommons.PRIMARY_COLOR_KEY to primaryColor,
                CalendarFragmentCommons.FONTS_PROVIDER_KEY to fontsProvider,
                CalendarFragmentCommons.LOCALIZATION_TEXTS_KEY to localizationTexts,
            )
            (requireActivity() as FragmentNavigator).navigateToFragmentForResult(
                CalendarFragment::class,
                bundle,
                navigationStepCommons,
                this
            )
        }

        // Moves one month back. For example, with selectedMonthIndex 3 it scrolls to the item
        // position of month 2 and selects that month directly. The scroll listener ignores the
        // zero-movement pass that scrollToPosition causes.
        binding.previous?.setOnClickListener {
            val currentIndex = calendarAdapter.selectedMonthIndex
            val prevMonthItemPosition = calendarAdapter.getMonthItemPosition(currentIndex - 1)
            binding.calendarRecycler.scrollToPosition(prevMonthItemPosition)
            calendarAdapter.setSelectMonthByPosition(prevMonthItemPosition)

            updateScrollMonthsButtons(calendarAdapter.scrollMonthsButtonsVisibility)
            updateMonthName()
        }

        // Mirrors the previous button, one month forward.
        binding.next?.setOnClickListener {
            val currentIndex = calendarAdapter.selectedMonthIndex
            val nextMonthItemPosition = calendarAdapter.getMonthItemPosition(currentIndex + 1)
            binding.calendarRecycler.scrollToPosition(nextMonthItemPosition)
            calendarAdapter.setSelectMonthByPosition(nextMonthItemPosition)

            updateScrollMonthsButtons(calendarAdapter.scrollMonthsButtonsVisibility)
            updateMonthName()
        }
    }

    /**
     * The day picked in the attendance calendar: that day is loaded and its new-request form
     * opens.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a Date does nothing. Otherwise the day is loaded first, and then the
        // create flow starts with this screen's title.
        result.getSerializableExtra(Date::class.java, CalendarFragmentCommons.SELECTED_DATE_KEY)?.let {
            presenter.loadData(it)
            presenter.handleCreateClick(arguments?.getString("toolbar_title"))
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        binding.homeTitle?.text = localizationTexts?.get("Office_Requests_Working_from")
        binding.homeDescription?.text = localizationTexts?.get("Office_Requests_coming_into_office")
        binding.newRequestButton?.text = localizationTexts?.get("Office_Requests_New_Request")

        binding.toolbar.setNavigationContentDescription(localizationTexts?.get("Accessibility_back_button"))

        // The calendar is attached only once texts exist, and the month label needs the adapter's
        // selected month.
        binding.calendarRecycler.adapter = calendarAdapter
        updateMonthName()
    }

    override fun setRequestsData(
        officeMetadata: OfficeMetadataEntity?,
        officeRequests: List<OfficeRequestEntity>?,
        priorities: List<OfficePriorityEntity>,
        approvalStatuses: List<OfficeApprovalStatusEntity>,
        date: Date,
        policyDetails: OfficeAgreementPolicyEntity?,
    ) {
        // With no metadata, the counts section stays hidden from showLoading. Missing counts show
        // as 0.
        officeMetadata?.let {
            binding.bottomMetadata.setVisible(true)

            val approvedRequestsCount = it.approvedRequestsCount ?: 0
            val currentlyRequestText =
                "${localizationTexts?.get("Office_Requests_approved_requests")} $approvedRequestsCount"

            binding.currentlyRequests?.text = currentlyRequestText

            val maxCapacity = it.buildingCapacity ?: 0
            val maxCapacityText =
                "${localizationTexts?.get("Office_Requests_maximum_capacity")} $maxCapacity"

            binding.maxCapacity?.text = maxCapacityText
        }

        // A null or empty list shows the new-request panel. The button is enabled only while
        // approved requests stay below capacity; for example, 40 approved with a capacity of 40
        // disables it, and 39 enables it. Without a known capacity the button is always enabled.
        if (officeRequests.isNullOrEmpty()) {
            binding.newRequest?.setVisible(true)

            binding.newRequestButton?.isEnabled =
                if (officeMetadata?.buildingCapacity != null) {
                    val buildingCapacity = officeMetadata.buildingCapacity ?: 0
                    val approvedRequestsCount = officeMetadata.approvedRequestsCount ?: 0
                    approvedRequestsCount < buildingCapacity
                } else {
                    true
                }
            binding.newRequestButton?.setVisible(true)
        } else {
            binding.requestsList.setVisible(true)

            // A new adapter is built for every result. Its second callback opens the policy
            // details when policyDetails exists; otherwise it opens a fixed document address
            // titled with the Terms text.
            val requestsAdapter = OfficeRequestAdapter(
                {
                    // Request item clicks are not handled
                },
                {
                    policyDetails?.let { presenter.handlePolicyDetailsClick(it) } ?: run {
                        val url = "https://docs.google.com/gview?embedded=true&amp;url=https://files.example/Return%2bTo%2bWork%2bPolicy.pdf"
                        presenter.handleUrlClick(url, localizationTexts?.get("Office_Requests_Terms"))
                    }
                },
                priorities,
                approvalStatuses,
                localizationTexts,
                date,
                fontsProvider,
                colorsProvider
            )
            requestsAdapter.submitList(officeRequests)
            binding.requestsList.adapter = requestsAdapter
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or going back; only OK closes it, and
     * nothing else happens.
     */
    override fun showCompanyNotAssociatedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get("constants_Uh_Oh"))
            .setMessage(localizationTexts?.get("Office_Requests_company_not_associated"))
            .setPositiveButton(localizationTexts?.get("OK")) { _, _ ->
            }
            .setCancelable(false)
            .show()
    }

    override fun showLoading() {
        showActivityProgress(true)

        // The three sections are hidden so that the next setRequestsData shows only the ones that
        // apply to the new day.
        binding.newRequest.setVisible(false)
        binding.bottomMetadata.setVisible(false)
        binding.requestsList.setVisible(false)
    }

    private fun updateMonthName() {
        val selectedMonthLong = calendarAdapter.selectedMonth
        // The label shows the full month name and four-digit year in the device locale.
        val monthName = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(selectedMonthLong)
        binding.monthName?.text = monthName
    }

    /**
     * first controls the previous arrow and second the next arrow.
     */
    private fun updateScrollMonthsButtons(visibility: Pair<Boolean, Boolean>) {
        binding.previous?.setVisible(visibility.first)
        binding.next?.setVisible(visibility.second)
    }
}
