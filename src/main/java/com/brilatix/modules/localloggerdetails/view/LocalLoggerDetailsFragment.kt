/*
 * Shows the log entries of one named logger and lets the user export them or open one entry's
 * details. newInstance stores the logger name in the arguments under LOCAL_LOGGER_NAME. That name
 * is passed to the presenter before the list is loaded, decides whether the SDK export button is
 * visible, and goes with each clicked entry to the presenter. Dependencies come from a Dagger
 * component that is built lazily from the application component and this fragment. The overridden
 * hooks apply the shared colors, fonts and localized texts to the title, the export button and the
 * toolbar.
 */
package com.brilatix.modules.localloggerdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentLocalLoggerDetailsBinding
import com.brilatix.modules.localloggerdetails.adapter.LocalLoggerDetailsAdapter
import com.brilatix.modules.localloggerdetails.contract.LocalLoggerDetailsContract
import com.brilatix.modules.localloggerdetails.di.DaggerLocalLoggerDetailsComponent
import com.brilatix.modules.localloggerdetails.presenter.LocalLoggerDetailsPresenter

class LocalLoggerDetailsFragment : BaseToolbarFragment<LocalLoggerDetailsPresenter, LocalLoggerDetailsContract.View, FragmentLocalLoggerDetailsBinding>(),
    LocalLoggerDetailsContract.View {

    override val toolbarId: Int = R.id.toolbar

    override val viewForBind: LocalLoggerDetailsContract.View = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocalLoggerDetailsBinding =
        FragmentLocalLoggerDetailsBinding::inflate

    private lateinit var adapter: LocalLoggerDetailsAdapter

    private var localizedTexts: Map<String, String>? = null

    /**
     * Built once, on first access in injectDependencies. It casts the activity's application to
     * HqoApplication, so the fragment must be attached when it is first read.
     */
    private val componentLazy = lazy {
        DaggerLocalLoggerDetailsComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    /**
     * Requests the key that setLocalization reads for the toolbar's back button description.
     */
    override fun getLocalizationKeys() = listOf(
        "Accessibility_back_button"
    )

    override fun injectDependencies() =
        componentLazy.value.inject(this)

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title,
            binding.exportLogs
        )
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.title,
            binding.exportLogs
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exportLogs.setOnClickListener {
            // requireActivity supplies the FragmentActivity that the export needs for its files
            // dir and for starting the chooser. It throws if the fragment is detached.
            presenter.exportLogs(requireActivity())
        }

        binding.exportSdkLogs.setOnClickListener {
            presenter.exportSdkLogs(requireActivity())
        }

        // The SDK logs export is only offered for the Dallanex logger
        binding.exportSdkLogs.isVisible =
            arguments?.getString(LOCAL_LOGGER_NAME).equals("Dallanex", true)
    }

    override fun setListAdapter() {
        adapter = LocalLoggerDetailsAdapter(fontsProvider, colorsProvider, ::onItemClick)

        binding.localLoggerDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.localLoggerDetails.adapter = adapter
        // The presenter receives the logger name before it is asked for the entries passed to
        // submitList.
        presenter.sdkName(arguments?.getString(LOCAL_LOGGER_NAME))
        adapter.submitList(presenter.localLoggerDetails())
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        // A missing key sets the content description to null.
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    private fun onItemClick(entity: LocalLoggerDataEntity) {
        // The logger name is read from the arguments again on each click and sent along with the
        // clicked entry.
        presenter.showItemInfoDialog(arguments?.getString(LOCAL_LOGGER_NAME), entity)
    }

    companion object {
        const val LOCAL_LOGGER_NAME = "local_logger_entity"
        /**
         * Only the logger name is stored. Every later use reads it back from these arguments, so
         * it is kept across fragment recreation.
         */
        fun newInstance(sdkName: String) = LocalLoggerDetailsFragment().apply {
            arguments = bundleOf(
                LOCAL_LOGGER_NAME to sdkName
            )
        }
    }
}
