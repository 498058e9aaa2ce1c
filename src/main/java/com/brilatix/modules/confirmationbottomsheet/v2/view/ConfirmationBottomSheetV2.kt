/*
 * Bottom-sheet dialog that asks the user to confirm or cancel. newInstance packs every display
 * value into the arguments bundle. onViewCreated builds and injects the Dagger component, binds
 * the presenter, applies fonts and colors, then fills texts, icon and positive-button background
 * from those arguments. An icon or color of 0 leaves the layout default, and a blank negative
 * label hides that button. Each button dismisses the sheet and then notifies the listener set
 * through setConfirmationListener.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.BottomSheetConfirmationV2Binding
import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import com.brilatix.modules.confirmationbottomsheet.v2.di.ConfirmationBottomSheetV2Component
import com.brilatix.modules.confirmationbottomsheet.v2.di.DaggerConfirmationBottomSheetV2Component
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter
import javax.inject.Inject

class ConfirmationBottomSheetV2 : BottomSheetDialogFragment(), ConfirmationBottomSheetV2Contract.View {

    companion object {
        const val TAG = "ConfirmationBottomSheetV2"

        /**
         * Bundle keys shared by newInstance and onViewCreated; renaming one side without the other
         * silently drops that value.
         */
        private const val CONFIRMATION_TITLE = "confirmation_title"
        private const val CONFIRMATION_MESSAGE = "confirmation_message"
        private const val CONFIRMATION_POSITIVE = "confirmation_positive_button"
        private const val CONFIRMATION_NEGATIVE = "confirmation_negative_button"
        private const val CONFIRMATION_BUTTON_COLOR = "confirmation_positive_button_color"
        private const val CONFIRMATION_ICON_RES_ID = "confirmation_icon_res_id"

        /**
         * For example, passing iconResId 0 keeps the layout's icon, and positiveButtonColor 0
         * keeps the button's default background. Those two checks happen in onViewCreated.
         */
        fun newInstance(
            title: String, message: String, positiveText: String, negativeText: String,
            @ColorInt positiveButtonColor: Int, @DrawableRes iconResId: Int
        ): ConfirmationBottomSheetV2 {
            return ConfirmationBottomSheetV2()
                .apply {
                    arguments = bundleOf(
                        CONFIRMATION_TITLE to title,
                        CONFIRMATION_MESSAGE to message,
                        CONFIRMATION_POSITIVE to positiveText,
                        CONFIRMATION_NEGATIVE to negativeText,
                        CONFIRMATION_BUTTON_COLOR to positiveButtonColor,
                        CONFIRMATION_ICON_RES_ID to iconResId
                    )
                }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: BottomSheetConfirmationV2Binding? = null

    /**
     * Built on first access, so the component is created once per fragment instance even if the
     * view is recreated. Building it requires the fragment to be attached to an activity whose
     * application is an HqoApplication, otherwise the cast throws.
     */
    private val componentLazy = lazy {
        DaggerConfirmationBottomSheetV2Component.factory().create((activity?.application as HqoApplication).component, this)
    }

    /**
     * These fields are filled by inject in onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ConfirmationBottomSheetV2Presenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    private var listener: ConfirmationBottomSheetV2Listener? = null

    /**
     * The cast throws when read outside the view's lifetime, because _binding is null then.
     */
    val binding: BottomSheetConfirmationV2Binding
        get() = _binding as BottomSheetConfirmationV2Binding

    fun setConfirmationListener(listener: ConfirmationBottomSheetV2Listener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = BottomSheetConfirmationV2Binding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than earlier, so presenter and providers cannot be used
        // before the view exists.
        componentLazy.value.inject(this)

        // Binding must precede onViewCreated so that the presenter can read this view's keys.
        // Since they are empty, the provider is still called with an empty list.
        presenter.bindView(this)
        presenter.onViewCreated()

        fontsProvider.bodyFont.applyToViews(binding.confirmationNegativeButton,
            binding.confirmationPositiveButton
        )

        fontsProvider.bodyRegularFont.applyToViews(binding.confirmationMessage,
        )

        fontsProvider.titleFont.applyToViews(binding.confirmationTitle
        )

        colorsProvider.defaultTextColor.setColorToViews(binding.confirmationTitle
        )

        binding.confirmationNegativeButton.setSingleClickListener {
            dismiss()
            listener?.onCancel()
        }

        binding.confirmationPositiveButton.setSingleClickListener {
            dismiss()
            listener?.onConfirm()
        }

        // Missing arguments fall back to empty strings rather than null.
        binding.confirmationTitle.text = arguments?.getString(CONFIRMATION_TITLE, "") ?: ""
        binding.confirmationMessage.text =
            arguments?.getString(CONFIRMATION_MESSAGE, "") ?: ""

        binding.confirmationPositiveButton.text =
            arguments?.getString(CONFIRMATION_POSITIVE, "") ?: ""

        // The negative button is shown only when a non-blank label was passed
        if ((arguments?.getString(CONFIRMATION_NEGATIVE, "") ?: "").isBlank()) {
            // For example, a label of "" or "  " hides the button, while "Cancel" sets it as the
            // text and shows it.
            binding.confirmationNegativeButton.setVisible(false)
        } else {
            binding.confirmationNegativeButton.text =
                arguments?.getString(CONFIRMATION_NEGATIVE, "") ?: ""
            binding.confirmationNegativeButton.setVisible(true)
        }

        (arguments?.getInt(CONFIRMATION_ICON_RES_ID, 0) ?: 0)
            .takeIf { it != 0 }
            ?.let { res -> binding.confirmationIcon.setImageResource(res) }

        (arguments?.getInt(CONFIRMATION_BUTTON_COLOR, 0) ?: 0)
            .takeIf { it != 0 }
            ?.let { color ->
                binding.confirmationPositiveButton.background =
                    requireContext().getRippleDrawable(color)
            }
    }

    /**
     * An empty list, and setLocalization below ignores its input, so all visible text comes only
     * from the arguments.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }

    /**
     * Fired only by the two buttons, after dismiss: onConfirm from the positive one and onCancel
     * from the negative one. Closing the sheet any other way calls neither.
     */
    interface ConfirmationBottomSheetV2Listener {
        fun onConfirm()
        fun onCancel()
    }
}
