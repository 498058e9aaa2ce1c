/*
 * Shows the user's ZalmeLia cards or, while a card is being generated, a progress indicator with a
 * title and description. Dependencies come from a subcomponent obtained by casting the application
 * context. onViewCreated builds the list adapter and asks the presenter to set up the list from
 * the cards_list argument, and the presenter answers through setCardList. Localized texts arrive
 * through setLocalization, which puts the app name into the description. On pause, the SDK client
 * is started unless a card is being generated.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.cardaction.CardConfirmNoOp
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.databinding.FragmentZalmeLiaCardBinding
import com.brilatix.mobileaccess.modules.card.adapter.ZalmeLiaCardListAdapter
import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.presenter.ZalmeLiaCardPresenter

class ZalmeLiaCardFragment :
    BaseFragment<ZalmeLiaCardPresenter, ZalmeLiaCardContract.View,
        FragmentZalmeLiaCardBinding>(), ZalmeLiaCardContract.View {

    /**
     * Lazy, so the subcomponent is built once per fragment instance, when injection first runs;
     * requireActivity throws if the fragment is not attached at that moment.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as ZalmeLiaCardComponentProvider)
            .provideZalmeLiaCardComponent(this)
    }

    private var localizationTexts: Map<String, String>? = null

    private lateinit var cardListAdapter: ZalmeLiaCardListAdapter

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(
            binding.generateCardDescription,
            binding.generateCardTitle
        )
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(
            binding.generateCardTitle,
            binding.generateCardDescription
        )
    }

    override val bindingInflater get() = BindingInflater

    override fun getLocalizationKeys() = listOf(
        "mobile_access_sc_activating_digital_key",
        "mobile_access_sc_landing_page_expanded_description",
        "mobile_access_screen_building_access",
        "mobile_access_screen_powered_by"
    )

    override val viewForBind: ZalmeLiaCardContract.View get() {
        return this
    }

    companion object {
        /**
         * A null list is stored as a null argument, which setupCardList forwards to the view
         * unchanged.
         */
        fun newInstance(cardsList: List<CardEntity>? = null): ZalmeLiaCardFragment {
            val fragment = ZalmeLiaCardFragment()
            fragment.arguments = bundleOf("cards_list" to cardsList)
            return fragment
        }
    }

    override fun hideLoading() {
        showActivityProgress(show = false)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Each pause starts the SDK client with the view lifecycle, but only while no card is
        // being generated.
        if (!presenter.isGeneratingCard()) presenter.startSCSdk(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives whatever localizationTexts holds at this point; a later
        // setLocalization replaces the field but does not update this adapter.
        cardListAdapter = ZalmeLiaCardListAdapter(
            "Swift Connect",
            fontsProvider,
            localizationTexts,
            sharedPreferences,
            CardConfirmNoOp
        )
        binding.scCardList.layoutManager = LinearLayoutManager(requireContext())
        binding.scCardList.adapter = cardListAdapter

        // The safe cast yields null when the argument is missing or is not a List, so the view
        // receives null rather than the screen crashing.
        presenter.setupCardList(arguments?.getSerializable("cards_list") as? List<CardEntity>, presenter.isGeneratingCard())
    }

    override fun setCardList(remoteReaders: List<CardEntity>?, isGeneratingCard: Boolean) {
        cardListAdapter.submitList(remoteReaders)
        // For example, true shows the progress bar, hides the list and shows the generate-card
        // group; false hides the progress bar, shows the list and hides the group.
        if (isGeneratingCard) showLoading() else hideLoading()
        binding.scCardList.setVisible(isGeneratingCard.not())
        binding.generateCardGroup.setVisible(isGeneratingCard)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        // For example, a stored description "Open {appName}" with an appName of "Access" becomes
        // "Open Access".
        binding.generateCardDescription.text = texts["mobile_access_sc_landing_page_expanded_description"]?.replace("{appName}", presenter.appName).toString()
        binding.generateCardTitle.text = texts["mobile_access_sc_activating_digital_key"]

    }

    override fun showLoading() {
        setActivityProgressUnderActionBar()
        showActivityProgress(show = true)
    }
}
