/*
 * Shows the connectivity warning as a dialog fragment: once its view exists it injects itself
 * through the subcomponent from the application, binds to the presenter, styles the card, button
 * and fonts, and receives localized texts from the presenter. The OK button goes to the presenter,
 * whose router dismisses this same fragment. Injection happens only in onViewCreated, so injected
 * fields must not be read earlier. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.brilatix.core.modules.connectivity.warning.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brilatix.core.R
import com.brilatix.core.databinding.FragmentConnectivityWarningDialogBinding
import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import javax.inject.Inject

class ConnectivityWarningDialogFragment : DialogFragment(), ConnectivityWarningDialogContract.View {

    private var _binding: FragmentConnectivityWarningDialogBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because casting the null backing field to a
     * non-null type fails.
     */
    val binding: FragmentConnectivityWarningDialogBinding
        get() = _binding as FragmentConnectivityWarningDialogBinding

    @Inject
    lateinit var presenter: ConnectivityWarningDialogContract.Presenter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var colorProvider: PrimaryColorProvider

    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Built on first use and then reused, so repeated view creation injects from one component;
     * the application must implement the provider interface or the cast throws.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as ConnectivityWarningDialogComponentProvider)
            .provideConnectivityWarningComponent(this)
    }

    companion object {
        fun newInstance(): ConnectivityWarningDialogFragment {
            return ConnectivityWarningDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, so only the theme changes.
        setStyle(0, R.style.ConnectivityWarningDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectivityWarningDialogBinding.inflate(
            inflater,
            container,
            false
        )

        return requireNotNull(_binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is injected only in onViewCreated, so if the view was never created the
        // field is uninitialized and reading it would throw.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy while
        // it lives on.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before any use of presenter, colorProvider or fontsProvider below.
        componentLazy.value.inject(this)

        // The view is bound first so the presenter can read the localization keys from it.
        presenter.bindView(this)
        presenter.onViewCreated()

        binding.updatePasswordDialogContainer.applyDefaultOutlineProvider(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.image_corners_radius)
        )

        binding.connectivityWarningDialogButton.setOnClickListener {
            presenter.handleOkButtonClick()
        }

        // When the provider returns Int.MIN_VALUE the button keeps its layout background; any
        // other value becomes a ripple background in that color.
        colorProvider.getPrimaryColor(sharedPreferences, requireContext()).run {
            if(this == Int.MIN_VALUE) return@run
            binding.connectivityWarningDialogButton.background =
                requireContext().getRippleDrawable(this)
        }

        fontsProvider.bodyBoldFont.applyToViews(binding.connectivityWarningDialogButton
        )

        fontsProvider.titleFont.applyToViews(binding.connectivityWarningDialogTitle)

        fontsProvider.bodyRegularFont.applyToViews(binding.connectivityWarningDialogMessage)
    }

    /**
     * The same strings are the lookup keys in setLocalization, so both places must change
     * together.
     */
    override fun getLocalizationKeys() = listOf(
        "notifications_page_pop_up_header_warning",
        "error_warning_no_connection",
        "OK"
    )

    override fun setLocalization(texts: Map<String, String>) {
        // A key missing from the map sets the text to null, which leaves the view blank.
        binding.connectivityWarningDialogTitle.text =
            texts["notifications_page_pop_up_header_warning"]
        binding.connectivityWarningDialogMessage.text =
            texts["error_warning_no_connection"]
        binding.connectivityWarningDialogButton.text = texts["OK"]
    }

    override fun showLoading() {
        // Do nothing
    }

    override fun hideLoading() {
        // Do nothing
    }

    fun show(fragmentManager: FragmentManager) {
        // Adds the dialog synchronously under a fixed tag.
        showNow(fragmentManager, "ConnectivityWarningDialogFragment")
    }
}
