/*
 * Fragment for the Take Action screen: it builds its Dagger subcomponent from the application
 * context, lets the base class inflate FragmentTakeActionBinding, and wires two clickable
 * backgrounds to the presenter. A click goes from fragment to presenter to router, so navigation
 * is decided in TakeActionRouter. The loading, localization, color and font hooks required by the
 * view contract are empty.
 */
package com.brilatix.livesafe.modules.action.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.livesafe.databinding.FragmentTakeActionBinding
import com.brilatix.livesafe.modules.action.contract.TakeActionContract
import com.brilatix.livesafe.modules.action.di.TakeActionComponent
import com.brilatix.livesafe.modules.action.di.TakeActionComponentProvider
import com.brilatix.livesafe.modules.action.presenter.TakeActionPresenter

class TakeActionFragment : BaseFragment<TakeActionPresenter,
        TakeActionContract.View,
        FragmentTakeActionBinding>(),
        TakeActionContract.View {

    companion object {

        fun newInstance(): TakeActionFragment {
            return TakeActionFragment()
        }
    }

    /**
     * Built on first access and then cached, so every injectDependencies call reuses one
     * component. The cast throws ClassCastException if the application does not implement
     * TakeActionComponentProvider, and requireActivity throws if the fragment is not attached.
     */
    private val componentLazy: Lazy<TakeActionComponent> = lazy {
        (requireActivity().applicationContext as TakeActionComponentProvider)
            .provideTakeActionComponent(this)
    }

    override val viewForBind: TakeActionContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTakeActionBinding
        get() = FragmentTakeActionBinding::inflate

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reportIncidentBackground.setOnClickListener { presenter.handleReportIncidentClick() }
        binding.emergencyOptionsBackground.setOnClickListener { presenter.handleEmergencyOptionsClick() }
    }

    override fun hideLoading() {

    }

    override fun setLocalization(texts: Map<String, String>) {

    }

    /**
     * Returns no keys, so this screen requests no localized texts.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    override fun showLoading() {

    }

    override fun applyColors() {

    }

    override fun applyFonts() {

    }
}
