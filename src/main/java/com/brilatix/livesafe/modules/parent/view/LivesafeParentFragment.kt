package com.brilatix.livesafe.modules.parent.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.livesafe.R
import com.brilatix.livesafe.databinding.FragmentLivesafeParentBinding
import com.brilatix.livesafe.modules.parent.LivesafeParentCallback
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract
import com.brilatix.livesafe.modules.parent.di.LivesafeParentComponentProvider
import com.brilatix.livesafe.modules.parent.presenter.LivesafeParentPresenter

class LivesafeParentFragment :
    BaseToolbarFragment<LivesafeParentPresenter, LivesafeParentContract.View, FragmentLivesafeParentBinding>(), LivesafeParentContract.View,
    LivesafeParentCallback {

    /**
     * Lazy so the component is built once per fragment, on first injection, when an activity is
     * attached; the cast throws ClassCastException if the application does not implement the
     * provider.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as LivesafeParentComponentProvider)
            .provideLivesafeParentComponent(this)
    }

    companion object {
        /**
         * A null traitName is stored as a null entry under "trait_name", not omitted.
         */
        fun newInstance(
            traitName: String?
        ): LivesafeParentFragment {
            val fragment = LivesafeParentFragment()
            // Arguments go in a bundle so they survive the fragment being recreated by the
            // framework.
            fragment.arguments = bundleOf(
                "trait_name" to traitName,
            )
            return fragment
        }
    }

    override val backIconResId: Int get() = R.drawable.ic_toolbar_back
    /**
     * The cast cannot fail because this class implements LivesafeParentContract.View.
     */
    override val viewForBind: LivesafeParentContract.View get() = this as LivesafeParentContract.View
    /**
     * Called by the base class; requireActivity throws if the fragment is not attached yet.
     */
    override fun injectDependencies() = componentLazy.value.inject(this)
    override fun applyColors() =  Unit
    override fun applyFonts() = Unit
    /**
     * No keys requested, so setLocalization has nothing to receive.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    override val toolbarId: Int get() = R.id.toolbar
    override val bindingInflater: (
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) -> FragmentLivesafeParentBinding get() = FragmentLivesafeParentBinding::inflate

    override fun setLocalization(texts: MutableMap<String, String>) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Callback from LivesafeParentCallback; clicking report incident currently does nothing.
     */
    override fun onReportIncidentClick() {
    }


}
