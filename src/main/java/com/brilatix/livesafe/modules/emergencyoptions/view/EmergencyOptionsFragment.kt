/*
 * Fragment for the Emergency Options screen, built on the toolbar base fragment: it builds its
 * Dagger subcomponent from the application context, lets the base class inflate
 * FragmentLivesafeEmergencyOptionsBinding, and names its toolbar view by resource id. It adds no
 * click handling of its own, and the loading, localization, color and font hooks are empty.
 */
package com.brilatix.livesafe.modules.emergencyoptions.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.livesafe.R
import com.brilatix.livesafe.databinding.FragmentLivesafeEmergencyOptionsBinding
import com.brilatix.livesafe.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponent
import com.brilatix.livesafe.modules.emergencyoptions.di.EmergencyOptionsComponentProvider
import com.brilatix.livesafe.modules.emergencyoptions.presenter.EmergencyOptionsPresenter

class EmergencyOptionsFragment : BaseToolbarFragment<EmergencyOptionsPresenter,
        EmergencyOptionsContract.View,
        FragmentLivesafeEmergencyOptionsBinding>(),
        EmergencyOptionsContract.View {

    companion object {

        fun newInstance(): EmergencyOptionsFragment = EmergencyOptionsFragment()
    }

    /**
     * Created on first access and cached, so repeated injectDependencies calls reuse one
     * component. The cast throws ClassCastException unless the application implements
     * EmergencyOptionsComponentProvider.
     */
    private val componentLazy: Lazy<EmergencyOptionsComponent> = lazy {
        (requireActivity().applicationContext as EmergencyOptionsComponentProvider)
            .provideEmergencyOptionsComponent(this)
    }

    override val toolbarId: Int
        get() = R.id.toolbar

    override val viewForBind: EmergencyOptionsContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLivesafeEmergencyOptionsBinding
        get() = FragmentLivesafeEmergencyOptionsBinding::inflate

    override fun injectDependencies() {
        componentLazy.value.inject(this)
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
