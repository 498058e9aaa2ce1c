/*
 * Lists module traits in a linear recycler and turns the presenter's item-click outcomes into
 * outside launches: web or intent URLs, email, phone dialing and SMS. The Dagger component is
 * built lazily from the application component on the first injectDependencies call, which fills
 * gecinaIconsProvider before getAdapter passes it to the adapter. Localized title and back-button
 * texts arrive in setLocalization for the keys named by getLocalizationKeys. Connection dialogs
 * are shown and hidden by the presenter on the parent fragment manager.
 */
package com.brilatix.modules.viewall.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.LinearLayoutManager

import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.viewall.adapter.ViewAllModuleV1Adapter
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.di.DaggerViewAllModuleComponent
import com.brilatix.modules.viewall.di.ViewAllModuleComponent
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import com.brilatix.utils.entities.isConnectionRequired

import javax.inject.Inject

import timber.log.Timber

class ViewAllModuleFragment :
    BaseViewAllFragment<ViewAllModulesPresenter, ViewAllModulesContract.View, TraitEntity>(),
    ViewAllModulesContract.View {

    @Inject
    lateinit var gecinaIconsProvider: GecinaIconsProvider

    /**
     * On first read the fragment must be attached to an activity whose application is
     * HqoApplication, otherwise the cast throws.
     */
    private val componentLazy: Lazy<ViewAllModuleComponent> = lazy { DaggerViewAllModuleComponent.factory().create((activity?.application as HqoApplication).component, this) }

    override val viewForBind: ViewAllModulesContract.View get() = this

    override fun injectDependencies() = componentLazy.value.inject(this)

    override fun getLocalizationKeys(): List<String> = listOf(
        "Viewall_title",
        "Accessibility_back_button"
    )

    override fun getAdapter(isGecinaBuilding: Boolean): BaseAdapter<TraitEntity>? {
        // Setting the layout manager here means every setList call also installs a new
        // LinearLayoutManager.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each click passes the item together with its own isConnectionRequired result to the
        // presenter.
        return ViewAllModuleV1Adapter(
            onClick = { presenter.handleItemClick(it, isConnectionRequired = it.isConnectionRequired()) },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            gecinaIconsProvider = gecinaIconsProvider,
            isGecinaBuilding = isGecinaBuilding
        )
    }

    override fun handleNonStandardUrl(url: String) {
        // Parse or launch failures are logged and not rethrown, so a bad URL leaves the screen
        // unchanged.
        try {
            (
                    if (url.contains("intent:"))
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                            // Strings containing "intent:" are parsed as intent URIs, with
                            // component and selector cleared so resolution goes by action and data
                            // rather than a named target. Any other string becomes an ACTION_VIEW
                            // of the parsed URI.
                            component = null
                            selector = null
                        }
                    else
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    ).also {
                    // URLs with "geo:" or "google.com/maps", such as "geo:0,0?q=cafe", are pinned
                    // to the maps app package, so if that app is absent nothing resolves below.
                    if (url.contains("geo:") || url.contains("google.com/maps"))
                        it?.setPackage("com.google.android.apps.maps")
                }?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                ?.let {
                    // When no installed activity handles the intent, nothing is started.
                    if (it.resolveActivity(requireContext().packageManager) != null) {
                        requireContext().startActivity(it)
                    }
                }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to launch intent")
        }
    }

    override fun hideNoConnectionDialog() = presenter.handleHideNoConnectionDialog(parentFragmentManager)

    override fun launchIntentForEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply{
            data = Uri.parse("mailto:")
            // The recipient travels in EXTRA_EMAIL as a one-element array, while the data is a
            // bare "mailto:" so only email apps match.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun launchIntentForPhone(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply{
            data = Uri.parse(number)
        }

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun launchIntentForSms(number: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply{
            // The number is appended to the smsto scheme, so "5551234" becomes "smsto:5551234".
            data = Uri.parse("smsto:$number")
        }

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        with(binding) {
            // A key missing from texts sets null, which clears the title or the description.
            title.text = texts["Viewall_title"]
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) = presenter.handleShowNoConnectionDialog(dialogType, parentFragmentManager, onDismissListener, repeatCallback)

    companion object {
        fun newInstance() = ViewAllModuleFragment()
    }
}
