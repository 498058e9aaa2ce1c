/*
 * Shows a dialog with a close control that only dismisses it and a proceed control that runs an
 * optional callback and then dismisses. newInstance stores a primary color in the arguments, and
 * onViewCreated reads it back to give the proceed control a ripple background in that color.
 */
package com.brilatix.modules.email.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.databinding.FragmentGuestProcessDialogBinding

class GuestProcessDialog: DialogFragment() {

    private var _binding: FragmentGuestProcessDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then, so use it only while the view exists.
     */
    val binding: FragmentGuestProcessDialogBinding
        get() = _binding as FragmentGuestProcessDialogBinding

    var proceedCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGuestProcessDialogBinding.inflate(inflater, container, false)

        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls let a layout without this control skip setting its listener.
        binding.close?.setOnClickListener {
            dismiss()
        }

        binding.proceed?.apply {
            // Int.MIN_VALUE marks that no primary color was passed
            val primaryColor = arguments?.getInt(PRIMARY_COLOR_KEY, Int.MIN_VALUE) ?: Int.MIN_VALUE

            // Arguments are also null when the dialog is built without newInstance, which falls
            // back to the same marker and keeps the layout's default background.
            if (primaryColor != Int.MIN_VALUE) {
                background = requireContext().getRippleDrawable(primaryColor)
            }

            setOnClickListener {
                // The callback runs before dismiss, and with no callback set the click only closes
                // the dialog.
                proceedCallback?.invoke()
                dismiss()
            }
        }
    }

    companion object {

        private const val PRIMARY_COLOR_KEY = "primaryColor"

        fun newInstance(primaryColor: Int): GuestProcessDialog {
            return GuestProcessDialog().apply {
                arguments = bundleOf(PRIMARY_COLOR_KEY to primaryColor)
            }
        }
    }
}
