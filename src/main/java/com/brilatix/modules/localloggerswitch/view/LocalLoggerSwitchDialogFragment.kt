/*
 * Dialog fragment that shows a switch for local logging and a close button. Its view is inflated
 * through view binding in onCreateView. In onViewCreated the Dagger component is built lazily and
 * the presenter is injected and bound. The switch is then set from the saved flag, and its
 * listener forwards each change to the presenter, which saves and navigates. The binding is
 * dropped in onDestroyView and on close, and the presenter is unbound in onDestroy.
 */
package com.brilatix.modules.localloggerswitch.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.FragmentLocalLoggerSwitchDialogBinding
import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.localloggerswitch.di.DaggerLocalLoggerSwitchComponent
import com.brilatix.modules.localloggerswitch.di.LocalLoggerSwitchComponent
import com.brilatix.modules.localloggerswitch.presenter.LocalLoggerSwitchDialogPresenter
import javax.inject.Inject

class LocalLoggerSwitchDialogFragment : DialogFragment(), LocalLoggerSwitchDialogContract.View {

    private var _binding: FragmentLocalLoggerSwitchDialogBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView, after onDestroyView or
     * after the close click.
     */
    val binding get() = _binding as FragmentLocalLoggerSwitchDialogBinding

    /**
     * Built on first access and then reused. The host activity's application must be an
     * HqoApplication, and passing this binds the fragment for the router.
     */
    private val componentLazy: Lazy<LocalLoggerSwitchComponent> = lazy {
        DaggerLocalLoggerSwitchComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    @Inject
    lateinit var presenter: LocalLoggerSwitchDialogPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the FarmsDialog theme here because setStyle has to run before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        this._binding = FragmentLocalLoggerSwitchDialogBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the fragment is destroyed before onViewCreated ran, the lateinit presenter is
        // uninitialised, so it is only unbound when it was injected.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so presenter and fontsProvider stay uninitialised until the view
        // exists.
        componentLazy.value.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()
        binding.closeButton.setOnClickListener {
            _binding = null
            dismiss()
        }
        // The stored state is applied before the listener is attached, so only a user toggle
        // saves and navigates to the main screen.
        binding.localLoggerSwitcher.isChecked = presenter.getLocalLoggerState()
        binding.localLoggerSwitcher.setOnCheckedChangeListener { _, isChecked ->
            presenter.saveLocalLoggerState(isChecked)
        }
    }


    override fun setLocalization(texts: Map<String, String>) {
        // no-op
        }

    override fun showLoading() {
        // no-op
        }

    override fun hideLoading() {
        // no-op
    }

    override fun getLocalizationKeys(): List<String> {
        return emptyList()
    }

    companion object {
        const val TAG = "LocalLoggerSwitchDialogFragment"

        /**
         * Creates a new instance of the LocalLoggerSwitchDialogFragment.
         *
         * @return A new instance of the LocalLoggerSwitchDialogFragment.
         */
        fun newInstance() = LocalLoggerSwitchDialogFragment()
    }
}
