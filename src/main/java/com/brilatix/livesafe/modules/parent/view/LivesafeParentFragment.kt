/*
 * Shows a titled screen with two tabs, take action and reports, paged by ViewPager2 and labelled
 * by TabLayoutMediator. newInstance puts the trait name into the arguments, and onViewCreated
 * reads it back as the title. The application context must implement
 * LivesafeParentComponentProvider for injection to work, and viewForBind offers this fragment as
 * the presenter's view. Report-incident clicks from the child tab go to the presenter, which
 * routes onward only after an organization has loaded.
 */
package com.brilatix.livesafe.modules.parent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator

import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.livesafe.R
import com.brilatix.livesafe.modules.LivesafeActivity
import com.brilatix.livesafe.databinding.FragmentLivesafeParentBinding
import com.brilatix.livesafe.modules.parent.LivesafeParentCallback
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponentProvider
import com.brilatix.livesafe.modules.parent.presenter.LivesafeParentPresenter
import com.brilatix.livesafe.modules.action.view.TakeActionFragment
import com.brilatix.livesafe.modules.reports.view.ReportsFragment

class LivesafeParentFragment :
    BaseToolbarFragment<LivesafeParentPresenter, LivesafeParentContract.View, FragmentLivesafeParentBinding>(), LivesafeParentContract.View,
    LivesafeParentCallback {

    /**
     * Created lazily because requireActivity throws until the fragment is attached. The cast
     * throws ClassCastException if the application does not implement the provider.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as LivesafeParentComponentProvider)
            .provideLivesafeParentComponent(this)
    }

    companion object {
        /**
         * A null traitName is stored as null and shown later as an empty title through orEmpty.
         */
        fun newInstance(
            traitName: String?
        ): LivesafeParentFragment {
            val fragment = LivesafeParentFragment()
            fragment.arguments = bundleOf(
                LivesafeActivity.TRAIT_NAME to traitName,
            )
            return fragment
        }
    }

    override val backIconResId: Int get() = R.drawable.ic_toolbar_back
    override val viewForBind: LivesafeParentContract.View get() = this
    /**
     * First access resolves componentLazy, so this must run while the fragment is attached to an
     * activity.
     */
    override fun injectDependencies() = componentLazy.value.inject(this)
    override fun applyColors() =  Unit
    override fun applyFonts() = Unit
    override fun getLocalizationKeys(): List<String> = emptyList()

    override val toolbarId: Int get() = R.id.toolbar
    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) -> FragmentLivesafeParentBinding get() = FragmentLivesafeParentBinding::inflate

    override fun setLocalization(texts: Map<String, String>) {
    }

    /**
     * Loading state reported by the presenter has no visible effect on this screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = arguments?.getString(LivesafeActivity.TRAIT_NAME).orEmpty()
        // Tab order: take action first, then the reports list.
        val tabs = listOf(R.string.livesafe_tab_take_action, R.string.livesafe_tab_reports)
        // FragmentStateAdapter(this) ties the tab fragments to this fragment's child fragment
        // manager and lifecycle, so they live and die with it.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            // Any position other than 0 (with two tabs, only 1) yields the reports list.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TakeActionFragment.newInstance() else ReportsFragment.newInstance()
        }
        // No tabs appear until attach is called. Each label is taken from tabs at the same
        // position, so tabs[0] labels the TakeActionFragment page.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.setText(tabs[position])
        }.attach()
    }

    /**
     * Callback from LivesafeParentCallback, sent by the take-action tab.
     */
    override fun onReportIncidentClick() {
        // Has no visible effect until the presenter holds an organization.
        presenter.handleReportIncidentClick()
    }


}
