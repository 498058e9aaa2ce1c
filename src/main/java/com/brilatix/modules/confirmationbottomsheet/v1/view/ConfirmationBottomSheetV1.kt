/*
 * Shows a bottom sheet with a message and two buttons whose texts come from the fragment
 * arguments, and reports the user's choice through an optional listener. onViewCreated builds the
 * component, injects the presenter and styling providers, and binds itself to the presenter. It
 * then styles the views, wires the clicks and fills in the texts. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.BottomSheetConfirmationV1Binding
import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import com.brilatix.modules.confirmationbottomsheet.v1.di.ConfirmationBottomSheetV1Component
import com.brilatix.modules.confirmationbottomsheet.v1.di.DaggerConfirmationBottomSheetV1Component
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter
import javax.inject.Inject

class ConfirmationBottomSheetV1 : BottomSheetDialogFragment(), ConfirmationBottomSheetV1Contract.View {

    companion object {
        const val TAG = "ConfirmationBottomSheet"
        private const val CONFIRMATION_MESSAGE_KEY = "confirmation_message"
        private const val CONFIRMATION_POSITIVE_BUTTON_KEY = "confirmation_positive_button"
        private const val CONFIRMATION_NEGATIVE_BUTTON_KEY = "confirmation_negative_button"
        /**
         * Keeping the texts in arguments rather than in fields lets them survive the system
         * recreating the fragment.
         */
        fun newInstance(message: String, positiveText: String, negativeText: String) = ConfirmationBottomSheetV1().apply {
            arguments = bundleOf(
                CONFIRMATION_MESSAGE_KEY to message,
                CONFIRMATION_POSITIVE_BUTTON_KEY to positiveText,
                CONFIRMATION_NEGATIVE_BUTTON_KEY to negativeText
            )
        }
    }

    @Inject
    lateinit var presenter: ConfirmationBottomSheetV1Presenter
    @Inject
    lateinit var colorsProvider: ColorsProvider
    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Returns an empty, non-null list, so the presenter still calls the provider rather than
     * skipping it.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    interface ConfirmationBottomSheetListener {
        fun onConfirm()
        fun onCancel()
    }

    private var _binding: BottomSheetConfirmationV1Binding? = null
    /**
     * Casts the backing field, so reading it outside the onCreateView to onDestroyView window
     * throws.
     */
    val binding: BottomSheetConfirmationV1Binding
        get() = _binding as BottomSheetConfirmationV1Binding

    /**
     * Built on first use in onViewCreated. The cast throws if the activity is null or its
     * application is not HqoApplication.
     */
    private val componentLazy: Lazy<ConfirmationBottomSheetV1Component> = lazy {
        DaggerConfirmationBottomSheetV1Component.factory().create(
            (activity?.application as HqoApplication).component, this
        )
    }

    /**
     * Set by the caller after creation and not kept in arguments, so on a recreated sheet the
     * clicks only dismiss it.
     */
    var confirmationListener: ConfirmationBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetConfirmationV1Binding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the lateinit presenter and providers below are used, or
        // reading them throws.
        componentLazy.value.inject(this)

        presenter.bindView(this)
        presenter.onViewCreated()

        fontsProvider.bodyFont.applyToViews(binding.confirmationNegativeButton,
            binding.confirmationPositiveButton,
        )
        colorsProvider.defaultTextColor.setColorToViews(binding.confirmationMessage
        )

        // Dismisses first and then notifies. With no listener set, both buttons only close the
        // sheet.
        binding.confirmationNegativeButton.setSingleClickListener {
            dismiss()
            confirmationListener?.onCancel()
        }
        binding.confirmationPositiveButton.setSingleClickListener {
            dismiss()
            confirmationListener?.onConfirm()
        }

        // A missing bundle or key falls back to an empty string, so a sheet created without
        // newInstance shows blank texts.
        binding.confirmationMessage.text = arguments?.getString(CONFIRMATION_MESSAGE_KEY, "") ?: ""
        binding.confirmationPositiveButton.text = arguments?.getString(CONFIRMATION_POSITIVE_BUTTON_KEY, "") ?: ""
        binding.confirmationNegativeButton.text = arguments?.getString(CONFIRMATION_NEGATIVE_BUTTON_KEY, "") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view references once the view is gone, while the
        // fragment itself may live on.
        _binding = null
    }

    override fun setLocalization(texts: Map<String, String>) {
        //stub
    }

    override fun showLoading() {
        //stub
    }

    override fun hideLoading() {
        //stub
    }
}
