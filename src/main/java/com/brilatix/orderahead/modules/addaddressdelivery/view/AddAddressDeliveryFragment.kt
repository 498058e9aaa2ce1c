/*
 * Shows a delivery-address form and fills its labels, hints and warning texts from localization
 * keys. It checks the required fields as the user types: street, city, zip code and country must
 * be non-blank, and each failing field shows its warning. Apply runs the same checks and, only if
 * all pass, gives the presenter the trimmed values plus the code of the country chosen in the
 * picker. Tapping the country field asks the presenter for the picker, and onCountrySelect stores
 * the pick and writes its name into that field.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.orderahead.databinding.FragmentAddAddressDeliveryBinding
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.orderahead.modules.addaddressdelivery.di.AddAddressDeliveryComponentProvider
import com.brilatix.orderahead.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet

class AddAddressDeliveryFragment :
    BaseFragment<AddAddressDeliveryPresenter, AddAddressDeliveryContract.View, FragmentAddAddressDeliveryBinding>(),
    AddAddressDeliveryContract.View, CountryPickerBottomSheet.CountryPickerListener {

    companion object {
        fun newInstance(): AddAddressDeliveryFragment {
            return AddAddressDeliveryFragment()
        }
    }

    /**
     * Set only in onCountrySelect. Its code, not the field text, is what gets submitted. It is
     * null until a country is picked, and in this class the country field is written only at that
     * same moment.
     */
    var selectedCountry: CountryEntity? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddAddressDeliveryBinding
        get() = FragmentAddAddressDeliveryBinding::inflate

    /**
     * These keys must cover every key read in setLocalization. A key missing from the received map
     * reads as null there.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Order_Ahead_Apply", "Order_Ahead_Delivery_Details",
            "Order_Ahead_Street_1", "Order_Ahead_City", "Order_Ahead_Country", "Order_Ahead_State",
            "Order_Ahead_Suite_Apartment", "Order_Ahead_Floor", "Order_Ahead_Zip", "Order_Ahead_Delivery_Notes",
            "Valid_input"
        )

    override val viewForBind: AddAddressDeliveryContract.View get() = this

    /**
     * Built on first access, which is in injectDependencies, because it needs the attached
     * activity. If the application object does not implement AddAddressDeliveryComponentProvider,
     * the cast throws.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as AddAddressDeliveryComponentProvider).provideAddAddressDeliveryComponent(
            this
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.apply {
            apply.text = texts["Order_Ahead_Apply"]
            title.text = texts["Order_Ahead_Delivery_Details"]
            streetAddress.text = texts["Order_Ahead_Street_1"]
            streetAddressInputField.hint = texts["Order_Ahead_Street_1"]
            // The same Valid_input text is reused as the warning for every field.
            streetAddressInputWarn.text = texts["Valid_input"]
            floor.text = texts["Order_Ahead_Floor"]
            floorInputField.hint = texts["Order_Ahead_Floor"]
            floorInputWarn.text = texts["Valid_input"]
            apartment.text = texts["Order_Ahead_Suite_Apartment"]
            apartmentInputField.hint = texts["Order_Ahead_Suite_Apartment"]
            apartmentInputWarn.text = texts["Valid_input"]
            city.text = texts["Order_Ahead_City"]
            cityInputField.hint = texts["Order_Ahead_City"]
            cityInputWarn.text = texts["Valid_input"]
            state.text = texts["Order_Ahead_State"]
            stateInputField.hint = texts["Order_Ahead_State"]
            stateInputWarn.text = texts["Valid_input"]
            zipCode.text = texts["Order_Ahead_Zip"]
            zipCodeInputField.hint = texts["Order_Ahead_Zip"]
            zipCodeInputWarn.text = texts["Valid_input"]
            country.text = texts["Order_Ahead_Country"]
            countryInputField.hint = texts["Order_Ahead_Country"]
            countryInputWarn.text = texts["Valid_input"]
            deliveryNotes.text = texts["Order_Ahead_Delivery_Notes"]
            deliveryNotesInputField.hint = texts["Order_Ahead_Delivery_Notes"]
            deliveryNotesInputWarn.text = texts["Valid_input"]
        }
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        fontsProvider.titleFont.applyToViews(binding.title
        )

        fontsProvider.bodyFont.applyToViews(binding.apply, binding.streetAddress,
            binding.streetAddressInputField, binding.streetAddressInputWarn, binding.floor, binding.floorInputField,
            binding.floorInputWarn, binding.apartment, binding.apartmentInputField, binding.apartmentInputWarn,
            binding.city, binding.cityInputField, binding.cityInputWarn, binding.state, binding.stateInputField,
            binding.stateInputWarn, binding.zipCode, binding.zipCodeInputField, binding.zipCodeInputWarn, binding.country,
            binding.countryInputField, binding.countryInputWarn, binding.deliveryNotes, binding.deliveryNotesInputField,
            binding.deliveryNotesInputWarn
        )
    }

    // validation of entries
    fun validateAndSubmit(submit: Boolean) {
        // Every check runs even after one fails, so all empty required fields show their warnings
        // together. Floor, apartment, state and notes are never checked.
        var valid = true
        // Whitespace-only input counts as empty; for example, "  " trims to "".
        if(binding.streetAddressInputField.text.trim().isEmpty()) {
            valid = false
            binding.streetAddressInputWarn.visibility = View.VISIBLE
        } else {
            binding.streetAddressInputWarn.visibility = View.GONE
        }

        if(binding.cityInputField.text.trim().isEmpty()) {
            valid = false
            binding.cityInputWarn.visibility = View.VISIBLE
        } else {
            binding.cityInputWarn.visibility = View.GONE
        }

        if(binding.zipCodeInputField.text.trim().isEmpty()) {
            valid = false
            binding.zipCodeInputWarn.visibility = View.VISIBLE
        } else {
            binding.zipCodeInputWarn.visibility = View.GONE
        }

        if(binding.countryInputField.text.trim().isEmpty()) {
            valid = false
            binding.countryInputWarn.visibility = View.VISIBLE
        } else {
            binding.countryInputWarn.visibility = View.GONE
        }

        // submit
        if(valid && submit) {
            // The street field is passed as the address nickname, floor as address1 and apartment
            // as address2.
            val addressNickname : String  = binding.streetAddressInputField?.text?.trim()?.toString() ?: ""
            val address1 : String? = binding.floorInputField?.text?.trim()?.toString()
            val address2 : String? = binding.apartmentInputField?.text?.trim()?.toString()
            val city : String = binding.cityInputField?.text?.trim()?.toString() ?: ""
            val state : String? = binding.stateInputField?.text?.trim()?.toString()
            val zipCode : String = binding.zipCodeInputField?.text?.trim()?.toString() ?: ""
            // Read from the stored selection, so only a country chosen in the picker yields a code
            // here.
            val countryCode : String = selectedCountry?.code ?: ""
            val deliveryNotes: String? = binding.deliveryNotesInputField?.text?.trim()?.toString()

            // Example: street " 5 Main St ", city "Oslo", zip "0150" and a picked country give "5
            // Main St", "Oslo", "0150" and that country's code, along with the optional fields.
            presenter.handleAddAddressClick(addressNickname, address1, address2, city, state, zipCode, countryCode, deliveryNotes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { finish() }
        // Only this click submits. Every other caller passes false, which just refreshes the
        // warnings.
        binding.apply.setOnClickListener {
            validateAndSubmit(true)
        }

        // Each edit re-checks all four required fields, so an empty field the user has not touched
        // shows its warning as soon as another field changes.
        binding.streetAddressInputField.doAfterTextChanged { validateAndSubmit(false) }
        binding.cityInputField.doAfterTextChanged { validateAndSubmit(false) }
        binding.zipCodeInputField.doAfterTextChanged { validateAndSubmit(false) }

        // The country is chosen through the picker rather than typed. The current choice, null at
        // first, is handed to the presenter.
        binding.countryInputField.setOnClickListener {
            presenter.handleCountryClick(selectedCountry)
        }

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Progress is shown by the host activity through showActivityProgress.
     */
    override fun showLoading() = showActivityProgress(true)
    override fun hideLoading() = showActivityProgress(false)

    override fun injectDependencies() {
        // This first access creates the component that injects the presenter and the other
        // dependencies.
        componentLazy.value.inject(this)
    }

    /**
     * Callback from CountryPickerBottomSheet. Re-running validation without submitting clears the
     * country warning and refreshes the others.
     */
    override fun onCountrySelect(country: CountryEntity) {
        selectedCountry = country
        binding.countryInputField.text = selectedCountry?.name
        validateAndSubmit(false)
    }

    /**
     * Pops the back stack of the parent fragment manager, whereas the router's finish closes the
     * whole activity.
     */
    override fun finish() {
        parentFragmentManager.popBackStack()
    }
}
