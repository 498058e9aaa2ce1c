package com.brilatix.mobileaccess.modules.credentialaddeddilog.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.CredentialAddedDialogBinding
import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.modules.credentialaddeddilog.di.CredentialAddedComponentProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter
import com.brilatix.mobileaccess.utils.MOBILE_ACCESS_INVITATION_CODE_ADDED
import com.brilatix.mobileaccess.utils.MOBILE_ACCESS_INVITATION_CODE_REDEEMED
import com.brilatix.mobileaccess.utils.OKAY
import javax.inject.Inject

/**
 * Tells the user that the invitation code added a credential. Shown on the invitation sheet's
 * child fragment manager; that sheet hears the dismissal through CredentialAddedListener.
 */
class CredentialAddedDialog : DialogFragment(), CredentialAddedContract.View {

    interface CredentialAddedListener {
        fun onDismiss()
    }

    @Inject
    lateinit var presenter: CredentialAddedPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    private var _binding: CredentialAddedDialogBinding? = null
    val binding: CredentialAddedDialogBinding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().applicationContext as CredentialAddedComponentProvider)
            .provideCredentialAddedComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CredentialAddedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        presenter.onViewCreated()
        fontsProvider.titleFont.applyToViews(binding.dialogTitle)
        fontsProvider.bodyFont.applyToViews(binding.dialogDescription, binding.okayActionButton)
        colorsProvider.defaultTextColor.setColorToViews(binding.dialogTitle, binding.dialogDescription)
        val color = requireArguments().getInt(COLOR)
        binding.confirmBg.imageTintList = ColorStateList.valueOf(color)
        binding.okayActionButton.setBackgroundColor(color)
        binding.okayActionButton.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    override fun getLocalizationKeys(): List<String> =
        listOf(MOBILE_ACCESS_INVITATION_CODE_ADDED, MOBILE_ACCESS_INVITATION_CODE_REDEEMED, OKAY)

    override fun setLocalization(texts: Map<String, String>) {
        _binding?.dialogTitle?.text = texts[MOBILE_ACCESS_INVITATION_CODE_ADDED]
        _binding?.dialogDescription?.text = texts[MOBILE_ACCESS_INVITATION_CODE_REDEEMED]
        _binding?.okayActionButton?.text = texts[OKAY]
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? CredentialAddedListener)?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
        _binding = null
    }

    companion object {
        private const val COLOR = "color"

        fun newInstance(color: Int): CredentialAddedDialog =
            CredentialAddedDialog().apply { arguments = Bundle().apply { putInt(COLOR, color) } }
    }
}
