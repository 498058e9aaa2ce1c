package com.brilatix.mobileaccess.modules.bottomsheetdialog.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.BottomSheetDialogBinding
import com.brilatix.mobileaccess.modules.bottomsheetdialog.di.DialogBottomSheetComponentProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Confirms a sent access request. Shown on the requesting screen's child fragment manager; that
 * screen hears the dismissal through DialogBottomSheetListener.
 */
class ConfirmationBottomSheetDialog : BottomSheetDialogFragment() {

    interface DialogBottomSheetListener {
        fun onDismiss()
    }

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    private var _binding: BottomSheetDialogBinding? = null
    val binding: BottomSheetDialogBinding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().applicationContext as DialogBottomSheetComponentProvider)
            .provideDialogBottomSheetComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogTitle.setText(com.brilatix.mobileaccess.R.string.request_access_dialog_title)
        binding.dialogDescription.setText(com.brilatix.mobileaccess.R.string.request_access_dialog_description)
        binding.confirmActionButton.setText(com.brilatix.mobileaccess.R.string.request_access_dialog_confirm)
        binding.dialogCancel.setText(com.brilatix.mobileaccess.R.string.request_access_dialog_cancel)
        binding.progressLayout.visibility = View.GONE
        fontsProvider.titleFont.applyToViews(binding.dialogTitle)
        fontsProvider.bodyFont.applyToViews(binding.dialogDescription, binding.dialogCancel, binding.confirmActionButton)
        colorsProvider.defaultTextColor.setColorToViews(binding.dialogTitle, binding.dialogDescription)
        binding.confirmActionButton.setBackgroundColor(requireArguments().getInt(PRIMARY_COLOR))
        binding.confirmActionButton.setOnClickListener { dismiss() }
        binding.dialogCancel.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DialogBottomSheetListener)?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val PRIMARY_COLOR = "primaryColor"

        fun newInstance(primaryColor: Int): ConfirmationBottomSheetDialog =
            ConfirmationBottomSheetDialog().apply {
                arguments = Bundle().apply { putInt(PRIMARY_COLOR, primaryColor) }
            }
    }
}
