/*
 * A screen for reporting an incident to one organization, created through newInstance, which
 * stores that organization in the arguments. The application context must implement
 * ReportIncidentComponentProvider, and injectDependencies builds the component on first use.
 * Localization, colours, fonts and the loading callbacks are all left empty, so the screen shows
 * only what its layout and toolbar provide.
 */
package com.brilatix.livesafe.modules.reportincident.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.livesafe.R
import com.brilatix.livesafe.data.organizations.entities.Organization
import com.brilatix.livesafe.databinding.FragmentReportIncidentBinding
import com.brilatix.livesafe.modules.reportincident.contract.ReportIncidentContract
import com.brilatix.livesafe.modules.reportincident.di.ReportIncidentComponentProvider
import com.brilatix.livesafe.modules.reportincident.presenter.ReportIncidentPresenter

class ReportIncidentFragment :
    BaseToolbarFragment<ReportIncidentPresenter, ReportIncidentContract.View, FragmentReportIncidentBinding>(), ReportIncidentContract.View {

    /**
     * Lazy because requireActivity throws before attachment. The cast throws ClassCastException if
     * the application does not implement the provider.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as ReportIncidentComponentProvider)
            .provideReportIncidentComponent(this)
    }

    companion object {
        fun newInstance(organization: Organization): ReportIncidentFragment {
            val fragment = ReportIncidentFragment()
            // bundleOf accepts the organization only if it is Parcelable or Serializable,
            // otherwise it throws IllegalArgumentException. Anything reading it back must use the
            // same literal key "organization".
            fragment.arguments = bundleOf(
                "organization" to organization
            )
            return fragment
        }
    }

    /**
     * Offers this fragment as the ReportIncidentContract.View, although the presenter's bindView
     * ignores it.
     */
    override val viewForBind: ReportIncidentContract.View get() = this
    override fun injectDependencies() = componentLazy.value.inject(this)
    override fun applyColors() =  Unit
    override fun applyFonts() = Unit
    override fun getLocalizationKeys(): List<String> = emptyList()

    override val toolbarId: Int get() = R.id.toolbar
    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) -> FragmentReportIncidentBinding get() = FragmentReportIncidentBinding::inflate

    override fun setLocalization(texts: Map<String, String>) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
