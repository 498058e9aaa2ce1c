/*
 * Shows a blocking screen that sends the user to the app store: setData fills the logo and the
 * store button from the entity, setLocalization fills the description and the button's
 * accessibility text, and a button tap hands the entity's android URL to the presenter.
 * Dependencies come from a lazily built Dagger component, created from the application's component
 * and this fragment and injected through injectDependencies. Back presses close the whole activity
 * instead of leaving this screen.
 */
package com.brilatix.modules.updateblocker.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentUpdateBlockerBinding
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.di.DaggerUpdateBlockerComponent
import com.brilatix.modules.updateblocker.di.UpdateBlockerComponent
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter
import io.embrace.android.embracesdk.Embrace

class UpdateBlockerFragment : BaseFragment<UpdateBlockerPresenter, UpdateBlockerContract.View, FragmentUpdateBlockerBinding>(), UpdateBlockerContract.View {

    companion object {

        fun newInstance() = UpdateBlockerFragment()
    }

    override val viewForBind get() = this

    override fun applyColors() { }

    override fun applyFonts() {
        with(fontsProvider) {
            bodyFont.applyToViews(binding.updateDescription)
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    private val component: UpdateBlockerComponent by lazy {
        // Needs an attached activity whose application is an HqoApplication; otherwise the cast
        // throws. The component therefore has to be read only after the fragment is attached.
        DaggerUpdateBlockerComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    override val subscribeToConnectivityChanges get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateBlockerBinding get() =
        FragmentUpdateBlockerBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Embrace.getInstance().endAppStartup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The arguments bundle is emptied after the base class has built the view, so any later
        // read of arguments finds no entries.
        arguments?.clear()
        return view
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled from the start and tied to the activity's lifecycle, so a back
        // press finishes the activity rather than popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun setData(whitelabelEntity: UpdateBlockerWhitelabelEntity?) {
        // When the entity or its iconUrl is null, the elvis branch sets the launcher icon instead
        // of loading an image.
        whitelabelEntity?.iconUrl?.let { iconUrl ->
            binding.logo?.loadImage(
                url = iconUrl,
                cornersRadius = requireContext().resources.getDimension(R.dimen.image_corners_radius).toInt(),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
        } ?: run {
            binding.logo?.setImageResource(R.mipmap.ic_launcher)
        }

        binding.marketButton?.setOnClickListener {
            // The URL is read from the entity when the button is tapped; if the entity is null,
            // null is passed on.
            presenter.handleMarketLink(whitelabelEntity?.androidUrl)
        }
    }

    override fun getLocalizationKeys() =
        listOf("White_Label_Blocker_android", "Accessibility_Get_it_On_App_Store_button")

    override fun setLocalization(texts: Map<String, String>) {
        // The {commonAppName} placeholder is replaced with the app_name string. If the key is
        // missing from texts, the description is set to null.
        binding.updateDescription?.text = texts["White_Label_Blocker_android"]
            ?.replace("{commonAppName}", `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name))

        binding.marketButton?.contentDescription = texts["Accessibility_Get_it_On_App_Store_button"]
    }

    override fun hideLoading() {
        // The text button and the activity progress indicator are toggled in opposite directions,
        // here and in showLoading.
        binding.textButton?.setVisible(true)
        showActivityProgress(false)
    }

    override fun showLoading() {
        binding.textButton?.setVisible(false)
        showActivityProgress(true)
    }

}
