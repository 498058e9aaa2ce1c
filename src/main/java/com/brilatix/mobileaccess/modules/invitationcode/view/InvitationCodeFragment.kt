/*
 * Shows a bottom sheet where the user enters an invitation code, and acts as the View for a
 * presenter. onAttach requires a listening parent fragment and onCreateView inflates the binding.
 * onViewCreated then runs Dagger injection, binds the presenter, styles the views and wires the
 * buttons. The presenter calls back through the View methods for texts, loading, validation,
 * errors and the success dialog; calls that may come from other threads are posted through
 * runOnMainThread on a job cancelled with the view. When the success dialog reports back, the
 * parent is told the code was submitted and the sheet closes.
 */
package com.brilatix.mobileaccess.modules.invitationcode.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ui.clicks.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.FragmentInvitationCodeBinding
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponent
import com.brilatix.mobileaccess.modules.invitationcode.di.InvitationCodeComponentProvider
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import timber.log.Timber

class InvitationCodeFragment : BottomSheetDialogFragment(), InvitationCodeContract.View, CredentialAddedDialog.CredentialAddedListener {

    /**
     * Must be implemented by the parent fragment, which onAttach checks. Only
     * onInviteCodeSubmitted is called from this class.
     */
    interface InvitationCodeListener {
        fun onInviteCodeSubmitted()
        fun onDismiss()
    }

    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var presenter: InvitationCodePresenter

    private var localizationTexts: Map<String, String>? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a null-safe
     * call.
     */
    internal var binding: FragmentInvitationCodeBinding? = null
    /**
     * Parent job for work started by runOnMainThread, so cancelling it stops pending UI updates
     * for this fragment.
     */
    private val job: CompletableJob = Job()
    private var listener: InvitationCodeListener? = null

    /**
     * Built on first access in onViewCreated. The application context must implement
     * InvitationCodeComponentProvider or the cast throws.
     */
    private val componentLazy: Lazy<InvitationCodeComponent> = lazy {
        /** this encapsulation allows dagger to be "lazy" loaded */
        val componentProvider = requireActivity().applicationContext as InvitationCodeComponentProvider
        componentProvider.provideInvitationCodeComponent(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet shown straight from an activity has no parent fragment, so it fails here with a
        // message naming null.
        if (parentFragment is InvitationCodeListener) {
            listener = parentFragment as InvitationCodeListener
        } else {
            throw RuntimeException("$parentFragment must implement InvitationCodeListener")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Callback from the credential-added dialog: notifies the parent first, then dismisses
     * allowing state loss so it also works after state is saved.
     */
    override fun onDismiss() {
        listener?.onInviteCodeSubmitted()
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Expands the sheet fully once it is shown
        dialog.setOnShowListener { shownDialog ->
            val bottomSheet = (shownDialog as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the dialog is not a BottomSheetDialog or the sheet view is missing, the sheet
            // keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that later callbacks reach no detached parent; the null-safe call in
        // onDismiss then does nothing.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvitationCodeBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // Cancelled before binding is cleared so no queued main-thread block touches a destroyed
        // view.
        job.cancel()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first, since the presenter and providers below are lateinit and
        // unusable until now.
        componentLazy.value.inject(this)
        // The view is bound before onViewCreated so the presenter can call back, for example with
        // setLocalization, while the binding exists.
        presenter.bindView(this)


        presenter.onViewCreated()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        fontsProvider.headerFont.applyToViews(binding?.dialogTitle)
        fontsProvider.bodyFont.applyToViews(binding?.dialogDescription, binding?.submitActionButton)

        binding?.let {
            colorsProvider.defaultTextColor.setColorToViews(it.dialogTitle, it.dialogDescription)
        }

        // Reads the colour stored by newInstance under PRIMARY_COLOR_KEY.
        binding?.submitActionButton?.setBackgroundColor(arguments?.getInt(PRIMARY_COLOR_KEY) as Int)

        binding?.invitationCodeView?.formattingCode()
        binding?.submitActionButton?.setOnClickListener(FragmentClickListener(this, 4))
        // Closing here skips onInviteCodeSubmitted; the parent hears about submission only through
        // onDismiss().
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Keys missing from the map yield null, which leaves that text view empty.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts

        binding?.dialogTitle?.text = localizationTexts?.get(KEY_MOBILE_ACCESS_INVITATION_CODE_TITLE)
        binding?.dialogDescription?.text = localizationTexts?.get(KEY_MOBILE_ACCESS_INVITATION_CODE_DESCRIPTION)
        binding?.submitActionButton?.text = localizationTexts?.get(KEY_SUBMIT)
    }

    /**
     * Returns four keys, including the error key, which setLocalization does not apply to a view.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            KEY_MOBILE_ACCESS_INVITATION_CODE_TITLE,
            KEY_MOBILE_ACCESS_INVITATION_CODE_DESCRIPTION,
            KEY_MOBILE_ACCESS_INVITATION_CODE_TITLE_ERROR,
            KEY_SUBMIT
        )
    }

    override fun showLoading() {
        binding?.progressLayout?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressLayout?.visibility = View.GONE
    }
    /**
     * Returns false when the view is gone, so no error is reported after onDestroyView.
     */
    override fun isValidationErrorDisplayed() = binding?.invitationCodeView?.validationCode(fontsProvider.bodyFont) ?: false

    override fun displayCodeError() {
        // Posted through runOnMainThread so the presenter may call this from a background thread.
        runOnMainThread {
            binding?.invitationCodeView?.displayError(true, fontsProvider.bodyFont)
        }
    }

    override fun getCurrentActivity(): FragmentActivity? {
        return activity
    }


    /**
     * Combines the injected scope with this fragment's job and runs the block on the provider's
     * main dispatcher. Any throwable from the block is logged and swallowed instead of crashing
     * the app.
     */
    private fun runOnMainThread(function: () -> Unit) {
        (defaultCoroutinesScope + job).coLaunchCoroutine(dispatcher = defaultDispatchersProvider.main) {
            try {
                function()
            } catch (e: Throwable) {
                Timber.e(e, "Unable to run on UI thread")
            }
        }
    }

    override fun showCredentialAddedDialog() {
        runOnMainThread {
            // Shown on the child fragment manager, so it belongs to this sheet; this sheet is
            // dismissed once the dialog calls back.
            CredentialAddedDialog.newInstance(colorsProvider.defaultTextColor).show(childFragmentManager, "CredentialAddedDialog")
        }
    }

    companion object {
        const val TAG = "InvitationCodeFragment"
        private const val PRIMARY_COLOR_KEY = "primary_color"
        private const val KEY_MOBILE_ACCESS_INVITATION_CODE_TITLE =
            "mobile_access_screen_mobile_access_invitation_code_title"
        private const val KEY_MOBILE_ACCESS_INVITATION_CODE_DESCRIPTION =
            "mobile_access_screen_mobile_access_invitation_code_description"
        private const val KEY_MOBILE_ACCESS_INVITATION_CODE_TITLE_ERROR =
            "mobile_access_screen_mobile_access_invitation_code_error"
        private const val KEY_SUBMIT = "Submit"

        /**
         * The colour is kept in the arguments bundle, so it survives fragment re-creation and is
         * read again in onViewCreated.
         */
        fun newInstance(primaryColor: Int): InvitationCodeFragment {
            return InvitationCodeFragment().apply {
                arguments = bundleOf(
                    PRIMARY_COLOR_KEY to primaryColor,
                )
            }
        }
    }
}
