/*
 * Dialog fragment with a title, a body and one button whose label depends on a type stored in its
 * arguments. In onViewCreated it gets its component from the application context, injects itself,
 * binds the presenter and asks it for texts, which come back through setLocalization. A button
 * click goes to the presenter, which shows the progress view and then calls
 * handleRetryButtonClick, and that runs the caller's callback.
 */
package com.brilatix.core.modules.connectivity.noconnection.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brilatix.core.R
import com.brilatix.core.databinding.FragmentNoConnectionDialogBinding
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import java.util.Locale
import javax.inject.Inject

class NoConnectionDialogFragment: DialogFragment(), NoConnectionDialogContract.View {

    /**
     * Read only in setLocalization, where it picks the button label.
     */
    enum class DialogType {
        NO_CONNECTION_RETRY,
        NO_CONNECTION_GO_BACK
    }

    /**
     * Invoked from onDismiss before the base class handles the dismissal.
     */
    var onDismissDialogCallback: DialogInterface.OnDismissListener? = null
    private var localization: Map<String, String>? = null
    private var _binding: FragmentNoConnectionDialogBinding? = null
    /**
     * Run by handleRetryButtonClick after the presenter has shown the progress view.
     */
    var repeatButtonCallback: (() -> Unit)? = null

    @Inject
    lateinit var presenter: NoConnectionDialogPresenter

    @Inject lateinit var fontsProvider: FontsProvider
    @Inject lateinit var customizationsProvider: DefaultModuleCustomizationsProvider

    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window the cast throws.
     */
    val binding get() = _binding as FragmentNoConnectionDialogBinding

    /**
     * Built once, on first access in onViewCreated; throws ClassCastException if the application
     * context does not implement the provider.
     */
    private val component by lazy {
        (requireActivity().applicationContext as NoConnectionDialogComponentProvider)
            .provideNoConnectionComponent(this)
    }

    companion object {

        private const val NO_CONNECTION_DIALOG_TYPE = "NoConnectionDialogType"
        const val TAG = "NoConnectionDialogFragment"

        fun show(
            type: DialogType,
            fragmentManager: FragmentManager,
            onDismissListener: DialogInterface.OnDismissListener?,
            repeatCallback: () -> Unit
        ) {
            // Both callbacks are set on the new instance before it is added under TAG.
            newInstance(type).apply {
                onDismissDialogCallback = onDismissListener
                repeatButtonCallback = repeatCallback
            }.show(fragmentManager, TAG)
        }

        /**
         * Returns null when no fragment has TAG or the one found is of another type.
         */
        fun findInFragmentManager(fragmentManager: FragmentManager): NoConnectionDialogFragment? = fragmentManager.findFragmentByTag(TAG) as? NoConnectionDialogFragment

        fun newInstance(type: DialogType) = NoConnectionDialogFragment().apply {
            // The enum is stored as a Serializable value and read back in setLocalization.
            arguments = bundleOf(NO_CONNECTION_DIALOG_TYPE to type)
        }
    }

    /**
     * The presenter requests these keys, and setLocalization reads the same strings from the
     * returned map.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "constants_Uh_Oh",
            "error_warning_no_connection",
            "Retry",
            "MissingCredentials_BackButton_BackToHome"
    )

    override fun handleRetryButtonClick() {
        repeatButtonCallback?.invoke()
    }

    override fun hideLoading() {
        binding.dialogFullScreenProgress.setVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DefaultAnnouncementDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNoConnectionDialogBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Injection happens only in onViewCreated, so a fragment destroyed before its view existed
        // has no presenter to unbind.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissDialogCallback?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before any presenter use below, and bindView before onViewCreated,
        // so the presenter can read the keys from this view.
        component.inject(this)

        presenter.bindView(this)
        presenter.onViewCreated()

        // The logo shows only when the upper-cased module name equals this literal.
        binding.dialogOptionalLogo.setVisible(customizationsProvider.moduleName.uppercase(Locale.getDefault()) == "CFCONCIERGE")

        fontsProvider.bodyFont.applyToViews(binding.dialogTitle, binding.dialogBody, binding.dialogRetryButton)

        binding.dialogRetryButton.setOnClickListener {
            presenter.handleRetryButtonClick()
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.dialogTitle?.text = texts["constants_Uh_Oh"]
        binding.dialogBody?.text = texts["error_warning_no_connection"]

        // A missing argument falls back to the retry label. For example, GO_BACK puts the text for
        // MissingCredentials_BackButton_BackToHome on the button, and a key absent from the map
        // leaves that text null.
        when (arguments?.getSerializableExtra(DialogType::class.java, NO_CONNECTION_DIALOG_TYPE)
                ?: DialogType.NO_CONNECTION_RETRY) {
            DialogType.NO_CONNECTION_RETRY -> binding.dialogRetryButton?.text = texts["Retry"]
            DialogType.NO_CONNECTION_GO_BACK -> binding.dialogRetryButton?.text = texts["MissingCredentials_BackButton_BackToHome"]
        }
    }

    override fun showLoading() {
        binding.dialogFullScreenProgress.setVisible(true)
    }
}
