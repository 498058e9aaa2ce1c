package addaddress

import android.view.View
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment

// action 0 navigates back, anything else opens the country choice
class AddAddressClickListener(private val presenterClass: AddAddressDeliveryFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Leaves this fragment through the parent manager's back stack; the selected country
            // is not passed back.
            0 -> presenterClass.parentFragmentManager.popBackStack()
            else -> presenterClass.presenter.handleCountryClick(presenterClass.selectedCountry)
        }
    }
}
