/*
 * Runs the sign-up step where the user picks a building from a spinner and then continues. The
 * flow starts in setLocalization: once the localized texts arrive, it either takes the building
 * list passed in the arguments or asks the presenter to load buildings for the email's domain. The
 * presenter then calls back into setBuildings or onBuildingsListEmpty. The spinner's selection
 * listener keeps selectedBuilding and the Next button's enabled state in step.
 */
package com.brilatix.modules.signup.building.view

import app.clicks.ViewClickListener
import app.ui.clicks.FragmentClickListener
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentSignUpSelectBuildingBinding
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.building.adapter.BuildingsAdapter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.di.DaggerSelectBuildingComponent
import com.brilatix.modules.signup.building.di.SelectBuildingComponent
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import com.brilatix.utils.OnItemSelectedListenerAdapter

class SelectBuildingFragment
    : BaseSignUpFragment<SelectBuildingPresenter, SelectBuildingContract.View, FragmentSignUpSelectBuildingBinding>(),
        SelectBuildingContract.View {

    // Built only on first access, from injectDependencies. The fragment must be attached to an
    // activity whose application is an HqoApplication, or the cast throws.
    private val componentLazy = lazy { DaggerSelectBuildingComponent.factory().create((activity?.application as HqoApplication).component, this) }

    // Null while the hint row is selected or before any selection. Otherwise it holds the building
    // behind the chosen spinner row.
    internal var selectedBuilding: SignupBuildingEntity? = null

    override val viewForBind get() = this

    // Super runs first, so the base styling is applied before these three labels get the default
    // text color.
    override fun applyColors() {
        super.applyColors()

        val mainTextColor = colorsProvider.defaultTextColor
        setColorToViews(mainTextColor, binding.title, binding.myBuilding, binding.dontSeeBuilding)
    }

    override fun applyFonts() {
        super.applyFonts()

        fontsProvider.titleFont.applyToViews(binding.title)
        fontsProvider.bodyFont.applyToViews(binding.myBuilding, binding.next, binding.dontSeeBuilding)
    }

    // Reads the object stored by newInstance under the same key. It returns null when no arguments
    // were set or nothing was stored.
    fun getSignUpEntity(): SignUpEntity? {
        return arguments?.getSerializable("sign_up_entity") as SignUpEntity?
    }

    fun getUserInfoEntity(): UserInfoEntity? {
        return arguments?.getSerializable("user_info_entity") as UserInfoEntity?
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpSelectBuildingBinding get() {
        return FragmentSignUpSelectBuildingBinding::inflate
    }

    override val cancelView: TextView? get() = binding.cancel

    // setLocalization reads these keys. Both spinner builders use "building_selector_tap_building"
    // as the hint row.
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "signup_Select_building",
            "auth_Next",
            "signup_My_building",
            "building_selector_no_building",
            "Cancel",
            "building_selector_tap_building",
            "auth_email_not_registered_to_buildings"
        )
    }

    override val toolbarId get() = R.id.toolbar

    override fun hideLoading() {
        showActivityProgress(show = false)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    // Shows the error text and fills the spinner with only the hint row, then disables it so no
    // building can be chosen. If no localized hint is available, the hint falls back to the string
    // resource.
    override fun onBuildingsListEmpty() {
        binding.errorText.visibility = View.VISIBLE
        var body = localizedStrings?.get("building_selector_tap_building")
        if (body == null)
            body = getString(R.string.buildings_spinner_hint)
        val spinnerArray = mutableListOf(body)

        binding.buildingsSpinner.adapter = BuildingsAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            spinnerArray,
            fontsProvider,
            colorsProvider
        ).also { it.setDropDownViewResource(R.layout.dropdown_item_country) }

        binding.buildingsSpinner.isEnabled = false
    }

    // Elvis binds tighter than &&, so a missing bundle counts as false. The result is true only
    // when the flow came from SSO and the sign-up entity marks the user-name step as skipped.
    override fun isUserNameFragmentSkipped(): Boolean {
        return arguments?.getBoolean("from_sso") ?: false &&
                getSignUpEntity()?.isUserNameSkipped == true
    }

    override fun onNavigateBack() {
        // The presenter handles back navigation only when handleBackButtonClick returns false.
        if(!handleBackButtonClick()){
            presenter.handleNavigationBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two states are mutually exclusive. The button shows the inactive color while
        // disabled and primaryColor once setBuildings enables it.
        binding.next.background = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                requireContext().getCornerDrawable(
                    R.dimen.default_corners_radius,
                    ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)
                )
            )
            addState(
                intArrayOf(android.R.attr.state_enabled),
                requireContext().getCornerDrawable(
                    R.dimen.default_corners_radius,
                    primaryColor
                )
            )
        }
        // Any action other than the listener's numbered ones is this screen's next step.
        binding.next.setOnClickListener(FragmentClickListener(this, 29))
        binding.dontSeeBuilding.setOnClickListener(ViewClickListener(this, 5))
    }

    override fun sendMailToSupport(intent: Intent) {
        // Starts the mail intent only when some activity can handle it; otherwise the call does
        // nothing.
        if (intent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(intent)
    }

    // Row 0 of the spinner is always the hint, and each building follows in list order. A null
    // name becomes an empty string so that row positions stay aligned with the list.
    override fun setBuildings(buildings: List<SignupBuildingEntity>) {
        var body = localizedStrings?.get("building_selector_tap_building")
        if (body == null)
            body = getString(R.string.buildings_spinner_hint)
        val spinnerArray = mutableListOf(body)

        buildings.forEach {
            spinnerArray.add((it.name ?: ""))
        }

        binding.buildingsSpinner.adapter = BuildingsAdapter(
            requireContext(),
            R.layout.building_selector_spinner_item,
            spinnerArray,
            fontsProvider,
            colorsProvider
        ).also { it.setDropDownViewResource(R.layout.dropdown_item_country) }

        binding.buildingsSpinner.onItemSelectedListener = object : OnItemSelectedListenerAdapter {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // the first spinner entry is the hint, not a building
                selectedBuilding = if (position == 0) null else buildings[position - 1]
                // Next is enabled only while a real building is selected.
                binding.next.isEnabled = selectedBuilding != null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                super.onNothingSelected(parent)
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The texts are stored before either spinner builder runs, because both read the hint key
        // from localizedStrings.
        this.localizedStrings = texts

        binding.cancel.text = texts.get("Cancel")
        binding.title.text = texts.get("signup_Select_building")
        binding.myBuilding.text = texts.get("signup_My_building")
        binding.next.text = texts.get("auth_Next")
        binding.dontSeeBuilding.text = texts.get("building_selector_no_building")

        val list = arguments?.getParcelableArrayList<SignupBuildingEntity>("buildings")

        if (list.isNullOrEmpty()) {
            val email: String = arguments?.getString("email") ?: ""
            presenter.handleInitBuildings(email.substringAfter("@"))
        } else {
            setBuildings(list)
        }
        // The "{domain}" placeholder in the error template is replaced with the email's domain.
        // The text stays hidden until onBuildingsListEmpty makes it visible.
        arguments?.getString("email")?.let {
            val domain = it.substringAfter("@")
            val errorMessage = texts.get("auth_email_not_registered_to_buildings")
            val message = errorMessage?.replace("{domain}", domain)
            binding.errorText.text = message
        }

    }

    override fun showLoading() {
        showActivityProgress(show = true)
    }

    companion object {
        const val USER_TYPE_TENANT: Int = 0x01
        const val USER_TYPE_GUEST: Int = 0x02

        /**
         * Packs every parameter into the arguments bundle. The keys must match the reads in
         * getSignUpEntity, getUserInfoEntity, isUserNameFragmentSkipped and setLocalization.
         */
        fun newInstance(
            email: String,
            buildingsList: List<SignupBuildingEntity>,
            guest: Boolean,
            fromSso: Boolean = false,
            ssoTransactionUuid: String = "",
            userInfoEntity: UserInfoEntity? = null,
            signUpEntity: SignUpEntity? = null
        ): SelectBuildingFragment = SelectBuildingFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
                // The list is copied into an ArrayList because putParcelableArrayList requires
                // that type.
                putParcelableArrayList("buildings", ArrayList(buildingsList))
                putBoolean("guest", guest)
                putBoolean("from_sso", fromSso)
                putString("sso_transaction_uuid", ssoTransactionUuid)
                putSerializable("user_info_entity", userInfoEntity)
                putSerializable("sign_up_entity", signUpEntity)
            }
        }
    }

}
