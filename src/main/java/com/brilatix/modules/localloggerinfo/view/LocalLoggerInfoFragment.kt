/*
 * Shows one logged entry in a bottom sheet: its SDK name as title, its message, and an extra line
 * built from its properties, with buttons to close or export. The entry and name travel in the
 * fragment arguments, are read back in onViewCreated after Dagger injection, and are handed to the
 * presenter, which does the export. Fonts and colours come from injected providers, and labels
 * arrive through setLocalization.
 */
package com.brilatix.modules.localloggerinfo.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentLocalLoggerInfoBinding
import com.brilatix.modules.localloggerinfo.contract.LocalLoggerInfoContract
import com.brilatix.modules.localloggerinfo.di.DaggerLocalLoggerInfoComponent
import com.brilatix.modules.localloggerinfo.di.LocalLoggerInfoComponent
import com.brilatix.modules.localloggerinfo.presenter.LocalLoggerInfoPresenter
import javax.inject.Inject

class LocalLoggerInfoFragment : BottomSheetDialogFragment(), LocalLoggerInfoContract.View {

    companion object {
        const val TAG = "LocalLoggerInfoFragment"

        /**
         * Argument keys for the SDK name and the entry; the remaining constants are localization
         * keys and a property key.
         */
        private const val LOCAL_LOGGER_INFO_ARG_KEY = "local_logger_entity"
        private const val LOCAL_LOGGER_DATA_ENTITY_INFO_ARG_KEY = "local_logger_data_entity"
        private const val LL_DIALOG_ACTION_CANCEL = "ll_dialog_action_cancel"
        private const val LL_DIALOG_ACTION_EXPORT = "ll_dialog_action_export"
        private const val IS_REAL_SDK_KEY = "is_real_sdk"

        /**
         * Either value may be null; getEntity reads the entry back as a Serializable.
         */
        fun newInstance(sdkName: String?, entity: LocalLoggerDataEntity?): LocalLoggerInfoFragment {
            return LocalLoggerInfoFragment().apply {
                arguments = bundleOf(
                    LOCAL_LOGGER_INFO_ARG_KEY to sdkName,
                    LOCAL_LOGGER_DATA_ENTITY_INFO_ARG_KEY to entity,
                )
            }
        }
    }

    /**
     * Reads the entry from the arguments on every call, returning null when the arguments or the
     * entry are missing.
     */
    fun getEntity(): LocalLoggerDataEntity? {
        return arguments?.getSerializableExtra(
            LocalLoggerDataEntity::class.java,
            LOCAL_LOGGER_DATA_ENTITY_INFO_ARG_KEY
        )
    }

    private var localizedTexts: Map<String, String>? = null

    /**
     * Created on first use, which is in onViewCreated; the host's application must be
     * HqoApplication, and reading it while detached makes the cast fail.
     */
    private val componentLazy: Lazy<LocalLoggerInfoComponent> = lazy {
        DaggerLocalLoggerInfoComponent.factory().create(
            component = (activity?.application as HqoApplication).component,
            fragment = this
        )
    }

    @Inject
    lateinit var presenter: LocalLoggerInfoPresenter

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var fontsProvider: FontsProvider

    private var _binding: FragmentLocalLoggerInfoBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: FragmentLocalLoggerInfoBinding
        get() = _binding as FragmentLocalLoggerInfoBinding

    override fun getLocalizationKeys(): List<String> {
        return listOf(
            LL_DIALOG_ACTION_CANCEL,
            LL_DIALOG_ACTION_EXPORT
            )
    }

    /**
     * Keeps the map and sets the two button labels; a missing key leaves that label blank.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.closeActionButton?.text = localizedTexts?.get(LL_DIALOG_ACTION_CANCEL)
        binding.exportActionButton?.text = localizedTexts?.get(LL_DIALOG_ACTION_EXPORT)
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLocalLoggerInfoBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so the presenter and providers must not be used before this
        // line.
        componentLazy.value.inject(this)
        dialog?.window?.apply {
            // Clears the dialog window's background so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.run {
            fontsProvider.headerFont.applyToViews(dialogTitle)
            fontsProvider.bodyFont.applyToViews(
                dialogDescription,
                exportActionButton,
                closeActionButton,
                dialogAdditionalDescription
            )
        }
        colorsProvider.defaultTextColor.setColorToViews(
            binding.dialogTitle,
            binding.dialogDescription,
            binding.dialogAdditionalDescription
        )

        binding.run {

            // Close only dismisses the sheet; the listeners fire later, after the lines below have
            // given the presenter its name and entry.
            closeActionButton.setOnClickListener { dismiss() }
            exportActionButton.setOnClickListener {
                presenter.exportLogs(requireActivity())
            }
        }
        // getString yields null when no name was passed, and the presenter forwards that null as
        // well.
        presenter.sdkName(arguments?.getString(LOCAL_LOGGER_INFO_ARG_KEY))
        presenter.entity = getEntity()
        binding.dialogTitle.text = getEntity()?.sdkName
        binding.dialogDescription.text = getEntity()?.message
        // The property decides the extra line, e.g. a stored false gives the formatted string with
        // "false"; with no such property or no entry at all, "true" is used.
        if (getEntity()?.properties?.get(IS_REAL_SDK_KEY) != null) {
            binding.dialogAdditionalDescription.text = getString(
                R.string.is_real_sdk, getEntity()?.properties?.get(IS_REAL_SDK_KEY).toString()
            )
        } else {
            binding.dialogAdditionalDescription.text = getString(
                R.string.is_real_sdk, "true"
            )
        }

    }


}
