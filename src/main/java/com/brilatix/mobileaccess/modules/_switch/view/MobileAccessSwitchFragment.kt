/*
 * Shows a pager of slides with a dot indicator, a next button and an activate-card button. The
 * presenter delivers translated strings through setLocalization, which labels the buttons and
 * builds the adapter and the tab mediator. applyColors picks the accent color that is shared by
 * the activate-card button, the adapter and the selected dot. The page callback and the back
 * methods move between pages. Clicks on activate card go to a parent fragment that implements the
 * communicator, and the injected fields come from a subcomponent obtained through the application
 * context.
 */
package com.brilatix.mobileaccess.modules._switch.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSelectableItemBackgroundDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setViewClassForAccessibility
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessSwitchBinding
import com.brilatix.mobileaccess.modules._switch.MobileAccessSwitchCommunicator
import com.brilatix.mobileaccess.modules._switch.SwitchableFragment
import com.brilatix.mobileaccess.modules._switch.adapter.MobileAccessSwitchAdapter
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponentProvider
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter
import javax.inject.Inject

class MobileAccessSwitchFragment :
    BaseFragment<MobileAccessSwitchPresenter, MobileAccessSwitchContract.View, FragmentMobileAccessSwitchBinding>(),
    MobileAccessSwitchContract.View, SwitchableFragment {
    /**
     * Stays null when the parent fragment does not implement the communicator, and activate-card
     * clicks are then ignored.
     */
    internal var communicator: MobileAccessSwitchCommunicator? = null
    private var adapter: MobileAccessSwitchAdapter? = null
    /**
     * Kept so the adapter receives the same map that labelled the buttons.
     */
    private var localization: Map<String, String>? = null

    /**
     * The presenter requests these keys in onViewCreated; setLocalization uses the first two for
     * the buttons and hands the whole map to the adapter for the slide texts.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_screen_onboarding_activate_card",
            "mobile_access_screen_onboarding_next",
            "mobile_access_screen_onboarding_slide_one_hid_title",
            "mobile_access_screen_onboarding_slide_one_hid_sub_title",
            "mobile_access_screen_onboarding_slide_two_hid_title",
            "mobile_access_screen_onboarding_slide_two_hid_sub_title",
            "mobile_access_screen_onboarding_having_trouble_hid",
            "mobile_access_screen_onboarding_slide_three_hid_sub_title",
        )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved on each view creation, so a re-created view picks up the current parent.
        communicator = parentFragment as? MobileAccessSwitchCommunicator
        binding.next.setViewClassForAccessibility(Button::class)
        binding.activateCard.setViewClassForAccessibility(Button::class)
        // The callback keeps a reference to this fragment and reads its binding to switch button
        // visibility and focus on every page change.
        binding.viewPager.registerOnPageChangeCallback(MobileAccessSwitchPageCallback(this))
        binding.activateCard.setOnClickListener { communicator?.switchToActivateCard() }
        // ViewPager2 clamps the index to the last page, and the callback hides this button on page
        // 1 anyway.
        binding.next.setOnClickListener { binding.viewPager.currentItem++ }
    }

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> FragmentMobileAccessSwitchBinding get() {
        return FragmentMobileAccessSwitchBinding::inflate
    }

    override val viewForBind: MobileAccessSwitchContract.View get() {
        return this
    }

    /**
     * Runs on each result from the strings provider, so every call replaces the adapter and
     * attaches a new mediator.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.activateCard.text = texts["mobile_access_screen_onboarding_activate_card"]
        binding.next.text = texts["mobile_access_screen_onboarding_next"]

        // The adapter receives the tabColor value that is current at this moment, so it depends on
        // applyColors having already set it.
        adapter = MobileAccessSwitchAdapter(
            this,
            localization,
            fontsProvider,
            colorsProvider,
            tabColor,
            sharedPreferences.getBoolean("GECINA_APP", false),
            trackEventListener
        )
        binding.viewPager.setAdapter(adapter)
        // The empty lambda leaves the tabs without text; attach creates one tab per page and keeps
        // tab selection and pager position in step.
        TabLayoutMediator(
            binding.indicator,
            binding.viewPager
        ) { tab: TabLayout.Tab?, index: Int -> }.attach()
        // Matches the focus target that the page callback sets for position 0.
        binding.indicator.nextFocusForwardId = binding.next.id

    }

    override fun setActivateCardButtonEnabled(isEnabled: Boolean) {
        binding.activateCard?.isEnabled = isEnabled
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.next, binding.activateCard)
    }

    /**
     * Starts at 0 and gets its real value only in applyColors; the adapter and the selected-dot
     * listener both read it.
     */
    private var tabColor = 0
    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.next)
        tabColor = primaryColor
        // When this boolean preference is true, a fixed color resource replaces the primary color
        // for the button, the dots and the adapter.
        if (sharedPreferences.getBoolean("GECINA_APP", false)) {
            tabColor = requireContext().getColor(R.color.navy_blue)
        }
        binding.activateCard.setBackgroundColor(tabColor)
        binding.activateCard.foreground =
            requireContext().getSelectableItemBackgroundDrawable()

        // The listener reads tabColor when a tab is selected, not when it is added, so it always
        // uses the latest color.
        binding.indicator.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    // The casts throw ClassCastException if the selected_dot resource stops being
                    // a layer list or its shape layer is not a GradientDrawable.
                    val layerDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.selected_dot
                    ) as LayerDrawable
                    val shape =
                        layerDrawable.findDrawableByLayerId(R.id.selected_dot_shape) as GradientDrawable
                    shape.setColor(tabColor)
                    it.background = shape
                }
            }

            // A tab that loses selection goes back to the plain default dot.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.default_dot,
                    null
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.default_dot,
                    null
                )
            }

        })
    }

    companion object {
        fun newInstance(): MobileAccessSwitchFragment {
            return MobileAccessSwitchFragment()
        }
    }

    /**
     * Lets the host handle back by paging backwards first; on the first page it returns false.
     */
    override fun canSwitchBack(): Boolean {
        return binding.viewPager.currentItem > 0
    }

    override fun switchBack() {
        // Only called after canSwitchBack returns true, so the index stays at 0 or above.
        binding.viewPager.currentItem--
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    @Inject
    lateinit var trackEventListener: TrackEventListener
    /**
     * Created on the first access, which injectDependencies makes; requireActivity throws if the
     * fragment is not attached, and the cast throws if the application does not implement the
     * provider.
     */
    private val component: MobileAccessSwitchComponent by lazy {
        (requireActivity().applicationContext as MobileAccessSwitchComponentProvider).provideMobileAccessSwitchComponent(
            fragment = this
        )
    }
}
