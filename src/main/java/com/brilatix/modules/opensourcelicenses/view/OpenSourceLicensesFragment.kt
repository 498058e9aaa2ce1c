/*
 * Shows the open source license list and serves as the View of the license contract. It builds its
 * dependency component from the application, sets up the toolbar and the list, and hands list
 * updates, localized texts, fonts and loading state to its views. Row taps go through
 * ItemClickHandler to the presenter.
 */
package com.brilatix.modules.opensourcelicenses.view

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentOpenSourceLicensesBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.modules.opensourcelicenses.adapter.OpenSourceLicensesAdapter
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.di.DaggerOpenSourceLicensesComponent
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter

class OpenSourceLicensesFragment :
    BaseFragment<OpenSourceLicensesPresenter, OpenSourceLicensesContract.View, FragmentOpenSourceLicensesBinding>(),
    OpenSourceLicensesContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOpenSourceLicensesBinding get() = FragmentOpenSourceLicensesBinding::inflate

    /**
     * Built on first access; in the code shown that is onViewCreated or setModules, which both
     * need the binding to exist.
     */
    private val adapter by lazy {
        OpenSourceLicensesAdapter(ItemClickHandler(this), fontsProvider, colorsProvider)
    }

    /**
     * The component is built on first use. The cast fails if the fragment has no activity or if
     * the application is not an HqoApplication.
     */
    private val component by lazy {
        DaggerOpenSourceLicensesComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).component,
                this
            )
    }

    /**
     * The first call also builds the lazy component, so it must run while an activity is attached.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind get() = this

    companion object {
        fun getInstance(): OpenSourceLicensesFragment {
            return OpenSourceLicensesFragment()
        }
    }

    /**
     * setLocalization reads these same two keys, so any change to this list must be made there as
     * well.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf("Opensource_title_android", "Accessibility_back_button")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)

        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)
        )

        // A tap on the navigation icon closes the whole activity rather than only this fragment.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.openSourceLicensesList.adapter = adapter
    }

    override fun setModules(items: List<OpenSourceLicenseEntity>?) {
        adapter.submitList(items)
    }

    /**
     * A missing key leaves the title or description null. In the title, {appBrand} is replaced
     * with a fixed brand name, so "{appBrand} licenses" becomes "EXAMPLEBRAND licenses".
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar?.title =
            texts["Opensource_title_android"]
                ?.replace("{appBrand}", "EXAMPLEBRAND")
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun applyFonts() {
        fontsProvider.applyToCollapsingToolbar(binding.collapsing)
    }

    override fun applyColors() {
    }

    /**
     * showLoading and hideLoading pass true and false to the same showActivityProgress call, so
     * each show should be matched by a hide.
     */
    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

}
