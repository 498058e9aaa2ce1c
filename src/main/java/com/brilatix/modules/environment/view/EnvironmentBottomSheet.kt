/*
 * Shows a full-height bottom sheet where the user enters an environment ID to switch to, or resets
 * the environment, acting as the view half of a presenter contract. Dependencies are injected
 * through a lazily built component in onViewCreated, after which the presenter is bound and told
 * the view exists. Both the keyboard Done action and the confirmation button send the current
 * field text to presenter.handleSwitchEnvironmentClick. The presenter then drives the screen back
 * through the contract methods: localized texts, a loading state that locks dismissal, an inline
 * not-found error, a general error sheet, and closing. All view work relies on the binding, which
 * exists only between onCreateView and onDestroyView.
 */
package com.brilatix.modules.environment.view

import app.environment.click.EnvironmentSheetClickListener
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.BottomSheetEnvironmentSelectionBinding
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.di.DaggerEnvironmentBottomSheetComponent
import com.brilatix.modules.environment.di.EnvironmentBottomSheetComponent
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import javax.inject.Inject

class EnvironmentBottomSheet : BottomSheetDialogFragment(),
    EnvironmentBottomSheetContract.View {
    companion object {
        const val TAG = "EnvironmentBottomSheet"

        fun newInstance() = EnvironmentBottomSheet()
    }

    private var _binding: BottomSheetEnvironmentSelectionBinding? = null
    /**
     * Non-null accessor for _binding. Reading it before onCreateView or after onDestroyView
     * throws, because casting null to a non-null type fails.
     */
    val binding: BottomSheetEnvironmentSelectionBinding
        get() = _binding as BottomSheetEnvironmentSelectionBinding

    /**
     * Holds the last map passed to setLocalization and stays null until then, so the error methods
     * below have to cope with it being absent.
     */
    private var localizationTexts: Map<String, String>? = null

    @Inject
    lateinit var presenter: EnvironmentBottomSheetPresenter

    @Inject
    lateinit var primaryColorProvider: PrimaryColorProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    /**
     * Built on first access, so the component is created once per fragment instance. The hosting
     * activity's application must be an HqoApplication, otherwise the cast throws.
     */
    private val componentLazy: Lazy<EnvironmentBottomSheetComponent> = lazy {
        val application = activity?.application as HqoApplication
        DaggerEnvironmentBottomSheetComponent.factory()
            .create(
                appComponent = application.component,
                fragment = this
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet dialog theme; this must happen in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BottomSheetEnvironmentSelectionBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference keeps the fragment from holding destroyed views. Any later use of
        // binding will throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the sheet take the full height and open expanded
        val bottomSheet= (dialog?.findViewById<View?>(R.id.design_bottom_sheet))
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            // With skipCollapsed, hiding from the expanded state goes straight to hidden instead
            // of stopping at a peek height.
            skipCollapsed = true
            isDraggable = true
            isHideable = true
            this@EnvironmentBottomSheet.isCancelable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Injection must come before any use of presenter or the providers below. It runs here
        // rather than in onCreate, so those lateinit fields are unset before this point.
        componentLazy.value.inject(this)

        // Binding the view first lets the presenter call back into it during onViewCreated, for
        // example to set the localized texts.
        presenter.bindView(this)
        presenter.onViewCreated()

        // Pressing Done on the keyboard does the same as tapping the confirmation button further
        // down.
        binding.environmentIdInputField.onSubmit(EditorInfo.IME_ACTION_DONE) {
            presenter.handleSwitchEnvironmentClick(binding.environmentIdInputField.text.toString())
        }
        binding.environmentBottomSheetStateIndicator.applyDefaultOutlineProvider(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.environment_selector_resize_indicator_height)
        )

        // The close button and the reset link share one listener class, told apart by the integer
        // passed along with this sheet.
        binding.environmentCloseButton.setOnClickListener(EnvironmentSheetClickListener(this, 0))
        // The button background is a ripple drawable tinted with the primary color read from the
        // stored preferences.
        binding.environmentConfirmationButton.background = requireContext().getRippleDrawable(
            primaryColorProvider.getPrimaryColor(
                sharedPreferences,
                requireContext()
            )
        )
        binding.environmentConfirmationButton.setOnClickListener {
            presenter.handleSwitchEnvironmentClick(binding.environmentIdInputField.text.toString())
        }
        binding.environmentResetLink.setOnClickListener(EnvironmentSheetClickListener(this, 1))
        fontsProvider.titleFont.applyToViews(
            binding.environmentTitle,
            binding.environmentBody,
            binding.environmentResetLink
        )
        fontsProvider.bodyRegularFont.applyToViews(
            binding.environmentIdHeader,
            binding.environmentIdInputField
        )
        fontsProvider.bodyFont.applyToViews(binding.environmentConfirmationButton)
        colorsProvider.defaultTextColor.setColorToViews(binding.environmentTitle)
    }

    /**
     * Saves the map for the error methods, then fills every static label. Missing keys leave the
     * views with null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.environmentTitle.text = texts["environment_selector_switch_environment"]
        binding.environmentBody.text =
            texts["environment_selector_switch_by_entering_environment_id"]
        binding.environmentResetLink.text =
            texts["environment_selector_reset_environment"]
        binding.environmentIdInputField.hint =
            texts["environment_selector_enter_environment_id"]
        binding.environmentIdHeader.text = texts["environment_selector_environment_id"]
        binding.environmentConfirmationButton.text = texts["environment_selector_switch_environment"]
    }

    /**
     * Locks the sheet while a request runs so it cannot be dragged, hidden or cancelled.
     * hideLoading sets these same three flags back to true.
     */
    override fun showLoading() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            isHideable = false
            this@EnvironmentBottomSheet.isCancelable = false
        }
        binding.fullScreenProgress.changeProgressVisibility(true)
    }

    override fun hideLoading() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = true
            isHideable = true
            this@EnvironmentBottomSheet.isCancelable = true
        }
        binding.fullScreenProgress.changeProgressVisibility(false)
    }

    override fun hideNotFoundError() {
        // Setting the error to null clears the inline message shown by showNotFountError.
        binding.environmentIdInputLayout.error = null
    }

    /**
     * Prefers the localized text and falls back to the string resource when no map has arrived yet
     * or the key is missing.
     */
    override fun showNotFountError() {
        binding.environmentIdInputLayout.error =
            localizationTexts?.get("environment_selector_enter_valid_id")
                ?: `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.environment_selector_enter_valid_id
                )
    }

    override fun showGeneralError() {
        // Shows the error in a child sheet built from localized texts, where the body joins the
        // try-again and contact-support strings with a space.
        val confirmationBottomSheet = ConfirmationBottomSheetV2.newInstance(
            localizationTexts?.get("environment_selector_error_something_went_wrong") ?: "",
            localizationTexts?.get("environment_selector_error_try_again") + " " +
                    localizationTexts?.get("environment_selector_error_contact_support"),
            localizationTexts?.get("environment_selector_error_back_to_selection") ?: "",
            "",
            primaryColorProvider.getPrimaryColor(sharedPreferences, requireContext()),
            R.drawable.ic_environment_general_error
        )
        confirmationBottomSheet.setConfirmationListener(object :
            ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
            // Confirming only dismisses the error sheet, leaving this sheet open so the user can
            // enter another ID. Cancel does nothing.
            override fun onConfirm() {
                confirmationBottomSheet.dismiss()
            }

            override fun onCancel() {
            }
        })
        confirmationBottomSheet.show(childFragmentManager, "ConfirmationBottomSheetV2")
    }

    /**
     * Removes the sheet (fragment 1.3 has no synchronous dismissNow), so no further view callbacks
     * should follow.
     */
    override fun closeBottomSheet() {
        dismiss()
    }

    /**
     * Every key looked up in localizationTexts in this class appears here, ten in all. Any new
     * text lookup should be listed here too.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "environment_selector_switch_environment",
            "environment_selector_switch_by_entering_environment_id",
            "environment_selector_reset_environment",
            "environment_selector_environment_id",
            "environment_selector_enter_valid_id",
            "environment_selector_enter_environment_id",
            "environment_selector_error_something_went_wrong",
            "environment_selector_error_try_again",
            "environment_selector_error_contact_support",
            "environment_selector_error_back_to_selection"
        )
    }
}
