/*
 * Shows the result of a password update as a dialog whose title, message, button label, image
 * visibility and optional button color come from the argument bundle that newInstance builds.
 * Dependencies are injected in onViewCreated through a lazily built component, so fontsProvider
 * can be used only from that point on. The view binding exists only between onCreateView and
 * onDestroyView. A tap on the button dismisses the dialog and then runs buttonCallback if one has
 * been set.
 */
package com.brilatix.modules.updatepassword.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentUpdatePasswordDialogBinding
import com.brilatix.modules.updatepassword.di.DaggerUpdatePasswordResultFragmentDialogComponent
import com.brilatix.modules.updatepassword.di.UpdatePasswordResultFragmentDialogComponent
import javax.inject.Inject

class UpdatePasswordResultDialogFragment : DialogFragment() {

    @Inject lateinit var fontsProvider: FontsProvider

    private var _binding: FragmentUpdatePasswordDialogBinding? = null
    /**
     * The cast fails with an exception when _binding is null, so this is only readable while the
     * view exists.
     */
    val binding: FragmentUpdatePasswordDialogBinding
        get() = _binding as FragmentUpdatePasswordDialogBinding

    /**
     * This is kept only in memory, not in the arguments, so an instance recreated by the system
     * starts with it null.
     */
    var buttonCallback: (() -> Unit)? = null

    /**
     * The component is created on first access and needs the activity. The cast throws if the
     * activity is null or its application is not an HqoApplication.
     */
    private val componentLazy: UpdatePasswordResultFragmentDialogComponent by lazy {
        DaggerUpdatePasswordResultFragmentDialogComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog and its window are
        // created.
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root view itself.
        _binding = FragmentUpdatePasswordDialogBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before the fontsProvider calls below, because reading that property
        // earlier throws.
        componentLazy.inject(this)
        binding.updatePasswordDialogContainer.applyDefaultOutlineProvider(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.default_card_corners_radius)
        )
        // The image is shown unless isSuccess is false, and missing arguments also count as
        // success.
        binding.updatePasswordDialogImage.setVisible(arguments?.getBoolean(IS_SUCCESS_ARGUMENT, true) ?: true)
        // Bundle.getString returns the empty default for a missing key and also for a null value,
        // so a null title passed to newInstance shows as empty text.
        binding.updatePasswordDialogTitle.text = arguments?.getString(DIALOG_TITLE_ARGUMENT, "") ?: ""
        binding.updatePasswordDialogMessage.text = arguments?.getString(DIALOG_MESSAGE_ARGUMENT, "") ?: ""
        binding.updatePasswordDialogButton.text = arguments?.getString(DIALOG_BUTTON_ARGUMENT, "") ?: ""
        binding.updatePasswordDialogButton.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            buttonCallback?.invoke()
        }
        // Int.MIN_VALUE marks that no primary color was passed
        if ((arguments?.getInt(PRIMARY_COLOR_ARGUMENT, Int.MIN_VALUE) ?: Int.MIN_VALUE) != Int.MIN_VALUE) {
            // A ripple built from the passed color replaces the layout's button background.
            // Because the value Int.MIN_VALUE is the sentinel, it can never be applied as a button
            // color.
            binding.updatePasswordDialogButton.background = requireContext().getRippleDrawable(
                arguments?.getInt(PRIMARY_COLOR_ARGUMENT, Int.MIN_VALUE) ?: Int.MIN_VALUE
            )
        }

        // Each text view gets its font from the injected provider after the texts are set.
        fontsProvider.bodyBoldFont.applyToViews(binding.updatePasswordDialogButton)
        fontsProvider.titleFont.applyToViews(binding.updatePasswordDialogTitle)
        fontsProvider.bodyRegularFont.applyToViews(binding.updatePasswordDialogMessage)
    }

    companion object {

        private const val DIALOG_TITLE_ARGUMENT = "dialogTitle"
        private const val DIALOG_MESSAGE_ARGUMENT = "dialogMessage"
        private const val DIALOG_BUTTON_ARGUMENT = "dialogButton"
        private const val IS_SUCCESS_ARGUMENT = "isSuccess"
        private const val PRIMARY_COLOR_ARGUMENT = "primaryColor"

        /**
         * primaryColor has no default value. Passing Int.MIN_VALUE keeps the layout's own button
         * background.
         */
        fun newInstance(
            dialogTitle: String?,
            dialogMessage: String?,
            dialogButton: String?,
            @ColorInt primaryColor: Int,
            isSuccess: Boolean
        ): UpdatePasswordResultDialogFragment = UpdatePasswordResultDialogFragment()
            .apply {
                // Every value goes into the arguments bundle, so it is restored with the fragment.
                // The null strings stay null and are read back as empty text.
                arguments = bundleOf(
                    DIALOG_TITLE_ARGUMENT to dialogTitle,
                    DIALOG_MESSAGE_ARGUMENT to dialogMessage,
                    DIALOG_BUTTON_ARGUMENT to dialogButton,
                    IS_SUCCESS_ARGUMENT to isSuccess,
                    PRIMARY_COLOR_ARGUMENT to primaryColor
                )
            }

    }

}
