/*
 * Screen that lists log sources. It builds its Dagger component lazily from the application's
 * component and injects itself. It then waits for presenter callbacks: setLocalization sets the
 * back button's content description, and setListAdapter creates the adapter and fills the list.
 * Tapping a row opens Chucker for the API entry or pushes a details fragment onto the back stack.
 */
package com.brilatix.modules.locallogger.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.chuckerteam.chucker.api.Chucker
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentLocalLoggerBinding
import com.brilatix.modules.locallogger.adapter.LocalLoggerAdapter
import com.brilatix.modules.locallogger.contract.LocalLoggerContract
import com.brilatix.modules.locallogger.di.DaggerLocalLoggerComponent
import com.brilatix.modules.locallogger.presenter.LocalLoggerPresenter
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment

class LocalLoggerFragment :
        BaseToolbarFragment<LocalLoggerPresenter, LocalLoggerContract.View, FragmentLocalLoggerBinding>(),
        LocalLoggerContract.View {

    companion object {
        private const val ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"
        private const val API_LOGGING = "API Logging"

        fun newInstance() = LocalLoggerFragment()
    }

    private var localization: Map<String, String>? = null
    private lateinit var adapter: LocalLoggerAdapter

    /**
     * Lazy, so the component is built once per fragment instance, on first injection. If the
     * fragment is not attached at that point, the null application fails the cast and throws.
     */
    private val lazyComponent = lazy {
        DaggerLocalLoggerComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: LocalLoggerContract.View get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocalLoggerBinding get() = FragmentLocalLoggerBinding::inflate

    /**
     * This is the only key requested, and setLocalization reads the same constant.
     */
    override fun getLocalizationKeys(): List<String> = listOf(ACCESSIBILITY_BACK_BUTTON)

    override fun hideLoading() {
        this.showActivityProgress(false)
    }

    override fun injectDependencies() {
        lazyComponent.value.inject(this)
    }

    override val toolbarId: Int get() = R.id.toolbar

    override fun setListAdapter() {
        adapter = LocalLoggerAdapter(fontsProvider, colorsProvider) {
            // API traffic is shown by Chucker, every other entry opens its own log screen
            if (it == API_LOGGING) {
                startActivity(Chucker.getLaunchIntent(requireContext()))
            } else {
                navigateToFragment(LocalLoggerDetailsFragment.newInstance(it), addToBackStack = true)
            }
        }
        binding.accessSdk.layoutManager = LinearLayoutManager(requireContext())
        binding.accessSdk.adapter = adapter
        // Names come from a string array read through the plugin. Without a context the list is
        // empty, so only the API entry is shown.
        val accessList = context?.resources
                ?.let { `$InternalALPlugin`.getStringArray(it, R.array.local_logger_sdk_list) }
                ?.toList() ?: emptyList()
        // The API entry always comes first. For example, an array of two names gives three rows,
        // with API_LOGGING at position 0.
        val finalList = mutableListOf(API_LOGGING)
        finalList.addAll(accessList)
        adapter.submitList(finalList)
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        // If the key is missing, null is passed and the description is cleared.
        binding.toolbar.setNavigationContentDescription(texts[ACCESSIBILITY_BACK_BUTTON])
    }

    override fun showLoading() {
        this.showActivityProgress(true)
    }

    override fun applyColors() {
        // Only the title is recolored here. Row colors are set by the view holder.
        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.title)
    }
}
