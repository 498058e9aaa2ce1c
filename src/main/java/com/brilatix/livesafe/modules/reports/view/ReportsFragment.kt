/*
 * Fragment for the reports screen, built on BaseFragment with the reports presenter, contract view
 * and generated view binding. It gets its Dagger subcomponent lazily through the application
 * context and uses it to inject itself. It inflates its layout through the binding class and gives
 * itself to the base class as the view to bind. Localization, fonts, colors and loading indicators
 * are all left empty.
 */
package com.brilatix.livesafe.modules.reports.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.livesafe.databinding.FragmentReportsBinding
import com.brilatix.livesafe.modules.reports.contract.ReportsContract
import com.brilatix.livesafe.modules.reports.di.ReportsComponent
import com.brilatix.livesafe.modules.reports.di.ReportsComponentProvider
import com.brilatix.livesafe.modules.reports.presenter.ReportsPresenter

class ReportsFragment : BaseFragment<ReportsPresenter, ReportsContract.View, FragmentReportsBinding>(), ReportsContract.View {

    /**
     * Built on first access and then reused, so repeated injection shares one component;
     * requireActivity throws if the fragment is not attached, and the cast fails unless the
     * application implements ReportsComponentProvider.
     */
    private val componentLazy = lazy {
        val componentProvider = requireActivity().applicationContext as ReportsComponentProvider
        return@lazy componentProvider.provideReportsComponent(this)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /**
     * Returns the generated inflate function reference, so the base class decides when and with
     * which parent the layout is inflated.
     */
    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentReportsBinding get() {
        return FragmentReportsBinding::inflate
    }

    override val viewForBind: ReportsContract.View get() {
        return this
    }

    /**
     * An empty list, so this screen asks for no localized texts.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf()
    }

    override fun setLocalization(texts: Map<String, String>) {
        // no-op
    }

    override fun applyFonts() {
        // no-op
    }

    override fun applyColors() {
        // no-op
    }

    override fun showLoading() {
        // no-op
    }

    override fun hideLoading() {
        // no-op
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be created.
         */
        fun newInstance(): ReportsFragment = ReportsFragment()
    }
}
